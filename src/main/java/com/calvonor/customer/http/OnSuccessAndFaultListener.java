/*
 * Callback that receives either the response data string or an error message.
 */
package com.calvonor.customer.http;

public interface OnSuccessAndFaultListener {

    void onSuccess(String result);

    void onFault(String errorMsg);
}

// Stand-in for the MeiQia customer-service SDK, written for this project.
package com.meiqia.core.callback;

public interface OnInitCallback {
    void onSuccess(String clientId);

    void onFailure(int code, String message);
}

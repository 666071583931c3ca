/*
 * List of order cancel reasons. The class is not Serializable, unlike the order beans around it.
 */
package com.calvonor.customer.bean;

import java.util.List;

public class OrderCancelReasonListBean {

    List<OrderCancelReasonBean> reason;

    public List<OrderCancelReasonBean> getReason() {
        return reason;
    }

    public void setReason(List<OrderCancelReasonBean> reason) {
        this.reason = reason;
    }
}

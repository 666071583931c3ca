/*
 * Serializable wrapper around a list of refund-order entries.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;
import java.util.List;

public class OrderRefundListBean implements Serializable{

    /**
     * Package-private list of OrdeRefundDetailBean entries that stays null until setOrders is
     * called.
     */
    List<OrdeRefundDetailBean> orders;

    public List<OrdeRefundDetailBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdeRefundDetailBean> orders) {
        this.orders = orders;
    }

}

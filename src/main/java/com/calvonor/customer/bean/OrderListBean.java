/*
 * Wraps a list of OrderDetailBean records with one systemTime string; the list starts null and the
 * time starts as empty text.
 */
package com.calvonor.customer.bean;

import java.util.List;

/**
 * 订单列表
 */
public class OrderListBean {

    private List<OrderDetailBean> orders;
    private String systemTime = "";

    public List<OrderDetailBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderDetailBean> orders) {
        this.orders = orders;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }
}

/*
 * Bundles one order id with a list of OrderCommentBean entries, so the reviews for several
 * products of one order travel as a single object. The id starts empty and the list starts null.
 */
package com.calvonor.customer.bean;

import java.util.List;

/**
 * 订单评价提交体
 */
public class OrderCommentSendBean {

    private String orderId = "";
    private List<OrderCommentBean> comment;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public List<OrderCommentBean> getComment() {
        return comment;
    }

    public void setComment(List<OrderCommentBean> comment) {
        this.comment = comment;
    }
}

package com.calvonor.customer.bean;

/**
 * 订单取消原因
 */
public class OrderCancelReasonBean extends SellCancelReasonBean {
}

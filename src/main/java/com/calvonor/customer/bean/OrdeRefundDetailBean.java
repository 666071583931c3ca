package com.calvonor.customer.bean;

/**
 * 退款订单列表项
 */
public class OrdeRefundDetailBean extends OrderDetailBean {
}

package com.calvonor.customer.bean;

/**
 * 订单自提门店
 */
public class OrderUserMentionStoreBean extends StoreAddressBean {
}

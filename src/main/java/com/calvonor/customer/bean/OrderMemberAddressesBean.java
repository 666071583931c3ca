package com.calvonor.customer.bean;

/**
 * 订单详情里的收货地址
 */
public class OrderMemberAddressesBean extends AddressBean {
}

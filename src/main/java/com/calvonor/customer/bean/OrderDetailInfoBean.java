/*
 * Serializable aggregate for one order's detail view. It groups the order, the member address, the
 * goods list, the mention code, the refund order, the store and the server's system time, each
 * read and written through plain accessors with no cross-checks.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailInfoBean implements Serializable{


    OrderDetailBean order;
    OrderMemberAddressesBean memberAddresses;

    public OrderDetailBean getOrder() {
        return order;
    }

    public void setOrder(OrderDetailBean order) {
        this.order = order;
    }

    public OrderMemberAddressesBean getMemberAddresses() {
        return memberAddresses;
    }

    public void setMemberAddresses(OrderMemberAddressesBean memberAddresses) {
        this.memberAddresses = memberAddresses;
    }

    public List<OrderGoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<OrderGoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * Fields are declared between methods, and their position does not affect behaviour.
     */
    List<OrderGoodsBean> goods;
    OrderUserMentionBean useMentionCode;
    RefundOrderBean refundOrder;
    /**
     * Independent of the store reference inside OrderUserMentionBean, so setting one does not
     * change the other.
     */
    OrderUserMentionStoreBean store;

    public OrderUserMentionBean getUseMentionCode() {
        return useMentionCode;
    }

    public void setUseMentionCode(OrderUserMentionBean useMentionCode) {
        this.useMentionCode = useMentionCode;
    }

    public RefundOrderBean getRefundOrder() {
        return refundOrder;
    }

    public void setRefundOrder(RefundOrderBean refundOrder) {
        this.refundOrder = refundOrder;
    }

    /**
     * Kept as an unparsed String.
     */
    private String systemTime;

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    public OrderUserMentionStoreBean getStore() {
        return store;
    }

    public void setStore(OrderUserMentionStoreBean store) {
        this.store = store;
    }
}

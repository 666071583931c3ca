/*
 * Serializable aggregate for the refund-detail view: an order, a refund order and the goods list.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A separate class, not a subtype of OrderDetailInfoBean, even though it repeats three of that
 * bean's fields.
 */
public class OrderRefundDetailInfoBean implements Serializable{

    OrderDetailBean order;

    RefundOrderBean refundOrder;
    public OrderDetailBean getOrder() {
        return order;
    }

    public void setOrder(OrderDetailBean order) {
        this.order = order;
    }

    public List<OrderGoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<OrderGoodsBean> goods) {
        this.goods = goods;
    }

    public RefundOrderBean getRefundOrder() {
        return refundOrder;
    }

    public void setRefundOrder(RefundOrderBean refundOrder) {
        this.refundOrder = refundOrder;
    }

    /**
     * Declared after the accessors that use it, which is legal for fields.
     */
    List<OrderGoodsBean> goods;
}

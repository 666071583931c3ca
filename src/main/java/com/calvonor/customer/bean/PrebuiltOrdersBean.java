/*
 * Holds a pre-payment order result as plain state with getters and setters and no logic of its
 * own. Nested beans and the goods list are stored by reference, so a caller that changes them
 * after a set call also changes what the getters return later. Being Serializable, an instance can
 * be passed whole; Java serialization then also needs every non-null nested object to be
 * serializable.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 功能:       预支付返回支付订单
 */

public class PrebuiltOrdersBean implements Serializable{
    /**
     * goods : [{"coupon":{"couponId":"优惠券id","couponName":"优惠券名称"},"goodId":"商品id","imgUrl":"商品图片","num":"该商品数量",
     * "presentPrice":"商品价格","priceClass":"置换金领取的商品标识","pricePrice":"置换价格（可以文字或者其他）","productName":"商品名称",
     * "reduction":"优惠券面额","stock":"库存"}]
     * coupons : {"changeMoneyNum":"商家可优惠的积分数量","couponId":"优惠券id","couponMoney":"该优惠券可提供的折扣面额","couponName":"优惠券名称"}
     * memberAddress : {"area":"区","area_id":"区域id","city":"市","city_id":"城市id","consignee":"收件人","customer_id":"用户id",
     * "id":"地址id","is_default":"是否是默认地址，1为默认，0不是默认","mobile":"手机号","province":"省","province_id":"省份id",
     * "set_time":"设置时间","street":"详情地址","street_id":"街道id","update_time":"修改时间"}
     * integra : 930
     */

    private double deductionPrice = 0.01;
    /**
     * A single coupon object, not a list, matching the coupons sample above.
     */
    private CouponsBean coupons;
    private AddressBean memberAddress;
    /**
     * Primitive int, so it reads 0 rather than null when it has never been set.
     */
    private int integra;
    private List<CartGoodsBean> goods;
    private StoreAddressBean storeAddress;
    private String orderId;
    /**
     * Returns 0.01 unless setDeductionPrice has replaced it.
     */
    public double getDeductionPrice() {
        return deductionPrice;
    }

    public void setDeductionPrice(double deductionPrice) {
        this.deductionPrice = deductionPrice;
    }

    /**
     * Null until setGoods is called, so check for null before iterating.
     */
    public List<CartGoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<CartGoodsBean> goods) {
        this.goods = goods;
    }

    public CouponsBean getCoupons() {
        return coupons;
    }

    public void setCoupons(CouponsBean coupons) {
        this.coupons = coupons;
    }

    public AddressBean getMemberAddress() {
        return memberAddress;
    }

    public void setMemberAddress(AddressBean memberAddress) {
        this.memberAddress = memberAddress;
    }

    public int getIntegra() {
        return integra;
    }

    public void setIntegra(int integra) {
        this.integra = integra;
    }

    public StoreAddressBean getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(StoreAddressBean storeAddress) {
        this.storeAddress = storeAddress;
    }

    /**
     * Null until setOrderId is called.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}

/*
 * Serializable record of one good within an order. It holds the good's identity and display data,
 * its prices, its sub-order and trade numbers, its shipping details, and its refund request data.
 * Every field is a String that defaults to null. No accessor parses, trims or validates, so a
 * value read back is exactly the reference last set.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;

/**
 * 订单下的商品
 */

public class OrderGoodsBean implements Serializable{


    /**
     * Amount and price values are kept as text, so callers must parse them before summing or
     * comparing. For example, comparing "9.5" with "10" as strings puts "10" first.
     */
    private String amountGoods;
    private String goodsId;
    private String goodsName;
    /**
     * The line's own id, held separately from goodsId. The bean never checks either one against
     * the other.
     */
    private String id;
    private String imgUrl;
    private String originalPrice;
    /**
     * One of three order-number strings, along with suborderno and tradegoodsno. Each is stored as
     * given, and no link between them is enforced.
     */
    private String platOrderNo;
    private String price;
    /**
     * Refund start and end times are raw strings, and the bean does not check that the start comes
     * before the end.
     */
    private String refundEndTime;
    private String refundExplain;
    private String refundPrice;
    private String refundReason;
    private String refundStartTime;
    /**
     * The status and refund status are separate free strings, and nothing here keeps them
     * consistent with each other.
     */
    private String refundStatus;
    private String refundType;
    private String describeGoods;
    /**
     * Refund URL kept as text, and the bean does not check its form.
     */
    private String refundUrl;
    /**
     * Shipping id, express code and express name are set independently, so any of them can be null
     * while the others are set.
     */
    private String sendId;
    private String sendKdCode;
    private String sendKdName;
    private String status;
    private String suborderno;
    private String discountDes;
    private String tradegoodsno;

    public String getAmountGoods() {
        return amountGoods;
    }

    public void setAmountGoods(String amountGoods) {
        this.amountGoods = amountGoods;
    }

    public String getDescribeGoods() {
        return describeGoods;
    }

    public void setDescribeGoods(String describeGoods) {
        this.describeGoods = describeGoods;
    }

    public String getDiscountDes() {
        return discountDes;
    }

    public void setDiscountDes(String discountDes) {
        this.discountDes = discountDes;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPlatOrderNo() {
        return platOrderNo;
    }

    public void setPlatOrderNo(String platOrderNo) {
        this.platOrderNo = platOrderNo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRefundEndTime() {
        return refundEndTime;
    }

    public void setRefundEndTime(String refundEndTime) {
        this.refundEndTime = refundEndTime;
    }

    public String getRefundExplain() {
        return refundExplain;
    }

    public void setRefundExplain(String refundExplain) {
        this.refundExplain = refundExplain;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundStartTime() {
        return refundStartTime;
    }

    public void setRefundStartTime(String refundStartTime) {
        this.refundStartTime = refundStartTime;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getRefundUrl() {
        return refundUrl;
    }

    public void setRefundUrl(String refundUrl) {
        this.refundUrl = refundUrl;
    }

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public String getSendKdCode() {
        return sendKdCode;
    }

    public void setSendKdCode(String sendKdCode) {
        this.sendKdCode = sendKdCode;
    }

    public String getSendKdName() {
        return sendKdName;
    }

    public void setSendKdName(String sendKdName) {
        this.sendKdName = sendKdName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSuborderno() {
        return suborderno;
    }

    public void setSuborderno(String suborderno) {
        this.suborderno = suborderno;
    }

    public String getTradegoodsno() {
        return tradegoodsno;
    }

    public void setTradegoodsno(String tradegoodsno) {
        this.tradegoodsno = tradegoodsno;
    }

}

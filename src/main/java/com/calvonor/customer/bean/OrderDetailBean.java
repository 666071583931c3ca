/*
 * Serializable order record made of an id, status codes, delivery details, a series of timestamps,
 * refund data, several price figures and a list of OrderGoodsBean lines. Every scalar is text that
 * starts empty and the goods list starts null, so the class does no parsing, arithmetic or state
 * checks. OrderListBean carries a list of these, and OrdeRefundDetailBean extends it.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单，sendWay: "1" 快递 / "0" 自提
 */
public class OrderDetailBean implements Serializable {

    private String id = "";
    /**
     * The status is a text code with no validation here, and an unset order holds empty text.
     */
    private String tradeStatus = "";
    /**
     * Compared as a string; an unset order holds empty text, which is neither of the two codes the
     * class note gives.
     */
    private String sendWay = "";
    /**
     * Stored independently of sendWay, and nothing clears it when the delivery code changes.
     */
    private String sendKdName = "";
    /**
     * Each timestamp below is an opaque string whose format comes from the caller. None is
     * compared with another here, so the order of events is not enforced.
     */
    private String createdTime = "";
    private String paytime = "";
    private String payway = "";
    private String sendOutTime = "";
    private String confirmTime = "";
    private String updatedTime = "";
    private String refundStartTime = "";
    /**
     * Kept apart from tradeStatus; the two codes are set separately and never reconciled here.
     */
    private String refundStatus = "";
    private String refundPrice = "";
    /**
     * All price figures are text, so relations such as total minus discount are neither computed
     * nor checked here.
     */
    private String actualPrice = "";
    private String allPayPrice = "";
    private String payPrice = "";
    private String discountPrice = "";
    /**
     * Null until setGoods runs, so an order never filled differs from one with an empty line list.
     */
    private List<OrderGoodsBean> goods;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getSendWay() {
        return sendWay;
    }

    public void setSendWay(String sendWay) {
        this.sendWay = sendWay;
    }

    public String getSendKdName() {
        return sendKdName;
    }

    public void setSendKdName(String sendKdName) {
        this.sendKdName = sendKdName;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public String getPayway() {
        return payway;
    }

    public void setPayway(String payway) {
        this.payway = payway;
    }

    public String getSendOutTime() {
        return sendOutTime;
    }

    public void setSendOutTime(String sendOutTime) {
        this.sendOutTime = sendOutTime;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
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

    public String getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(String refundPrice) {
        this.refundPrice = refundPrice;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getAllPayPrice() {
        return allPayPrice;
    }

    public void setAllPayPrice(String allPayPrice) {
        this.allPayPrice = allPayPrice;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public List<OrderGoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<OrderGoodsBean> goods) {
        this.goods = goods;
    }
}

/*
 * Holds one sale order as text fields, each with a public getter and setter, so other code can
 * fill it and read it back with no logic in between. Every field is a String, prices and times
 * included. No accessor parses, checks or converts what it is given, so null and empty values pass
 * through unchanged. The class is Serializable and every field is a String, so default Java
 * serialization writes all of them. No serialVersionUID is declared, so the JVM derives one from
 * the class shape, and adding or removing a field changes it.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one and every field
 * starts as null until a setter runs. equals and hashCode are not overridden, so two instances
 * holding the same values still compare unequal.
 */
public class SaleOrderBean implements Serializable{
    private String orderId;
    private String createdTime                  ;
    private String cateoryId                    ;
    private String cateoryName                  ;
    private String brandId                      ;
    private String brandName                    ;
    /**
     * lowestPrice and highestPrice are independent Strings. Nothing here keeps lowest at or below
     * highest or checks that either is a number, and comparing them as text misleads, since
     * "100".compareTo("99") is negative.
     */
    private String lowestPrice                  ;
    private String highestPrice                 ;
    private String goodIcon                     ;
    private String express                      ;
    /**
     * status is free text with no allowed set enforced here. Setting it does not touch any of the
     * time fields below, so a caller moving an order along must set the matching time itself.
     */
    private String status                       ;
    private String backExpress                  ;
    /**
     * The send and sendBack groups mirror each other for id, KdCode and KdName. Address, customer
     * phone and customer name exist only on the sendBack side.
     */
    private String sendId                   ;
    private String sendKdCode               ;
    private String sendKdName                   ;
    private String sendBackId               ;
    private String sendBackKdCode               ;
    private String sendBackKdName               ;
    private String sendBackAddress              ;
    private String sendBackCustomerPhone        ;
    private String sendBackCustomerName         ;
    /**
     * These time fields are Strings with no format imposed, so they sort correctly as text only
     * when every writer uses the same fixed-width layout; for example "9:05" sorts after "10:05"
     * because '9' is greater than '1'.
     */
    private String sendBackTime                 ;
    private String offerTime                    ;
    private String agreeTime                    ;
    private String sendTime                     ;
    private String recoveryTime                 ;
    private String refuseTime                   ;
    private String appraiseTime                 ;
    private String cancelTime                   ;
    private String cancelReason                 ;
    private String customerId                   ;
    /**
     * currentTime is kept apart from the order's own event times and is only stored and returned
     * here; the class never fills it in.
     */
    private String currentTime                  ;

    private String expectedPrice                ;  // 期望价格
    private String finalPrice                   ;  // 最终成交价格
    private String giveBackTime                 ;  // 归还时间
    private String payIcon                      ;  // 款项打款凭证
    /**
     * payTime has no link to payIcon, so either can be set without the other.
     */
    private String payTime                      ;

    public String getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(String lowestPrice) {
        this.lowestPrice = lowestPrice;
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

    public String getSendBackKdCode() {
        return sendBackKdCode;
    }

    public void setSendBackKdCode(String sendBackKdCode) {
        this.sendBackKdCode = sendBackKdCode;
    }

    public String getSendBackKdName() {
        return sendBackKdName;
    }

    public void setSendBackKdName(String sendBackKdName) {
        this.sendBackKdName = sendBackKdName;
    }

    public String getSendBackAddress() {
        return sendBackAddress;
    }

    public void setSendBackAddress(String sendBackAddress) {
        this.sendBackAddress = sendBackAddress;
    }

    public String getSendBackCustomerPhone() {
        return sendBackCustomerPhone;
    }

    public void setSendBackCustomerPhone(String sendBackCustomerPhone) {
        this.sendBackCustomerPhone = sendBackCustomerPhone;
    }

    public String getSendBackCustomerName() {
        return sendBackCustomerName;
    }

    public void setSendBackCustomerName(String sendBackCustomerName) {
        this.sendBackCustomerName = sendBackCustomerName;
    }

    public String getSendBackId() {
        return sendBackId;
    }

    public void setSendBackId(String sendBackId) {
        this.sendBackId = sendBackId;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getHighestPrice() {
        return highestPrice;
    }

    public void setHighestPrice(String highestPrice) {
        this.highestPrice = highestPrice;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getGiveBackTime() {
        return giveBackTime;
    }

    public void setGiveBackTime(String giveBackTime) {
        this.giveBackTime = giveBackTime;
    }

    public String getExpectedPrice() {
        return expectedPrice;
    }

    public void setExpectedPrice(String expectedPrice) {
        this.expectedPrice = expectedPrice;
    }

    public String getSendBackTime() {
        return sendBackTime;
    }

    public void setSendBackTime(String sendBackTime) {
        this.sendBackTime = sendBackTime;
    }

    public String getGoodIcon() {
        return goodIcon;
    }

    public void setGoodIcon(String goodIcon) {
        this.goodIcon = goodIcon;
    }

    public String getOfferTime() {
        return offerTime;
    }

    public void setOfferTime(String offerTime) {
        this.offerTime = offerTime;
    }

    public String getAgreeTime() {
        return agreeTime;
    }

    public void setAgreeTime(String agreeTime) {
        this.agreeTime = agreeTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getAppraiseTime() {
        return appraiseTime;
    }

    public void setAppraiseTime(String appraiseTime) {
        this.appraiseTime = appraiseTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Because equals and hashCode stay identity-based, changing orderId after the bean is put in a
     * hash-based collection does not change where it is stored.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCateoryName() {
        return cateoryName;
    }

    public void setCateoryName(String cateoryName) {
        this.cateoryName = cateoryName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    /**
     * Does not compare the final price with expectedPrice or with the lowest and highest prices;
     * any String, including null, replaces the previous value.
     */
    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getRecoveryTime() {
        return recoveryTime;
    }

    public void setRecoveryTime(String recoveryTime) {
        this.recoveryTime = recoveryTime;
    }

    public String getRefuseTime() {
        return refuseTime;
    }

    public void setRefuseTime(String refuseTime) {
        this.refuseTime = refuseTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getCateoryId() {
        return cateoryId;
    }

    public void setCateoryId(String cateoryId) {
        this.cateoryId = cateoryId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBackExpress() {
        return backExpress;
    }

    public void setBackExpress(String backExpress) {
        this.backExpress = backExpress;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public String getPayIcon() {
        return payIcon;
    }

    public void setPayIcon(String payIcon) {
        this.payIcon = payIcon;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    /**
     * Like every setter here, this overwrites the field outright. No defensive copy is needed
     * because String is immutable, so the caller cannot change the stored value afterwards.
     */
    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }
}

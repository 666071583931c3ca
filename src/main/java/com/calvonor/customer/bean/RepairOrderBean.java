/*
 * Carries one repair order as flat string fields with getters and setters and no logic. Every
 * value is a String that callers parse themselves, including ids, prices, times, flags and status.
 * The sample comment covers the fields up to backExpress; the fields from sendKdCode on have no
 * sample value. Being Serializable, an instance can be passed whole.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;

/**
 * Several fields share names with RecycleOrderBean, such as sendKdCode, cancelTime and finalPrice,
 * but the two classes are unrelated types, so one cannot be cast to the other.
 */
public class RepairOrderBean implements Serializable{
    /**
     * serviceId : 0
     * customerId : 1
     * type : 0
     * className : 手机
     * brandName : 苹果
     * serviceName : 故障名称
     * orderId : 0
     * checkCode :
     * status : 1
     * createdTime : 0
     * refuseTime : 0
     * userConfirmTime : 0
     * offerTime : 12.23
     * agreeTime : 0
     * confirmTime : 0
     * sendWay : 0
     * sendTime : 0
     * actualPrice : 0
     * payTime : 0
     * sendId : 0
     * sendBackId : 0
     * cancelReason :
     * isFree : 0
     * payOutTradeNo :
     * express :
     * backExpress :
     */
    private String serviceId;
    private String customerId;
    /**
     * Type code as text, "0" in the sample.
     */
    private String type;
    private String className;
    private String brandName;
    private String serviceName;
    private String orderId;
    private String checkCode;
    /**
     * Status code as text, "1" in the sample; compare it with equals.
     */
    private String status;
    private String createdTime;
    private String refuseTime;
    private String userConfirmTime;
    /**
     * Sample "12.23", a decimal unlike the "0" in the other time fields, so Long.parseLong throws
     * on it while Double.parseDouble gives 12.23.
     */
    private String offerTime;
    private String agreeTime;
    private String confirmTime;
    /**
     * Sample "0", held as text like all the flags.
     */
    private String sendWay;
    private String sendTime;
    /**
     * Price as text, "0" in the sample; Double.parseDouble("0") gives 0.0, but an empty or null
     * value throws, so guard first.
     */
    private String actualPrice;
    private String payTime;
    private String sendId;
    private String sendBackId;
    private String cancelReason;
    /**
     * Flag held as text, "0" in the sample; "0".equals(isFree) handles null without error, while
     * isFree.equals("0") throws on null.
     */
    private String isFree;
    private String payOutTradeNo;
    private String express;
    private String backExpress;
    /**
     * Fields from here on have no value in the sample comment and stay null until set.
     */
    private String sendKdCode;
    private String sendBackAddress;
    /**
     * payPrice, couponPrice, integralPrice and favourablemoney are separate text values; the class
     * computes no total from them.
     */
    private String payPrice;
    private String goodIcon;
    private String cateoryId;
    /**
     * Coupon id as text; it is null until set, since the sample has no value for it.
     */
    private String couponId;
    private String sendBackKdCode;
    private String sendKdName;
    private String sendBackKdName;
    private String appraiseTime;
    private String cancelTime;
    private String payway;
    private String giveBackTime;
    private String favourablemoney;
    private String sendBackCustomerName;
    private String sendBackCustomerPhone;
    private String couponPrice;
    private String cateoryName;
    private String finalPrice;
    private String brandId;
    /**
     * Null until setMentionCode is called.
     */
    private String mentionCode;
    private String integralPrice;
    private String sendBackTime;

    /**
     * Returns the phone text unchanged, so a leading zero or plus sign is kept.
     */
    public String getSendBackCustomerPhone() {
        return sendBackCustomerPhone;
    }

    public void setSendBackCustomerPhone(String sendBackCustomerPhone) {
        this.sendBackCustomerPhone = sendBackCustomerPhone;
    }

    /**
     * Sample "0"; an id held as text and compared with equals.
     */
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

    /**
     * Order id text, "0" in the sample.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCateoryId() {
        return cateoryId;
    }

    public void setCateoryId(String cateoryId) {
        this.cateoryId = cateoryId;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    /**
     * actualPrice and payPrice are separate fields, and this getter returns only actualPrice.
     */
    public String getActualPrice() {
        return actualPrice;
    }

    /**
     * Stores any text, including an empty string, which later parsing rejects.
     */
    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getSendWay() {
        return sendWay;
    }

    public void setSendWay(String sendWay) {
        this.sendWay = sendWay;
    }

    public String getAgreeTime() {
        return agreeTime;
    }

    public void setAgreeTime(String agreeTime) {
        this.agreeTime = agreeTime;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    /**
     * Returns the type text, "0" in the sample; no mapping of codes to meanings exists here.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSendBackKdCode() {
        return sendBackKdCode;
    }

    public void setSendBackKdCode(String sendBackKdCode) {
        this.sendBackKdCode = sendBackKdCode;
    }

    /**
     * Empty in the sample, which differs from the null returned before any set call.
     */
    public String getPayOutTradeNo() {
        return payOutTradeNo;
    }

    public void setPayOutTradeNo(String payOutTradeNo) {
        this.payOutTradeNo = payOutTradeNo;
    }

    public String getSendBackAddress() {
        return sendBackAddress;
    }

    public void setSendBackAddress(String sendBackAddress) {
        this.sendBackAddress = sendBackAddress;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getSendBackCustomerName() {
        return sendBackCustomerName;
    }

    public void setSendBackCustomerName(String sendBackCustomerName) {
        this.sendBackCustomerName = sendBackCustomerName;
    }

    /**
     * Sample "1", the only non-zero id in the sample.
     */
    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getSendBackId() {
        return sendBackId;
    }

    public void setSendBackId(String sendBackId) {
        this.sendBackId = sendBackId;
    }

    public String getServiceId() {
        return serviceId;
    }

    /**
     * Stores the text as given; no check is made that it is numeric.
     */
    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getIntegralPrice() {
        return integralPrice;
    }

    public void setIntegralPrice(String integralPrice) {
        this.integralPrice = integralPrice;
    }

    /**
     * Null until set; the sample has no value for it.
     */
    public String getFavourablemoney() {
        return favourablemoney;
    }

    public void setFavourablemoney(String favourablemoney) {
        this.favourablemoney = favourablemoney;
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

    public String getSendKdName() {
        return sendKdName;
    }

    public void setSendKdName(String sendKdName) {
        this.sendKdName = sendKdName;
    }

    public String getMentionCode() {
        return mentionCode;
    }

    public void setMentionCode(String mentionCode) {
        this.mentionCode = mentionCode;
    }

    /**
     * Returns payway as stored, null until setPayway is called.
     */
    public String getPayway() {
        return payway;
    }

    public void setPayway(String payway) {
        this.payway = payway;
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

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * Returns the text unchanged, so "12.23" stays a string until the caller parses it.
     */
    public String getOfferTime() {
        return offerTime;
    }

    public void setOfferTime(String offerTime) {
        this.offerTime = offerTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * Empty in the sample, and null until set.
     */
    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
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

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getSendBackKdName() {
        return sendBackKdName;
    }

    public void setSendBackKdName(String sendBackKdName) {
        this.sendBackKdName = sendBackKdName;
    }

    public String getCateoryName() {
        return cateoryName;
    }

    public void setCateoryName(String cateoryName) {
        this.cateoryName = cateoryName;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    /**
     * Returns the status string as set; getStatus().equals("1") throws on null, while
     * "1".equals(getStatus()) does not.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Sample "0"; Long.parseLong("0") gives 0, while a null value throws.
     */
    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getRefuseTime() {
        return refuseTime;
    }

    public void setRefuseTime(String refuseTime) {
        this.refuseTime = refuseTime;
    }

    public String getBackExpress() {
        return backExpress;
    }

    public void setBackExpress(String backExpress) {
        this.backExpress = backExpress;
    }

    /**
     * Empty in the sample; kept apart from backExpress, which has its own field.
     */
    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    /**
     * Returns className as stored, "手机" in the sample; it has nothing to do with Java class names.
     */
    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * Sample "0", like most of the time fields.
     */
    public String getUserConfirmTime() {
        return userConfirmTime;
    }

    public void setUserConfirmTime(String userConfirmTime) {
        this.userConfirmTime = userConfirmTime;
    }

    /**
     * confirmTime and userConfirmTime are separate values, and this getter returns only
     * confirmTime.
     */
    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getIsFree() {
        return isFree;
    }

    /**
     * Accepts any string, including values other than "0" and null.
     */
    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }
}

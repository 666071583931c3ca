/*
 * Carries one recycle order as flat string fields with getters and setters and no logic. Every
 * value is a String, including prices, times, ids and status, so any numeric work needs explicit
 * parsing by the caller. The sample above shows two such orders in a JSON array, and
 * RecycleOrderListBean holds a list of instances of this class. Being Serializable, an instance
 * can be passed whole.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;

/**
 * 描述：[
 {
 "recycleId": "1",
 "cateoryId": "1",
 "cateoryName": "手机",
 "brandId": "1",
 "brandName": "苹果",
 "lowestPrice": "645.00",
 "highestPrice": "770.00",
 "status": "1",
 "cancelReason": "",
 "refuseTime": "0",
 "recoveryTime": "0",
 "sendTime": "0.00",
 "appraiseTime": "0.00",
 "agreeTime": "0",
 "goodIcon": "goodIcon",
 "expectedPrice": "1588.00",
 "finalPrice": "0",
 "offerTime": "0",
 "giveBackTime": "0",
 "sendKdCode": "",
 "sendKdName": "",
 "sendBackKdCode": "",
 "sendBackKdName": "",
 "sendBackAddress": "",
 "sendBackCustomerPhone": "",
 "sendBackCustomerName": "",
 "sendId": "",
 "sendBackId": "",
 "sendBackTime": "0",
 "createdTime": "0"
 },
 {
 "recycleId": "2",
 "cateoryId": "1",
 "cateoryName": "手机",
 "brandId": "1",
 "brandName": "oppo",
 "lowestPrice": "645.00",
 "highestPrice": "770.00",
 "status": "2",
 "cancelReason": "",
 "refuseTime": "0",
 "recoveryTime": "0",
 "sendTime": "0.00",
 "appraiseTime": "0.00",
 "agreeTime": "0",
 "goodIcon": "goodIcon",
 "expectedPrice": "1588.00",
 "finalPrice": "0",
 "offerTime": "0",
 "giveBackTime": "0",
 "sendKdCode": "",
 "sendKdName": "",
 "sendBackKdCode": "",
 "sendBackKdName": "",
 "sendBackAddress": "",
 "sendBackCustomerPhone": "",
 "sendBackCustomerName": "",
 "sendId": "",
 "sendBackId": "",
 "sendBackTime": "0",
 "createdTime": "0"
 }
 ]
 */

public class RecycleOrderBean implements Serializable{
    /**
     * recycleId : 1
     * cateoryId : 1
     * cateoryName : 手机
     * brandId : 1
     * brandName : 苹果
     * lowestPrice : 645.00
     * highestPrice : 770.00
     * status : 1
     * cancelReason :
     * refuseTime : 0
     * recoveryTime : 0
     * sendTime : 0.00
     * appraiseTime : 0.00
     * agreeTime : 0
     * goodIcon : goodIcon
     * expectedPrice : 1588.00
     * finalPrice : 0
     * offerTime : 0
     * giveBackTime : 0
     * sendKdCode :
     * sendKdName :
     * sendBackKdCode :
     * sendBackKdName :
     * sendBackAddress :
     * sendBackCustomerPhone :
     * sendBackCustomerName :
     * sendId :
     * sendBackId :
     * sendBackTime : 0
     * createdTime : 0
     */
    private String customerId;
    /**
     * Id of this order; the samples hold numeric text such as "1".
     */
    private String recycleId;
    private String cateoryId;
    private String cateoryName;
    /**
     * Brand id and name as text; the list sample pairs brandId "2" with "oppo".
     */
    private String brandId;
    private String brandName;
    /**
     * Price range as text, from "645.00" to "770.00" in the sample.
     */
    private String lowestPrice;
    private String highestPrice;
    /**
     * Status code as text, "1" or "2" in the sample; compare it with equals, since == on strings
     * checks identity.
     */
    private String status;
    private String cancelReason;
    /**
     * Time fields hold text such as "0" or "0.00": Long.parseLong accepts "0" but throws
     * NumberFormatException on "0.00", so parse each value in the form it carries.
     */
    private String refuseTime;
    private String recoveryTime;
    private String sendTime;
    private String appraiseTime;
    private String agreeTime;
    /**
     * Holds the literal text "goodIcon" in the sample.
     */
    private String goodIcon;
    private String expectedPrice;
    private String finalPrice;
    private String offerTime;
    private String giveBackTime;
    /**
     * Shipping code and name strings, empty in the sample.
     */
    private String sendKdCode;
    private String sendKdName;
    private String sendBackKdCode;
    private String sendBackKdName;
    private String sendBackAddress;
    /**
     * Phone number held as text, so leading zeros or a plus sign are kept.
     */
    private String sendBackCustomerPhone;
    private String sendBackCustomerName;
    private String sendId;
    private String sendBackId;
    private String sendBackTime;
    private String createdTime;
    /**
     * These six fields do not appear in the sample above; the list sample in RecycleOrderListBean
     * carries all of them except customerId.
     */
    private String cancelTime;
    private String payTime;
    private String express;
    private String backExpress;
    private String payIcon;

    /**
     * Returns the stored text unchanged. Compare prices only after parsing: as strings "1000.00"
     * sorts before "645.00", while Double.parseDouble gives 1000.0, which is greater than 645.0.
     */
    public String getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(String lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public String getSendId() {
        return sendId;
    }

    /**
     * Stores the value as given; no check is made that it is non-empty or numeric.
     */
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

    /**
     * Sample value "0"; an empty or null value makes Long.parseLong throw, so guard before
     * parsing.
     */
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

    /**
     * Returns the upper bound text, "770.00" in every sample.
     */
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

    /**
     * Sample "0"; the list sample shows "1111" for the orders with status "4" and "3".
     */
    public String getGiveBackTime() {
        return giveBackTime;
    }

    public void setGiveBackTime(String giveBackTime) {
        this.giveBackTime = giveBackTime;
    }

    /**
     * Expected price as text, "1588.00" in the sample, which is above the "770.00" highestPrice
     * there; the class does not check the two against each other.
     */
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

    /**
     * Sample "0.00", a decimal form unlike the "0" in most other time fields.
     */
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

    public String getRecycleId() {
        return recycleId;
    }

    public void setRecycleId(String recycleId) {
        this.recycleId = recycleId;
    }

    public String getCateoryName() {
        return cateoryName;
    }

    public void setCateoryName(String cateoryName) {
        this.cateoryName = cateoryName;
    }

    /**
     * Returns the status string as set; no mapping of codes to meanings exists in this class.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Accepts any string, including null or codes other than those in the samples.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * "0" in this sample but "200.00" and "100.00" in the list sample, so callers meet both
     * integer and decimal forms.
     */
    public String getFinalPrice() {
        return finalPrice;
    }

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

    /**
     * "0" in the list sample; Long.parseLong("0") gives 0.
     */
    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getBackExpress() {
        return backExpress;
    }

    public void setBackExpress(String backExpress) {
        this.backExpress = backExpress;
    }

    /**
     * Empty string in the list sample, which differs from the null that a never-set field returns.
     */
    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    /**
     * Null until setCustomerId is called.
     */
    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getPayIcon() {
        return payIcon;
    }

    /**
     * Empty in the list sample, and null until set.
     */
    public void setPayIcon(String payIcon) {
        this.payIcon = payIcon;
    }
}

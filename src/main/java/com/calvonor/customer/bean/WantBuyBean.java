/*
 * Holds one WantBuy record as String fields, each with a direct getter and setter and no
 * validation or conversion between them. It is Serializable through default Java serialization,
 * and a new instance starts with every field null.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;

public class WantBuyBean implements Serializable {
    private String createdTime;
    private String status;
    private String cancelReason;
    private String orderId;
    /**
     * acceptPrice is text with no numeric check, and nothing here compares it with any other
     * value.
     */
    private String acceptPrice;
    /**
     * goodCertificateNo, goodId and goodName are independent, so setting one does not look up or
     * fill the others.
     */
    private String goodCertificateNo;
    private String goodId;
    private String goodIcon;
    /**
     * createdTime and findTime are unformatted Strings, so text order matches time order only when
     * every writer uses one fixed-width layout.
     */
    private String findTime;
    private String goodName;
    private String goodDes;

    /**
     * brandName is declared apart from the other fields but is serialized and accessed the same
     * way.
     */
    private String brandName;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getGoodDes() {
        return goodDes;
    }

    public void setGoodDes(String goodDes) {
        this.goodDes = goodDes;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAcceptPrice() {
        return acceptPrice;
    }

    public void setAcceptPrice(String acceptPrice) {
        this.acceptPrice = acceptPrice;
    }

    public String getGoodCertificateNo() {
        return goodCertificateNo;
    }

    public void setGoodCertificateNo(String goodCertificateNo) {
        this.goodCertificateNo = goodCertificateNo;
    }

    public String getGoodIcon() {
        return goodIcon;
    }

    public void setGoodIcon(String goodIcon) {
        this.goodIcon = goodIcon;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getFindTime() {
        return findTime;
    }

    public void setFindTime(String findTime) {
        this.findTime = findTime;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    /**
     * Stores any text, including null, and does not touch status, so a caller recording a
     * cancellation must set both.
     */
    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }
}

/*
 * Holds one appraisal order as strings, each starting as "", so an unset field reads as empty
 * rather than null. Unlike AddressBean, it is not Serializable.
 */
package com.calvonor.customer.bean;

/**
 * 鉴定订单
 */
public class AppraisalBean {

    private String orderId = "";
    private String avatar = "";
    private String username = "";
    /**
     * The creation time is a plain string and is not parsed here.
     */
    private String createdTime = "";
    private String brandName = "";
    /**
     * scanCount is a String, so any arithmetic on it needs parsing first.
     */
    private String scanCount = "";
    private String status = "";
    private String goodIcon = "";

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getScanCount() {
        return scanCount;
    }

    public void setScanCount(String scanCount) {
        this.scanCount = scanCount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGoodIcon() {
        return goodIcon;
    }

    public void setGoodIcon(String goodIcon) {
        this.goodIcon = goodIcon;
    }
}

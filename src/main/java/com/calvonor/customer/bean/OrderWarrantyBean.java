/*
 * Record of four text fields for one product's warranty, each empty until set: a name, a start
 * time, an end time and a description.
 */
package com.calvonor.customer.bean;

/**
 * 商品保修
 */
public class OrderWarrantyBean {

    private String productName = "";
    /**
     * Start and end are opaque strings, and nothing checks that the end follows the start.
     */
    private String startTime = "";
    private String endTime = "";
    private String des = "";

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}

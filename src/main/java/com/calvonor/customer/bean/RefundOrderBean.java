/*
 * Serializable record with only two timestamps, created and updated, kept as text that starts
 * empty; nothing checks the order between them.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;

/**
 * 退款记录
 */
public class RefundOrderBean implements Serializable {

    private String createdTime = "";
    private String updatedTime = "";

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }
}

/*
 * Serializable entry of four text fields, each empty until set: an amount, a type, a type value
 * and a creation time.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;

/**
 * 积分明细
 */
public class JifenBean implements Serializable {

    /**
     * The amount is text, so totalling several entries means parsing each value.
     */
    private String num = "";
    private String type = "";
    /**
     * Stored next to type as a separate string; nothing here ties the two together.
     */
    private String typeVal = "";
    private String createdTime = "";

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeVal() {
        return typeVal;
    }

    public void setTypeVal(String typeVal) {
        this.typeVal = typeVal;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }
}

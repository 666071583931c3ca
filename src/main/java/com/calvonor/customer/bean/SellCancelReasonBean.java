/*
 * Holds one cancel reason as a key, a value and a sort field, each with a plain getter and setter.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;

public class SellCancelReasonBean implements Serializable {
    private String cancelKey;
    /**
     * sort is a String, so ordering by it as text puts "10" ahead of "2".
     */
    private String sort;
    private String cancelValue;

    public String getCancelKey() {
        return cancelKey;
    }

    public void setCancelKey(String cancelKey) {
        this.cancelKey = cancelKey;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getCancelValue() {
        return cancelValue;
    }

    public void setCancelValue(String cancelValue) {
        this.cancelValue = cancelValue;
    }
}

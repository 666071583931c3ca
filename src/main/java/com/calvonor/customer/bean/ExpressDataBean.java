/*
 * Pairs two text fields, label and value, each starting empty, with plain getters and setters
 * only.
 */
package com.calvonor.customer.bean;

/**
 * 快递公司
 */
public class ExpressDataBean {

    private String label = "";
    private String value = "";

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

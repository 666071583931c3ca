/*
 * Serializable single tracking step: an accept time and an accept station, both kept as text.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;

public class OrderExpressDetailBean implements Serializable {

    /**
     * The time stays a String with no parsing or ordering applied here.
     */
    private String AcceptTime;
    private String AcceptStation;

    public String getAcceptStation() {
        return AcceptStation;
    }

    public void setAcceptStation(String AcceptStation) {
        this.AcceptStation = AcceptStation;
    }

    public String getAcceptTime() {
        return AcceptTime;
    }

    public void setAcceptTime(String AcceptTime) {
        this.AcceptTime = AcceptTime;
    }
}

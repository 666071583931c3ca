/*
 * Serializable express-tracking result: logistic and shipper codes, state, business id, reason, a
 * success flag and a list of trace entries.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;
import java.util.List;

public  class OrderExpressBean implements Serializable {


    /**
     * Field names start with upper-case letters, and the setters use this because their parameters
     * share those exact names.
     */
    private String LogisticCode;
    private String ShipperCode;
    private String State;
    private String EBusinessID;
    private String Reason;
    /**
     * Primitive boolean that defaults to false, so a bean whose flag was never set reads as
     * unsuccessful.
     */
    private boolean Success;
    /**
     * Package-private list of trace entries that stays null until setTraces is called.
     */
    List<OrderExpressDetailBean> Traces;

    public String getLogisticCode() {
        return LogisticCode;
    }

    public void setLogisticCode(String LogisticCode) {
        this.LogisticCode = LogisticCode;
    }

    public String getShipperCode() {
        return ShipperCode;
    }

    public void setShipperCode(String ShipperCode) {
        this.ShipperCode = ShipperCode;
    }

    public List<OrderExpressDetailBean> getTraces() {
        return Traces;
    }

    public void setTraces(List<OrderExpressDetailBean> Traces) {
        this.Traces = Traces;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getEBusinessID() {
        return EBusinessID;
    }

    public void setEBusinessID(String EBusinessID) {
        this.EBusinessID = EBusinessID;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }


}

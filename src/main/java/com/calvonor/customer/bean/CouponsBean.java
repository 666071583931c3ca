/*
 * Serializable coupon record of nine text fields and one boolean flag. It has nothing beyond
 * getters and setters, so nothing here checks dates, amounts or state.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;

/**
 * 优惠券，start: "0"/"1"/"2"
 */
public class CouponsBean implements Serializable {

    private String id = "";
    private String couponName = "";
    private String couponDes = "";
    /**
     * The face value and the threshold below are both text, so comparing either with an order
     * total requires parsing them first.
     */
    private String faceValue = "";
    private String useRuleFull = "";
    /**
     * Start and end times are opaque strings whose format is set by whoever fills them, and no
     * order between them is enforced.
     */
    private String useStartTime = "";
    private String useEndTime = "";
    /**
     * An unset coupon holds empty text here, which is none of the states the class note lists.
     */
    private String start = "";
    private String name = "";
    /**
     * Starts false, and setCheck alone changes it; nothing here stops several coupons from being
     * checked together.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponDes() {
        return couponDes;
    }

    public void setCouponDes(String couponDes) {
        this.couponDes = couponDes;
    }

    public String getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(String faceValue) {
        this.faceValue = faceValue;
    }

    public String getUseRuleFull() {
        return useRuleFull;
    }

    public void setUseRuleFull(String useRuleFull) {
        this.useRuleFull = useRuleFull;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(String useStartTime) {
        this.useStartTime = useStartTime;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

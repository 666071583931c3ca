/*
 * Serializable snapshot of member figures for the first page: balance, level, coupon and points
 * counts, and the numbers of orders waiting for payment, delivery, receipt or service.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;

//首页 信息
public class FirstPageInfoBean implements Serializable{

    /**
     * Starts with an upper-case letter while the accessors use memberBalance, so anything that
     * matches by field name sees MemberBalance.
     */
    private int MemberBalance;
    private int waitPayentsNum;
    /**
     * The only String field. Every other field is an int that defaults to 0, so an unset count
     * reads as zero, not as missing.
     */
    private String memberLevel;
    private int useCoupon;
    private int memberIntegral;
    private int waitServiceNum;
    private int waitDeliverNum;
    private int waitReceivingNum;

    public int getMemberBalance() {
        return MemberBalance;
    }

    public void setMemberBalance(int memberBalance) {
        // Assigns without this because the parameter's lower-case name differs from the field's
        // name.
        MemberBalance = memberBalance;
    }

    public int getWaitPayentsNum() {
        return waitPayentsNum;
    }

    public void setWaitPayentsNum(int waitPayentsNum) {
        this.waitPayentsNum = waitPayentsNum;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public int getUseCoupon() {
        return useCoupon;
    }

    public void setUseCoupon(int useCoupon) {
        this.useCoupon = useCoupon;
    }

    public int getWaitServiceNum() {
        return waitServiceNum;
    }

    public void setWaitServiceNum(int waitServiceNum) {
        this.waitServiceNum = waitServiceNum;
    }

    public int getWaitDeliverNum() {
        return waitDeliverNum;
    }

    public void setWaitDeliverNum(int waitDeliverNum) {
        this.waitDeliverNum = waitDeliverNum;
    }

    public int getMemberIntegral() {
        return memberIntegral;
    }

    public void setMemberIntegral(int memberIntegral) {
        this.memberIntegral = memberIntegral;
    }

    public int getWaitReceivingNum() {
        return waitReceivingNum;
    }

    public void setWaitReceivingNum(int waitReceivingNum) {
        this.waitReceivingNum = waitReceivingNum;
    }
}

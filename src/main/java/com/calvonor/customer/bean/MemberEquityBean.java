/*
 * Serializable member-equity values: points, validity period, equity text, level name, total
 * points and a free count.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;

public class MemberEquityBean implements Serializable{

    private String integral;
    /**
     * The validity period is held as text in whatever form it was set, and the bean converts
     * nothing.
     */
    private  String periodValidity;

    private String equity;
    private String levelName;
    private String totalIntegral;
    /**
     * The only int field, which defaults to 0. The remaining fields are Strings that stay null
     * until set, and none of them is parsed or checked here.
     */
    private int freeNum;

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getPeriodValidity() {
        return periodValidity;
    }

    public void setPeriodValidity(String periodValidity) {
        this.periodValidity = periodValidity;
    }

    public String getEquity() {
        return equity;
    }

    public void setEquity(String equity) {
        this.equity = equity;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(String totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public int getFreeNum() {
        return freeNum;
    }

    public void setFreeNum(int freeNum) {
        this.freeNum = freeNum;
    }
}

/*
 * Holds a day and an integra value as Strings, plus a boolean flag that defaults to false.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;

public class SignBean implements Serializable {
    private String day;
    private String integra;
    private boolean flag;

    /**
     * Because the boolean getter is named isFlag, JavaBeans tools see the property as flag.
     */
    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getIntegra() {
        return integra;
    }

    public void setIntegra(String integra) {
        this.integra = integra;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}

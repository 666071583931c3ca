/*
 * Serializable points list together with a total kept as text.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 积分列表
 */

public class JifenListBean implements Serializable{

    /**
     * A String, not a number, so callers must parse it before any arithmetic.
     */
    String totalIntegral;
    List<JifenBean> integralList;

    public List<JifenBean> getIntegralList() {
        return integralList;
    }

    public void setIntegralList(List<JifenBean> integralList) {
        this.integralList = integralList;
    }

    public String getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(String totalIntegral) {
        this.totalIntegral = totalIntegral;
    }
}

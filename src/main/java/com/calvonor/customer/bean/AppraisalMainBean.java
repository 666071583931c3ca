/*
 * Serializable holder for appraisal summary values: integral, an appraisal ratio, a total, and a
 * flag, each read and written through plain accessors.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;

public class AppraisalMainBean implements Serializable {
    private String integral;
    /**
     * The only numeric field, a double that defaults to 0.0. The other three fields are Strings
     * that stay null until set, and the bean parses none of them.
     */
    private double appraisalRatio;
    private String appraisalTotal;
    private String isAppraisal;

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public double getAppraisalRatio() {
        return appraisalRatio;
    }

    public void setAppraisalRatio(double appraisalRatio) {
        this.appraisalRatio = appraisalRatio;
    }

    public String getAppraisalTotal() {
        return appraisalTotal;
    }

    public void setAppraisalTotal(String appraisalTotal) {
        this.appraisalTotal = appraisalTotal;
    }

    public String getIsAppraisal() {
        return isAppraisal;
    }

    public void setIsAppraisal(String isAppraisal) {
        this.isAppraisal = isAppraisal;
    }
}

/*
 * Flat record of five text fields: a category id and name, a brand name, an icon reference and a
 * price. Each starts as empty text, so getters return empty text rather than null unless a setter
 * passes null.
 */
package com.calvonor.customer.bean;

/**
 * 热气精选分类
 */
public class ClassRqjx {

    private String classId = "";
    private String className = "";
    private String brandName = "";
    private String goodIcon = "";
    /**
     * The price stays a string, and no numeric parsing happens here.
     */
    private String realPrice = "";

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getGoodIcon() {
        return goodIcon;
    }

    public void setGoodIcon(String goodIcon) {
        this.goodIcon = goodIcon;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }
}

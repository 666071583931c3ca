/*
 * Pairs a brand name with an icon reference as two text fields that start empty; unlike
 * SellBrandBean, it has no id and no selection flag.
 */
package com.calvonor.customer.bean;

/**
 * 出售-热门品牌
 */
public class PopularBrandBean {

    private String brandName = "";
    private String goodIcon = "";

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
}

/*
 * Plain text holder for one recommended good: id, name, icon, discount text and price text.
 */
package com.calvonor.customer.bean;

/**
 * 首页大图精品推荐
 */

public class DiscountData {

    private String discountDes;
    private String goodIcon;
    private String goodId;
    private String goodName;
    private String priceDes;

    public String getPriceDes() {
        return priceDes;
    }

    public void setPriceDes(String priceDes) {
        this.priceDes = priceDes;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getDiscountDes() {
        return discountDes;
    }

    public void setDiscountDes(String discountDes) {
        this.discountDes = discountDes;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getGoodIcon() {
        return goodIcon;
    }

    public void setGoodIcon(String goodIcon) {
        this.goodIcon = goodIcon;
    }
}

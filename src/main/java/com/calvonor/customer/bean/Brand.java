/*
 * Holder for one brand's id, name, logo, introduction image, story, goods total and follow flag,
 * with no logic beyond the accessors.
 */
package com.calvonor.customer.bean;

/**
 * Does not implement Serializable, so Java serialization of a Brand, or of any object holding one,
 * throws NotSerializableException.
 */
public class Brand {

    /**
     * The goods total is text, and callers must parse it before doing arithmetic.
     */
    private String goodTotal;
    /**
     * Primitive boolean that defaults to false, so an unset brand reads as not followed.
     */
    private boolean follow;
    private String brandId;
    private String brandIntroduceImg;
    private String brandLogo;
    private String brandName;
    private String brandStory;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getGoodTotal() {
        return goodTotal;
    }

    public void setGoodTotal(String goodTotal) {
        this.goodTotal = goodTotal;
    }

    public String getBrandIntroduceImg() {
        return brandIntroduceImg;
    }

    public void setBrandIntroduceImg(String brandIntroduceImg) {
        this.brandIntroduceImg = brandIntroduceImg;
    }

    public String getBrandStory() {
        return brandStory;
    }

    public void setBrandStory(String brandStory) {
        this.brandStory = brandStory;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }
}

/*
 * Record for one featured item: a goods id, a title, a subtitle and two image references, all text
 * that starts empty.
 */
package com.calvonor.customer.bean;

/**
 * 首页明星同款
 */
public class StarData {

    private String goodId = "";
    private String title = "";
    private String subTitle = "";
    /**
     * The field and both accessors share the spelling mianImage, so a rename has to change all
     * three together.
     */
    private String mianImage = "";
    /**
     * A second image held apart from mianImage; when either is empty, nothing fills it in from the
     * other.
     */
    private String subImage = "";

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getMianImage() {
        return mianImage;
    }

    public void setMianImage(String mianImage) {
        this.mianImage = mianImage;
    }

    public String getSubImage() {
        return subImage;
    }

    public void setSubImage(String subImage) {
        this.subImage = subImage;
    }
}

/*
 * Carries the details of one seckill item as fields, each with a getter and setter and no other
 * behaviour. Every field is a String except inventoryNum, an int that starts at 0 rather than null
 * when never set. It is Serializable through default Java serialization, since every field is a
 * String or a primitive.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;

public class SecondsKillGoodsDetailBean implements Serializable{

    private String          seckillId               ;
    private String          originalPrice           ;
    /**
     * goodImage, goodIcon and detailImage are independent fields, and setting one never fills the
     * others.
     */
    private String          goodImage               ;
    private String          goodId                  ;
    private String          goodTag                 ;
    private String          goodIcon                ;
    private String          quality                 ;
    private String          currentTime             ;
    /**
     * inventoryNum starts at 0 and setInventoryNum accepts any int, including negatives; nothing
     * here lowers it when stock changes.
     */
    private int             inventoryNum            ;
    private String          goodName                ;
    /**
     * Under JavaBeans naming, getIsNotice exposes a property called isNotice, not notice. The
     * value is a String rather than a boolean, so callers compare its text.
     */
    private String          isNotice                ;
    /**
     * startTime, endTime and currentTime are unvalidated Strings. Nothing checks that start comes
     * before end or decides whether the sale window is open.
     */
    private String          startTime               ;
    private String          endTime                 ;
    /**
     * realPrice and originalPrice are separate Strings, with no check that one is below the other
     * or that either parses as a number.
     */
    private String          realPrice               ;
    private String          detailImage             ;
    private String          brandName               ;

    public String getSeckillId() {
        return seckillId;
    }

    public void setSeckillId(String seckillId) {
        this.seckillId = seckillId;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getGoodImage() {
        return goodImage;
    }

    public void setGoodImage(String goodImage) {
        this.goodImage = goodImage;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getGoodTag() {
        return goodTag;
    }

    public void setGoodTag(String goodTag) {
        this.goodTag = goodTag;
    }

    public String getGoodIcon() {
        return goodIcon;
    }

    public void setGoodIcon(String goodIcon) {
        this.goodIcon = goodIcon;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public int getInventoryNum() {
        return inventoryNum;
    }

    public void setInventoryNum(int inventoryNum) {
        this.inventoryNum = inventoryNum;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getIsNotice() {
        return isNotice;
    }

    public void setIsNotice(String isNotice) {
        this.isNotice = isNotice;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getDetailImage() {
        return detailImage;
    }

    public void setDetailImage(String detailImage) {
        this.detailImage = detailImage;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}

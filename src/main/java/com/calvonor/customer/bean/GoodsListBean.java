/*
 * Serializable base for goods entries, with six text fields that each start empty and plain
 * accessors. CollectionGoodsBean extends it, so any field added here reaches that subclass too.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;

/**
 * 商品列表项（猜你喜欢、搜索结果）
 */
public class GoodsListBean implements Serializable {

    /**
     * The id is free text, and nothing here checks that it is set or unique.
     */
    private String goodId = "";
    private String goodIcon = "";
    private String goodName = "";
    private String quality = "";
    /**
     * Both prices are text, so a discount shown from them needs each one parsed; neither is
     * checked against the other.
     */
    private String realPrice = "";
    private String originalPrice = "";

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

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }
}

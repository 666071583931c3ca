/*
 * Holds an image reference, a web link and a product id as text fields that start empty; nothing
 * here decides which target applies when both are set.
 */
package com.calvonor.customer.bean;

/**
 * 广告位
 */
public class PosTab {

    private String adsenseImg = "";
    private String webLink = "";
    private String productId = "";

    public String getAdsenseImg() {
        return adsenseImg;
    }

    public void setAdsenseImg(String adsenseImg) {
        this.adsenseImg = adsenseImg;
    }

    public String getWebLink() {
        return webLink;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}

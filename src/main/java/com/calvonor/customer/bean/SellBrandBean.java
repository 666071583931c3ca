/*
 * Brand entry with an id, a name and an image as text, plus a check flag that starts false.
 * setCheck alone changes the flag, and nothing here keeps only one brand checked, so several may
 * be checked together.
 */
package com.calvonor.customer.bean;

/**
 * 出售/维修品牌
 */
public class SellBrandBean {

    private String brandId = "";
    private String brandName = "";
    private String brandImage = "";
    private boolean check;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandImage() {
        return brandImage;
    }

    public void setBrandImage(String brandImage) {
        this.brandImage = brandImage;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

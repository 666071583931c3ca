/*
 * Cart item as held on the client: text fields start as "", prices and counts as zero, and check
 * as false. It is Serializable, so items can be passed in an Intent extra.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;

/**
 * 购物车商品
 */
public class CartGoodsBean implements Serializable {

    private String goodsId = "";
    private String goodsName = "";
    private String imgUrl = "";
    private String describeGoods = "";
    /**
     * Both prices are plain doubles with no currency or scale attached.
     */
    private double price;
    private double discountPrice;
    private String discountDes = "";
    /**
     * No code here keeps amountGoods within stockAmount or above zero; the setters store any int.
     */
    private int amountGoods;
    private int stockAmount;
    /**
     * Starts false, so a new item is unchecked until setCheck(true) is called.
     */
    private boolean check;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDescribeGoods() {
        return describeGoods;
    }

    public void setDescribeGoods(String describeGoods) {
        this.describeGoods = describeGoods;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getDiscountDes() {
        return discountDes;
    }

    public void setDiscountDes(String discountDes) {
        this.discountDes = discountDes;
    }

    public int getAmountGoods() {
        return amountGoods;
    }

    public void setAmountGoods(int amountGoods) {
        this.amountGoods = amountGoods;
    }

    public int getStockAmount() {
        return stockAmount;
    }

    public void setStockAmount(int stockAmount) {
        this.stockAmount = stockAmount;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

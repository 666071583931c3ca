/*
 * Adds a createdTime text field to GoodsListBean and inherits all its goods fields and its
 * Serializable marker.
 */
package com.calvonor.customer.bean;

/**
 * 收藏 / 浏览记录的商品
 */
public class CollectionGoodsBean extends GoodsListBean {

    private String createdTime = "";

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }
}

/*
 * Serializable wrapper around a list of collected-goods entries.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收藏的商品 bean 不是实际goodsBean
 */

public class CollectionGoodsListBean implements Serializable{

    /**
     * Package-private field that stays null until setGoods is called.
     */
    List<CollectionGoodsBean> goods;

    public List<CollectionGoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<CollectionGoodsBean> goods) {
        this.goods = goods;
    }
}

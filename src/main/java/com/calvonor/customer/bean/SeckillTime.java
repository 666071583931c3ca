/*
 * Describes one time slot: an id, a name, a begin flag, the current and end times as text, and the
 * list of SecondsKillGoodsDetailBean items in it.
 */
package com.calvonor.customer.bean;

import java.util.List;

/**
 * 秒杀场次
 */
public class SeckillTime {

    private String miaoshaId = "";
    private String name = "";
    /**
     * This is a string, not a boolean, and it is not derived from the times below.
     */
    private String isBegin = "";
    /**
     * Stored next to endTime, so a caller can work out the time remaining by parsing both; this
     * class does no such calculation.
     */
    private String currentTime = "";
    private String endTime = "";
    private List<SecondsKillGoodsDetailBean> goodsList;

    public String getMiaoshaId() {
        return miaoshaId;
    }

    public void setMiaoshaId(String miaoshaId) {
        this.miaoshaId = miaoshaId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsBegin() {
        return isBegin;
    }

    public void setIsBegin(String isBegin) {
        this.isBegin = isBegin;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<SecondsKillGoodsDetailBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<SecondsKillGoodsDetailBean> goodsList) {
        this.goodsList = goodsList;
    }
}

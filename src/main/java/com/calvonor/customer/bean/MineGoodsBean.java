/*
 * Plain record of six text fields for one order summary, each starting empty. Unlike
 * OrderDetailBean it is not Serializable, so Java object serialization rejects it as is.
 */
package com.calvonor.customer.bean;

/**
 * 我的-最近订单
 */
public class MineGoodsBean {

    private String orderId = "";
    private String start = "";
    private String time = "";
    /**
     * The delivery method is a text code that is neither converted nor checked here.
     */
    private String sendWay = "";
    private String express = "";
    /**
     * This is a single picture reference, so the summary carries one image per order.
     */
    private String pictureurl = "";

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSendWay() {
        return sendWay;
    }

    public void setSendWay(String sendWay) {
        this.sendWay = sendWay;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public String getPictureurl() {
        return pictureurl;
    }

    public void setPictureurl(String pictureurl) {
        this.pictureurl = pictureurl;
    }
}

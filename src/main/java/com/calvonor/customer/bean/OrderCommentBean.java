/*
 * Review entry for one product, holding a goods id, a grade, text and an image reference as
 * strings; OrderCommentSendBean gathers a list of these under one order id.
 */
package com.calvonor.customer.bean;

/**
 * 订单评价（提交）
 */
public class OrderCommentBean {

    private String goodsId = "";
    /**
     * The grade is text, and nothing here bounds it to a range.
     */
    private String grade = "";
    private String content = "";
    private String contentImg = "";

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentImg() {
        return contentImg;
    }

    public void setContentImg(String contentImg) {
        this.contentImg = contentImg;
    }
}

/*
 * Extends SecondsKillGoodsDetailBean with a review count, a rate, a collection state, a review
 * list and a scan count, and inherits every goods field from that parent.
 */
package com.calvonor.customer.bean;

import java.util.List;

/**
 * 商品详情 / 商品列表项
 */
public class GoodsDetailBean extends SecondsKillGoodsDetailBean {

    /**
     * The count is a string set separately, so it may differ from commentList's size; nothing
     * keeps the two in step.
     */
    private String commentNum = "";
    private String rate = "";
    private String isCollection = "";
    /**
     * Null until set, while the text fields start empty.
     */
    private List<Comment> commentList;
    private String scanCount = "";

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public List<Comment> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<Comment> commentList) {
        this.commentList = commentList;
    }

    public String getScanCount() {
        return scanCount;
    }

    public void setScanCount(String scanCount) {
        this.scanCount = scanCount;
    }
}

/*
 * Serializable record for one review. It holds text fields for ids, author, content, an image
 * reference, time and rating, plus two int counters. The strings start empty and the ints start at
 * zero.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;

/**
 * 商品评价
 */
public class Comment implements Serializable {

    private String commentId = "";
    private String userName = "";
    private String userImage = "";
    private String content = "";
    /**
     * The field and both accessors share this spelling, so a rename has to change all three
     * together.
     */
    private String commentmage = "";
    private String commentTime = "";
    /**
     * The rating is held as text, so comparing or averaging levels means the caller must parse it
     * first.
     */
    private String starLevel = "";
    /**
     * This is an int rather than a boolean, and nothing here limits it to zero or one.
     */
    private int isLike;
    private int likeNum;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommentmage() {
        return commentmage;
    }

    public void setCommentmage(String commentmage) {
        this.commentmage = commentmage;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }
}

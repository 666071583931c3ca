/*
 * Holds a user's id, mobile, token, avatar, username and two int flags, with plain getters and
 * setters and no checks.
 */
package com.calvonor.customer.bean;

/**
 * 用户信息
 */
public class UserBean {

    /**
     * The String fields start as empty strings, so getters return "" until a setter stores another
     * value, null included.
     */
    private String id = "";
    private String mobile = "";
    private String token = "";
    private String avatar = "";
    private String username = "";
    /**
     * isAuth and isCard stay 0 until set, and their values are not interpreted here.
     */
    private int isAuth;
    private int isCard;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public int getIsCard() {
        return isCard;
    }

    public void setIsCard(int isCard) {
        this.isCard = isCard;
    }
}

package com.calvonor.customer.wxapi;

/**
 * The WeChat user's public profile (sns/userinfo), as sent to wechatLogin.
 */
public class WeiXinInfo {

    private String openid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}

package com.calvonor.customer.wxapi;

/**
 * A WeChat SDK response passed on through EventBus: type 1 is a login (with its code), type 3 a
 * payment; errCode 0 is success.
 */
public class WeiXin {

    private int type;
    private int errCode;
    private String code;

    public WeiXin(int type, int errCode, String code) {
        this.type = type;
        this.errCode = errCode;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getCode() {
        return code;
    }
}

package com.calvonor.customer.config;

import com.calvonor.customer.utils.SpUtils;

/**
 * Process-wide settings and the login state. The login state is read back from preferences the
 * first time this class is used (BaseApplication.onCreate, after its context is set).
 */
public class AppConfig {

    public static String VERSION = "";
    public static boolean isLogin = SpUtils.getSpUtils().getSPValue("LOGINSTATUS", false);
    public static String TOKEN = SpUtils.getSpUtils().getSPValue("TOKENSTRING", "");
    public static int UnReadMsgNum = 0;
    public static String JPushRegistrationID = "";

    // 美洽客服
    public static final String MeiQiaAppKey = "meiqia-app-key";
    public static boolean MeiQiaSuccess = false;
    public static String MeiQiaClientId = "";

    // 微信开放平台 AppID
    public static final String WX_APPID = "wx-app-id";
}

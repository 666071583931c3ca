/*
 * Collects the shared request parameters, each fixed once when an instance is created: current
 * millisecond time, platform, AppConfig values, locale language and the stored UID.
 */
package com.calvonor.customer.bean;

import com.calvonor.customer.config.AppConfig;
import com.calvonor.customer.utils.SpUtils;

import java.util.Locale;

/**
 * 功能:  接口统一请求参数
 */
public class ParamBean {

    String timestamp = String.valueOf(System.currentTimeMillis());
    String platform = "Android";
    String version = AppConfig.VERSION;
    String language = Locale.getDefault().getLanguage();
    String token = AppConfig.TOKEN;
    String userId = SpUtils.getSpUtils().getSPValue("UID", "");


}

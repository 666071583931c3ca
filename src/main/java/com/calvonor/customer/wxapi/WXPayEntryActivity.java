package com.calvonor.customer.wxapi;

/**
 * WeChat SDK callback screen for payments; WXEntryActivity posts the pay result as WeiXin type 3.
 */
public class WXPayEntryActivity extends WXEntryActivity {
}

/*
 * Signs a user in by phone or by WeChat. By phone, a valid number gets a verification code sent
 * before the flow moves to InputCodeActivity. By WeChat, the reply to a SendAuth request arrives
 * back here as a WeiXin event, is exchanged for user info and is then sent to the login API. A
 * successful WeChat login stores the session in SpUtils and AppConfig and posts a
 * FinishActivityEvent that this same activity receives; it may then open the screen that asked for
 * the login, and it closes. Both subscriptions are registered in init and dropped in onDestroy.
 */
package com.calvonor.customer.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.calvonor.customer.R;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.base.BaseApplication;
import com.calvonor.customer.bean.UserBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.config.AppConfig;
import com.calvonor.customer.eventbus.FinishActivityEvent;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.AccountSubscribe;
import com.calvonor.customer.subscribe.PostSubscribe;
import com.calvonor.customer.utils.SpUtils;
import com.calvonor.customer.utils.UIUtils;
import com.calvonor.customer.wxapi.WeiXin;
import com.calvonor.customer.wxapi.WeiXinInfo;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Arrays;

/**
 * Description:登录（手机号验证码，或微信）
 */
public class LoginActivity extends BaseActivity {

    EditText et_phone;
    Button btn_login;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        et_phone = findViewById(R.id.et_phone);
        btn_login = findViewById(R.id.btn_login);
        btn_login.setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.tv_wechat).setOnClickListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_login:
                // The same text is read twice, once to check it and once to send it; an invalid
                // number only shows a toast and sends nothing.
                if (!UIUtils.checkPhone(getTextStr(et_phone))) {
                    UIUtils.shortToast("请输入正确的手机号码");
                } else {
                    getCode(getTextStr(et_phone));
                }
                break;
            case R.id.tv_wechat:
                wechatLogin();
                break;
        }
    }

    private void getCode(final String mobile) {
        // The flow moves on to InputCodeActivity only after the server accepts the request,
        // carrying the number as the extra mobileNo; a failure stays on this screen and shows the
        // server's message.
        AccountSubscribe.getcodeForJson(ApiConfig.get_code, mobile, 1, new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                UIUtils.shortToast("验证码已发送");
                startActivity(new Intent(LoginActivity.this, InputCodeActivity.class).putExtra("mobileNo", mobile));
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    private void wechatLogin() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, AppConfig.WX_APPID, true);
        // Stops before registering or sending anything when the WeChat client is missing.
        if (!api.isWXAppInstalled()) {
            UIUtils.shortToast("您还未安装微信客户端");
            return;
        }
        api.registerApp(AppConfig.WX_APPID);
        SendAuth.Req req = new SendAuth.Req();
        // The request asks for the snsapi_userinfo scope; the state "login" is carried back with
        // the reply.
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api.sendReq(req);
    }

    /** The answer to the SendAuth request, passed on by WXEntryActivity. */
    @Subscribe
    public void onEventMainThread(WeiXin event) {
        // Events of any type other than 1 are ignored here, and an error code other than 0 means
        // authorization did not succeed, so nothing is sent to the server.
        if (event.getType() != 1) return;
        if (event.getErrCode() != 0) {
            UIUtils.shortToast("微信授权失败");
            return;
        }
        // The one-time code and the app id go in the query string; the JSON reply is parsed with
        // Gson into WeiXinInfo and handed to loginWithWeChat.
        PostSubscribe.postWeChatApi(ApiConfig.wechatUserInfo + "?code=" + event.getCode() + "&appid=" + AppConfig.WX_APPID, new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                loginWithWeChat(new Gson().fromJson(result, WeiXinInfo.class));
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    /** Logs in a WeChat account with a bound phone; one without gets a phone bound first. */
    private void loginWithWeChat(final WeiXinInfo info) {
        AccountSubscribe.wechatLogin(ApiConfig.wechatLogin, info, new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                UserBean userBean = JSON.parseObject(result, UserBean.class);
                // An empty token is the sign that no phone is bound yet; the openid is passed on
                // to BandMobileActivity and nothing is stored.
                if ("".equals(userBean.getToken())) {
                    startActivity(new Intent(LoginActivity.this, BandMobileActivity.class).putExtra("openid", info.getOpenid()));
                    return;
                }
                // Saves the session to preferences and into AppConfig's static fields. Both are
                // written before the event below is posted, so whatever reacts to it already sees
                // the user as logged in.
                SpUtils.getSpUtils().putSPValue("LOGINPHONE", userBean.getMobile());
                SpUtils.getSpUtils().putSPValue("UID", userBean.getId());
                SpUtils.getSpUtils().putSPValue("USERINFO", new Gson().toJson(userBean));
                SpUtils.getSpUtils().putSPValue("LOGINSTATUS", true);
                SpUtils.getSpUtils().putSPValue("TOKENSTRING", userBean.getToken());
                AppConfig.isLogin = true;
                AppConfig.TOKEN = userBean.getToken();
                // This event is delivered to this activity too, through the subscriber below.
                EventBus.getDefault().post(new FinishActivityEvent(new String[]{"LoginActivity"}));
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    @Subscribe
    public void onEventMainThread(FinishActivityEvent event) {
        // Acts only when its own simple class name is listed; if the application holds a pending
        // intent, that target is opened before finishing.
        if (Arrays.asList(event.getClassNames()).contains(getClass().getSimpleName())) {
            if (BaseApplication.getApplication().getIntent() != null) {
                BaseApplication.getApplication().jumpToTargetActivity(this);
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Closed without logging in: the screen that asked for the login is not opened later.
        BaseApplication.getApplication().putIntent(null);
    }
}

/*
 * Takes the SMS code sent to mobileNo and uses it either to log in or to bind the number to an
 * openid. init shows the number, starts a 60-second countdown on tv_code, and waits for the code
 * view to report a complete entry. With no openid the code goes to doLoginCode; otherwise it goes
 * to wechatBandPhone. Both success paths save the user's phone, id, JSON, login flag and token in
 * SpUtils, set AppConfig.isLogin and AppConfig.TOKEN, and post a FinishActivityEvent naming
 * LoginActivity. Tapping tv_code restarts the countdown and requests a new code.
 */
package com.calvonor.customer.activity.login;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jyn.vcview.VerificationCodeView;
import com.calvonor.customer.R;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.UserBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.config.AppConfig;
import com.calvonor.customer.eventbus.FinishActivityEvent;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.AccountSubscribe;
import com.calvonor.customer.ui.VerificationCountDownTimer;
import com.calvonor.customer.utils.KeyBoardUtils;
import com.calvonor.customer.utils.SpUtils;
import com.calvonor.customer.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:输入验证码
 */
public class InputCodeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Both start as "" but become null when the intent lacks the extra; the openid check in init
     * treats null and empty alike.
     */
    private String mobileNo = "";
    private String openid = "";
    private VerificationCountDownTimer mCountDownTimerUtils;

    VerificationCodeView verificationCodeInput;
    TextView tv_code;
    TextView tv_phone_num;


    @Override
    protected void init() {
        mobileNo = getIntent().getStringExtra("mobileNo");
        openid = getIntent().getStringExtra("openid");
        tv_phone_num.setText(mobileNo);
        // A 60000 ms total with a 1000 ms interval gives 60 ticks one second apart; the timer
        // receives tv_code, whose clicks ask for a resend.
        mCountDownTimerUtils = new VerificationCountDownTimer(this, tv_code,
                60000L, 1000L);
        mCountDownTimerUtils.start();

        verificationCodeInput.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(View view, String content) {

                KeyBoardUtils.closeKeyboard(verificationCodeInput, InputCodeActivity.this);
                if (openid == null || "".equals(openid)) {
                    //验证码登录
                    doLoginCode(mobileNo, content);
                } else {
                    //微信绑定手机号
                    wechatBandPhone(mobileNo, content);
                }

            }

            @Override
            public void onTextChange(View view, String content) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_code;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;

            // The countdown restarts before the request is sent and whatever its result, so a
            // failed resend still starts a new 60-second wait.
            case R.id.tv_code:
                mCountDownTimerUtils.start();
                //获取手机验证码
                getCode(mobileNo, 1);
                break;
        }
    }

    /**
     * Expects a JSON object whose "user" field holds the user record, which fastjson maps to
     * UserBean. If the body is not such an object, the JSONException is only printed: nothing is
     * stored and the screen stays open, although the success toast has already shown.
     */
    private void doLoginCode(String mobile, String codes) {
        AccountSubscribe.doLoginCode(ApiConfig.doLoginCode, mobile, codes, new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                UIUtils.shortToast("登录成功");
                try {
                    JSONObject json = new JSONObject(result);
                    UserBean userBean = JSON.parseObject(json.getString("user"), UserBean.class);
                    SpUtils.getSpUtils().putSPValue("LOGINPHONE", userBean.getMobile());
                    SpUtils.getSpUtils().putSPValue("UID", userBean.getId());
                    SpUtils.getSpUtils().putSPValue("USERINFO", new Gson().toJson(userBean));
                    SpUtils.getSpUtils().putSPValue("LOGINSTATUS", true);
                    SpUtils.getSpUtils().putSPValue("TOKENSTRING", userBean.getToken());
                    AppConfig.isLogin = true;
                    AppConfig.TOKEN = userBean.getToken();
                    /**极光id 更新*/
                    jpushIdUpdate();
                    // Names LoginActivity so that a subscriber can close that screen too; this
                    // activity then finishes.
                    EventBus.getDefault().post(new FinishActivityEvent(new String[]{"LoginActivity"}));
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    /**
     * Skipped when the registration ID is empty, and both callbacks ignore the outcome, so this
     * request never affects the login that has just been stored.
     */
    private void jpushIdUpdate() {
        if ("".equals(AppConfig.JPushRegistrationID))return;
        AccountSubscribe.jpushIdUpdate(ApiConfig.jpushIdUpdate, AppConfig.JPushRegistrationID, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFault(String errorMsg) {

            }
        }, this));
    }

    private void getCode(String mobile, int num) {
        AccountSubscribe.getcodeForJson(ApiConfig.get_code, mobile, num, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                UIUtils.shortToast("验证码已发送");
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    /**
     * 微信绑定手机号
     *
     * @param mobile 手机号
     * @param codes  短信验证码
     */
    private void wechatBandPhone(String mobile, String codes) {
        // Unlike doLoginCode, this parses the whole response body as UserBean. An empty token
        // shows an error toast and returns before finish, so the screen stays open. An exception
        // during parsing or saving is printed, and the screen still finishes through the finish
        // call after the try.
        AccountSubscribe.wechatBandPhone(ApiConfig.wechatBandPhone, mobile, codes, openid, new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                UIUtils.shortToast("登录成功");
                try {
                    UserBean userBean = com.alibaba.fastjson.JSON.parseObject(result, UserBean.class);
                    if ("".equals(userBean.getToken())) {
                        UIUtils.shortToast("返回参数有误");
                        return;
                    } else {
                        SpUtils.getSpUtils().putSPValue("LOGINPHONE", userBean.getMobile());
                        SpUtils.getSpUtils().putSPValue("UID", userBean.getId());
                        SpUtils.getSpUtils().putSPValue("USERINFO", new Gson().toJson(userBean));
                        SpUtils.getSpUtils().putSPValue("LOGINSTATUS", true);
                        SpUtils.getSpUtils().putSPValue("TOKENSTRING", userBean.getToken());
                        AppConfig.isLogin = true;
                        AppConfig.TOKEN = userBean.getToken();
                        EventBus.getDefault().post(new FinishActivityEvent(new String[]{"LoginActivity"}));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    /**
     * Stops the countdown started in init; the null check covers destruction before init created
     * it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        closeInput();
    }
}

/*
 * Handles the first step of changing either the phone number or the login password, chosen by the
 * "type" intent extra. It loads the saved login phone, masks it for display, and lets the user
 * request a verification code, which starts a 60-second countdown. For type 1 the code is checked
 * on the server before BindNewPhoneActivity opens. For any other type, the phone and the unchecked
 * code go straight to SetNewPasswordActivity. Each path closes this screen after starting the
 * next.
 */
package com.calvonor.customer.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calvonor.customer.R;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.AccountSubscribe;
import com.calvonor.customer.ui.ClearEditText;
import com.calvonor.customer.ui.VerificationCountDownTimer;
import com.calvonor.customer.utils.SpUtils;
import com.calvonor.customer.utils.UIUtils;

public class ModifyPhoneActivity extends BaseActivity {
    ClearEditText et_code;
    TextView tv_hint;
    TextView tv_code;
    TextView tv_phone;
    TextView tv_name;
    private VerificationCountDownTimer mCountDownTimerUtils;
    private String mobileNo = "";//手机号码

    /**
     * Defaults to 1 when the extra is absent; any value other than 1 takes the password branch in
     * both init and onClick.
     */
    private int type = 1;//1修改手机号码 2修改密码
    @Override
    protected void init() {
        type = getIntent().getIntExtra("type",1);
        if (type == 1){
            tv_name.setText("修改手机号码");
        }else {
            tv_name.setText("修改登录密码");
        }
        et_code.setHint("请输入验证码");
        // A total of 60000 ms in 1000 ms ticks gives 60 steps. The timer is handed tv_code, the
        // control that requests a code.
        mCountDownTimerUtils = new VerificationCountDownTimer(this, tv_code, 60000L, 1000L);

        mobileNo = SpUtils.getSpUtils().getSPValue("LOGINPHONE", "");
        // Keeps the first three digits and everything from index 7 on; for example 13812345678
        // shows as 138****5678. Shorter values are not displayed, which also keeps both substring
        // calls in range.
        if ((mobileNo).length() >= 11) {
            tv_phone.setText(mobileNo.substring(0,3)+"****"+mobileNo.substring(7,mobileNo.length()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_code:
                // The countdown starts before the request and does not depend on its result.
                // getCode's type parameter shadows the field, and this call always passes 2.
                mCountDownTimerUtils.start();
                getCode(mobileNo,2);
                break;
            case R.id.btn_ok:
                String code = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)){
                    UIUtils.shortToast("请输入验证码");
                    return;
                }
                if (type == 1){
                    checkOldPhone(mobileNo,code);
                }else {
                    // On the password path the code is not checked here; it is forwarded with the
                    // phone for the next screen to use.
                    startActivity(new Intent(this,SetNewPasswordActivity.class).putExtra("mobile",mobileNo).putExtra("code",code));
                    finish();
                }
                break;
        }
    }

    /**
     * 获取验证码
     *
     * @param mobile 手机号码
     * @param type   验证码类型
     */
    private void getCode(String mobile, int type) {
        AccountSubscribe.getcodeForJson(ApiConfig.get_code, mobile, type, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                    UIUtils.shortToast("验证码已发送");
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        },this));
    }

    /**
     * 校验旧手机号码
     */
    private void checkOldPhone(String mobile,String code){
        AccountSubscribe.checkOldPhone(ApiConfig.checkOldPhone, mobile, code, new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // Passes the old number on so the next screen receives the phone that was just
                // verified.
                startActivity(new Intent(ModifyPhoneActivity.this,BindNewPhoneActivity.class).putExtra("mobile",mobileNo));
                finish();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        },this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks after the activity is destroyed; the null check covers
        // destruction before init ran.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }
}

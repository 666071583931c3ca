/*
 * Changes the account's phone number in two steps. Typing a new number enables the code button
 * only while UIUtils.checkPhone accepts it. Tapping that button has the server check the new
 * number; only if the check passes is the countdown started and an SMS code requested. Confirming
 * then submits the old number, the new number and the code; on success the new number is saved
 * under "LOGINPHONE" and the screen closes. The old number arrives as the "mobile" extra and both
 * steps refuse a new number equal to it.
 */
package com.calvonor.customer.activity.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

public class BindNewPhoneActivity extends BaseActivity {

    ClearEditText et_code; //验证码

    ClearEditText et_new_phone; //输入新手机号码

    TextView tv_code; //获取短信验证码

    /**
     * Replaced in init by the "mobile" intent extra and compared with the typed number, so the
     * current number cannot be bound again.
     */
    String mobile = "";

    private VerificationCountDownTimer mCountDownTimerUtils;

    @Override
    protected void init() {
        et_new_phone.setHint("请输入新手机号码");
        et_code.setHint("请输入验证码");
        // The watcher goes on before any text is typed, so tv_code keeps the layout's enabled
        // state until the first edit.
        sureEnable();
        // Built once and restarted after each successful check; onDestroy cancels it.
        mCountDownTimerUtils = new VerificationCountDownTimer(BindNewPhoneActivity.this, tv_code, 60000L, 1000L);
        mobile = getIntent().getStringExtra("mobile");
    }

    private void sureEnable() {
        et_new_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Checked after every edit, so the code button turns off again as soon as the
                // number stops passing checkPhone.
                boolean isPhone = UIUtils.checkPhone(et_new_phone.getText().toString().trim());
                if (isPhone) {
                    tv_code.setEnabled(true);
                } else tv_code.setEnabled(false);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.tv_back:
                finish();
                break;

            //获取验证码
            case R.id.tv_code:
               // The same-number check runs first, so no request is sent for an unchanged number.
               if (mobile.equals(getTextStr(et_new_phone))){
                   UIUtils.shortToast("新号码与旧号码一致");
                   return;
                }
                checkNewPhone();
                break;

            //确认绑定
            case R.id.btn_ok:
                // Holds the trimmed text of et_code. The checks run in order (empty new number,
                // same as old, empty code), each failure shows its own toast, and bandPhone runs
                // only when all pass.
                String mPhone = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(getTextStr(et_new_phone))) {
                    UIUtils.shortToast("请输入新手机号码");
                } else if (mobile.equals(getTextStr(et_new_phone))) {
                    UIUtils.shortToast("新号码与旧号码一致");
                } else if (TextUtils.isEmpty(mPhone)) {
                    UIUtils.shortToast("请输入验证码");
                } else {
                    bandPhone();
                }

                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode(String phoneNumber, int position) {
        // The position argument is forwarded as given; checkNewPhone passes 4.
        AccountSubscribe.getcodeForJson(ApiConfig.get_code, phoneNumber, position, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                UIUtils.shortToast("验证码已发送");
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, BindNewPhoneActivity.this));
    }

    /**
     * 绑定新手机号码
     */
    private void bandPhone() {
        // Reads the new number and the code from the fields at tap time.
        AccountSubscribe.updateMobilePhone(ApiConfig.updateMobilePhone, mobile, getTextStr(et_new_phone)
                , getTextStr(et_code), new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        // Saved before finish, so later reads of "LOGINPHONE" get the new number.
                        SpUtils.getSpUtils().putSPValue("LOGINPHONE",getTextStr(et_new_phone));
                        UIUtils.shortToast("修改成功");
                        finish();
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, BindNewPhoneActivity.this));
    }

    /**
     * 校验新手机号码，通过后发送验证码
     */
    private void checkNewPhone() {
        AccountSubscribe.checkNewPhone(ApiConfig.checkNewPhone, getTextStr(et_new_phone)
                , new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        // Runs only after the server accepts the new number; on a fault neither
                        // the countdown nor the SMS request happens.
                        mCountDownTimerUtils.start();
                        getCode(getTextStr(et_new_phone),4);
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, BindNewPhoneActivity.this));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_new_phone;
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no further ticks reach tv_code after the screen is
        // gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }
}

/*
 * Sets a new password after phone verification. Reads the mobile number and code passed in the
 * intent, then checks the two entries in order: first not empty, then format, then repeat not
 * empty, then match. Only then does it send the mobile, the code and the new password passed
 * through MD5Uutils.md5; on success it shows a message and closes.
 */
package com.calvonor.customer.activity.mine;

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
import com.calvonor.customer.utils.MD5Uutils;
import com.calvonor.customer.utils.UIUtils;

public class SetNewPasswordActivity extends BaseActivity {
    ClearEditText et_new_psw;
    ClearEditText et_new_psw_1;
    TextView tv_hint;

    /**
     * getStringExtra returns null when the extra is missing, replacing these empty defaults.
     */
    String mobile = "";
    String code = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_new_password;
    }

    @Override
    protected void init() {
        mobile = getIntent().getStringExtra("mobile");
        code = getIntent().getStringExtra("code");

        et_new_psw.setHint("请输入新密码");
        et_new_psw_1.setHint("请重复输入新密码");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_ok:
                String password = et_new_psw.getText().toString();
                String rpassword = et_new_psw_1.getText().toString();

                // Checks stop at the first failure, so only one message shows per tap.
                if (TextUtils.isEmpty(password)) {
                    UIUtils.shortToast("请输入新密码");
                    return;
                }
                if (!UIUtils.checkPassword(password)) {
                    UIUtils.shortToast("密码不符合规范");
                    return;
                }
                if (TextUtils.isEmpty(rpassword)) {
                    UIUtils.shortToast("请重复输入新密码");
                    return;
                }

                // A mismatch shows the tv_hint view instead of a toast.
                if (!password.equals(rpassword)){
                    tv_hint.setVisibility(View.VISIBLE);
                    return;
                }

                modifyPassword();
                break;
        }

    }

    private void modifyPassword() {
        // Reads the first field again at send time; by then the checks have confirmed that both
        // fields match.
        AccountSubscribe.doModifyPassWord(ApiConfig.doModifyPassWord, mobile, code, MD5Uutils.md5(getTextStr(et_new_psw)),
                new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        UIUtils.shortToast("密码修改成功");
                        finish();
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, this));
    }
}

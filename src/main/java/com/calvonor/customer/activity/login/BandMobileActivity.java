/*
 * Lets the user enter a new phone number to bind to the openid passed in the launching intent.
 * Each edit enables the login button only while the trimmed text passes UIUtils.checkPhone. A
 * click checks the number again and asks the server, through checkNewPhone, whether it may be
 * used. If the server accepts it, an SMS code is requested, and once that succeeds
 * InputCodeActivity opens with the number and openid and this screen finishes. The hint line
 * combines plain text with two clickable spans that open the agreement pages in MyWebActivity.
 */
package com.calvonor.customer.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calvonor.customer.R;
import com.calvonor.customer.activity.web.MyWebActivity;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.AccountSubscribe;
import com.calvonor.customer.ui.ClearEditText;
import com.calvonor.customer.utils.UIUtils;

/**
 * Description:绑定新手机
 */
public class BandMobileActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned by BandMobileActivity_ViewBinding, like et_code and btn_login; init dereferences
     * all three, so they must be bound before it runs.
     */
    TextView tv_hint;

    ClearEditText et_code;

    Button btn_login;

    /**
     * Starts as "" but becomes null if the intent has no "openid" extra; it is forwarded to
     * InputCodeActivity unchanged.
     */
    String openid = "";


    @Override
    protected void init() {
        linkText();
        sureEnable();
        openid = getIntent().getStringExtra("openid");
    }

    private void sureEnable() {
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit, so the button follows the current text; deleting a digit from
            // an accepted number disables it again if checkPhone then fails.
            @Override
            public void afterTextChanged(Editable s) {
                if (UIUtils.checkPhone(et_code.getText().toString().trim())) {
                    btn_login.setEnabled(true);
                } else {
                    btn_login.setEnabled(false);
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_band_mobile;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                finish();
                break;

            // Until the first edit the watcher has not run, so the button keeps whatever enabled
            // state the layout gives it; this check covers a click in that state.
            case R.id.btn_login:
                if (!UIUtils.checkPhone(et_code.getText().toString().trim())) {
                    UIUtils.shortToast("请输入正确的手机号码");
                } else {
                    checkNewPhone();
                }
                break;
        }
    }

    /**
     * First of two chained requests: getCode runs only after the server accepts the number, so a
     * rejected number shows the server's message and no code is sent.
     */
    private void checkNewPhone() {
        AccountSubscribe.checkNewPhone(ApiConfig.checkNewPhone, getTextStr(et_code), new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String o) {
                getCode(getTextStr(et_code), 1);
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    /**
     * The next screen starts, and this one finishes, only when the code request succeeds; on
     * failure the user stays here and sees the error toast.
     */
    private void getCode(String mobile, int num) {
        AccountSubscribe.getcodeForJson(ApiConfig.get_code, mobile, num, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                UIUtils.shortToast("验证码已发送");
                startActivity(new Intent(BandMobileActivity.this, InputCodeActivity.class).putExtra("mobileNo", et_code.getText().toString().trim()).putExtra("openid", openid));
                finish();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    /**
     * Builds the hint text as prefix, agreement link, "和", privacy link. Each ClickableSpan covers
     * its whole four-character string and is drawn in a fixed color with no underline. A click
     * opens MyWebActivity with a page under ApiConfig.BASE_URL_IMG, chosen by the tag query (yhxy
     * or yxsm), and a matching title.
     */
    private void linkText() {
        tv_hint.setText("登录即代表同意示例商城");
        SpannableString yhxySp = new SpannableString("用户协议");
        yhxySp.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#F70303"));
            }

            @Override
            public void onClick(View widget) {
                startActivity(new Intent(BandMobileActivity.this, MyWebActivity.class)
                        .putExtra("url", ApiConfig.BASE_URL_IMG + "/page/system_message?tag=yhxy")
                        .putExtra("title", "用户协议"));
            }
        }, 0, yhxySp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_hint.append(yhxySp);
        tv_hint.append("和");
        SpannableString yxsmSp = new SpannableString("隐私政策");
        yxsmSp.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#F70303"));
            }

            @Override
            public void onClick(View widget) {
                startActivity(new Intent(BandMobileActivity.this, MyWebActivity.class)
                        .putExtra("url", ApiConfig.BASE_URL_IMG + "/page/system_message?tag=yxsm")
                        .putExtra("title", "隐私政策"));
            }

        }, 0, yhxySp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_hint.append(yxsmSp);
        tv_hint.setMovementMethod(LinkMovementMethod.getInstance());//必须得加这句话 不然点击不了
    }
}

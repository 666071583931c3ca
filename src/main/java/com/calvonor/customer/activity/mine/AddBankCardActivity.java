/*
 * Collects a bank card number, holder name, phone and SMS code, then registers the card with the
 * server. When the card field loses focus with text in it, the bank name is looked up and shown in
 * tv_bank, which the add button then requires to be non-empty. The code button validates the
 * phone, starts a countdown on itself and requests a code. The add button validates every field in
 * turn before sending them with the stored UID. A successful add marks the cached user record as
 * having a card and returns RESULT_OK.
 */
package com.calvonor.customer.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calvonor.customer.R;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.UserBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.AccountSubscribe;
import com.calvonor.customer.ui.ClearEditText;
import com.calvonor.customer.ui.VerificationCountDownTimer;
import com.calvonor.customer.utils.SpUtils;
import com.calvonor.customer.utils.UIUtils;

import org.json.JSONObject;

public class AddBankCardActivity extends BaseActivity{

    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.et_card_code)
    ClearEditText et_card_code;
    @BindView(R.id.et_name)
    ClearEditText et_name;
    @BindView(R.id.et_phone)
    ClearEditText et_phone;
    @BindView(R.id.et_code)
    ClearEditText et_code;
    /**
     * Drives the countdown shown on tv_code; it is created in init and cancelled in onDestroy.
     */
    private VerificationCountDownTimer mCountDownTimerUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void init() {
        // 60000 ms in total with a tick every 1000 ms, which gives 60 one-second ticks.
        mCountDownTimerUtils = new VerificationCountDownTimer(this, tv_code, 60000, 1000);
        // The lookup runs only when focus leaves a non-empty card field, so editing the number and
        // leaving the field again refreshes tv_bank.
        et_card_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    if(!"".equals(getTextStr(et_card_code))){
                        getBankName();
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_back,R.id.tv_code,R.id.btn_add})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_add:
                // The bank name is checked right after the card number, so a failed or unfinished
                // lookup blocks the add even when the later fields are filled.
                if("".equals(getTextStr(et_card_code))){
                    UIUtils.shortToast("请输入银行卡号");
                    return;
                }
                if("".equals(getTextStr(tv_bank))){
                    UIUtils.shortToast("开户行获取失败");
                    return;
                }
                if("".equals(getTextStr(et_name))){
                    UIUtils.shortToast("请输入姓名");
                    return;
                }
                if("".equals(getTextStr(et_phone))){
                    UIUtils.shortToast("请输入手机号码");
                    return;
                }
                if(!UIUtils.checkPhone(getTextStr(et_phone))){
                    UIUtils.shortToast("手机号码格式有误");
                    return;
                }
                if("".equals(getTextStr(et_code))){
                    UIUtils.shortToast("请输入验证码");
                    return;
                }
                addBankCard();
                break;
            // The countdown starts before the request is sent, so it keeps running even if the
            // request later fails.
            case R.id.tv_code:
                if("".equals(getTextStr(et_phone))){
                    UIUtils.shortToast("请输入手机号码");
                    return;
                }
                if(!UIUtils.checkPhone(getTextStr(et_phone))){
                    UIUtils.shortToast("手机号码格式有误");
                    return;
                }
                mCountDownTimerUtils.start();
                getCode();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before init has created the timer.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    private void getCode() {
        // The phone and the fixed value 4 are passed through as given. A successful reply only
        // confirms sending; the user types the code in et_code.
        AccountSubscribe.getcodeForJson(ApiConfig.get_code, getTextStr(et_phone), 4,new OnSuccessAndFaultSub((false), new OnSuccessAndFaultListener() {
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

    private void getBankName() {
        AccountSubscribe.getBankName(ApiConfig.getBankName, getTextStr(et_card_code),new OnSuccessAndFaultSub((false), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The reply must contain "bankName" and "bank". If either is missing, the
                    // exception is caught and tv_bank is cleared.
                    JSONObject jsonObject = new JSONObject(result);
                    String bankName = jsonObject.getString("bankName");
                    String bank = jsonObject.getString("bank");
                    // Only bankName is displayed.
                    tv_bank.setText(bankName);
                } catch (Exception e) {
                    e.printStackTrace();
                    tv_bank.setText("");
                }
            }
            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    private void addBankCard(){
        // Sends the bank name from tv_bank, the UID from preferences (empty string if absent), and
        // the card number, name, phone and code.
        AccountSubscribe.addBankCard(ApiConfig.addBankCard, getTextStr(tv_bank),SpUtils.getSpUtils().getSPValue("UID",""),getTextStr(et_card_code),getTextStr(et_name),getTextStr(et_phone),getTextStr(et_code),new OnSuccessAndFaultSub((false), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // The cached USERINFO JSON is read, its isCard flag set to 1 and written back, so
                // later reads of USERINFO reflect the new card.
                UserBean userBean = new Gson().fromJson(SpUtils.getSpUtils().getSPValue("USERINFO", ""), UserBean.class);
                userBean.setIsCard(1);
                SpUtils.getSpUtils().putSPValue("USERINFO", new Gson().toJson(userBean));

                UIUtils.shortToast("添加成功");
                // RESULT_OK tells a caller that started this screen for a result that a card was
                // added.
                setResult(RESULT_OK);
                finish();
            }
            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }
}

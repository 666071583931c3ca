/*
 * Lets the user change their nickname. The OK button reads the trimmed input, rejects an empty
 * value with a toast, and otherwise sends it to the server. On success, the cached user profile
 * stored as JSON under USERINFO is read, its username is replaced, and the profile is written back
 * before the screen closes.
 */
package com.calvonor.customer.activity.mine;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.calvonor.customer.R;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.UserBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.AccountSubscribe;
import com.calvonor.customer.ui.ClearEditText;
import com.calvonor.customer.utils.SpUtils;
import com.calvonor.customer.utils.UIUtils;

public class ModifyNameActivity extends BaseActivity {
    ClearEditText et_name;
    @Override
    protected void init() {
        et_name.setHint("请输入您的昵称");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_ok:
                // Trimming makes input of only spaces count as empty; for example "   " becomes ""
                // and is rejected before any request.
                String userName = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(userName)){
                    UIUtils.shortToast("请输入新昵称");
                    // Returns rather than breaking so that updateUserName is skipped for empty
                    // input.
                    return;
                }
                updateUserName(userName);
                break;
        }
    }

    /**
     * 修改用户昵称
     */
    private void updateUserName(String userName){
        AccountSubscribe.updateUserName(ApiConfig.update_username, userName, new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // The cached copy is changed only after the server accepts the new name, so the
                // local username follows the server's value.
                String userJson = SpUtils.getSpUtils().getSPValue("USERINFO","");
                UserBean userBean = new Gson().fromJson(userJson,UserBean.class);
                userBean.setUsername(userName);
                // Writes the whole profile back as JSON, keeping every other field from the cached
                // copy unchanged.
                SpUtils.getSpUtils().putSPValue("USERINFO",new Gson().toJson(userBean));
                UIUtils.shortToast("昵称修改成功");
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
        return R.layout.activity_modify_name;
    }
}

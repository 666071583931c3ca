/*
 * Shows the signed-in user's avatar, display name and a QR code image fetched from the server.
 * init reads the cached user record saved under "USERINFO" in shared preferences and fills the
 * header views, then requests the QR code. The request's callback parses the response and loads
 * the returned image into iv_qrCode. The back control only closes the screen.
 */
package com.calvonor.customer.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.calvonor.customer.R;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.UserBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.AccountSubscribe;
import com.calvonor.customer.ui.CircleImageView;
import com.calvonor.customer.utils.SpUtils;
import com.calvonor.customer.utils.UIUtils;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class UserQrCodeActivity extends BaseActivity {

    @BindView(R.id.img_head)
    CircleImageView img_head;
    // 用户昵称
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    // 二维码
    @BindView(R.id.iv_qrCode)
    ImageView iv_qrCode;

    UserBean userBean;
    @Override
    public void init() {
        // Requires a user record to have been saved under USERINFO already; the getters below are
        // called on the parsed object without a null check.
        userBean = new Gson().fromJson(SpUtils.getSpUtils().getSPValue("USERINFO",""), UserBean.class);
        // 头像
        String avatar = userBean.getAvatar();
        // Relative avatar paths are prefixed with the image base URL, e.g. "u/1.png" becomes
        // BASE_URL_IMG + "u/1.png"; any value containing "http" anywhere is loaded unchanged.
        if(!avatar.contains("http")){
            avatar = ApiConfig.BASE_URL_IMG+avatar;
        }
        Glide.with(this).load(avatar).into(img_head);
        // 昵称
        if(!"".equals(userBean.getUsername())){
            tv_userName.setText(userBean.getUsername());
        }else {
            tv_userName.setText(userBean.getMobile());
        }
        // 请求二维码
        getUserQrCode();
    }

    private void getUserQrCode(){
        AccountSubscribe.getUserQrCode(ApiConfig.getUserQrCode,new OnSuccessAndFaultSub(false,new OnSuccessAndFaultListener(){
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Unlike the avatar, imgUrl is always prefixed with BASE_URL_IMG. A missing
                    // key or bad JSON throws, is caught below, and leaves the QR view unchanged.
                    String imgUrl = jsonObject.getString("imgUrl");
                    Glide.with(UserQrCodeActivity.this).load(ApiConfig.BASE_URL_IMG+imgUrl).into(iv_qrCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        },this));
    }

    @Override
    @OnClick({ R.id.tv_back})
    public void onClick(View view) {
        // Only tv_back is wired to this handler by the binding.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_qr_code;
    }
}

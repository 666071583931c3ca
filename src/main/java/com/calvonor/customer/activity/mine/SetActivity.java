/*
 * Runs the account settings screen. On each resume, unless the user has just gone to the image
 * picker, getSetUp loads the profile from the server into the fields. initInfo then shows that
 * profile and copies the verification and card flags into the USERINFO JSON kept by SpUtils. Every
 * click goes through one onClick, which picks an action by view id and mostly opens other screens.
 * A new avatar goes from the picker to onActivityResult, then uploadImg, then updateImageUrl,
 * which writes the returned path into USERINFO. The birthday can be picked only while it is empty,
 * and logging out clears the login values in AppConfig and SpUtils before closing.
 */
package com.calvonor.customer.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.web.MyWebActivity;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.UserBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.config.AppConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.AccountSubscribe;
import com.calvonor.customer.ui.dialog.TextDialog;
import com.calvonor.customer.utils.AppTools;
import com.calvonor.customer.utils.DateTimeHelper;
import com.calvonor.customer.utils.PictureUtil;
import com.calvonor.customer.utils.SpUtils;
import com.calvonor.customer.utils.UIUtils;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SetActivity extends BaseActivity {


    /**
     * SetActivity_ViewBinding assigns these views from the layout; they are null before binding
     * and again after unbind.
     */
    ImageView img_head;
    TextView tv_name;
    TextView tv_phone;
    TextView tv_birthday;
    TextView tv_authStatus;
    TextView tv_version;

    /**
     * initTimePicker creates this only when the loaded birthday is empty, and the birthday row
     * opens it only in that same case.
     */
    private TimePickerView mDatePickerView;

    /**
     * Profile values copied from the getSetUp response; initInfo or the picker rewrites
     * birthday_date in place to the MM.dd display form.
     */
    private String birthday_date;
    private String realName;
    private String mobile;
    private String avatar;
    private String pMobile;
    private String username;
    /**
     * 0 lets onResume reload the profile and 1 skips it. onClick resets it to 0 and sets 1 only
     * for the avatar row, so it stays 1 until the next click.
     */
    int type = 0;
    /**
     * Verification state from the server: 0, 1, 2 and 3 each get their own label in initInfo, and
     * only 0 and 2 let the verification row open VerifiedActivity.
     */
    int isAuth = 0;

    /**
     * Read from the server only to be copied into the cached USERINFO.
     */
    int isCard = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void init() {
        // The version label is fixed text, not read from the installed package.
        tv_version.setText("V1.1.0");
    }



    @Override
    protected void onResume() {
        super.onResume();
        // getSetUp is asynchronous and initInfo runs from its callback, so the views update only
        // after the response arrives.
        if (0 == type) {
            getSetUp();
        }
    }

    private void initInfo() {
        // A relative avatar path gets the image host prefix; any value containing "http" is used
        // as it is.
        if (!avatar.contains("http")) {
            avatar = ApiConfig.BASE_URL_IMG + avatar;
        }
        Glide.with(this).load(avatar).into(img_head);
        tv_name.setText(username);
        tv_phone.setText(pMobile);
        // Example: "1990-05-12" becomes "1990.05.12", and cutting the first five characters leaves
        // "05.12", the same MM.dd form the picker writes.
        if (!"".equals(birthday_date)){
            birthday_date = birthday_date.replace("-", ".");
            if (birthday_date.length() > 5) {
                birthday_date = birthday_date.substring(5, birthday_date.length());
            }
        } else {
            // With no birthday yet, the picker is built so the birthday row can open it, and the
            // label stays empty.
            initTimePicker(tv_birthday);
        }

        tv_birthday.setText(birthday_date);
        // Values outside 0 to 3 leave the label unchanged, and only the failed state changes the
        // text colour, to red.
        if (isAuth == 0) {
            tv_authStatus.setText("去认证");
        } else if(isAuth == 1) {
            tv_authStatus.setText("认证成功");
        } else if(isAuth == 2){
            tv_authStatus.setText("认证失败");
            tv_authStatus.setTextColor(Color.parseColor("#F80403"));
        } else if(isAuth == 3){
            tv_authStatus.setText("审核中");
        }

        // Reads, changes and rewrites the cached user JSON so other screens see the current auth
        // and card flags; every other cached field is kept.
        UserBean userBean = new Gson().fromJson(SpUtils.getSpUtils().getSPValue("USERINFO", ""), UserBean.class);
        userBean.setIsAuth(isAuth);
        userBean.setIsCard(isCard);
        SpUtils.getSpUtils().putSPValue("USERINFO", new Gson().toJson(userBean));
    }

    @Override
    public void onClick(View view) {
        // Reset on every click; only the avatar case below sets it back to 1.
        type = 0;
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.layout_shiming:
                // States 1 and 3 do nothing here, so a verified or pending account cannot submit
                // again.
                if (isAuth == 0 || isAuth == 2) {
                    startActivity(new Intent(this, VerifiedActivity.class));
                }
                break;
            case R.id.layout_logout:
                startActivity(new Intent(this, MyWebActivity.class).putExtra("url",ApiConfig.BASE_URL_IMG+"/page/system_message?tag=yhzx").putExtra("title","用户注销"));
                break;
            case R.id.layout_bank_card:
                startActivity(new Intent(this, BankCardActivity.class));
                break;
            case R.id.layout_login_psw:
                // ModifyPhoneActivity serves two flows told apart by type: 2 here, and 1 for the
                // phone row below, which also passes both numbers.
                startActivity(new Intent(this, ModifyPhoneActivity.class).putExtra("type", 2));
                break;
            case R.id.layout_address:
                startActivity(new Intent(this, AddressActivity.class).putExtra("Order", false));
                break;
            case R.id.layout_yhxy:
                startActivity(new Intent(this, MyWebActivity.class).putExtra("url",ApiConfig.BASE_URL_IMG+"/page/system_message?tag=yhxy")
                    .putExtra("title","用户协议"));
                break;
            case R.id.layout_yszc:
                startActivity(new Intent(this, MyWebActivity.class).putExtra("url",ApiConfig.BASE_URL_IMG+"/page/system_message?tag=yxsm")
                        .putExtra("title","隐私政策"));
                break;
            case R.id.layout_phone:
                startActivity(new Intent(this, ModifyPhoneActivity.class).putExtra("type", 1)
                        .putExtra("mobile", mobile).putExtra("pMobile", pMobile));
                break;
            case R.id.layout_birthday_address:
                startActivity(new Intent(this, BirthdayAddressActivity.class));
                break;
            case R.id.layout_name:
                startActivity(new Intent(this, ModifyNameActivity.class).putExtra("username", username));
                break;
            case R.id.layout_head:
                // The next onResume comes back from the picker, so getSetUp is skipped and the old
                // avatar does not overwrite the image just chosen.
                type = 1;
                AppTools.gallery(this);
                break;
            case R.id.layout_birthday:
                // The birthday can be set only once from here: after it is loaded or picked,
                // birthday_date is non-empty and the row does nothing. mDatePickerView exists in
                // this case because initInfo built it for an empty birthday.
                if ("".equals(birthday_date)) {
                    mDatePickerView.show();
                }
                break;
            case R.id.btn_login_out:
                TextDialog editDialog = new TextDialog(this);
                editDialog.setTitle("确定退出当前帐号吗？");
                editDialog.setOnExitListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editDialog.dismiss();
                        // Clears the in-memory login state and the stored token, phone, uid and
                        // cached user, then closes this screen.
                        AppConfig.isLogin = false;
                        AppConfig.TOKEN = "";
                        SpUtils.getSpUtils().putSPValue("LOGINSTATUS", false);
                        SpUtils.getSpUtils().putSPValue("TOKENSTRING", "");
                        SpUtils.getSpUtils().putSPValue("LOGINPHONE", "");
                        SpUtils.getSpUtils().putSPValue("UID", "");
                        SpUtils.getSpUtils().putSPValue("USERINFO", "");
                        finish();
                    }
                });
                editDialog.setOnCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editDialog.dismiss();
                    }
                });
                editDialog.show();
                break;
        }
    }



    /**
     * Builds a year-month-day picker attached to the activity root layout. On confirm it stores
     * the date as MM.dd in birthday_date, shows it, and sends yyyy-MM-dd to the server. The local
     * label changes even if that server call later fails.
     */
    private void initTimePicker(final TextView textView) {
        mDatePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                birthday_date = DateTimeHelper.formatToString(date, "MM.dd");
                textView.setText(birthday_date);
                updateBirthday(DateTimeHelper.formatToString(date, "yyyy-MM-dd"));
            }
        })
                .setDecorView((RelativeLayout)findViewById(R.id.activity_root_View))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleText("请选择您的生日")
                .setCancelText(getResources().getString(R.string.cancel))
                .setCancelColor(getResources().getColor(R.color.pickerview_cancel_text_color))
                .setSubmitText(getResources().getString(R.string.sure))
                .setSubmitColor(getResources().getColor(R.color.pickerview_submit_text_color))
                .setContentTextSize(15)
                .setTextColorCenter(getResources().getColor(R.color.pickerview_center_text_color))
                .setLineSpacingMultiplier(2f)
                .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))
                .build();
    }






    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either request code is handled the same way; the result list is read with
        // PictureSelector and only its first item is used.
        if (requestCode == AppTools.REQUEST_GALLERY || requestCode == 10089) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (null != selectList && selectList.size() > 0) {
                // The local file is shown at once, before any upload.
                Glide.with(this).load(selectList.get(0).getPath()).into(img_head);
                // PictureUtil.getSmallBitmap is given 480 and 800 and returns the path to upload;
                // an empty path skips the upload.
                String imgPath = PictureUtil.getSmallBitmap(selectList.get(0).getPath(), 480, 800);
                if (!"".equals(imgPath)) {
                    uploadImg(imgPath);
                }
            }
        }
    }



    /**
     * Loads the profile. Every string field is read with getString, so a missing key throws, skips
     * initInfo and leaves the screen as it was. isAuth and isCard are optional and keep their
     * previous values when absent.
     */
    private void getSetUp() {
        AccountSubscribe.getSetUp(ApiConfig.getSetUp, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    birthday_date = jsonObject.getString("birthday");
                    realName = jsonObject.getString("realName");
                    mobile = jsonObject.getString("mobile");
                    avatar = jsonObject.getString("avatar");
                    pMobile = jsonObject.getString("pMobile");
                    username = jsonObject.getString("username");
                    if(jsonObject.has("isAuth")){
                        isAuth = jsonObject.getInt("isAuth");
                    }
                    if(jsonObject.has("isCard")){
                        isCard = jsonObject.getInt("isCard");
                    }
                    initInfo();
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
     * 修改生日
     */
    private void updateBirthday(String birthday) {
        // Success needs no handling because the picker already set the label; failure only shows
        // the error message.
        AccountSubscribe.updateBirthday(ApiConfig.updateBirthday, birthday,
                new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(String result) {

                    }
                }, this));
    }


    /**
     * 修改头像
     */
    private void updateImageUrl(final String url) {
        // On success the returned server path replaces the avatar in the cached USERINFO. The
        // avatar field and the image view are left alone, since the view already shows the local
        // file.
        AccountSubscribe.updateHeadImg(ApiConfig.updateHeadImg, url,
            new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {

                @Override
                public void onSuccess(String result) {
                    UserBean userBean = new Gson().fromJson(SpUtils.getSpUtils().getSPValue("USERINFO", ""), UserBean.class);
                    userBean.setAvatar(url);
                    SpUtils.getSpUtils().putSPValue("USERINFO", new Gson().toJson(userBean));
                }

                @Override
                public void onFault(String errorMsg) {
                    UIUtils.shortToast(errorMsg);
                }
            }, this));
    }


    /**
     * 上传图片
     */
    private void uploadImg(String imgPath) {
        // Stops with a message if the file is not there. On success the response's filePath goes
        // to updateImageUrl; a response without it is caught and logged, so the avatar is not
        // saved.
        File file = new File(imgPath);
        if (!file.exists()) {
            UIUtils.shortToast("图片未找到");
            return;
        }
        AccountSubscribe.uploadImg(ApiConfig.fileUpload, file,
                new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {

                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String filePath = jsonObject.getString("filePath");
                            updateImageUrl(filePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}

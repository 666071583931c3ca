/*
 * Real-name verification form that collects a name, an ID number and photos of both sides of an ID
 * card. Tapping a photo records the side in type and opens the gallery. onActivityResult previews
 * and compresses the chosen image and uploads it. The upload callback stores the returned server
 * path in imageFront or imageBack, choosing by type at callback time, so picking the other side
 * before an upload finishes sends that path to the wrong field. Submit checks the inputs in order
 * and then sends them. On success it marks the cached user record with isAuth 3 and closes.
 */
package com.calvonor.customer.activity.mine;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.calvonor.customer.R;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.UserBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.AccountSubscribe;
import com.calvonor.customer.ui.ClearEditText;
import com.calvonor.customer.utils.AppTools;
import com.calvonor.customer.utils.PictureUtil;
import com.calvonor.customer.utils.SpUtils;
import com.calvonor.customer.utils.UIUtils;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class VerifiedActivity extends BaseActivity {

    // 姓名
    @BindView(R.id.et_name)
    ClearEditText et_name;
    // 身份证号码
    @BindView(R.id.et_card)
    ClearEditText et_card;
    // 身份证图片正面
    @BindView(R.id.iv_img1)
    ImageView iv_img1;
    // 身份证图片反面
    @BindView(R.id.iv_img2)
    ImageView iv_img2;

    // 图片申请来源，1正面，2反面
    int type = 1;
    // 身份证正面照片
    String imageFront = "";
    // 身份证反面照片
    String imageBack = "";

    @Override
    protected void init() {
        // Sizes the two photo views to fit side by side. E.g. width 1080 px at density 3: px =
        // (int)(300.5) = 300, width = (1080 − 300) / 2 = 390, height = (int)(390 × 0.7) = 273.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        float scale = getResources().getDisplayMetrics().density;
        // Converts 100 dp to pixels with rounding, and reserves that much of the screen width.
        int px = (int) (100f * scale + 0.5f);
        int width = screenWidth - px;
        width = width/2;
        // 处理图片
        ViewGroup.LayoutParams params1 = iv_img1.getLayoutParams();
        params1.width = width;
        int height = (int) (width*0.7);
        params1.height = height;
        iv_img1.setLayoutParams(params1);
        ViewGroup.LayoutParams params2 = iv_img2.getLayoutParams();
        params2.width = width;
        params2.height = height;
        iv_img2.setLayoutParams(params2);
    }

    @Override
    @OnClick({R.id.tv_back,R.id.iv_img1,R.id.iv_img2,R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_img1:
                // Set before opening the gallery, because the result and upload callbacks read
                // type to decide which side they update.
                type = 1;
                AppTools.gallery(this);
                break;
            case R.id.iv_img2:
                type = 2;
                AppTools.gallery(this);
                break;
            case R.id.btn_submit:
                // Checks run in order and stop at the first failure with a toast, so only one
                // message is shown per tap.
                if("".equals(getTextStr(et_name))){
                    UIUtils.shortToast("请输入您的姓名");
                    return;
                }
                if("".equals(getTextStr(et_card))){
                    UIUtils.shortToast("请输入您的身份证号码");
                    return;
                }
                // Only a result of "1" counts as a valid ID number; any other return value is
                // rejected.
                String idPass = UIUtils.checkIDCode(getTextStr(et_card));
                if(!"1".equals(idPass)){
                    UIUtils.shortToast("您输入的身份证号码有误");
                    return;
                }
                // The paths stay empty until an upload succeeds, so submit is also blocked while
                // an upload is pending or after one failed.
                if("".equals(imageFront)){
                    UIUtils.shortToast("请上传身份证人像面照片");
                    return;
                }
                if("".equals(imageBack)){
                    UIUtils.shortToast("请上传身份证国徽面照片");
                    return;
                }
                submit();
                break;
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 处理返回的图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == AppTools.REQUEST_GALLERY||requestCode == 10089){
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected image is used; a null or empty list is ignored.
            if(selectList!=null && selectList.size()>0){
                // 图片选择结果回调
                if(type == 1){
                    // Clears the placeholder background so the loaded photo replaces it.
                    iv_img1.setBackgroundResource(0);
                    Glide.with(this).load(selectList.get(0).getPath()).into(iv_img1);
                }else {
                    iv_img2.setBackgroundResource(0);
                    Glide.with(this).load(selectList.get(0).getPath()).into(iv_img2);
                }
                // 压缩处理完成后的图片路径
                String imgPath = PictureUtil.getSmallBitmap(selectList.get(0).getPath(),480,800);
                // An empty path means no compressed file was produced, and then nothing is
                // uploaded.
                if(!"".equals(imgPath)){
                    uploadImg(imgPath);
                }
            }
        }
    }

    /**
     * 上传身份证图片
     */
    private void uploadImg(String imgPath){
        File fileInfo = new File(imgPath);
        // Stops before any request when the compressed file is not on disk.
        if(!fileInfo.exists()){
            UIUtils.shortToast("图片未找到");
            return;
        }
        AccountSubscribe.uploadImg(ApiConfig.fileUpload,fileInfo,new OnSuccessAndFaultSub(true,new OnSuccessAndFaultListener(){
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String filePath = jsonObject.getString("filePath");
                    // type is read when the response arrives, not when the image was picked.
                    if(type == 1){
                        imageFront = filePath;
                    }else {
                        imageBack = filePath;
                    }
                } catch (Exception e) {
                    // A parse failure keeps whatever path was stored before for that side.
                    e.printStackTrace();
                }
            }
            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        },this));
    }
    /**
     *提交实名认证
     */
    private void submit(){
        // Sends the two server file paths returned by the uploads, not local file paths.
        AccountSubscribe.verified(ApiConfig.verified,getTextStr(et_name),getTextStr(et_card),imageFront,imageBack,new OnSuccessAndFaultSub(true,new OnSuccessAndFaultListener(){
            @Override
            public void onSuccess(String result) {
                // 本地更新用户信息
                UserBean userBean = new Gson().fromJson(SpUtils.getSpUtils().getSPValue("USERINFO",""), UserBean.class);
                userBean.setIsAuth(3);
                SpUtils.getSpUtils().putSPValue("USERINFO",new Gson().toJson(userBean));
                UIUtils.shortToast("提交成功");
                finish();
            }
            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        },this));
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // White status and navigation bars need dark icons and text to stay readable.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verified;
    }
}

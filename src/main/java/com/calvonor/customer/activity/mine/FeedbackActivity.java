/*
 * Collects a feedback report with a required description, an optional phone number and up to three
 * pictures. Each picture picked from the gallery is reduced and uploaded at once. Its server path
 * is kept in imgList while a thumbnail is added to ll_img. Submitting joins those paths into one
 * string and posts everything in a single request.
 */
package com.calvonor.customer.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.calvonor.customer.R;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.AccountSubscribe;
import com.calvonor.customer.utils.AppTools;
import com.calvonor.customer.utils.PictureUtil;
import com.calvonor.customer.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 意见反馈：问题描述、最多3张图片、联系电话
 */
public class FeedbackActivity extends BaseActivity {

    /**
     * Counts thumbnails in ll_img, not entries of imgList; uploadImg hides the add button once
     * this many are shown.
     */
    private static final int MAX_IMAGES = 3;

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.ll_img)
    LinearLayout ll_img;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.et_phone)
    EditText et_phone;

    /**
     * Server paths of the uploaded images, in the order the uploads finished.
     */
    List<String> imgList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
    }

    @Override
    @OnClick({R.id.tv_back, R.id.iv_add, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                closeInput();
                finish();
                break;
            case R.id.iv_add:
                AppTools.gallery(this);
                break;
            case R.id.btn_submit:
                String describe = getTextStr(et_content);
                String phone = getTextStr(et_phone);
                // The description is the only required field; the phone is checked only when
                // something was typed, so an empty phone is sent as an empty string.
                if ("".equals(describe)) {
                    UIUtils.shortToast("请描述一下您遇到的问题");
                    return;
                }
                if (!"".equals(phone) && !UIUtils.checkPhone(phone)) {
                    UIUtils.shortToast("请输入正确的手机号码");
                    return;
                }
                // Each path is followed by a comma, so uploads "a.jpg" and "b.jpg" give
                // "a.jpg,b.jpg," and no upload gives an empty string.
                String contentImg = "";
                for (String img : imgList) {
                    contentImg += img + ",";
                }
                feedback(describe, contentImg, phone);
                break;
        }
    }

    private void feedback(String describe, String contentImg, String phone) {
        AccountSubscribe.feedback(ApiConfig.feedback, describe, contentImg, phone, new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                UIUtils.shortToast("提交成功，感谢您的反馈");
                // RESULT_OK tells the caller the report was accepted before this screen closes.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    private void uploadImg(String path) {
        File file = new File(path);
        if (!file.exists()) {
            UIUtils.shortToast("图片未找到");
            return;
        }
        AccountSubscribe.uploadImg(ApiConfig.fileUpload, file, new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The path is stored before any thumbnail is made; if the reply has no
                    // filePath the method returns and neither the list nor the layout changes.
                    imgList.add(new JSONObject(result).getString("filePath"));
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                ImageView imageView = new ImageView(FeedbackActivity.this);
                int size = UIUtils.dip2px(80);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.rightMargin = UIUtils.dip2px(10);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Inserting at getChildCount() - 1 places each thumbnail just ahead of the last
                // child of ll_img, so thumbnails stay in upload order in front of it.
                ll_img.addView(imageView, ll_img.getChildCount() - 1, lp);
                Glide.with(FeedbackActivity.this).load(file).into(imageView);
                // One child is not a thumbnail, so one is subtracted: starting from one child, the
                // third upload leaves four children, 4 - 1 = 3 reaches MAX_IMAGES, and the add
                // button is hidden.
                if (ll_img.getChildCount() - 1 >= MAX_IMAGES) {
                    iv_add.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are handled the same way; only the first selected item is used, even
        // if several come back.
        if (requestCode == AppTools.REQUEST_GALLERY || requestCode == 10089) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                String path = selectList.get(0).getPath();
                // The picture goes through PictureUtil.getSmallBitmap with 480 and 800, and the
                // path it returns is what gets uploaded; an empty path skips the upload.
                String smallBitmap = PictureUtil.getSmallBitmap(path, 480, 800);
                if (!"".equals(smallBitmap)) {
                    uploadImg(smallBitmap);
                }
            }
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // White status and navigation bars get dark icons and text so they stay readable.
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white)
                .statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }
}

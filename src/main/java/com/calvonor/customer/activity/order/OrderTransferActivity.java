/*
 * Shows the payee details for a bank transfer and lets the user attach transfer-receipt images,
 * upload each one and submit the collected paths with the order id. init reads the order id and
 * fetches the payee name, account and bank; a fault or a malformed response closes the screen.
 * Each image picked in onActivityResult is shown in ll_img, compressed and passed to updateImg,
 * which appends the returned server path to imgUrl. The isUpload flag blocks submission while an
 * upload is pending, and a successful submit returns RESULT_OK to the caller.
 */
package com.calvonor.customer.activity.order;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.calvonor.customer.R;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.OrderSubscribe;
import com.calvonor.customer.ui.dialog.PayHintDialog;
import com.calvonor.customer.utils.AppTools;
import com.calvonor.customer.utils.PictureUtil;
import com.calvonor.customer.utils.UIUtils;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class OrderTransferActivity extends BaseActivity {
    TextView tv_name, tv_code, tv_bank;
    ImageView iv_add;
    LinearLayout ll_img;//转账凭证图片
    /**
     * Accumulates the server paths returned by updateImg, each followed by a comma: after two
     * uploads returning p1 and p2 it holds "p1,p2,". Empty means nothing has uploaded yet, which
     * the submit button rejects.
     */
    String imgUrl = "";
    String orderId = "";
    /**
     * updateImg sets this false just before the request, and every callback outcome (success,
     * parse error, fault) sets it back to true.
     */
    boolean isUpload = true;//是否上传完成

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_transfer;
    }

    @Override
    protected void init() {
        orderId = getIntent().getStringExtra("orderId");
        // With an empty id the payee info is never requested, but the screen stays open.
        if ("".equals(orderId)) {
            UIUtils.shortToast("订单id为空");
            return;
        }
        getTransferInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                PayHintDialog payHintDialog = new PayHintDialog(this);
                payHintDialog.show();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_sub:
                // The pending-upload check comes first: while the first upload is still running
                // imgUrl is empty, so this order shows the uploading message rather than asking
                // for a receipt.
                if (!isUpload) {
                    UIUtils.shortToast("图片正在上传");
                    return;
                }
                if ("".equals(imgUrl)) {
                    UIUtils.shortToast("请上传转账凭证");
                    return;
                }
                submitTransferInfo();
                break;

            case R.id.iv_add:
                // The picked image comes back through onActivityResult under
                // AppTools.REQUEST_GALLERY.
                AppTools.gallery(this);
                break;

            default:
                break;
        }
    }

    private void getTransferInfo() {
        // The screen is useless without payee data, so both a fault and a response missing any of
        // the three fields finish the activity.
        OrderSubscribe.getTransferInfo(ApiConfig.getTransferInfo, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String object) {
                try {
                    JSONObject jsonObject = new JSONObject(object);
                    String enterpriseName = jsonObject.getString("enterpriseName");
                    String bankName = jsonObject.getString("bankName");
                    String bankNo = jsonObject.getString("bankNo");
                    tv_name.setText("收  款  人：" + enterpriseName);
                    tv_code.setText("收款账号：" + bankNo);
                    tv_bank.setText("收款银行：" + bankName);
                } catch (Exception e) {
                    e.printStackTrace();
                    UIUtils.shortToast("参数异常");
                    finish();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
                finish();
            }
        }, this));
    }

    /**
     * 提交转账信息
     */
    private void submitTransferInfo() {
        // Sends the order id with the comma-joined imgUrl. On success RESULT_OK tells the caller
        // the transfer was recorded; on a fault the screen stays open so the user can retry.
        OrderSubscribe.submitTransferInfo(ApiConfig.submitTransferInfo, orderId, imgUrl, new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String object) {
                UIUtils.shortToast("转账信息提交成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    /**
     * 上传图片获取图片URL
     *
     * @param imagePath 本地图片路径
     */
    private void updateImg(String imagePath) {
        File file = new File(imagePath);
        // A missing file returns before isUpload is cleared, so no upload is left pending.
        if (!file.exists()) {
            UIUtils.shortToast("图片未找到");
            return;
        }
        // Cleared before the request so btn_sub stays blocked until one of the callbacks below
        // runs.
        isUpload = false;
        OrderSubscribe.updateFile(ApiConfig.fileUpload, file, new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String object) {
                try {
                    JSONObject jsonObject = new JSONObject(object);
                    String filePath = jsonObject.getString("filePath");
                    // Appends rather than replaces, so every receipt uploaded on this screen is
                    // submitted together.
                    imgUrl = imgUrl + filePath + ",";
                    isUpload = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    UIUtils.shortToast("参数异常");
                    // Reset even on a bad response; otherwise submission would stay blocked for
                    // good.
                    isUpload = true;
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
                isUpload = true;
            }
        }, this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either request code is handled the same way.
        if (requestCode == AppTools.REQUEST_GALLERY || requestCode == 10089) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used, even if the picker returned several.
            if (selectList != null && selectList.size() > 0) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_order_refund_url_img, null);
                ImageView img = view.findViewById(R.id.img);
                Glide.with(this).load(selectList.get(0).getPath()).into(img);
                // The thumbnail is added before its upload starts, so it stays visible even if the
                // upload later fails.
                ll_img.addView(view);
                // Once ll_img holds three or more children the add button is hidden, so no more
                // images can be picked.
                if (ll_img.getChildCount() >= 3) {
                    iv_add.setVisibility(View.GONE);
                }

                // The picked path is passed to PictureUtil.getSmallBitmap with 480 and 800, and
                // only a non-empty returned path is uploaded.
                String compressPath = PictureUtil.getSmallBitmap(selectList.get(0).getPath(), 480, 800);
                if (!"".equals(compressPath)) {
                    updateImg(compressPath);
                }
            }
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // White status and navigation bars with dark navigation icons so the icons stay visible on
        // white.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }
}

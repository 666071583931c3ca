/*
 * Shows one ordered item and submits a refund request for it with a reason, an explanation and up
 * to three uploaded images. init reads the item and trade status from the intent and starts two
 * async requests: one for the reason list that fills the spinner and one for the refundable
 * amount. Each picked image is displayed in the next free slot and uploaded, and the returned path
 * is added to refundUrl. Submitting posts all of this and returns RESULT_OK to the caller on
 * success.
 */
package com.calvonor.customer.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.calvonor.customer.R;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.OrderCancelReasonBean;
import com.calvonor.customer.bean.OrderCancelReasonListBean;
import com.calvonor.customer.bean.OrderGoodsBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.OrderSubscribe;
import com.calvonor.customer.utils.AppTools;
import com.calvonor.customer.utils.BaseSpinner;
import com.calvonor.customer.utils.PictureUtil;
import com.calvonor.customer.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 订单退货界面
 */
public class OrderRefundActivity extends BaseActivity {
    TextView goods_title;
    TextView goods_attr;
    TextView goods_price;
    TextView goods_amount_text;
    TextView tv_price;
    TextView tv_refund_type;
    LinearLayout ll_refund_type;
    ImageView goods_img;
    EditText et_content;
    ImageView img1;
    ImageView img2;
    ImageView img3;
    ImageView addImg;
    Button btn_submit;
    Spinner sp_reason;

    String refundUrl = "";
    /**
     * Sent as "refundType". init sets it to "1" when tradeStatus is "2" and to "2" otherwise.
     */
    String refundType = "1";// 退款类型 1:退款 2:退货退款
    String tradeStatus = "";// 交易状态
    /**
     * Required: init reads it without a null check, and its id keys both the amount and the refund
     * requests.
     */
    OrderGoodsBean orderGoodsBean;// 待退款商品
    BaseSpinner bs;
    /**
     * Created in init before the reason request is sent, because that request's callback appends
     * to it.
     */
    List<OrderCancelReasonBean> refundReasonList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_refund;
    }

    @Override
    protected void init() {
        refundReasonList = new ArrayList<>();
        orderGoodsBean = (OrderGoodsBean) getIntent().getSerializableExtra("OrderGoodsBean");
        tradeStatus = getIntent().getStringExtra("tradeStatus");

        // 获取原因
        getCancelReason("2");

        // 获取金额
        getRefundAmount();

        // A failed load shows the wxx placeholder, and the memory cache is skipped for this image.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.wxx)
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The image address is BASE_URL_IMG followed by the item's relative image path.
        Glide.with(this).load(ApiConfig.BASE_URL_IMG + orderGoodsBean.getImgUrl()).apply(options).into(goods_img);
        goods_title.setText(orderGoodsBean.getGoodsName());
        goods_attr.setText(orderGoodsBean.getDescribeGoods());
        goods_price.setText(orderGoodsBean.getPrice());
        goods_amount_text.setText("X " + orderGoodsBean.getAmountGoods());

        // 交易状态为2时仅退款，否则退款退货
        if ("2".equals(tradeStatus)) {
            refundType = "1";
            tv_refund_type.setText("退款");
            // Only one type applies when tradeStatus is "2", so the type row is hidden.
            ll_refund_type.setVisibility(View.GONE);
        } else {
            refundType = "2";
            tv_refund_type.setText("退款退货");
            ll_refund_type.setVisibility(View.VISIBLE);
        }
    }

    // 初始化下拉列表
    private void initSpinnerReason() {
        // Index 0 is the placeholder with an empty key, so three reasons give arrays of length 4,
        // with the reasons in slots 1 to 3.
        String[] name = new String[refundReasonList.size() + 1];
        String[] key = new String[refundReasonList.size() + 1];
        name[0] = "请选择";
        key[0] = "";
        for (int i = 0; i < refundReasonList.size(); i++) {
            name[i + 1] = refundReasonList.get(i).getCancelValue();
            key[i + 1] = refundReasonList.get(i).getCancelKey();
        }
        bs = new BaseSpinner(this);
        bs.initSprinnerByKey(sp_reason, name, key, "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clicks arrive from the activity's view bindings. Each case maps one view id to its
            // action.
            case R.id.addImg:
                AppTools.gallery(this);
                break;
            case R.id.btn_submit:
                refundOrder();
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * 获取取消原因
     */
    private void getCancelReason(String reasonType) {
        // The reason list is parsed with Gson, appended to refundReasonList, and the spinner is
        // rebuilt from the whole list each time.
        OrderSubscribe.getCancelReason(ApiConfig.getCancelReason, reasonType, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                OrderCancelReasonListBean lists = gson.fromJson(result, OrderCancelReasonListBean.class);
                List<OrderCancelReasonBean> reason = lists.getReason();
                refundReasonList.addAll(reason);
                initSpinnerReason();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    /**
     * 获取退款金额
     */
    private void getRefundAmount() {
        // On success the amount is shown with a yuan sign. A parse failure is only logged, so
        // tv_price keeps its layout text.
        OrderSubscribe.getRefundAmount(ApiConfig.getRefundAmount, orderGoodsBean.getId(), new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    String refundAmount = object.getString("refundAmount");
                    tv_price.setText("￥" + refundAmount);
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

    /**
     * Builds the refund body from the spinner, the refund type, the explanation text and the
     * uploaded image paths, then posts it.
     */
    private void refundOrder() {
        // An empty key means the placeholder is still selected or the reasons have not loaded. The
        // key is only checked here; the request sends the displayed reason text.
        String orderCancelReason = bs == null ? "" : bs.getSpinnerKey(sp_reason);
        if ("".equals(orderCancelReason)) {
            UIUtils.shortToast("请选择退款原因");
            return;
        }

        JSONObject object = new JSONObject();
        try {
            object.put("goodsId", orderGoodsBean.getId());
            object.put("refundType", refundType);
            object.put("orderCancelReason", bs.getSpinnerValue(sp_reason));
            object.put("refundExplain", et_content.getText().toString());
            // Comma-separated with a trailing comma, for example "a.jpg,b.jpg,". It stays "" when
            // nothing was uploaded.
            object.put("refundUrl", refundUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OrderSubscribe.refundOrder(ApiConfig.refundOrder, object, new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // RESULT_OK tells the caller that the refund was accepted before this screen
                // closes.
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
     * 上传图片
     */
    private void updateImg(String path) {
        // Uploads one local file and adds the server's "filePath" to refundUrl. A path that no
        // longer exists is rejected with a toast and no request.
        File file = new File(path);
        if (!file.exists()) {
            UIUtils.shortToast("图片未找到");
            return;
        }
        OrderSubscribe.updateFile(ApiConfig.fileUpload, file, new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    String filePath = object.getString("filePath");
                    // Paths accumulate in upload order: after uploads returning a and b, refundUrl
                    // is "a,b,".
                    refundUrl += filePath + ",";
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes take the same path, treating the result as a picker selection.
        switch (requestCode) {
            case AppTools.REQUEST_GALLERY:
            case 10089:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used, even when several are returned.
                if (selectList != null && selectList.size() > 0) {
                    // Fills the first hidden slot of img1 to img3. Filling img3 hides addImg, so
                    // no more than three images can be added.
                    if (img1.getVisibility() != View.VISIBLE) {
                        Glide.with(this).load(selectList.get(0).getPath()).into(img1);
                        img1.setVisibility(View.VISIBLE);
                    } else if (img2.getVisibility() != View.VISIBLE) {
                        Glide.with(this).load(selectList.get(0).getPath()).into(img2);
                        img2.setVisibility(View.VISIBLE);
                    } else if (img3.getVisibility() != View.VISIBLE) {
                        Glide.with(this).load(selectList.get(0).getPath()).into(img3);
                        img3.setVisibility(View.VISIBLE);
                        addImg.setVisibility(View.GONE);
                    }

                    // The path returned for the scaled image is what gets uploaded, not the
                    // original. An empty string skips the upload while the preview stays shown.
                    String smallBitmap = PictureUtil.getSmallBitmap(selectList.get(0).getPath(), 480, 800);
                    if (!"".equals(smallBitmap))
                        updateImg(smallBitmap);
                }
                break;
        }
    }
}

/*
 * Shows one after-sale request for a goods item, identified by the goodsId extra, and lets the
 * user submit a courier company and tracking number in one case: send way other than "0", refund
 * status "2" and refund type "2". init starts the detail request, and its success callback parses
 * the response into orderDetailInfoBean. initInfo then fills the views from the first goods entry,
 * the refund record and the store. In the shipping case initInfo also requests the courier list,
 * whose callback builds the spinner helper bs. The submit button reads bs and the tracking field,
 * posts them, and on success returns RESULT_OK to the caller before closing.
 */
package com.calvonor.customer.activity.order;

import android.content.Intent;
import android.view.LayoutInflater;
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
import com.gyf.immersionbar.ImmersionBar;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.mine.KefuActivity;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.ExpressDataBean;
import com.calvonor.customer.bean.ExpressListBean;
import com.calvonor.customer.bean.OrderDetailInfoBean;
import com.calvonor.customer.bean.OrderGoodsBean;
import com.calvonor.customer.bean.OrderUserMentionStoreBean;
import com.calvonor.customer.bean.RefundOrderBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.OrderSubscribe;
import com.calvonor.customer.utils.BaseSpinner;
import com.calvonor.customer.utils.DataConversionUtil;
import com.calvonor.customer.utils.InputFilterMinMax;
import com.calvonor.customer.utils.UIUtils;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 售后详情
 */
public class RefundOrderDetailActivity extends BaseActivity {

    /**
     * Set from the intent in init and used twice: as the detail query key and as orderId in the
     * shipping submission.
     */
    String goodsId = "";

    /**
     * Glide options shared by the main goods image and every attached refund image: fall back to
     * R.mipmap.wxx on error, skip the memory cache and keep only the decoded resource on disk.
     */
    RequestOptions options;

    /**
     * Filled only by the detail request's success callback, and initInfo reads it, so initInfo
     * must not run before that.
     */
    OrderDetailInfoBean orderDetailInfoBean;

    @Override
    protected void init() {
        goodsId = getIntent().getStringExtra("goodsId");
        getRefundOrdersDetail();

        // Must be set before initInfo runs, since every image load there applies it.
        options = new RequestOptions()
                .error(R.mipmap.wxx)
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        // Applies InputFilterMinMax.setEdNoChinaese to the tracking number field so it is in place
        // before any input.
        InputFilterMinMax.setEdNoChinaese(et_send_id);
    }

    /**
     * 填充详情
     */
    private void initInfo() {
        // Only the first goods entry is shown, so the response must hold at least one; its refund
        // status drives both the shipping panel and the result block.
        OrderGoodsBean goodsBean = orderDetailInfoBean.getGoods().get(0);
        String status = goodsBean.getRefundStatus();
        tv_refund_status.setText(DataConversionUtil.orderRefundStatus(status));

        // The courier panel ll_tjkd is shown only when all three conditions hold; every other
        // combination hides it, which leaves bs null so submit is refused.
        if (!"0".equals(orderDetailInfoBean.getOrder().getSendWay())) {
            if ("2".equals(status) && "2".equals(goodsBean.getRefundType())) {

                // Starts the courier list request; the spinner is filled later by its callback,
                // and bs stays null until then.
                getExpressList();

                ll_tjkd.setVisibility(View.VISIBLE);
                OrderUserMentionStoreBean userMentionStoreBean = orderDetailInfoBean.getStore();
                // Shows the store as the destination: name and phone separated by two spaces, then
                // province, city, area and street address joined with no separator.
                tv_addressName.setText(userMentionStoreBean.getStoreName() + "  " + userMentionStoreBean.getStorePhone());
                tv_address.setText(userMentionStoreBean.getProvince()
                        + userMentionStoreBean.getCity()
                        + userMentionStoreBean.getArea()
                        + userMentionStoreBean.getAddress());
            } else {
                ll_tjkd.setVisibility(View.GONE);
            }
        } else {
            ll_tjkd.setVisibility(View.GONE);
        }

        RefundOrderBean refundOrderBean = orderDetailInfoBean.getRefundOrder();

        // Cuts the creation time by fixed positions, so it needs at least 16 characters; for a
        // value shaped yyyy-MM-dd HH:mm:ss, characters 5 to 10 give MM-dd and 11 to 16 give HH:mm.
        tv_apply_date.setText(refundOrderBean.getCreatedTime().substring(5, 10));
        tv_apply_time.setText(refundOrderBean.getCreatedTime().substring(11, 16));

        // Statuses "4", "5" and "6" show a result block with the update time cut the same way. The
        // status line is cleared first, and only "6" sets it again, along with the amount
        // formatted by DataConversionUtil.getPrice. For any other status this block's visibility
        // is left as the layout sets it.
        if ("4".equals(status) || "5".equals(status) || "6".equals(status)) {
            //代表有处理结果
            ll_agree_apply.setVisibility(View.VISIBLE);
            tv_agree_date.setText(refundOrderBean.getUpdatedTime().substring(5, 10));
            tv_agree_time.setText(refundOrderBean.getUpdatedTime().substring(11, 16));
            tv_agree_status.setText("");
            if ("4".equals(status)) {
                tv_agree_price.setText("卖家拒绝退款");
            } else if ("5".equals(status)) {
                tv_agree_price.setText("退款关闭");
            } else if ("6".equals(status)) {
                tv_agree_price.setText("退款已到账 ￥" + DataConversionUtil.getPrice(goodsBean.getRefundPrice()));
                tv_agree_status.setText("平台已同意你的退款申请");
            } else {
                ll_agree_apply.setVisibility(View.GONE);
            }
        }

        // Prefixes the stored image path with ApiConfig.BASE_URL_IMG.
        Glide.with(RefundOrderDetailActivity.this).load(ApiConfig.BASE_URL_IMG + goodsBean.getImgUrl()).apply(options).into(goods_img);

        goods_title.setText(goodsBean.getGoodsName());
        goods_attr.setText(goodsBean.getDescribeGoods());
        goods_price.setText(goodsBean.getPrice());

        goods_amount_text.setText("X " + goodsBean.getAmountGoods());

        // Refund type "1" is labelled refund only and hides the returned-goods row; any other
        // value is labelled refund with return and shows it.
        if ("1".equals(goodsBean.getRefundType())) {
            tv_refund_type.setText("退款");
            ll_refund_goods_type.setVisibility(View.GONE);
        } else {
            tv_refund_type.setText("退款退货");
            ll_refund_goods_type.setVisibility(View.VISIBLE);
        }

        tv_refund_reason.setText(goodsBean.getRefundReason());
        tv_refund_price.setText("￥" + goodsBean.getRefundPrice());
        // An empty explanation is replaced by a fixed placeholder text.
        tv_refund_explain.setText("".equals(goodsBean.getRefundExplain()) ? "无" : goodsBean.getRefundExplain());


        // The refund URL field is a comma-separated list of image paths, and each path gets its
        // own inflated item view in ll_refund_img; for example, "a.jpg,b.jpg" adds two. Views are
        // appended to what the container already holds. An empty string skips this step.
        if (!"".equals(goodsBean.getRefundUrl())) {
            List<String> refundUrls = Arrays.asList(goodsBean.getRefundUrl().split(","));

            for (String path : refundUrls) {
                View view = LayoutInflater.from(RefundOrderDetailActivity.this).inflate(R.layout.item_order_refund_url_img, null);
                ImageView img = (ImageView) view.findViewById(R.id.img);
                Glide.with(RefundOrderDetailActivity.this).load(ApiConfig.BASE_URL_IMG + path).apply(options).into(img);
                ll_refund_img.addView(view);
            }
        }

    }

    /**
     * Built only by initSendInfo once the courier list arrives; refundExpress treats null as no
     * courier chosen.
     */
    BaseSpinner bs;

    /**
     * 填充物流公司
     *
     * @param expressList
     */
    private void initSendInfo(List<ExpressDataBean> expressList) {
        bs = new BaseSpinner(RefundOrderDetailActivity.this);

        // Both arrays are one longer than the courier list because index 0 is a placeholder with
        // an empty code; with 3 couriers, each array holds 4 entries and courier i sits at i + 1.
        // That empty code is what refundExpress rejects as no selection.
        String[] name = new String[expressList.size() + 1];
        String[] code = new String[expressList.size() + 1];

        name[0] = "请选择";
        code[0] = "";

        for (int i = 0; i < expressList.size(); i++) {
            name[i + 1] = expressList.get(i).getLabel();
            code[i + 1] = expressList.get(i).getValue();
        }
        bs.initSprinnerByKey(sp_send_mane, name, code, "");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_order_detail;
    }

    @BindView(R.id.tv_refund_status)
    TextView tv_refund_status;
    @BindView(R.id.tv_apply_date)
    TextView tv_apply_date;
    @BindView(R.id.tv_apply_time)
    TextView tv_apply_time;
    @BindView(R.id.tv_agree_date)
    TextView tv_agree_date;
    @BindView(R.id.tv_agree_time)
    TextView tv_agree_time;
    @BindView(R.id.ll_agree_apply)
    LinearLayout ll_agree_apply;
    @BindView(R.id.tv_agree_price)
    TextView tv_agree_price;
    @BindView(R.id.tv_agree_status)
    TextView tv_agree_status;


    @BindView(R.id.goods_img)
    ImageView goods_img;
    @BindView(R.id.goods_title)
    TextView goods_title;
    @BindView(R.id.goods_price)
    TextView goods_price;
    @BindView(R.id.goods_amount_text)
    TextView goods_amount_text;
    @BindView(R.id.goods_attr)
    TextView goods_attr;


    @BindView(R.id.tv_refund_type)
    TextView tv_refund_type;
    @BindView(R.id.tv_refund_reason)
    TextView tv_refund_reason;
    @BindView(R.id.ll_refund_goods_type)
    LinearLayout ll_refund_goods_type;

    @BindView(R.id.tv_refund_price)
    TextView tv_refund_price;
    @BindView(R.id.tv_refund_explain)
    TextView tv_refund_explain;
    @BindView(R.id.ll_refund_img)
    LinearLayout ll_refund_img;


    @BindView(R.id.ll_tjkd)
    LinearLayout ll_tjkd;

    @BindView(R.id.tv_addressName)
    TextView tv_addressName;
    @BindView(R.id.tv_address)
    TextView tv_address;


    /**
     * Called by the binding's debounced listeners for the back, customer-service and submit views;
     * submit still goes through refundExpress's checks.
     */
    @OnClick({R.id.tv_back, R.id.tv_customer, R.id.btn_submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_customer:
                startActivity(new Intent(RefundOrderDetailActivity.this, KefuActivity.class));
                break;
            case R.id.btn_submit:
                refundExpress();
                break;
        }
    }

    /**
     * 获取退货详情
     */
    private void getRefundOrdersDetail() {
        // On success the body is parsed and the screen filled; on failure the message is shown and
        // the screen closes, since nothing can be displayed without the detail.
        OrderSubscribe.getRefundOrdersDetail(ApiConfig.getRefundOrdersDetail, goodsId, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                orderDetailInfoBean = new Gson().fromJson(result, OrderDetailInfoBean.class);

                initInfo();

            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
                finish();
            }
        }, RefundOrderDetailActivity.this));
    }


    @BindView(R.id.sp_send_mane)
    Spinner sp_send_mane;
    @BindView(R.id.et_send_id)
    EditText et_send_id;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * A failure here only shows a toast and leaves bs null, so every later submit is stopped with
     * the choose-courier message.
     */
    private void getExpressList() {
        OrderSubscribe.getExpressList(ApiConfig.getExpressList, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                ExpressListBean expressListBean = new Gson().fromJson(result, ExpressListBean.class);
                initSendInfo(expressListBean.getExpress());

            }

            @Override
            public void onFault(String errorMsg) {

                UIUtils.shortToast(errorMsg);

            }
        }, RefundOrderDetailActivity.this));
    }

    /**
     * 退款，退货响应
     */
    private void refundExpress() {

        // Checks run in order: courier list never loaded or placeholder still selected, then an
        // empty trimmed tracking number. Each case shows its own toast and returns before any
        // request is made.
        if (bs == null || "".equals(bs.getSpinnerKey(sp_send_mane))) {
            UIUtils.shortToast("请选择快递公司");
            return;
        }
        if ("".equals(et_send_id.getText().toString().trim())) {
            UIUtils.shortToast("请输入快递单号");
            return;
        }

        // Sends goodsId as orderId, the trimmed tracking number, and the selected courier's code
        // and label. A JSONException only prints its trace, and the request is still sent.
        JSONObject ob = new JSONObject();
        try {
            ob.put("orderId", goodsId);
            ob.put("sendId", et_send_id.getText().toString().trim());
            ob.put("sendCode", bs.getSpinnerKey(sp_send_mane));
            ob.put("sendName", bs.getSpinnerValue(sp_send_mane));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OrderSubscribe.refundExpress(ApiConfig.refundExpress, ob, new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // RESULT_OK makes the refund list screen reload, because its onActivityResult
                // refreshes on that result.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFault(String errorMsg) {

                UIUtils.shortToast(errorMsg);

            }
        }, RefundOrderDetailActivity.this));

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Red status bar with light icons, and a white navigation bar with dark icons.
        ImmersionBar.with(this).statusBarColor(R.color.red)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();

    }
}

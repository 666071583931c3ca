/*
 * Shows one want-to-buy order, fetched by the id passed in the launching intent under "orderId".
 * init starts the request. On success the JSON body is parsed into orderBean, and initInfo fills
 * the text fields, builds one image row per comma-separated icon name, and shows sections
 * depending on status and optional fields. Click handling depends on that response: every branch
 * that reads orderBean does nothing while it is still null.
 */
package com.calvonor.customer.activity.sell;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.goods.GoodsDetailActivity;
import com.calvonor.customer.activity.mine.KefuActivity;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.WantBuyBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.WantBuySubscribe;
import com.calvonor.customer.utils.DataConversionUtil;
import com.calvonor.customer.utils.UIUtils;

public class WantBuyDetailActivity extends BaseActivity {

    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_order_id)
    TextView tv_order_id;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;

    @BindView(R.id.tv_pinpai)
    TextView tv_pinpai;
    @BindView(R.id.tv_xinghao)
    TextView tv_xinghao;
    @BindView(R.id.tv_jiage)
    TextView tv_jiage;
    @BindView(R.id.tv_miaoshu)
    TextView tv_miaoshu;
    @BindView(R.id.ll_image)
    LinearLayout ll_image;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.btn_view)
    Button btn_view;
    @BindView(R.id.ll_find)
    LinearLayout ll_find;
    @BindView(R.id.tv_find_time)
    TextView tv_find_time;
    @BindView(R.id.tv_goodName)
    TextView tv_goodName;
    @BindView(R.id.ll_qxxx)
    LinearLayout ll_qxxx;
    @BindView(R.id.tv_cancel_reason)
    TextView tv_cancel_reason;

    String orderId;

    /**
     * Null until the detail request succeeds; replaced by each successful response.
     */
    WantBuyBean orderBean;

    @OnClick({R.id.tv_back, R.id.img_copy, R.id.ll_image, R.id.btn_view})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_customer:
                startActivity(new Intent(this, KefuActivity.class));
                break;
            case R.id.btn_view:
                // Taps before the detail has loaded are ignored instead of dereferencing a null
                // bean.
                if (orderBean == null) {
                    break;
                }
                Intent intent = new Intent(this, GoodsDetailActivity.class);
                intent.putExtra("goodId", orderBean.getGoodId());
                startActivity(intent);
                break;
            case R.id.img_copy:
                if (orderBean == null) {
                    break;
                }
                copyToClipboard(orderBean.getOrderId());
                break;
            case R.id.ll_image:
                if (orderBean == null) {
                    break;
                }
                // The whole comma-separated icon string is passed, not a single image name.
                viewBigImage(orderBean.getGoodIcon());
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_want_buy_detail;
    }

    @Override
    protected void init() {
        // getStringExtra returns null when the extra is missing; the value is passed to the
        // request unchanged.
        orderId = getIntent().getStringExtra("orderId");
        orderDetail();
    }

    private void initInfo() {
        // The constant-first equals tolerates a null status. Only status "2" shows the bottom bar;
        // any other value hides it.
        if ("2".equals(orderBean.getStatus())) {
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            ll_bottom.setVisibility(View.GONE);
        }

        tv_status.setText(DataConversionUtil.wantBuyStatus(orderBean.getStatus()));

        tv_pinpai.setText(orderBean.getBrandName());
        tv_xinghao.setText(orderBean.getGoodCertificateNo());
        // The price is shown with a yuan sign in front, for example an acceptPrice of 1200
        // displays as ￥1200.
        tv_jiage.setText("￥" + orderBean.getAcceptPrice());
        tv_miaoshu.setText(orderBean.getGoodDes());
        tv_goodName.setText(orderBean.getGoodName());

        // Images fall back to the wxx placeholder on error and are scaled with fitCenter. They
        // bypass Glide's memory cache, and only the transformed resource is kept in the disk
        // cache.
        RequestOptions options = new RequestOptions().error(R.mipmap.wxx).fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // A null or empty icon string leaves ll_image untouched. Otherwise the container is
        // cleared first, so calling initInfo again does not duplicate rows.
        if (orderBean.getGoodIcon() != null && !"".equals(orderBean.getGoodIcon())) {
            ll_image.removeAllViews();
            // For example, "a.jpg,b.jpg" yields two rows loading BASE_URL_IMG + "a.jpg" and
            // BASE_URL_IMG + "b.jpg". Names are used exactly as split, with no trimming.
            String[] split = orderBean.getGoodIcon().split(",");
            for (String str : split) {
                // The row is inflated without a parent and attached by addView below, so each icon
                // gets a fresh view holding one ImageView.
                View view = LayoutInflater.from(this).inflate(R.layout.item_recycle_detail_image, null);
                ImageView imageView = view.findViewById(R.id.image);

                Glide.with(this)
                        .load(ApiConfig.BASE_URL_IMG + str)
                        .apply(options)
                        .into(imageView);
                ll_image.addView(view);
            }
        }

        tv_order_id.setText(orderBean.getOrderId());
        tv_create_time.setText(orderBean.getCreatedTime());


        // The find-time section is only ever made visible here, never hidden. When there is no
        // find time, its initial visibility from the layout applies.
        if (orderBean.getFindTime() != null && !"".equals(orderBean.getFindTime())) {
            ll_find.setVisibility(View.VISIBLE);
            tv_find_time.setText(orderBean.getFindTime());
        }
        // Status "4" reveals the cancel-reason section; other statuses leave it as the layout set
        // it.
        if ("4".equals(orderBean.getStatus())) {
            ll_qxxx.setVisibility(View.VISIBLE);
            tv_cancel_reason.setText(orderBean.getCancelReason());
        }
    }

    private void orderDetail() {
        // The listener is wrapped in OnSuccessAndFaultSub together with this activity and passed
        // to WantBuySubscribe along with the detail endpoint and orderId.
        WantBuySubscribe.orderDetail(ApiConfig.wantBuyOderDetail, orderId, new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // Parsing must come before initInfo, which reads orderBean. A malformed body makes
                // Gson throw here, and initInfo is skipped.
                orderBean = new Gson().fromJson(result, WantBuyBean.class);
                initInfo();
            }

            @Override
            public void onFault(String errorMsg) {
                // On failure the message is toasted and orderBean keeps its previous value, so the
                // views stay as they were.
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }
}

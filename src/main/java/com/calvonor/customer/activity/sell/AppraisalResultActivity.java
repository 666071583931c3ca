/*
 * Loads one appraisal order named by the orderId extra and fills the screen when the reply
 * arrives. init reads the extras, sets up a three-column image grid over imageList, then calls
 * orderDetail. Its success callback parses the reply twice: as a JSONObject for className and
 * appraisalResult, and through Gson into orderBean. initInfo then uses both to fill the views. A
 * tap on tv_appraisal may open PlatformRecycleActivity, and a RESULT_OK from there is passed back
 * and closes this screen too.
 */
package com.calvonor.customer.activity.sell;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.AppraisalOrderImageAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.AppraisalBean;
import com.calvonor.customer.bean.AppraisalMainBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.AppraisalSubscribe;
import com.calvonor.customer.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 鉴定结果：一个鉴定订单的用户、时间、品类品牌、图片、状态和鉴定结论
 */
public class AppraisalResultActivity extends BaseActivity {

    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.img_status)
    ImageView img_status;
    @BindView(R.id.tv_pinlei)
    TextView tv_pinlei;
    @BindView(R.id.tv_brand)
    TextView tv_brand;
    @BindView(R.id.rv_img)
    RecyclerView rv_img;
    @BindView(R.id.ll_result)
    LinearLayout ll_result;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.tv_appraisal)
    TextView tv_appraisal;

    String orderId = "";
    /**
     * Passed only from the appraisal home page; with it the user can start an appraisal of his own.
     */
    AppraisalMainBean mainBean;
    /**
     * Null until the detail request succeeds. initInfo and the grid's click handler read it only
     * after that.
     */
    AppraisalBean orderBean;

    /**
     * The adapter keeps this same list instance, so initInfo refills it in place and never
     * reassigns it.
     */
    List<String> imageList = new ArrayList<>();
    AppraisalOrderImageAdapter imageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appraisal_result;
    }

    @Override
    protected void init() {
        orderId = getIntent().getStringExtra("orderId");
        mainBean = (AppraisalMainBean) getIntent().getSerializableExtra("mainBean");
        // Without mainBean the button is GONE and cannot be tapped, which keeps onClick from
        // calling getIsAppraisal on null.
        tv_appraisal.setVisibility(mainBean != null ? View.VISIBLE : View.GONE);

        imageAdapter = new AppraisalOrderImageAdapter(this, imageList);
        rv_img.setLayoutManager(new GridLayoutManager(this, 3));
        rv_img.setNestedScrollingEnabled(false);
        rv_img.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Cells exist only after initInfo has filled imageList, so orderBean is set by
                // then. The whole comma-separated getGoodIcon string is passed, and position is
                // unused.
                viewBigImage(orderBean.getGoodIcon());
            }
        });

        orderDetail();
    }

    private void orderDetail() {
        AppraisalSubscribe.orderDetail(ApiConfig.appraisalDetail, orderId, new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The JSONObject is built first, so a reply that is not a JSON object throws
                    // before orderBean is assigned. The catch only prints the error, and the views
                    // stay empty.
                    JSONObject object = new JSONObject(result);
                    orderBean = new Gson().fromJson(result, AppraisalBean.class);
                    // optString returns an empty string for an absent key, so a missing
                    // appraisalResult hides ll_result in initInfo.
                    initInfo(object.optString("className"), object.optString("appraisalResult"));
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

    private void initInfo(String className, String appraisalResult) {
        String path = orderBean.getAvatar();
        // A path without http is taken as relative and prefixed: avatar/1.png becomes BASE_URL_IMG
        // followed by avatar/1.png. An https address passes unchanged.
        if (path == null || !path.contains("http")) {
            path = ApiConfig.BASE_URL_IMG + path;
        }
        Glide.with(this).load(path).into(img_head);
        tv_name.setText(orderBean.getUsername());
        tv_time.setText(orderBean.getCreatedTime());
        tv_pinlei.setText(className);
        tv_brand.setText(orderBean.getBrandName());

        // Comparing from the literal keeps a null status safe. Status 1, 2 or 3 picks a badge;
        // anything else, null included, clears the background with resource 0.
        if ("1".equals(orderBean.getStatus())) {
            img_status.setBackgroundResource(R.mipmap.appraisal_status1);
        } else if ("2".equals(orderBean.getStatus())) {
            img_status.setBackgroundResource(R.mipmap.appraisal_status2);
        } else if ("3".equals(orderBean.getStatus())) {
            img_status.setBackgroundResource(R.mipmap.appraisal_status3);
        } else {
            img_status.setBackgroundResource(0);
        }

        imageList.clear();
        if (orderBean.getGoodIcon() != null && !"".equals(orderBean.getGoodIcon())) {
            // Example: "a.jpg, ,b.jpg" splits into three parts. The blank middle part is dropped
            // after trim, so the grid shows a.jpg and b.jpg.
            for (String image : orderBean.getGoodIcon().split(",")) {
                if (!"".equals(image.trim())) {
                    imageList.add(image.trim());
                }
            }
        }
        imageAdapter.notifyDataSetChanged();

        if (!"".equals(appraisalResult)) {
            ll_result.setVisibility(View.VISIBLE);
            tv_result.setText(appraisalResult);
        } else {
            ll_result.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.tv_back, R.id.tv_appraisal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_appraisal:     //我也要鉴定
                // An isAppraisal of 0 stops here with a toast saying the points are insufficient.
                // Any other value, null included, goes on to open the next screen.
                if ("0".equals(mainBean.getIsAppraisal())) {
                    UIUtils.shortToast("您的积分不足");
                    return;
                }
                startActivityForResult(new Intent(this, PlatformRecycleActivity.class).putExtra("sellType", 3), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any child that returns RESULT_OK makes this screen return
        // RESULT_OK and close as well.
        if (Activity.RESULT_OK == resultCode) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // White bars need dark status text and navigation icons to stay visible.
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white)
                .statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }
}

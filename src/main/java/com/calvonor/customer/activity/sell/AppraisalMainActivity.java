/*
 * Runs the appraisal home screen: a header with the appraisal count, the points cost and a
 * genuine-rate bar, above a list of appraisal orders that loads more pages on demand. init sizes
 * the status-bar spacer and the prompt image, sets up load-more and the adapter, then fires two
 * requests. mainInfo fills mainBean and draws the header through initInfo. orderList fetches pages
 * into orderList using pageNum, pageSize and isRefresh. Tapping an order, or tapping ll_bottom
 * when appraisal is allowed, opens a child screen, and a RESULT_OK from either child ends this
 * screen with the same result.
 */
package com.calvonor.customer.activity.sell;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.web.MyWebActivity;
import com.calvonor.customer.adapter.AppraisalOrderAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.AppraisalBean;
import com.calvonor.customer.bean.AppraisalMainBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.AppraisalSubscribe;
import com.calvonor.customer.ui.CustomLinearLayout;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

// 放心鉴定
public class AppraisalMainActivity extends BaseActivity {

    TextView topView;

    TextView tv_num;

    TextView tv_ratio;

    TextView tv_left_ratio;

    TextView tv_right_ratio;

    ProgressBar progressBar;

    ImageView iv_rectangle;

    ImageView iv_prompt;

    CustomLinearLayout ll_bottom;

    TextView tv_jifen;

    RecyclerView rv_order;

    SmartRefreshLayout srl_control;

    /**
     * Starts empty so clicks that arrive before mainInfo returns still have a bean. It is replaced
     * whole when mainInfo succeeds, and it is passed to AppraisalResultActivity.
     */
    AppraisalMainBean mainBean = new AppraisalMainBean();

    /**
     * Screen width in pixels and display density, both set in init. They feed the bar-width math
     * in init and initInfo.
     */
    int width = 0;
    float scale = 0;

    /**
     * Page numbers start at 1. Load-more increments the page before requesting, and a failed
     * load-more decrements it so the same page is asked for again.
     */
    int pageNum = 1;
    int pageSize = 10;
    /**
     * True only for the first request from init. Once load-more runs it stays false, so later
     * successes append and never clear.
     */
    private boolean isRefresh = true;

    List<AppraisalBean> orderList = new ArrayList<>();
    AppraisalOrderAdapter orderAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appraisal_main;
    }

    @Override
    protected void init() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        scale = this.getResources().getDisplayMetrics().density;
        width = dm.widthPixels;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topView.getLayoutParams();
        // Makes the spacer as tall as the status bar, which initImmersionBar makes transparent.
        layoutParams.height = getStateBarHight();
        topView.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) iv_prompt.getLayoutParams();
        // The prompt spans the screen minus 70dp, rounded to pixels by adding 0.5 before the int
        // cast; e.g. 1080px at density 3 gives 1080 - 210 = 870. Height is 0.216 of the width, so
        // 870 gives 187 after truncation.
        layoutParams1.width = width - (int) ((70 * scale) + 0.5f);
        layoutParams1.height = (int) ((0.216 * layoutParams1.width));
        iv_prompt.setLayoutParams(layoutParams1);

        smartRefresh();

        // The adapter is set before orderList runs, so its callback has an adapter to notify.
        initAdapter();
        mainInfo();
        orderList();
    }

    private void initInfo() {
        tv_jifen.setText(mainBean.getIntegral() + "积分/次");
        tv_num.setText(mainBean.getAppraisalTotal());

        double percent = mainBean.getAppraisalRatio();

        // Clamps to 0..1 so the progress and both percentages stay within 0..100, and the two
        // rates sum to 100.
        if (percent > 1) {
            percent = 1;
        } else if (percent < 0) {
            percent = 0;
        }

        // Truncates the value: 0.873 gives progress 87 while the text shows 87.3%.
        progressBar.setProgress((int) (percent * 100));

        DecimalFormat df = new DecimalFormat("0.0");
        tv_ratio.setText(df.format(percent * 100) + "%");

        tv_left_ratio.setText("正品率：" + df.format(percent * 100) + "%");
        tv_left_ratio.setVisibility(View.VISIBLE);

        tv_right_ratio.setText("假货率：" + df.format((1 - percent) * 100) + "%");
        tv_right_ratio.setVisibility(View.VISIBLE);

        // The ratio label's left margin is the same 70dp-narrower width scaled by the whole-number
        // percent. With width 870 and 0.873 it is 870*87/100 = 756, using integer division.
        int l = (width - (int) ((70 * scale) + 0.5f)) * ((int) (percent * 100)) / 100;
        setLeftMargins(tv_ratio, l);
        tv_ratio.setVisibility(View.VISIBLE);

        // Moves the marker by 10dp minus 6dp, each rounded separately; at density 3 this gives 756
        // - 18 + 30 = 768.
        l = l - (int) ((6 * scale) + 0.5f) + (int) ((10 * scale) + 0.5f);
        setLeftMargins(iv_rectangle, l);
        iv_rectangle.setVisibility(View.VISIBLE);
    }

    private void smartRefresh() {
        //刷新控件
        srl_control.setEnableLoadMore(true);//是否可以加载更多
        // Only load-more is turned on, so a pull-down refresh never starts a request.
        srl_control.setEnableRefresh(false);//是否可以下拉刷新
        //刷新监听
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before the request; onFault undoes this if the request
                // fails.
                pageNum++;
                isRefresh = false;
                orderList();
            }
        });
    }

    private void initAdapter() {
        orderAdapter = new AppraisalOrderAdapter(this, orderList);
        rv_order.setAdapter(orderAdapter);
        rv_order.setLayoutManager(new LinearLayoutManager(this));
        //设置子view点击事件
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on any child of a row sends that row's orderId and the whole mainBean to
                // the result screen. Request code 1 is handled in onActivityResult.
                startActivityForResult(new Intent(AppraisalMainActivity.this, AppraisalResultActivity.class).putExtra("orderId", orderList.get(position).getOrderId()).putExtra("mainBean", mainBean), 1);
            }
        });
        rv_order.setNestedScrollingEnabled(false);
    }

    /**
     * 纵向列表-查看鉴定订单列表
     */
    private void orderList() {
        AppraisalSubscribe.orderList(ApiConfig.appraisalList, "", "", "2", pageNum, pageSize, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // Stops the indicator first, so it ends even if parsing throws below.
                if (isRefresh) {//下拉刷新
                    srl_control.finishRefresh();
                } else {//上拉加载更多
                    srl_control.finishLoadMore();
                }

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    //解析集合
                    //创建type
                    Type type = new TypeToken<Collection<AppraisalBean>>() {
                    }.getType();
                    List<AppraisalBean> list = new Gson().fromJson(jsonObject.getString("list"), type);
                    if (isRefresh) {//下拉刷新要先清除数据源
                        orderList.clear();
                    }
                    orderList.addAll(list);
                    orderAdapter.notifyDataSetChanged();

                    // A short page means there is no more data, so load-more is turned off for
                    // good; e.g. 7 items with pageSize 10.
                    if (list.size() < pageSize) {
                        srl_control.setEnableLoadMore(false);
                    }

                    // Hides the list only when the first page comes back empty.
                    if (isRefresh) {
                        if (list.size() == 0) {
                            rv_order.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // A parse error is printed and leaves the list as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);

                if (isRefresh) {//下拉刷新
                    srl_control.finishRefresh();
                } else {//上拉加载更多
                    // Steps back so the next load-more asks for the same page again.
                    pageNum--;
                    srl_control.finishLoadMore();
                }
            }
        }, this));
    }

    /**
     * Sets only the left margin and replaces the other three margins with 0. Does nothing if the
     * view's params carry no margins.
     */
    public void setLeftMargins(View view, int l) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(l, 0, 0, 0);
            view.requestLayout();
        }
    }

    /**
     * 顶部信息
     */
    private void mainInfo() {
        AppraisalSubscribe.mainInfo(ApiConfig.appraisalInfo, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // Replaces the bean before initInfo reads it.
                mainBean = new Gson().fromJson(result, AppraisalMainBean.class);
                initInfo();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;

            case R.id.tv_record:
                startActivity(new Intent(this, AppraisalListActivity.class));
                break;

            case R.id.iv_jdtd:// 鉴定团队
                startActivity(new Intent(this, MyWebActivity.class).putExtra("url", ApiConfig.BASE_URL_IMG + "/page/system_message?tag=jdtd").putExtra("title", "鉴定团队"));
                break;

            case R.id.ll_bottom:
                // A value of "0" blocks the action with a toast; any other value, including null,
                // goes ahead.
                if ("0".equals(mainBean.getIsAppraisal())) {
                    UIUtils.shortToast("您的积分不足");
                    return;
                }

                startActivityForResult(new Intent(this, PlatformRecycleActivity.class).putExtra("sellType", 3), 1);
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(false).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any OK result, whatever the request code, is passed up and closes this screen.
        if (Activity.RESULT_OK == resultCode) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

}

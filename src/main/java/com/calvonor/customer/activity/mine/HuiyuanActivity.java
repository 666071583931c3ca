/*
 * Shows a member's level, points and benefits. The level passed in the intent is displayed at once
 * and sent to the equity API. The reply, parsed with Gson, fills every text view and sets the
 * level view's progress from the accumulated points.
 */
package com.calvonor.customer.activity.mine;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.calvonor.customer.R;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.MemberEquityBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.AccountSubscribe;
import com.calvonor.customer.ui.HuiyuanLvView;
import com.calvonor.customer.utils.UIUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 会员权益：当前等级、等级进度（累计积分）和该等级的权益
 */
public class HuiyuanActivity extends BaseActivity {

    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.hv_level)
    HuiyuanLvView hv_level;
    @BindView(R.id.tv_total_integral)
    TextView tv_total_integral;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_period)
    TextView tv_period;
    @BindView(R.id.tv_free_num)
    TextView tv_free_num;
    @BindView(R.id.tv_equity)
    TextView tv_equity;

    /**
     * The member level shown on the mine page; it is sent as the tag of the equity request.
     */
    String memberLevel = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_huiyuan;
    }

    @Override
    protected void init() {
        // Without the "MemberLevel" extra the level stays an empty string, both on screen and in
        // the request.
        if (getIntent().getStringExtra("MemberLevel") != null) {
            memberLevel = getIntent().getStringExtra("MemberLevel");
        }
        tv_level.setText(memberLevel);
        memberEquity();
    }

    private void memberEquity() {
        AccountSubscribe.memberEquity(ApiConfig.memberEquity, memberLevel, new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // A reply that Gson cannot parse only prints the stack trace, leaving the level
                // from the intent and the other views as the layout had them.
                try {
                    MemberEquityBean bean = new Gson().fromJson(result, MemberEquityBean.class);
                    initInfo(bean);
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

    private void initInfo(MemberEquityBean bean) {
        // The server's level name replaces the one from the intent only when it is non-empty.
        if (bean.getLevelName() != null && !"".equals(bean.getLevelName())) {
            tv_level.setText(bean.getLevelName());
        }
        // nonNull turns a missing value into an empty suffix, so a null total shows as "累计积分："
        // alone rather than followed by the word null.
        tv_total_integral.setText("累计积分：" + nonNull(bean.getTotalIntegral()));
        tv_integral.setText("可用积分：" + nonNull(bean.getIntegral()));
        tv_period.setText("有效期：" + nonNull(bean.getPeriodValidity()));
        tv_free_num.setText("免费养护：" + bean.getFreeNum() + "次");
        tv_equity.setText(nonNull(bean.getEquity()));
        float progress = 0;
        // The progress falls back to 0 when the total is not a number: "1200" gives 1200f, while
        // null or "abc" throws, is caught, and leaves 0.
        try {
            progress = Float.parseFloat(bean.getTotalIntegral());
        } catch (Exception e) {
            e.printStackTrace();
        }
        hv_level.setProgress(progress);
    }

    private String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    @OnClick(R.id.tv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white)
                .statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }
}

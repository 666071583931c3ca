/*
 * Shows the user's points total and a paged list of point records, with pull-to-refresh and
 * load-more. Both gestures set pageNum and isRefresh and then call getJifen. The reply updates the
 * total, replaces or extends jifenList, and decides whether more pages may load and whether the
 * empty view shows. isRefresh is shared state: finishLoading and the failure handler read it to
 * tell which gesture a reply belongs to.
 */
package com.calvonor.customer.activity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.JifenAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.JifenBean;
import com.calvonor.customer.bean.JifenListBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.AccountSubscribe;
import com.calvonor.customer.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的积分：积分总数和积分明细（分页）
 */
public class JifenActivity extends BaseActivity {

    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.rv_refresh)
    RecyclerView rv_refresh;
    @BindView(R.id.tv_jifen_all)
    TextView tv_jifen_all;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    JifenAdapter jifenAdapter;
    List<JifenBean> jifenList = new ArrayList<>();

    /**
     * getJifen always asks for pages of 10, so a shorter page is the last one.
     */
    int pageNum = 1;
    int pageSize = 10;
    private boolean isRefresh = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jifen;
    }

    @Override
    protected void init() {
        // The adapter keeps this same list object, so getJifen changes jifenList in place and then
        // only notifies.
        jifenAdapter = new JifenAdapter(jifenList);
        rv_refresh.setLayoutManager(new LinearLayoutManager(this));
        rv_refresh.setAdapter(jifenAdapter);
        smartRefresh();
    }

    private void smartRefresh() {
        srl_control.setEnableRefresh(true);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again from page 1 and turns load-more back on in case an
                // earlier short page had turned it off. A short first page turns it off again when
                // its reply comes.
                pageNum = 1;
                isRefresh = true;
                getJifen();
                srl_control.setEnableLoadMore(true);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                isRefresh = false;
                getJifen();
            }
        });
        // The first load goes through the refresh listener, so it takes the same path as a pull.
        srl_control.autoRefresh();
    }

    /**
     * 积分明细
     */
    private void getJifen() {
        AccountSubscribe.getJifen(ApiConfig.integralList, pageNum, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // The indicator is stopped before parsing, so it also stops when the reply cannot
                // be parsed.
                finishLoading();
                try {
                    JifenListBean bean = new Gson().fromJson(result, JifenListBean.class);
                    tv_jifen_all.setText(bean.getTotalIntegral());
                    // A missing list counts as empty, which is also a short page.
                    List<JifenBean> list = bean.getIntegralList() == null ? new ArrayList<JifenBean>() : bean.getIntegralList();
                    if (isRefresh) {
                        jifenList.clear();
                    }
                    jifenList.addAll(list);
                    jifenAdapter.notifyDataSetChanged();
                    // Fewer than pageSize records ends paging: a page of 10 keeps load-more on, a
                    // page of 7 turns it off.
                    if (list.size() < pageSize) {
                        srl_control.setEnableLoadMore(false);
                    }
                    // The empty view shows only when a refresh returns nothing; an empty later
                    // page leaves the records already shown.
                    if (isRefresh && list.size() == 0) {
                        ll_no_data.setVisibility(View.VISIBLE);
                        rv_refresh.setVisibility(View.GONE);
                    } else {
                        ll_no_data.setVisibility(View.GONE);
                        rv_refresh.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
                // A failed load-more rolls the page back so the next try asks for it again:
                // failing on page 3 returns pageNum to 2, and the next pull asks for 3. A failed
                // refresh stays on page 1.
                if (!isRefresh) {
                    pageNum--;
                }
                finishLoading();
            }
        }, this));
    }

    private void finishLoading() {
        // Which indicator to close follows the latest gesture recorded in isRefresh.
        if (isRefresh) {
            srl_control.finishRefresh();
        } else {
            srl_control.finishLoadMore();
        }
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

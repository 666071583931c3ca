/*
 * Shows a paged, pull-to-refresh list of the orders fetched with order type "2", ten per page. The
 * refresh and load-more listeners set pageNum and isRefresh and then call getOrders. Its callbacks
 * use isRefresh to decide whether to replace or extend the shared orders list, and whether to show
 * the list or the empty view. Tapping an item opens OrderDetailsActivity for a result. An OK
 * result, or the tab becoming visible again after init, starts a new refresh.
 */
package com.calvonor.customer.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.OrderListAdapter;
import com.calvonor.customer.bean.OrderDetailBean;
import com.calvonor.customer.bean.OrderListBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.fragment.BaseFragment;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.OrderSubscribe;
import com.calvonor.customer.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class TabUndispatchedFragment extends BaseFragment {

    @BindView(R.id.rv_refresh)
    RecyclerView rv_refresh;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Passed unchanged as the order type in every getOrders request.
     */
    private String orderType = "2";

    /**
     * Page number starting at 1: a refresh resets it, load more raises it before the request, and
     * a failed load more lowers it again.
     */
    private int pageNum = 1;
    /**
     * Also the end-of-data test: a page holding fewer than pageSize orders disables load more.
     */
    private int pageSize = 10;
    /**
     * Backing list given to the adapter; the callbacks clear it or append to it and then notify
     * the adapter.
     */
    List<OrderDetailBean> orders = new ArrayList<>();
    OrderListAdapter orderListAdapter;
    /**
     * Read in the callbacks to finish either the refresh or the load-more indicator, and to decide
     * whether the list is replaced or extended.
     */
    boolean isRefresh = true;
    /**
     * Stays true until init has run, so setUserVisibleHint calls that come earlier never touch
     * srl_control.
     */
    boolean isFirst = true;

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_tab_undispatched_order;
    }

    @Override
    protected void init() {
        smartRefresh();
        isFirst = false;
        initAdapter();
    }

    /**
     * Registers both listeners before autoRefresh, so the first automatic refresh runs the
     * onRefresh handler and loads page 1.
     */
    public void smartRefresh() {
        srl_control.setEnableRefresh(true);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                isRefresh = true;
                getOrders();
                // Turns load more back on, since a short last page may have disabled it earlier.
                srl_control.setEnableLoadMore(true);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                isRefresh = false;
                getOrders();
            }
        });
        srl_control.autoRefresh();
    }

    private void initAdapter() {
        orderListAdapter = new OrderListAdapter(getActivity(), orders);
        rv_refresh.setAdapter(orderListAdapter);
        rv_refresh.setLayoutManager(new LinearLayoutManager(getActivity()));

        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.ll_item:
                        // Sends the order id, and its sendWay under the key "orderState";
                        // onActivityResult handles the result of request code 1.
                        startActivityForResult(new Intent(getActivity(), OrderDetailsActivity.class)
                                .putExtra("orderId",orders.get(position).getId())
                                .putExtra("orderState",orders.get(position).getSendWay()),1);
                        break;
                    // This button only shows a short toast; no request is sent.
                    case R.id.btn_delivery:
                        UIUtils.shortToast("催发货");
                        break;
                }
            }
        });
    }

    /**
     * Requests the page pageNum and merges the result into orders, following the mode recorded in
     * isRefresh.
     */
    private void getOrders() {
        OrderSubscribe.getOrders(ApiConfig.getOrders, orderType, pageNum, pageSize,new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                OrderListBean orderListBean =new Gson().fromJson(result,OrderListBean.class);
                // This local list hides the field of the same name, which is reached as
                // TabUndispatchedFragment.this.orders.
                List<OrderDetailBean> orders =orderListBean.getOrders();
                // A short page marks the end: 7 orders with pageSize 10 disables load more. A full
                // page of exactly 10 leaves it on, and the next load returns 0 orders, which then
                // disables it.
                if (orders.size() < pageSize) {
                    srl_control.setEnableLoadMore(false);
                }
                if (isRefresh)
                    srl_control.finishRefresh();
                else
                    srl_control.finishLoadMore();
                // A refresh replaces the list. An empty first page shows ll_no_data and returns
                // early. An empty load-more page falls through and appends nothing.
                if (isRefresh) {
                    TabUndispatchedFragment.this.orders.clear();
                    if (orders.size() == 0) {
                        rv_refresh.setVisibility(View.GONE);
                        ll_no_data.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                rv_refresh.setVisibility(View.VISIBLE);
                ll_no_data.setVisibility(View.GONE);
                TabUndispatchedFragment.this.orders.addAll(orders);
                orderListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
                // After a failed load more, pageNum goes back, so the next attempt asks for the
                // same page again; a failed refresh leaves the list as it was.
                if (isRefresh)
                    srl_control.finishRefresh();
                else {
                    pageNum--;
                    srl_control.finishLoadMore();
                }
            }
        }, getActivity()));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads the list from page 1, whatever the request code.
        if (Activity.RESULT_OK == resultCode){
            srl_control.autoRefresh();
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)     //状态栏颜色
                .statusBarDarkFont(true)   //状态栏字体是深色
                .navigationBarColor(R.color.white) //导航栏颜色
                .navigationBarDarkIcon(true) //底部导航条图标是深色
                .init();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the tab becomes visible once init has run.
        if (isVisibleToUser && !isFirst) {
            srl_control.autoRefresh();
        }
    }
}

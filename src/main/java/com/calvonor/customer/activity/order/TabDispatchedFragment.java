/*
 * Shows a paged, pull-to-refresh list of orders requested with order type "3". From each row the
 * user can view logistics, confirm a store pickup (after a confirmation popup), confirm receipt,
 * or open the order's details. The refresh and load-more listeners set pageNum and isRefresh, then
 * call getOrders. Its callbacks read those same fields to decide whether to replace or append to
 * the shared orders list that the adapter renders and that row clicks index by position. A
 * successful confirmation, an OK activity result, or the tab becoming visible after init all call
 * autoRefresh, which restarts from page one.
 */
package com.calvonor.customer.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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
import com.calvonor.customer.bean.OrderExpressBean;
import com.calvonor.customer.bean.OrderListBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.fragment.BaseFragment;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.OrderSubscribe;
import com.calvonor.customer.ui.popwindow.GeneralPopWindows;
import com.calvonor.customer.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * function:配送中订单
 */

public class TabDispatchedFragment extends BaseFragment {
    @BindView(R.id.rv_refresh)
    RecyclerView rv_refresh;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Filter value sent unchanged with every list request.
     */
    private String orderType = "3";
    /**
     * 1-based page to request next: reset to 1 on refresh, incremented on load-more, and
     * decremented again if a load-more request fails.
     */
    private int pageNum = 1;
    /**
     * Sent as the page size and also used to stop paging: a response with fewer than 10 orders
     * disables load-more.
     */
    private int pageSize = 10;
    /**
     * Changed only in place (clear and addAll) and followed by notifyDataSetChanged. Row click
     * positions index into this list.
     */
    List<OrderDetailBean> orders = new ArrayList<>();
    OrderListAdapter orderListAdapter;
    /**
     * True while the pending request is a refresh, false for load-more. The callbacks use it to
     * finish the matching indicator and to choose between replacing and appending.
     */
    boolean isRefresh = true;
    /**
     * Stays true until init runs, so setUserVisibleHint does not touch srl_control before the
     * views are bound and the listeners are set.
     */
    boolean isFirst = true;

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_tab_dispatched_order;
    }

    @Override
    protected void init() {
        smartRefresh();
        // Cleared here so that later visibility changes trigger a reload.
        isFirst = false;
        initAdapter();
    }

    /**
     * Enables both gestures, routes each through pageNum and isRefresh into getOrders, then starts
     * the first load with autoRefresh.
     */
    public void smartRefresh() {
        srl_control.setEnableRefresh(true);
        srl_control.setEnableLoadMore(true);

        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                isRefresh = true;
                getOrders();
                // Turns load-more back on, since an earlier short page may have disabled it.
                srl_control.setEnableLoadMore(true);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after a first page of 10 orders this requests page 2. If that request
                // fails, onFault sets pageNum back to 1.
                pageNum++;
                isRefresh = false;
                getOrders();
            }
        });
        srl_control.autoRefresh();
    }

    /**
     * Shows a centered confirmation popup anchored on the activity's body view. Only its
     * right-hand button calls confirmOrder with the given order id.
     */
    private void showPopwWindow(String id) {
        GeneralPopWindows mGeneralPopWindows = new GeneralPopWindows(getActivity(), "提示",
                "确定已提货？", "取消", "确定");
        mGeneralPopWindows.setClippingEnabled(false);
        mGeneralPopWindows.showAtLocation((View) getActivity().findViewById(R.id.body),
                Gravity.CENTER, 0, 0);
        mGeneralPopWindows.setOnItemClickListener(new GeneralPopWindows.OnItemClickListener() {
            @Override
            public void left() {

            }

            @Override
            public void right() {
                confirmOrder(id);
            }
        });
    }

    private void initAdapter() {
        orderListAdapter = new OrderListAdapter(getActivity(), orders);
        rv_refresh.setAdapter(orderListAdapter);
        rv_refresh.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Dispatches on the clicked child view's id and reads the order at the adapter position
        // from orders. Ids not listed here are ignored.
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_view_logistics:
                        // Passes the order's courier name along with its id, so the name can be
                        // forwarded together with the fetched tracking data.
                        getOrderExpress(orders.get(position).getSendKdName(), orders.get(position).getId());
                        break;
                    case R.id.btn_store_self:
                        // Store pickup goes through the confirmation popup first, whereas
                        // confirming receipt below sends the request immediately.
                        showPopwWindow(orders.get(position).getId());
                        break;
                    case R.id.btn_confirm_receipt:
                        confirmOrder(orders.get(position).getId());
                        break;
                    case R.id.ll_item:
                        // Request code 1 is not checked in onActivityResult; any OK result reloads
                        // the list.
                        startActivityForResult(new Intent(getActivity(),
                                        OrderDetailsActivity.class).putExtra("orderId", orders.get(position).getId())
                                        .putExtra("orderState", orders.get(position).getSendWay())
                                , 1);
                        break;
                }

            }
        });
    }

    /**
     * 查看物流
     */
    private void getOrderExpress(String sendKdName, String orderId) {
        // Fetches tracking data for the order, parses it with Gson into OrderExpressBean, and
        // starts OrderExpressActivity with the bean and the courier name. A failure only shows the
        // error text.
        OrderSubscribe.getOrderExpress(ApiConfig.getOrderExpress, orderId,
                new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        OrderExpressBean bean = new Gson().fromJson(result, OrderExpressBean.class);
                        startActivity(new Intent(getActivity(), OrderExpressActivity.class)
                                .putExtra("OrderExpressBean", bean)
                                .putExtra("sendKdName", sendKdName));
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, getActivity()));
    }

    /**
     * 收货
     */
    private void confirmOrder(String id) {
        // Sends the confirmation for one order id. On success the list is reloaded from page one,
        // so the order list is fetched again after the change.
        OrderSubscribe.confirmOrder(ApiConfig.confirmOrder, id,
                new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        UIUtils.shortToast("收货成功");
                        srl_control.autoRefresh();
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, getActivity()));
    }

    /**
     * Requests page pageNum with pageSize items. On success, a refresh clears the list and shows
     * either the empty view or the list, while a load-more appends to it.
     */
    private void getOrders() {
        OrderSubscribe.getOrders(ApiConfig.getOrders, orderType, pageNum, pageSize,
                new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        // This local list shadows the field, which is why the field is reached
                        // below through TabDispatchedFragment.this.
                        List<OrderDetailBean> orders = new Gson().fromJson(result, OrderListBean.class).getOrders();
                        // Example: a response of 7 orders disables load-more because 7 < 10.
                        // Exactly 10 keeps it enabled, so the next pull may return 0 orders.
                        if (orders.size() < pageSize) {
                            srl_control.setEnableLoadMore(false);
                        }
                        if (isRefresh) {
                            srl_control.finishRefresh();
                        } else {
                            srl_control.finishLoadMore();
                        }
                        if (isRefresh) {
                            TabDispatchedFragment.this.orders.clear();
                            // For an empty first page, the no-data view is shown and the method
                            // returns before addAll and notifyDataSetChanged. The list was already
                            // cleared above.
                            if (orders.size() == 0) {
                                rv_refresh.setVisibility(View.GONE);
                                ll_no_data.setVisibility(View.VISIBLE);
                                return;
                            }
                            rv_refresh.setVisibility(View.VISIBLE);
                            ll_no_data.setVisibility(View.GONE);
                        }
                        TabDispatchedFragment.this.orders.addAll(orders);
                        orderListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                        if (isRefresh) {
                            srl_control.finishRefresh();
                        } else {
                            // Undoes the increment from onLoadMore, so the next pull asks for the
                            // same page again.
                            pageNum--;
                            srl_control.finishLoadMore();
                        }
                    }
                }, getActivity()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads from page one, whichever started activity returned it.
        if (Activity.RESULT_OK == resultCode) {
            srl_control.autoRefresh();
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // White status and navigation bars with dark icons, so the icons stay visible against the
        // white bars.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the tab becomes visible, but only after init has set isFirst to false.
        if (isVisibleToUser) {
            if (!isFirst) {
                srl_control.autoRefresh();
            }
        }
    }
}

/*
 * Shows a paged, pull-to-refresh list of orders requested with order type "9". From each row the
 * user can open an evaluation screen or the order's details. Refresh and load-more set pageNum and
 * isRefresh before getOrders runs, and its callbacks use them to replace or append to the orders
 * list that the adapter renders. An OK result from either started screen, or the tab becoming
 * visible after init, reloads from page one.
 */
package com.calvonor.customer.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.calvonor.customer.bean.OrderDetailInfoBean;
import com.calvonor.customer.bean.OrderListBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.fragment.BaseFragment;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.OrderSubscribe;
import com.calvonor.customer.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * function:已完成订单
 */

public class TabFinishedFragment extends BaseFragment {
    @BindView(R.id.rv_refresh)
    RecyclerView rv_refresh;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_dpj)
    LinearLayout ll_dpj;
    @BindView(R.id.ll_ypj)
    LinearLayout ll_ypj;

    /**
     * Filter value sent unchanged with every list request.
     */
    private String orderType = "9";
    /**
     * 1-based page to request next: reset on refresh, incremented on load-more, and decremented
     * when a load-more request fails.
     */
    private int pageNum = 1;
    /**
     * Page size sent to the server and also the threshold below which load-more is disabled.
     */
    private int pageSize = 10;
    List<OrderDetailBean> orders = new ArrayList<>();
    OrderListAdapter orderListAdapter;
    /**
     * Tells the shared callbacks whether the pending request replaces the list (refresh) or
     * appends to it (load-more).
     */
    boolean isRefresh = true;
    /**
     * Guards setUserVisibleHint so it only calls autoRefresh after init has bound the views and
     * set the listeners.
     */
    boolean isFirst = true;

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_tab_finish_order;
    }

    @Override
    protected void init() {
        // The adapter is created before smartRefresh starts the first request, so the success
        // callback has an adapter to notify.
        initAdapter();
        isFirst = false;
        smartRefresh();
    }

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
                // Example: with page 2 loaded, this requests page 3. If that request fails,
                // onFault sets pageNum back to 2.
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
                switch (view.getId()) {
                    // Copies only the clicked order's goods into a new OrderDetailInfoBean and
                    // passes it with the order id. Request code 1 means an OK result reloads the
                    // list.
                    case R.id.btn_to_evaluate:
                        OrderDetailInfoBean bean = new OrderDetailInfoBean();
                        bean.setGoods(orders.get(position).getGoods());
                        startActivityForResult(new Intent(getActivity(), OrderCommentActivity.class)
                                .putExtra("OrderDetailInfoBean", bean)
                                .putExtra("orderId", orders.get(position).getId()), 1);
                        break;
                    case R.id.ll_item:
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
     * Requests page pageNum with pageSize items and merges the result into orders according to
     * isRefresh. Errors are shown as a toast.
     */
    private void getOrders() {
        OrderSubscribe.getOrders(ApiConfig.getOrders, orderType, pageNum, pageSize,
                new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        // This local list shadows the field, which is why the field is reached
                        // below through TabFinishedFragment.this.
                        List<OrderDetailBean> orders = new Gson().fromJson(result, OrderListBean.class).getOrders();
                        // Example: a page of 3 orders disables load-more because 3 < 10. A full
                        // page of 10 leaves it enabled.
                        if (orders.size() < pageSize) {
                            srl_control.setEnableLoadMore(false);
                        }
                        if (isRefresh) {
                            srl_control.finishRefresh();
                        } else {
                            srl_control.finishLoadMore();
                        }
                        if (isRefresh) {
                            TabFinishedFragment.this.orders.clear();
                            // For an empty first page, the no-data view is shown and the method
                            // returns before the list is updated. The list was already cleared
                            // above.
                            if (orders.size() == 0) {
                                rv_refresh.setVisibility(View.GONE);
                                ll_no_data.setVisibility(View.VISIBLE);
                                return;
                            }
                            rv_refresh.setVisibility(View.VISIBLE);
                            ll_no_data.setVisibility(View.GONE);
                        }
                        TabFinishedFragment.this.orders.addAll(orders);
                        orderListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                        if (isRefresh) {
                            srl_control.finishRefresh();
                        } else {
                            // Undoes the increment from onLoadMore, so retrying asks for the same
                            // page.
                            pageNum--;
                            srl_control.finishLoadMore();
                        }
                    }
                }, getActivity()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is ignored; an OK result from either the comment or the details screen
        // reloads the list.
        if (Activity.RESULT_OK == resultCode) {
            srl_control.autoRefresh();
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Reloads whenever the tab becomes visible, once init has run.
            if (!isFirst) {
                srl_control.autoRefresh();
            }
        }
    }
}

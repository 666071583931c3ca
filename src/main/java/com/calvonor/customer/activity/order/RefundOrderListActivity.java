/*
 * Lists the user's after-sale orders page by page inside a pull-to-refresh layout. smartRefresh
 * wires pull-down to reload page 1 and pull-up to fetch the next page, then triggers the first
 * load. getRefundOrders fetches a page and, guided by the shared pageNum and isRefresh fields,
 * either replaces or extends the orders list the adapter displays. Tapping an item opens its
 * detail screen for a result, and a RESULT_OK reply reloads the list.
 */
package com.calvonor.customer.activity.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.OrderRefundListAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.OrdeRefundDetailBean;
import com.calvonor.customer.bean.OrderGoodsBean;
import com.calvonor.customer.bean.OrderRefundListBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.OrderSubscribe;
import com.calvonor.customer.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class RefundOrderListActivity extends BaseActivity {

    /**
     * 1-based page index, incremented before a load-more request and stepped back if that request
     * fails.
     */
    private int pageNum = 1;
    /**
     * A page shorter than this marks the end of the list.
     */
    private int pageSize = 10;

    /**
     * Set by whichever listener started the current request and read by its callback to choose the
     * finish call and whether to clear the list.
     */
    boolean isRefresh = true;

    /**
     * The same list instance the adapter holds, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    List<OrdeRefundDetailBean> orders = new ArrayList<>();

    OrderRefundListAdapter orderRefundListAdapter;

    @Override
    protected void init() {

        smartRefresh();
        initAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_order_list;
    }


    @OnClick({R.id.tv_back, R.id.tv_search})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_search:
                startActivity(new Intent(RefundOrderListActivity.this, OrderSelectActivity.class));
                break;
        }
    }


    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.rv_refresh)
    RecyclerView rv_refresh;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    public void smartRefresh() {

        srl_control.setEnableRefresh(true);
        srl_control.setEnableLoadMore(true);

        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                isRefresh = true;
                getRefundOrders();
                // Load-more is turned back on at every refresh, because an earlier short page may
                // have switched it off.
                srl_control.setEnableLoadMore(true);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                isRefresh = false;
                getRefundOrders();
            }
        });

        // autoRefresh runs the refresh listener above, which performs the first load.
        srl_control.autoRefresh();
    }

    private void initAdapter() {
        orderRefundListAdapter = new OrderRefundListAdapter(RefundOrderListActivity.this, orders);
        rv_refresh.setAdapter(orderRefundListAdapter);
        rv_refresh.setLayoutManager(new LinearLayoutManager(RefundOrderListActivity.this));

        orderRefundListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_schedule:
                    case R.id.ll_item: {
                        // Opens the detail with the first goods entry's id, so each order needs at
                        // least one goods item; request code 1 is not checked when the result
                        // comes back.
                        List<OrderGoodsBean> goods = orders.get(position).getGoods();
                        startActivityForResult(new Intent(RefundOrderListActivity.this, RefundOrderDetailActivity.class)
                                .putExtra("goodsId", goods.get(0).getId()), 1);
                    }
                    break;
                }
            }

        });
    }

    private void getRefundOrders() {
        OrderSubscribe.getRefundOrders(ApiConfig.getRefundOrders, pageNum, pageSize, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                OrderRefundListBean listBean = new Gson().fromJson(result, OrderRefundListBean.class);
                List<OrdeRefundDetailBean> pageOrders = listBean.getOrders();

                // With pageSize 10, a page of 7 turns load-more off; a full page of 10 leaves it
                // on, even if nothing more remains.
                if (pageOrders.size() < pageSize) {
                    srl_control.setEnableLoadMore(false);
                }
                if (isRefresh) {
                    srl_control.finishRefresh();
                } else {
                    srl_control.finishLoadMore();
                }

                // A refresh replaces the list, and an empty first page shows the no-data view and
                // returns before the adapter is notified. Load-more results are appended instead.
                if (isRefresh) {
                    orders.clear();
                    if (pageOrders.size() == 0) {
                        rv_refresh.setVisibility(View.GONE);
                        ll_no_data.setVisibility(View.VISIBLE);
                        return;
                    }
                    rv_refresh.setVisibility(View.VISIBLE);
                    ll_no_data.setVisibility(View.GONE);
                }
                orders.addAll(pageOrders);
                orderRefundListAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFault(String errorMsg) {

                UIUtils.shortToast(errorMsg);
                // On a failed load-more, pageNum is rolled back so the next pull asks for the same
                // page again.
                if (isRefresh) {
                    srl_control.finishRefresh();
                } else {
                    pageNum--;
                    srl_control.finishLoadMore();
                }

            }
        }, RefundOrderListActivity.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从详情
        if (RESULT_OK == resultCode) {
            srl_control.autoRefresh();
        }
    }
}

/*
 * Shows a page-by-page list of the user's recycle orders, using the start argument as a filter. A
 * pull-to-refresh resets pageNum to 1 and replaces orderList; a load-more raises pageNum and
 * appends. Both paths set isRefresh first, and the shared response handler reads it to choose
 * between replacing and appending and to pick which spinner to stop. Row buttons open the cancel,
 * relaunch or detail screen for the tapped order, and onResume refreshes again.
 */
package com.calvonor.customer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.sell.CancelRecycleOrderActivity;
import com.calvonor.customer.activity.sell.PlatformRecycleActivity;
import com.calvonor.customer.activity.sell.RecycleOrderDetailActivity;
import com.calvonor.customer.adapter.RecycleOrderAdapter;
import com.calvonor.customer.bean.RecycleOrderBean;
import com.calvonor.customer.bean.RecycleOrderListBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.RecycleOrderSubscribe;
import com.calvonor.customer.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 回收订单列表，按 "start" 参数筛选（全部 / 待确认 / 已回收 / 已关闭）
 */
public class RecycleOrderListFragment extends BaseFragment {
    /**
     * BaseFragment binds these views before init runs, so init uses them directly.
     */
    @BindView(R.id.rv_order)
    RecyclerView rv_order;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Built on the same orderList instance, so onSuccess edits the list in place and then only
     * calls notifyDataSetChanged.
     */
    RecycleOrderAdapter recycleOrderAdapter;

    /**
     * The filter sent with every request, read from the arguments in onCreate, which runs before
     * init issues the first request.
     */
    String start = "";
    /**
     * A 1-based page index; each request asks for pageSize rows.
     */
    int pageNum = 1;
    int pageSize = 10;
    /**
     * Set by the refresh or load-more listener just before each request, then read by its
     * callbacks and by finishLoading.
     */
    private boolean isRefresh = true;

    List<RecycleOrderBean> orderList = new ArrayList<>();

    public static RecycleOrderListFragment newInstance(String start) {
        RecycleOrderListFragment fragment = new RecycleOrderListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("start", start);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            start = getArguments().getString("start");
        }
    }

    @Override
    protected void init() {
        // The adapter must exist before smartRefresh, because its autoRefresh starts a request
        // whose success notifies the adapter.
        initAdapter();
        smartRefresh();
    }

    private void smartRefresh() {
        srl_control.setEnableLoadMore(true);
        srl_control.setEnableRefresh(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, even after several load-mores.
                pageNum = 1;
                isRefresh = true;
                orderList();
                // A short page may have turned load-more off, and a refresh turns it back on.
                srl_control.setEnableLoadMore(true);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; onFault lowers it again if this page fails.
                pageNum++;
                isRefresh = false;
                orderList();
            }
        });
        // Shows the refresh header and fires the onRefresh listener above, which loads page 1.
        srl_control.autoRefresh();
    }

    private void initAdapter() {
        recycleOrderAdapter = new RecycleOrderAdapter(getActivity(), orderList);
        rv_order.setAdapter(recycleOrderAdapter);
        rv_order.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_cancel:       //取消订单
                        // The cancel screen gets a type from the order status: "2" gives 1, "10"
                        // gives 3, and any other status gives 2.
                        int type = 2;
                        if ("2".equals(orderList.get(position).getStatus())) {
                            type = 1;
                        } else if ("10".equals(orderList.get(position).getStatus())) {
                            type = 3;
                        }
                        startActivityForResult(new Intent(getActivity(), CancelRecycleOrderActivity.class)
                                .putExtra("type", type)
                                .putExtra("recycleOrderBean", orderList.get(position)), 1);
                        break;
                    case R.id.btn_relaunch:     //重新发起
                        startActivity(new Intent(getActivity(), PlatformRecycleActivity.class)
                                .putExtra("sellType", 1)
                                .putExtra("recycleOrderBean", orderList.get(position)));
                        break;
                    case R.id.btn_agree:            //同意方案
                    case R.id.btn_certificate:      //回收证明
                    case R.id.btn_logistics:        //查看物流
                    case R.id.btn_insure:           //购买保险
                    case R.id.ll_item:              //查看订单
                        // These five ids all open the detail screen, passing only the order's
                        // recycleId.
                        startActivityForResult(new Intent(getActivity(), RecycleOrderDetailActivity.class)
                                .putExtra("recycleId", orderList.get(position).getRecycleId()), 1);
                        break;
                }
            }
        });
    }

    /**
     * 回收订单列表
     */
    private void orderList() {
        // Sends an empty string, start, pageNum and pageSize; success and failure both come back
        // to the listener below.
        RecycleOrderSubscribe.recycleOrderList(ApiConfig.recycleOrderList, "", start, pageNum, pageSize, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // Stops the spinner before parsing, so it stops even when parsing throws.
                finishLoading();
                try {
                    RecycleOrderListBean bean = new Gson().fromJson(result, RecycleOrderListBean.class);
                    // A missing list counts as an empty page.
                    List<RecycleOrderBean> orders = bean.getCustomerList() == null ? new ArrayList<RecycleOrderBean>() : bean.getCustomerList();
                    if (isRefresh) {
                        orderList.clear();
                    }
                    orderList.addAll(orders);
                    recycleOrderAdapter.notifyDataSetChanged();
                    // A page shorter than pageSize ends paging. With pageSize 10, a page of 7
                    // turns load-more off. A full page of 10 leaves it on, and the next load may
                    // return 0 and turn it off.
                    if (orders.size() < pageSize) {
                        srl_control.setEnableLoadMore(false);
                    }
                    // The empty state shows only for a refresh with no rows; an empty load-more
                    // keeps the rows already shown.
                    if (isRefresh && orders.size() == 0) {
                        ll_no_data.setVisibility(View.VISIBLE);
                        rv_order.setVisibility(View.GONE);
                    } else {
                        ll_no_data.setVisibility(View.GONE);
                        rv_order.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // On a parse failure the list and the views stay as they were.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
                // Only a failed load-more rolls back. If page 3 fails, pageNum returns to 2, so
                // the next load-more asks for 3 again. A failed refresh stays at 1.
                if (!isRefresh && pageNum > 1) {
                    pageNum--;
                }
                finishLoading();
            }
        }, getActivity()));
    }

    private void finishLoading() {
        // Stops whichever spinner the current request started, as told by isRefresh.
        if (isRefresh) {
            srl_control.finishRefresh();
        } else {
            srl_control.finishLoadMore();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the fragment resumes, including on return from a screen opened
        // from a row.
        srl_control.autoRefresh();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Besides the white status bar with dark text, also colours the navigation bar white with
        // dark icons.
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_recycle_order_list;
    }
}

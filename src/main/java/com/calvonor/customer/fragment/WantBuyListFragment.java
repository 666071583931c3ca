/*
 * Shows a paged list of want-buy orders, filtered by the type passed in the fragment arguments.
 * Pull-to-refresh resets to page one and replaces the list, while load-more asks for the next page
 * and appends it. Both paths go through orderList. When its response arrives, it uses the shared
 * isRefresh flag to decide which indicator to stop, whether to clear the list, and whether a
 * failure rolls pageNum back. The adapter wraps the same orderList instance, and tapping a child
 * view of a row opens that order's detail screen.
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
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.sell.WantBuyDetailActivity;
import com.calvonor.customer.adapter.WantBuyOrderAdapter;
import com.calvonor.customer.bean.WantBuyBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.WantBuySubscribe;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class WantBuyListFragment extends BaseFragment {

    RecyclerView rv_order;
    SmartRefreshLayout srl_control;
    LinearLayout ll_no_data;

    WantBuyOrderAdapter orderAdapter;
    /**
     * Order type sent with every request; it stays empty when no arguments were set and becomes
     * null if the arguments lack the key.
     */
    String type = "";
    /**
     * One-based page index; it is raised before a load-more request and lowered again if that
     * request fails.
     */
    int pageNum = 1;
    int pageSize = 10;
    /**
     * Set by whichever refresh or load-more trigger ran last and read when the response arrives,
     * so it decides how that response is applied.
     */
    private boolean isRefresh = true;

    /**
     * Shared with the adapter as its backing data, so it is changed in place and never reassigned.
     */
    List<WantBuyBean> orderList = new ArrayList<>();

    /**
     * The type travels in the argument bundle so that it survives fragment recreation; onCreate
     * reads it back.
     */
    public static WantBuyListFragment newInstance(String type) {
        WantBuyListFragment fragment = new WantBuyListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_want_buy_list;
    }

    @Override
    protected void init() {
        smartRefresh();
        initAdapter();
    }

    private void smartRefresh() {
        srl_control.setEnableLoadMore(true);
        srl_control.setEnableRefresh(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                isRefresh = true;
                orderList();
                // Re-enables load-more, which a short last page may have switched off.
                srl_control.setEnableLoadMore(true);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum = pageNum + 1;
                isRefresh = false;
                orderList();
            }
        });
        // Starts the first load by firing the refresh listener set above.
        srl_control.autoRefresh();
    }

    private void initAdapter() {
        orderAdapter = new WantBuyOrderAdapter(orderList);
        rv_order.setAdapter(orderAdapter);
        rv_order.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes orderList directly, which matches the rows because the adapter
                // uses the same list.
                startActivity(new Intent(getActivity(), WantBuyDetailActivity.class).putExtra("orderId", orderList.get(position).getOrderId()));
            }
        });
    }

    private void orderList() {
        WantBuySubscribe.orderList(ApiConfig.wantBuyOderList, "", type, pageNum, pageSize, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                if (isRefresh) {
                    srl_control.finishRefresh();
                } else {
                    srl_control.finishLoadMore();
                }

                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // This local type shadows the field, so inside this block it is the Gson
                    // target type and not the order type.
                    Type type = new TypeToken<Collection<WantBuyBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    // Only the list array of the response object is read; a missing key or
                    // malformed JSON lands in the catch below.
                    List<WantBuyBean> list = gson.fromJson(jsonObject.getString("list"), type);

                    if (isRefresh) {
                        orderList.clear();
                    }
                    orderList.addAll(list);
                    orderAdapter.notifyDataSetChanged();

                    // With pageSize 10, a page of 7 items means there are no further pages, so
                    // load-more stays off until the next refresh.
                    if (list.size() < pageSize) {
                        srl_control.setEnableLoadMore(false);
                    }

                    // The empty view appears only when page one comes back empty; an empty later
                    // page keeps the existing rows visible.
                    if (isRefresh && list.size() == 0) {
                        ll_no_data.setVisibility(View.VISIBLE);
                        rv_order.setVisibility(View.GONE);
                    } else {
                        ll_no_data.setVisibility(View.GONE);
                        rv_order.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // A load-more page that fails to parse undoes the increment, for example from
                    // page 4 back to 3, so the next load-more asks for the same page again.
                    if (!isRefresh) {
                        pageNum = pageNum - 1;
                    }
                }
            }

            @Override
            public void onFault(String errorMsg) {
                // On failure orderList is left as it was, the indicator is stopped, and a
                // load-more page number is rolled back.
                UIUtils.shortToast(errorMsg);
                if (isRefresh) {
                    srl_control.finishRefresh();
                } else {
                    srl_control.finishLoadMore();
                    pageNum = pageNum - 1;
                }
            }
        }, getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page one each time the fragment resumes, so returning from the detail screen
        // shows current data.
        srl_control.autoRefresh();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // White status and navigation bars with dark icons and text so that they stay readable.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }
}

/*
 * Shows a paged list of orders fetched with ApiConfig.getMaintainOrderList and filtered by the
 * "start" value passed to newInstance. Pull-to-refresh resets pageNum to 1 and replaces the rows,
 * while load-more raises pageNum and appends. Both paths call orderList(), whose callbacks read
 * isRefresh to pick the matching finish call and to decide whether to clear first. The adapter
 * holds the same orderList instance, so in-place changes plus notifyDataSetChanged redraw the
 * RecyclerView. Tapping a row or its button opens the detail screen for that order's id.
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
import com.calvonor.customer.activity.sell.ConserveOrderDetailActivity;
import com.calvonor.customer.adapter.ConserveOrderAdapter;
import com.calvonor.customer.bean.ConserveOrderBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.ConserveOrderSubscribe;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

import butterknife.BindView;

/**
 * 保养
 */
public class ConserveOrderListFragment extends BaseFragment {

    /**
     * Filter read from the "start" argument in onCreate and sent unchanged with every page
     * request; it stays empty when no arguments were set.
     */
    String start="";
    /**
     * 1-based page index: reset to 1 on refresh, raised before each load-more, and lowered again
     * if that load fails, so the failed page is asked for again next time.
     */
    int pageNum = 1;
    /**
     * A page shorter than this is taken as the last one: if 10 are requested and 7 return,
     * load-more is switched off.
     */
    int pageSize = 10;
    /**
     * Set just before each request so the shared callbacks in orderList() know whether a refresh
     * or a load-more is pending.
     */
    private boolean isRefresh = true;
    /**
     * The adapter receives this same instance, so it must be changed in place and never
     * reassigned, or the list would stop updating.
     */
    List<ConserveOrderBean> orderList = new ArrayList<>();
    ConserveOrderAdapter conserveOrderAdapter;
    @BindView(R.id.rv_order)
    RecyclerView rv_order;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    /**
     * The value goes into the arguments Bundle so it survives fragment recreation and is read back
     * in onCreate.
     */
    public static ConserveOrderListFragment newInstance(String start) {
        ConserveOrderListFragment f = new ConserveOrderListFragment();
        Bundle args = new Bundle();
        args.putString("start", start);
        f.setArguments(args);
        return f;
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
        smartRefresh();
        initAdapter();
    }

    private void smartRefresh() {
        //刷新，加载更多
        srl_control.setEnableLoadMore(true);
        srl_control.setEnableRefresh(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Returning to page 1 and re-enabling load-more undoes an earlier end-of-list
                // switch-off; load-more is enabled as soon as the request starts, not when it
                // finishes.
                pageNum = 1;
                isRefresh = true;
                orderList();
                srl_control.setEnableLoadMore(true);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                isRefresh = false;
                orderList();
            }
        });
        // autoRefresh fires the refresh listener above, so the first page loads as soon as the
        // fragment initialises.
        srl_control.autoRefresh();
    }
    private void initAdapter() {
        conserveOrderAdapter = new ConserveOrderAdapter(getActivity(), orderList);
        rv_order.setAdapter(conserveOrderAdapter);
        rv_order.setLayoutManager(new LinearLayoutManager(getActivity()));
        conserveOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()){
                    case R.id.btn_insure:
                    case R.id.ll_item:
                        // Both the button and the whole row open the detail screen; position i
                        // indexes orderList directly, which lines up because the adapter shows
                        // that same list.
                        startActivity(new Intent(getActivity(), ConserveOrderDetailActivity.class)
                                .putExtra("orderId",orderList.get(i).getOrderId()));
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads from page 1 through the refresh listener, so the
        // list reflects changes made on the detail screen.
        srl_control.autoRefresh();
    }

    private void orderList() {
        ConserveOrderSubscribe.orderList(ApiConfig.getMaintainOrderList, "", start, pageNum, pageSize,
        new OnSuccessAndFaultSub(false,new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        // The spinner is stopped before parsing, so it ends even when the parse
                        // below throws.
                        if (isRefresh) {
                            srl_control.finishRefresh();
                        } else {
                            srl_control.finishLoadMore();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            Type listType = new TypeToken<Collection<ConserveOrderBean>>() {
                            }.getType();
                            // Orders are read from the "customerList" field as a JSON array; a
                            // missing field or bad JSON goes to the catch and leaves both the rows
                            // and the empty view unchanged.
                            List<ConserveOrderBean> orderList0 = new Gson().fromJson(jsonObject.getString("customerList"), listType);
                            if (isRefresh){
                                orderList.clear();
                            }
                            orderList.addAll(orderList0);
                            conserveOrderAdapter.notifyDataSetChanged();
                            if (orderList0.size()<pageSize){
                                srl_control.setEnableLoadMore(false);
                            }
                            // The empty view appears only when a refresh returns nothing; an empty
                            // load-more page keeps the rows already shown.
                            if (isRefresh&&orderList0.size()==0){
                                ll_no_data.setVisibility(View.VISIBLE);
                                rv_order.setVisibility(View.GONE);
                            }else {
                                ll_no_data.setVisibility(View.GONE);
                                rv_order.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                        if (isRefresh) {
                            srl_control.finishRefresh();
                        } else {
                            // Undoes the increment from onLoadMore: if page 3 fails, pageNum drops
                            // back to 2, and the next load-more asks for page 3 again.
                            pageNum--;
                            srl_control.finishLoadMore();
                        }
                    }
                }, getActivity()));
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_conserve_order_list;
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white).
                statusBarDarkFont(true).navigationBarDarkIcon(true).
                init();
    }
}

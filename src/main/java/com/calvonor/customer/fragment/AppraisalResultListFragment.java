/*
 * Shows one status's appraisal orders a page at a time inside a pull-to-refresh layout. A refresh
 * sets pageNum to 1 and isRefresh to true, so the response replaces orderList. A load-more
 * increments pageNum and appends the new page instead. orderList is the same list object the
 * adapter draws from, so each response edits it in place and then notifies the adapter. A page
 * shorter than pageSize turns load-more off until the next refresh turns it back on, and tapping a
 * child view in a row opens that order's result screen.
 */
package com.calvonor.customer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.sell.AppraisalResultActivity;
import com.calvonor.customer.adapter.AppraisalOrderAdapter;
import com.calvonor.customer.bean.AppraisalBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.AppraisalSubscribe;
import com.calvonor.customer.utils.SpUtils;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class AppraisalResultListFragment extends BaseFragment {

    @BindView(R.id.rv_order)
    RecyclerView rv_order;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    /**
     * Status filter read from the arguments and sent with every list request; it stays "" when the
     * fragment has no arguments.
     */
    String type = "";
    /**
     * pageNum is the 1-based page the next request asks for; pageSize is also the threshold that
     * marks the last page.
     */
    int pageNum = 1, pageSize = 10;
    /**
     * Set before each request so the shared response handlers know whether to replace or append
     * rows, and whether to finish the refresh or the load-more indicator.
     */
    private boolean isRefresh = true;
    AppraisalOrderAdapter orderAdapter;
    /**
     * Handed to the adapter in initAdapter, so it must be cleared and filled in place, never
     * reassigned, or the adapter keeps drawing the old list.
     */
    List<AppraisalBean> orderList = new ArrayList<>();

    /**
     * Stores the status under "type", which is the key onCreate reads back.
     */
    public static AppraisalResultListFragment newInstance(String status) {
        AppraisalResultListFragment fragment = new AppraisalResultListFragment();
        Bundle args = new Bundle();
        args.putString("type", status);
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
        return R.layout.fragment_appraisal_result_list;
    }

    @Override
    protected void init() {
        smartRefresh();
        initAdapter();
    }

    /**
     * Both listeners are attached before autoRefresh, so the refresh it starts reaches orderList.
     */
    private void smartRefresh() {
        srl_control.setEnableLoadMore(true);
        srl_control.setEnableRefresh(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                isRefresh = true;
                orderList();
                // Turns load-more back on in case a short page turned it off in the previous
                // round.
                srl_control.setEnableLoadMore(true);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After page 1 this asks for page 2, and so on; onFault rolls the counter back if
                // the page fails.
                pageNum++;
                isRefresh = false;
                orderList();
            }
        });
        // Starts a refresh, which loads page 1 through the listener above.
        srl_control.autoRefresh();
    }

    private void initAdapter() {
        orderAdapter = new AppraisalOrderAdapter(getActivity(), orderList);
        rv_order.setAdapter(orderAdapter);
        rv_order.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The position indexes orderList directly because the adapter shows that same list.
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped order's id under "orderId", with request code 1.
                startActivityForResult(new Intent(getActivity(), AppraisalResultActivity.class)
                        .putExtra("orderId", orderList.get(position).getOrderId()), 1);
            }
        });
    }

    /**
     * Sends the UID stored in shared preferences (or "" when there is none), an empty third
     * argument, the status filter, the page number and the page size.
     */
    private void orderList() {
        AppraisalSubscribe.orderList(ApiConfig.appraisalList, SpUtils.getSpUtils().getSPValue("UID", ""), "", type,
                pageNum, pageSize, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        // The indicator is stopped before parsing, so it still stops when parsing
                        // throws below.
                        if (isRefresh) {
                            srl_control.finishRefresh();
                        } else {
                            srl_control.finishLoadMore();
                        }
                        try {
                            JSONObject object = new JSONObject(result);
                            // This local type shadows the status field; it is only the Gson target
                            // type for the list.
                            Type type = new TypeToken<Collection<AppraisalBean>>() {
                            }.getType();
                            // The result must be a JSON object whose "list" field holds the rows.
                            // A missing key throws, and the catch below leaves the shown list
                            // unchanged.
                            List<AppraisalBean> models = new Gson().fromJson(object.getString("list"), type);
                            if (isRefresh) {
                                orderList.clear();
                            }
                            orderList.addAll(models);
                            orderAdapter.notifyDataSetChanged();
                            // With pageSize 10, a page of 7 rows is the last one, so load-more is
                            // turned off. A full page of 10 keeps it on, and the following page
                            // may then be empty.
                            if (models.size() < pageSize) {
                                srl_control.setEnableLoadMore(false);
                            }
                            //判断数据是否为空
                            if (isRefresh && models.size() == 0) {
                                // Reached only for a refresh that returned no rows; an empty
                                // load-more page leaves the rows already shown in place.
                                ll_no_data.setVisibility(View.VISIBLE);
                                rv_order.setVisibility(View.GONE);
                            } else {
                                ll_no_data.setVisibility(View.GONE);
                                rv_order.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        // Shows the error text, then stops whichever indicator this request
                        // started.
                        UIUtils.shortToast(errorMsg);
                        if (isRefresh) {
                            srl_control.finishRefresh();
                        } else {
                            // The page was not loaded, so the next load-more asks for it again.
                            pageNum--;
                            srl_control.finishLoadMore();
                        }
                    }
                }, getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, for example when returning from AppraisalResultActivity.
        srl_control.autoRefresh();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .navigationBarColor(R.color.white) //导航栏颜色，不写默认黑色
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true) //导航栏图标是深色，不写默认为亮色
                .init();
    }

}

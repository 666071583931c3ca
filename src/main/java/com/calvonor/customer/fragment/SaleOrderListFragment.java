/*
 * Shows a paged, pull-to-refresh list of sale orders filtered by the "start" argument, and routes
 * button taps to detail, cancel or relaunch screens. The refresh and load-more gestures set
 * pageNum and isRefresh, then call orderList to request one page. Its callback uses isRefresh to
 * replace or append to orderList, which the adapter draws directly. Load-more turns off after a
 * page shorter than PageSize and turns back on at each refresh. A failed load-more lowers pageNum
 * again, but never below 1.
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
import com.calvonor.customer.activity.sell.CancelSaleOrderActivity;
import com.calvonor.customer.activity.sell.PlatformRecycleActivity;
import com.calvonor.customer.activity.sell.SaleOrderDetailActivity;
import com.calvonor.customer.adapter.SaleOrderAdapter;
import com.calvonor.customer.bean.SaleOrderBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.SaleOrderSubscribe;
import com.calvonor.customer.utils.DataConversionUtil;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

import butterknife.BindView;

public class SaleOrderListFragment extends BaseFragment {
    @BindView(R.id.rv_order)
    RecyclerView rv_order;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    SaleOrderAdapter saleOrderAdapter;

    /**
     * Filter value sent with every list request. onCreate overwrites it from the arguments, so it
     * stays empty only when no arguments were set.
     */
    String start = "";

    /**
     * One-based index of the page being requested. A refresh resets it to 1, a load-more raises
     * it, and a failed load-more lowers it while it is above 1.
     */
    int pageNum =1;
    /**
     * Page size sent to the server. A reply with fewer rows than this disables load-more.
     */
    int PageSize =10;
    /**
     * Tells the shared callback whether to replace or append rows and which animation to finish.
     */
    private boolean isRefresh = true;

    /**
     * Shared with the adapter and changed only in place. Every click handler reads the clicked
     * order from it by position.
     */
    List<SaleOrderBean> orderList = new ArrayList<>();

    public static SaleOrderListFragment newInstance(String start) {
        SaleOrderListFragment homeFragment = new SaleOrderListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("start", start);
        homeFragment.setArguments(arguments);
        return homeFragment;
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

    /**
     * Both gestures call orderList. The autoRefresh at the end runs the refresh listener, so the
     * first request is page 1.
     */
    private void smartRefresh() {
        srl_control.setEnableLoadMore(true);
        srl_control.setEnableRefresh(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                isRefresh = true;
                orderList();
                // Re-enables load-more, which a short earlier page may have disabled.
                srl_control.setEnableLoadMore(true);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before requesting it. For example, after page 2 has loaded,
                // this asks for page 3.
                pageNum++;
                isRefresh = false;
                orderList();
            }
        });

        //触发自动刷新
        srl_control.autoRefresh();
    }

    private void initAdapter(){
        saleOrderAdapter = new SaleOrderAdapter(getActivity(),orderList);
        rv_order.setAdapter(saleOrderAdapter);
        rv_order.setLayoutManager(new LinearLayoutManager(getActivity()));
        saleOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Four controls open the order detail with request code 1. Cancel opens the cancel
                // screen, also with request code 1. Relaunch starts a new screen without a request
                // code.
                switch (view.getId()){
                    case R.id.btn_insure:
                    case R.id.btn_agree:
                    case R.id.btn_logistics:
                    case R.id.ll_item:
                        startActivityForResult(new Intent(getActivity(),SaleOrderDetailActivity.class).putExtra("orderId",orderList.get(position).getOrderId()),1);
                        break;
                    case R.id.btn_cancel:
                        // the cancel screen's type depends on the order status
                        int type = 2;

                        // Status "2" gives type 1 and "10" gives type 3. Any other status,
                        // including null, keeps type 2.
                        if ("2".equals(orderList.get(position).getStatus())){
                            type = 1;
                        }else if("10".equals(orderList.get(position).getStatus())){
                            type = 3;
                        }
                        startActivityForResult(new Intent(getActivity(), CancelSaleOrderActivity.class)
                                .putExtra("type",type).putExtra("orderBean",orderList.get(position)),1);
                        break;
                    case R.id.btn_relaunch:
                        // Converts the sale order into the bean the recycle screen expects and
                        // opens that screen with sellType 2.
                        startActivity(new Intent(getActivity(), PlatformRecycleActivity.class).putExtra("sellType",2).putExtra("recycleOrderBean",
                                DataConversionUtil.saleean2RecycleBean(orderList.get(position))));
                        break;
                }
            }
        });
    }

    /**
     * Requests page pageNum with PageSize rows for filter start. Success parses the rows under
     * "customerList"; a fault shows the server message.
     */
    private void orderList() {
        SaleOrderSubscribe.orderList(ApiConfig.saleOrderList, "", start, pageNum, PageSize, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                if (isRefresh) {
                    srl_control.finishRefresh();
                } else {
                    srl_control.finishLoadMore();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    Type type = new TypeToken<Collection<SaleOrderBean>>() {
                    }.getType();

                    List<SaleOrderBean> orders = new Gson().fromJson(jsonObject.getString("customerList"), type);

                    // A refresh clears the list first, while a load-more keeps the existing rows.
                    // For example, 10 old rows plus 4 new ones give 14.
                    if (isRefresh) {
                        orderList.clear();
                    }
                    orderList.addAll(orders);
                    saleOrderAdapter.notifyDataSetChanged();


                    // With PageSize 10, a reply of 9 rows or fewer marks the end of the list. A
                    // full reply of 10 keeps load-more available.
                    if(orders.size() < PageSize){
                        srl_control.setEnableLoadMore(false);//设置为不可加载,数据list小于limit
                    }

                    // The empty placeholder appears only for an empty refresh. An empty later page
                    // leaves the existing rows visible.
                    if (isRefresh&&orders.size() == 0){
                        ll_no_data.setVisibility(View.VISIBLE);
                        rv_order.setVisibility(View.GONE);
                    }else {
                        ll_no_data.setVisibility(View.GONE);
                        rv_order.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    UIUtils.shortToast(UIUtils.getContext().getString(R.string.exception));
                    // Steps back to the page that last loaded. The pageNum > 1 check keeps the
                    // index at 1 or above.
                    if (!isRefresh && pageNum > 1) {
                        pageNum--;
                    }
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
                if (isRefresh) {
                    srl_control.finishRefresh();
                } else {
                    srl_control.finishLoadMore();
                    // Only a load-more raised pageNum, so only that case lowers it. The guard
                    // stops it from going below 1.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                }

            }
        }, getActivity()));
    }

    /**
     * Reloads from page 1 each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        srl_control.autoRefresh();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.white).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_sale_order_list;
    }
}

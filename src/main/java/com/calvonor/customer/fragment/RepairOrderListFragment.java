/*
 * Shows a paged, pull-to-refresh list of repair orders filtered by the "start" argument, and opens
 * a detail screen when an order is tapped. The refresh and load-more gestures set pageNum and
 * isRefresh, then call repairOrderList to request one page. Its callback reads isRefresh to decide
 * whether to replace orderList or append to it; the adapter draws straight from orderList.
 * Load-more is switched off when a page comes back shorter than pageSize, and each refresh
 * switches it back on. Both setup steps in init use the bound view fields.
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
import com.calvonor.customer.activity.sell.RepairOrderDetailActivity;
import com.calvonor.customer.adapter.RepairOrderAdapter;
import com.calvonor.customer.bean.RepairOrderBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.RepairOrderSubscribe;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

import butterknife.BindView;

public class RepairOrderListFragment extends BaseFragment {
    @BindView(R.id.rv_order)
    RecyclerView rv_order;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    RepairOrderAdapter repairOrderAdapter;

    /**
     * Filter value sent with every list request. onCreate overwrites it from the arguments, so a
     * fragment built without newInstance keeps the empty string.
     */
    String start = "";
    /**
     * One-based index of the page being requested. A refresh resets it to 1, a load-more raises
     * it, and a failed load-more lowers it again.
     */
    int pageNum =1;
    /**
     * Sent as the page size. It is also the threshold: a reply shorter than this means there are
     * no more pages.
     */
    int pageSize =10;
    /**
     * Tells the shared response callback whether the current request was a refresh (replace the
     * list and finish the refresh animation) or a load-more (append and finish the load-more
     * animation).
     */
    private boolean isRefresh = true;

    /**
     * Backing list shared with the adapter, so it is changed in place and never reassigned. Click
     * handlers index into it by adapter position.
     */
    List<RepairOrderBean> orderList = new ArrayList<>();

    /**
     * Stores the filter in the arguments bundle so it stays with the fragment and can be read back
     * in onCreate.
     */
    public static RepairOrderListFragment newInstance(String start) {
        RepairOrderListFragment homeFragment = new RepairOrderListFragment();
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
     * Wires both gestures to repairOrderList and then starts an automatic refresh. That refresh
     * goes through the refresh listener, so the first load is page 1 with isRefresh true.
     */
    private void smartRefresh() {
        srl_control.setEnableLoadMore(true);
        srl_control.setEnableRefresh(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                isRefresh = true;
                repairOrderList();
                // Turns load-more back on in case a short earlier page switched it off; the new
                // reply can switch it off again.
                srl_control.setEnableLoadMore(true);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before the request so repairOrderList asks for the next one.
                // For example, after pages 1 and 2 have loaded, this requests page 3.
                pageNum++;
                isRefresh = false;
                repairOrderList();
            }
        });

        //触发自动刷新
        srl_control.autoRefresh();
    }

    /**
     * The adapter holds orderList itself, so after clear and addAll, calling notifyDataSetChanged
     * is enough to redraw.
     */
    private void initAdapter(){
        repairOrderAdapter = new RepairOrderAdapter(getActivity(),orderList);
        rv_order.setAdapter(repairOrderAdapter);
        rv_order.setLayoutManager(new LinearLayoutManager(getActivity()));
        repairOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    // The row and its btn_insure button both open the detail screen for that
                    // order, passing its id as "orderId".
                    case R.id.ll_item:
                    case R.id.btn_insure:
                        startActivity(new Intent(getActivity(),RepairOrderDetailActivity.class).putExtra("orderId",orderList.get(position).getOrderId()));
                        break;
                }
            }
        });
    }

    /**
     * Requests page pageNum with pageSize rows, sending the empty string and start along with
     * them. Each callback ends whichever animation isRefresh points to.
     */
    private void repairOrderList() {
        RepairOrderSubscribe.orderList(ApiConfig.getMaintainOrderList, "", start, pageNum, pageSize, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                if (isRefresh) {
                    srl_control.finishRefresh();
                } else {
                    srl_control.finishLoadMore();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    Type type = new TypeToken<Collection<RepairOrderBean>>() {
                    }.getType();

                    // The page arrives as a JSON array under "customerList". A missing key or
                    // malformed JSON throws into the catch below.
                    List<RepairOrderBean> orders = new Gson().fromJson(jsonObject.getString("customerList"), type);

                    // A refresh replaces the whole list while a load-more appends to it. For
                    // example, a second page of 10 rows makes 20 in total.
                    if (isRefresh) {
                        orderList.clear();
                    }
                    orderList.addAll(orders);
                    repairOrderAdapter.notifyDataSetChanged();


                    // A short page is taken as the last one. With pageSize 10, a reply of 7 rows
                    // turns off load-more. A reply of exactly 10 leaves it on, so one more request
                    // may return 0 rows.
                    if(orders.size() < pageSize){
                        srl_control.setEnableLoadMore(false);//设置为不可加载,数据list小于limit
                    }

                    // The empty view is shown only when a refresh returns nothing. An empty
                    // load-more page keeps the rows already on screen.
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
                    // Reverses the increment made in onLoadMore so that the next load-more asks
                    // for the same page again.
                    if (!isRefresh) {
                        pageNum--;
                    }
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
                // Reverses the increment made in onLoadMore after a failed request, so pageNum
                // again matches the last page that loaded.
                if (!isRefresh) {
                    pageNum--;
                }
                if (isRefresh) {
                    srl_control.finishRefresh();
                } else {
                    srl_control.finishLoadMore();
                }

            }
        }, getActivity()));
    }

    /**
     * Fetches the list again from page 1 each time the fragment resumes.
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
        return R.layout.fragment_repair_order_list;
    }
}

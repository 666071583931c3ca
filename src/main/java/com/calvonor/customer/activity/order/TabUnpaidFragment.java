/*
 * Shows a paged, pull-to-refresh list of the orders fetched with order type "1". Paging follows
 * pageNum, pageSize and isRefresh as in the refresh and load-more listeners. Each response also
 * supplies the server time, which is kept and later used to work out how much payment time an
 * order has left. Item buttons start these flows: cancel fetches the cancel reasons, shows a
 * popup, sends the cancel and then refreshes. Pay opens OrderPayActivity only while time remains,
 * and delete removes the row once the server confirms. Item taps open the order details. An OK
 * activity result, or the tab becoming visible again after init, reloads page 1.
 */
package com.calvonor.customer.activity.order;

import android.app.Activity;
import android.content.Intent;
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
import com.calvonor.customer.bean.OrderCancelReasonBean;
import com.calvonor.customer.bean.OrderCancelReasonListBean;
import com.calvonor.customer.bean.OrderDetailBean;
import com.calvonor.customer.bean.OrderListBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.fragment.BaseFragment;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.OrderSubscribe;
import com.calvonor.customer.ui.popwindow.CancelOrderPopWindows;
import com.calvonor.customer.utils.AppTools;
import com.calvonor.customer.utils.DateTimeHelper;
import com.calvonor.customer.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class TabUnpaidFragment extends BaseFragment {

    @BindView(R.id.rv_refresh)
    RecyclerView rv_refresh;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Cleared in init, so setUserVisibleHint refreshes only once the views are bound.
     */
    boolean isFirst = true;

    private String orderType = "1";

    private int pageNum = 1;
    private int pageSize = 10;
    List<OrderDetailBean> orders = new ArrayList<>();
    OrderListAdapter orderListAdapter;
    boolean isRefresh = true;
    /**
     * Server time from the latest page response; it is empty until the first response arrives.
     */
    String systemTime = "";

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_tab_unpaid_order;
    }

    @Override
    protected void init() {
        isFirst = false;
        smartRefresh();
        initAdapter();
    }

    /**
     * Both listeners are set before autoRefresh, so the first automatic refresh loads page 1
     * through onRefresh.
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
                // Turns load more back on in case an earlier short page disabled it.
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

    private void getOrders() {
        OrderSubscribe.getOrders(ApiConfig.getOrders, orderType, pageNum, pageSize,new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // The indicator is finished before the body is parsed, so it stops even if the
                // parsing below throws.
                if (isRefresh)
                    srl_control.finishRefresh();
                else
                    srl_control.finishLoadMore();
                OrderListBean orderListBean =new Gson().fromJson(result,OrderListBean.class);
                // Each loaded page overwrites systemTime, so the pay check uses the time of the
                // most recent response.
                systemTime=orderListBean.getSystemTime();
                List<OrderDetailBean> orders =orderListBean.getOrders();
                // A page with fewer than pageSize orders (for example 4 of 10) is taken as the
                // last one and disables load more.
                if (orders.size() < pageSize) {
                    srl_control.setEnableLoadMore(false);
                }
                // A refresh clears the list first; if the first page is empty, the empty view is
                // shown and the method returns before any append.
                if (isRefresh) {
                    TabUnpaidFragment.this.orders.clear();
                    if (orders.size() == 0) {
                        rv_refresh.setVisibility(View.GONE);
                        ll_no_data.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                rv_refresh.setVisibility(View.VISIBLE);
                ll_no_data.setVisibility(View.GONE);
                TabUnpaidFragment.this.orders.addAll(orders);
                orderListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
                if (isRefresh)
                    srl_control.finishRefresh();
                else {
                    // Undoes the increment from onLoadMore so that the same page is asked for
                    // again.
                    pageNum--;
                    srl_control.finishLoadMore();
                }
            }
        }, getActivity()));

    }

    private void initAdapter() {
        orderListAdapter = new OrderListAdapter(getActivity(), orders);
        rv_refresh.setAdapter(orderListAdapter);
        rv_refresh.setLayoutManager(new LinearLayoutManager(getActivity()));

        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.btn_cancel:
                        getCancelReason(orders.get(position).getId(),"1");
                        break;
                    case R.id.btn_sure_pay:
                        // Remaining pay time is computed from the order's creation time and the
                        // stored server time. At zero or below, a toast asks the user to refresh,
                        // and the pay screen is not opened.
                        long remainingTime = DateTimeHelper.getRemainingTime(orders.get(position).getCreatedTime(),systemTime);
                        if (remainingTime <= 0) {
                            UIUtils.shortToast("订单支付超时，请刷新订单");
                            return;
                        }
                        // getActualPrice must be a numeric string, because Double.parseDouble
                        // throws otherwise; remainingTime is sent as a string.
                        startActivityForResult(new Intent(getActivity(), OrderPayActivity.class)
                                .putExtra("allPrice",Double.parseDouble(orders.get(position).getActualPrice()))
                                .putExtra("orderId",orders.get(position).getId())
                                .putExtra("remainingTime",remainingTime+""),1);

                        break;
                    case R.id.ll_item:
                        startActivityForResult(new Intent(getActivity(), OrderDetailsActivity.class)
                                .putExtra("orderId",orders.get(position).getId())
                                .putExtra("orderState",orders.get(position).getSendWay()),1);
                        break;
                    case R.id.btn_detel:
                        // The position is captured at click time and used again in deleteOrder's
                        // success callback to remove that row.
                        deleteOrder(position,orders.get(position).getId());
                        break;
                }
            }
        });
    }

    // 获取取消原因
    private void getCancelReason(String orderId, String type) {
        // Fetches the cancel reasons for the given type, copies them into a new list and shows the
        // selection popup.
        OrderSubscribe.getCancelReason(ApiConfig.getCancelReason, type,new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                OrderCancelReasonListBean reasonListBean = new Gson().fromJson(result, OrderCancelReasonListBean.class);
                List<OrderCancelReasonBean> reasonBeans = reasonListBean.getReason();
                List<OrderCancelReasonBean> reasonList = new ArrayList<>();
                reasonList.addAll(reasonBeans);
                showCancelPopWindow(orderId, reasonList);
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, getActivity()));
    }

    // 取消订单弹窗
    private void showCancelPopWindow(String orderId, List<OrderCancelReasonBean> reasons) {
        // The popup is placed in the centre of the activity's R.id.body view, raised by the
        // navigation bar height, so that view must exist in the activity layout.
        CancelOrderPopWindows cancelOrderPopWindows = new CancelOrderPopWindows(getActivity(), reasons);
        //允许PopupWindow超出屏幕边界
        cancelOrderPopWindows.setClippingEnabled(false);
        //设置PopupWindow的显示方式
        cancelOrderPopWindows.showAtLocation((View) getActivity().findViewById(R.id.body), Gravity.CENTER, 0, -AppTools.getNavigationBarHeight(getActivity()));

        cancelOrderPopWindows.setOnItemClickListener(new CancelOrderPopWindows.OnItemClickListener() {
            @Override
            public void choosed(OrderCancelReasonBean reasonBean) {
                // Only the chosen reason's cancelValue is sent along with the order id.
                cancelOrder(orderId, reasonBean.getCancelValue());
            }
        });
    }

    // 取消订单
    private void cancelOrder(String orderId, String cancelValue) {
        OrderSubscribe.cancelOrder(ApiConfig.cancelOrder, orderId, cancelValue,new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                UIUtils.shortToast("取消成功");
                // Reloads from page 1 so that the cancelled order's new state is shown.
                srl_control.autoRefresh();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, getActivity()));
    }

    // 删除订单
    private void deleteOrder(int position, String orderId) {
        OrderSubscribe.deleteOrder(ApiConfig.deleteOrder, orderId,new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // Removes only the clicked row through the adapter instead of reloading the whole
                // list.
                orderListAdapter.remove(position);
                UIUtils.shortToast("订单删除成功");
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, getActivity()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result triggers a reload, whatever the request code, including results from the
        // pay and details screens.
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

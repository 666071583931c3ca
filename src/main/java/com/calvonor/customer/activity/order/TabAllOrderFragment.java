/*
 * Shows a paged list of orders for order type "0" and drives it through a refresh layout.
 * Pull-to-refresh resets to page 1 and replaces the list, while load-more asks for the next page
 * and appends to it. getOrders reads the shared pageNum and isRefresh fields to tell these two
 * cases apart. Row buttons either open detail, pay or comment screens with request code 1, or run
 * cancel, confirm, delete and logistics requests. A successful action, an OK result from a started
 * screen, or the tab becoming visible calls autoRefresh, which goes back through the page-1 path.
 */
package com.calvonor.customer.activity.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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
import com.calvonor.customer.adapter.OrderListAdapter;
import com.calvonor.customer.bean.OrderCancelReasonBean;
import com.calvonor.customer.bean.OrderCancelReasonListBean;
import com.calvonor.customer.bean.OrderDetailBean;
import com.calvonor.customer.bean.OrderDetailInfoBean;
import com.calvonor.customer.bean.OrderExpressBean;
import com.calvonor.customer.bean.OrderListBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.fragment.BaseFragment;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.OrderSubscribe;
import com.calvonor.customer.ui.popwindow.CancelOrderPopWindows;
import com.calvonor.customer.ui.popwindow.GeneralPopWindows;
import com.calvonor.customer.utils.AppTools;
import com.calvonor.customer.utils.DateTimeHelper;
import com.calvonor.customer.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class TabAllOrderFragment extends BaseFragment {

    RecyclerView rv_refresh;
    SmartRefreshLayout srl_control;
    LinearLayout ll_no_data;
    OrderListAdapter orderListAdapter;
    /**
     * Sent unchanged as the order-type filter in every getOrders request.
     */
    private String orderType = "0";
    /**
     * One-based page index; load-more raises it before the request, and a failed load-more lowers
     * it again.
     */
    private int pageNum = 1;
    /**
     * Also the end-of-data test: any page shorter than this turns load-more off.
     */
    private int pageSize = 10;
    /**
     * Handed to the adapter in initAdapter; getOrders clears or extends this list and then calls
     * notifyDataSetChanged, and click handlers index it by adapter position.
     */
    List<OrderDetailBean> orders = new ArrayList();
    /**
     * Set by whichever listener fired last, then read in the getOrders callbacks to pick
     * finishRefresh or finishLoadMore, and to choose between replacing and appending.
     */
    boolean isRefresh = true;
    /**
     * Server time from the latest successful page, empty until the first one arrives; it is used
     * as the current time when working out how long is left to pay.
     */
    String systemTime = "";
    /**
     * Stays true until init has run, so setUserVisibleHint does not call autoRefresh before
     * srl_control has been bound.
     */
    boolean isFirst = true;

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_tab_all_order;
    }

    @Override
    protected void init() {
        // Cleared first so that any visibility change after this point reloads the list.
        isFirst = false;
        smartRefresh();
        // The adapter must exist by the time the first getOrders response arrives, because
        // onSuccess calls notifyDataSetChanged on it.
        initAdapter();
    }

    public void smartRefresh() {
        srl_control.setEnableRefresh(true);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                isRefresh = true;
                getOrders();
                // A short page may have switched load-more off, so each refresh switches it back
                // on.
                srl_control.setEnableLoadMore(true);
            }
        });
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: page 2 fails, onFault drops pageNum back to 1, and the next load-more
                // asks for page 2 again.
                pageNum++;
                isRefresh = false;
                getOrders();
            }
        });
        // Starts the first load through the same refresh listener, so page 1 comes from the
        // onRefresh path.
        srl_control.autoRefresh();
    }

    private void showPopwWindow(String id) {
        GeneralPopWindows generalPopWindows = new GeneralPopWindows(getActivity(), "\u63d0\u793a", "\u786e\u5b9a\u5df2\u63d0\u8d27\uff1f", "\u53d6\u6d88", "\u786e\u5b9a");
        generalPopWindows.setClippingEnabled(false);
        // Anchored in the centre of the host activity's body view, so the activity's layout must
        // contain that ID.
        generalPopWindows.showAtLocation((View) getActivity().findViewById(R.id.body), Gravity.CENTER, 0, 0);
        generalPopWindows.setOnItemClickListener(new GeneralPopWindows.OnItemClickListener() {
            @Override
            public void right() {
                // Only the right button acts, sending the same confirmOrder request used for
                // confirming receipt.
                confirmOrder(id);
            }

            @Override
            public void left() {

            }
        });

    }

    private void initAdapter() {
        orderListAdapter = new OrderListAdapter(getActivity(), orders);
        rv_refresh.setAdapter(orderListAdapter);
        rv_refresh.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on the clicked child's ID; position indexes orders, which must still
                // match the adapter rows.
                switch (view.getId()) {
                    case R.id.ll_item:
                        // The extra named orderState carries the order's getSendWay() value.
                        startActivityForResult(new Intent(getActivity(), OrderDetailsActivity.class).putExtra("orderId", orders.get(position).getId())
                                .putExtra("orderState", orders.get(position).getSendWay()), 1);
                        break;
                    case R.id.btn_cancel:
                        //取消订单
                        getCancelReason(orders.get(position).getId(), "1");
                        break;
                    case R.id.btn_sure_pay:
                        //去支付
                        //剩余支付时间
                        long remainingTime = DateTimeHelper.getRemainingTime(orders.get(position).getCreatedTime(), systemTime);
                        if (remainingTime <= 0) {
                            UIUtils.shortToast("\u8ba2\u5355\u652f\u4ed8\u8d85\u65f6\uff0c\u8bf7\u5237\u65b0\u8ba2\u5355");
                            return;
                        }
                        // The actual price string is parsed to a double, so a non-numeric value
                        // throws NumberFormatException; the remaining time is passed as a string.
                        startActivityForResult(new Intent(getActivity(), OrderPayActivity.class).putExtra("allPrice", Double.parseDouble(orders.get(position).getActualPrice()))
                                .putExtra("orderId", orders.get(position).getId()).putExtra("remainingTime", remainingTime + ""), 1);
                        break;
                    case R.id.btn_confirm_receipt:
                        //确认收货
                        confirmOrder(orders.get(position).getId());
                        break;
                    case R.id.btn_to_evaluate:
                        //去评价
                        OrderDetailInfoBean bean=new OrderDetailInfoBean();
                        bean.setGoods(orders.get(position).getGoods());
                        startActivityForResult(new Intent(getActivity(), OrderCommentActivity.class).putExtra("OrderDetailInfoBean",bean).putExtra("orderId",orders.get(position).getId()), 1);
                        break;
                    case R.id.btn_detel:
                        //删除订单
                        deleteOrders(position, orders.get(position).getId());
                        break;
                    case R.id.btn_view_logistics:
                        //查看物流
                        getOrderExpress(orders.get(position).getSendKdName(), orders.get(position).getId());
                        break;
                    case R.id.btn_store_self:
                        //门店自提提货
                        showPopwWindow(orders.get(position).getId());
                        break;
                    default:
                        break;
                }
            }
        });

    }

    //获取订单物流
    private void getOrderExpress(String sendKdName, String orderId) {

        OrderSubscribe.getOrderExpress(ApiConfig.getOrderExpress, orderId,
                new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        // Opens the logistics screen with the parsed response and the carrier name
                        // from the clicked row.
                        OrderExpressBean orderDetailBean = new Gson().fromJson(result, OrderExpressBean.class);
                        startActivity(new Intent(getActivity(), OrderExpressActivity.class)
                                .putExtra("OrderExpressBean", orderDetailBean).putExtra("sendKdName", sendKdName));
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);


                    }
                }, getActivity()));

    }

    //确认收货
    private void confirmOrder(String orderId) {
        OrderSubscribe.confirmOrder(ApiConfig.confirmOrder, orderId,
                new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        UIUtils.shortToast("\u6536\u8d27\u6210\u529f");
                        // Reloads from page 1 so the confirmed order shows its new state.
                        srl_control.autoRefresh();
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                    }
                }, getActivity()));

    }

    //取消订单的 获取原因
    private void getCancelReason(String orderId, String reasonType) {
        OrderSubscribe.getCancelReason(ApiConfig.getCancelReason, reasonType,
                new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        OrderCancelReasonListBean orderCancelReasonListBean = new Gson().fromJson(result, OrderCancelReasonListBean.class);
                        List<OrderCancelReasonBean> reason = orderCancelReasonListBean.getReason();
                        // Copies the reasons into a new list for the popup; if getReason() returns
                        // null, addAll throws NullPointerException.
                        List list = new ArrayList();
                        list.addAll(reason);
                        showCancelPopWindow(orderId, list);
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);

                    }
                }, getActivity()));

    }


    private void showCancelPopWindow(String orderId, List<OrderCancelReasonBean> list) {
        CancelOrderPopWindows cancelOrderPopWindows = new CancelOrderPopWindows(getActivity(), list);
        cancelOrderPopWindows.setClippingEnabled(false);
        // Centred on the body view, then raised by the navigation bar height.
        cancelOrderPopWindows.showAtLocation((View) getActivity().findViewById(R.id.body), Gravity.CENTER, 0, -AppTools.getNavigationBarHeight(getActivity()));
        cancelOrderPopWindows.setOnItemClickListener(new CancelOrderPopWindows.OnItemClickListener() {
            @Override
            public void choosed(OrderCancelReasonBean reasonBean) {
                // The chosen reason's cancel value is the code sent with the cancel request.
                cancelOrder(orderId, reasonBean.getCancelValue());
            }
        });
    }

    //取消订单
    private void cancelOrder(String orderId, String cancelCode) {
        OrderSubscribe.cancelOrder(ApiConfig.cancelOrder, orderId, cancelCode,
                new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        UIUtils.shortToast("\u53d6\u6d88\u6210\u529f");
                        srl_control.autoRefresh();

                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);


                    }
                }, getActivity()));

    }

    //根据订单状态获取订单
    private void getOrders() {
        OrderSubscribe.getOrders(ApiConfig.getOrders, orderType, pageNum, pageSize,
                new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        OrderListBean orderListBean = new Gson().fromJson(result, OrderListBean.class);
                        // Updated on every successful page, including load-more pages.
                        systemTime = orderListBean.getSystemTime();
                        List<OrderDetailBean> mOtders = orderListBean.getOrders();
                        // Example: with pageSize 10, a page of 7 turns load-more off; a full page
                        // of 10 leaves it on, and if the next page is empty it turns off then.
                        if (mOtders.size() < pageSize) {
                            srl_control.setEnableLoadMore(false);
                        }
                        // Finishes whichever indicator matches the request type, so the spinner
                        // stops even when the page is empty.
                        if (isRefresh) {
                            srl_control.finishRefresh();
                        } else {
                            srl_control.finishLoadMore();
                        }

                        if (isRefresh) {
                            // Only a refresh clears the list; an empty refresh shows the no-data
                            // view and returns before anything is appended.
                            orders.clear();
                            if (mOtders.size() == 0) {
                                rv_refresh.setVisibility(View.GONE);
                                ll_no_data.setVisibility(View.VISIBLE);
                                return;
                            }
                            rv_refresh.setVisibility(View.VISIBLE);
                            ll_no_data.setVisibility(View.GONE);

                        }
                        // Load-more appends to the existing rows; an empty page adds nothing.
                        orders.addAll(mOtders);
                        orderListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFault(String errorMsg) {
                        UIUtils.shortToast(errorMsg);
                        if (isRefresh) {
                            srl_control.finishRefresh();
                        } else {
                            // Undoes the increment made in onLoadMore so that the failed page is
                            // requested again.
                            pageNum--;
                            srl_control.finishLoadMore();
                        }
                    }
                }, getActivity()));

    }

    //删除订单
    private void deleteOrders(int position, String id) {
        OrderSubscribe.deleteOrder(ApiConfig.deleteOrder, id,
                new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        // Removes only the row at the captured position, with no reload of the
                        // list.
                        orderListAdapter.remove(position);
                        UIUtils.shortToast("\u5220\u9664\u6210\u529f");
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
        // -1 is Activity.RESULT_OK; requestCode is not checked, so an OK result from any screen
        // started here reloads the list.
        if (-1 == resultCode) {
            srl_control.autoRefresh();
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white) //状态栏颜色，不写默认透明色
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true) //导航栏图标是深色，不写默认为亮色
                .init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the tab becomes visible, but only after init has bound the views.
        if (isVisibleToUser && !isFirst) {
            srl_control.autoRefresh();
        }
    }
}

/*
 * Shows a paged list of orders matching a typed keyword and handles each order's action buttons. A
 * keyboard search, a load-more pull and every reload go through selectFuzzyOrder. That method
 * reads the shared pageNum, keyword and pageSize, replaces or extends the orders list that backs
 * the adapter, and records the server time used for payment checks. Confirm and cancel call the
 * order API and then reload page one, while delete removes the row. Screens opened for a result
 * trigger the same reload when they return RESULT_OK.
 */
package com.calvonor.customer.activity.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.OrderListAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.OrderCancelReasonBean;
import com.calvonor.customer.bean.OrderCancelReasonListBean;
import com.calvonor.customer.bean.OrderDetailBean;
import com.calvonor.customer.bean.OrderDetailInfoBean;
import com.calvonor.customer.bean.OrderExpressBean;
import com.calvonor.customer.bean.OrderListBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.OrderSubscribe;
import com.calvonor.customer.ui.popwindow.CancelOrderPopWindows;
import com.calvonor.customer.utils.AppTools;
import com.calvonor.customer.utils.DateTimeHelper;
import com.calvonor.customer.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderSelectActivity extends BaseActivity {

    RecyclerView rv_refresh;

    SmartRefreshLayout srl_control;

    LinearLayout ll_no_data;

    EditText et_search;
    ImageView iv_textDel;

    /**
     * orders is the list handed to the adapter, so positions from click callbacks index straight
     * into it.
     */
    OrderListAdapter orderListAdapter;
    List<OrderDetailBean> orders;
    /**
     * pageNum starts at 1 and is the page the next selectFuzzyOrder asks for; pageSize also
     * decides when the last page has been reached.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    //当前系统时间
    String systemTime = "";

    //搜索关键字
    String keyword = "";

    @Override
    protected void init() {
        // The list must exist before initAdapter passes it to the adapter.
        orders = new ArrayList<>();
        smartRefresh();
        initAdapter();
        //监听键盘的搜索按钮
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; every other action returns false
                // so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏输入法
                    ((InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    String text = et_search.getText().toString().trim();
                    // A blank or whitespace-only query keeps the previous keyword and results, and
                    // returns false so the action is not consumed.
                    if (TextUtils.isEmpty(text)) {
                        Toast.makeText(OrderSelectActivity.this,"还没输入您想搜索的订单呢",Toast.LENGTH_LONG).show();
                        return false;
                    } else {
                        keyword = text;
                        //新的搜索从第一页开始
                        pageNum = 1;
                        // A short last page from an earlier search may have switched load-more
                        // off, so it is turned back on.
                        srl_control.setEnableLoadMore(true);
                        selectFuzzyOrder();
                    }
                    return true;
                }
                return false;
            }
        });
        //搜索内容改变监听
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the box holds any text, including spaces.
                if (s.toString().equals("")) {
                    iv_textDel.setVisibility(View.GONE);
                } else {
                    iv_textDel.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    //刷新、加载监听
    public void smartRefresh() {
        // Pull-to-refresh is off; the list grows only through load-more, and reloads are started
        // in code.
        srl_control.setEnableRefresh(false);
        srl_control.setEnableLoadMore(true);
        srl_control.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request; onFault steps it back if that
                // page fails.
                pageNum++;
                selectFuzzyOrder();
            }
        });
        srl_control.autoRefresh();//自动刷新
    }

    private void initAdapter() {
        orderListAdapter = new OrderListAdapter(this, orders);
        rv_refresh.setAdapter(orderListAdapter);
        rv_refresh.setLayoutManager(new LinearLayoutManager(this));
        // Every button inside a row comes here and is told apart by its view id; position is the
        // row's index in orders.
        orderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    //取消订单
                    case R.id.btn_cancel:
                        // The literal "1" goes to the reason request as its types argument; the
                        // reason the user picks later drives cancelOrder for this id.
                        getCancelReason(orders.get(position).getId(), "1");
                        break;
                    //查看物流
                    case R.id.btn_view_logistics:
                        getOrderExpress(orders.get(position).getSendKdName(), orders.get(position).getId());
                        break;
                    //确认收货
                    case R.id.btn_confirm_receipt:
                        confirmOrder(orders.get(position).getId());
                        break;
                    //查看订单详情
                    case R.id.btn_store_self:
                    case R.id.ll_item:
                        // btn_store_self and the row itself both open the details screen, passing
                        // the order id and the order's send way as orderState; request code 1 lets
                        // onActivityResult reload.
                        startActivityForResult(new Intent(OrderSelectActivity.this, OrderDetailsActivity.class)
                                .putExtra("orderId", orders.get(position).getId()).putExtra("orderState", orders.get(position).getSendWay()), 1);
                        break;
                    //确认付款
                    case R.id.btn_sure_pay:
                        // Remaining time is measured against systemTime from the latest list
                        // response, not the device clock; zero or less means the payment window
                        // has passed.
                        long timeDiff= DateTimeHelper.getRemainingTime(orders.get(position).getCreatedTime(),systemTime);
                        if(timeDiff<=0){
                            UIUtils.shortToast("订单支付超时，请刷新订单");
                        }else {
                            // allPrice must be numeric text because it is parsed to a double here;
                            // remainingTime is sent as a string.
                            startActivityForResult(new Intent(OrderSelectActivity.this, OrderPayActivity.class)
                                    .putExtra("allPrice", Double.parseDouble(orders.get(position).getAllPayPrice())).putExtra("orderId", orders.get(position).getId()).putExtra("remainingTime",timeDiff+""), 1);
                        }
                        break;
                    //评价
                    case R.id.btn_to_evaluate:
                        // The comment screen receives a fresh detail bean carrying only this
                        // order's goods, plus the order id.
                        OrderDetailInfoBean orderDetailInfoBean=new OrderDetailInfoBean();
                        orderDetailInfoBean.setGoods(orders.get(position).getGoods());
                        startActivityForResult(new Intent(OrderSelectActivity.this, OrderCommentActivity.class)
                                .putExtra("OrderDetailInfoBean",orderDetailInfoBean).putExtra("orderId", orders.get(position).getId()), 1);
                        break;
                    //删除
                    case R.id.btn_detel:
                        // The row index captured now is the one removed when the delete succeeds.
                        deleteOrders(position, orders.get(position).getId());

                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_select;
    }


    @Override
    public void onClick(View v) {
        // Clicks arrive here through the view binding for tv_back and iv_textDel.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            //清空搜索框
            case R.id.iv_textDel:
                // Emptying the box fires the text watcher, which hides this icon; the keyword and
                // the listed results stay as they were.
                et_search.setText("");
                break;
        }
    }


    /**
     * 查看物流信息
     *
     * @param sendKdName
     * @param id
     */
    private void getOrderExpress(String sendKdName, String id) {
        // The express request needs only the order id; sendKdName is carried to the express screen
        // alongside the parsed response.
        OrderSubscribe.getOrderExpress(ApiConfig.getOrderExpress, id, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                OrderExpressBean orderExpressBean = new Gson().fromJson(result, OrderExpressBean.class);
                startActivity(new Intent(OrderSelectActivity.this, OrderExpressActivity.class)
                        .putExtra("OrderExpressBean", orderExpressBean).putExtra("sendKdName", sendKdName));
            }

            @Override
            public void onFault(String text) {
                UIUtils.shortToast(text);
            }
        }, this));
    }

    /**
     * 确认收货
     *
     * @param id
     */
    private void confirmOrder(String id) {
        OrderSubscribe.confirmOrder(ApiConfig.confirmOrder, id, new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                UIUtils.shortToast("收货成功");
                // The order's state changed on the server, so the list restarts from page one
                // rather than patching the row.
                reloadFirstPage();
            }

            @Override
            public void onFault(String text) {
                UIUtils.shortToast(text);
            }
        }, this));
    }

    /**
     * 获取取消订单原因列表
     *
     * @param id
     */
    private void getCancelReason(String id, String types) {
        OrderSubscribe.getCancelReason(ApiConfig.getCancelReason, types, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                OrderCancelReasonListBean orderCancelReasonListBean = new Gson().fromJson(result, OrderCancelReasonListBean.class);
                List<OrderCancelReasonBean> orderCancelReasonList = orderCancelReasonListBean.getReason();
                // The reasons are copied into a new list before being handed to the popup.
                List<OrderCancelReasonBean> orderCancelReasonBeans=new ArrayList<>();
                orderCancelReasonBeans.addAll(orderCancelReasonList);
                //取消订单选项弹窗
                showCancelPopWindow(id, orderCancelReasonBeans);
            }

            @Override
            public void onFault(String text) {
                UIUtils.shortToast(text);
            }
        }, this));
    }

    /**
     * 显示取消订单选项弹窗
     *
     * @param id
     * @param orderCancelReasonList
     */
    private void showCancelPopWindow(String id, List<OrderCancelReasonBean> orderCancelReasonList) {
        final CancelOrderPopWindows popCancel = new CancelOrderPopWindows(this, orderCancelReasonList);
        // With clipping off, the popup may extend beyond the screen edges.
        popCancel.setClippingEnabled(false);
        // Centred on the body view and raised by the navigation bar height, so a 48 px bar gives a
        // y offset of -48.
        popCancel.showAtLocation((View) findViewById(R.id.body), Gravity.CENTER, 0, -AppTools.getNavigationBarHeight(this));
        popCancel.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //选中取消原因
        popCancel.setOnItemClickListener(new CancelOrderPopWindows.OnItemClickListener() {
            @Override
            public void choosed(OrderCancelReasonBean selectedCancelReason) {
                // The reason's cancel value, not its label, is what gets sent with the order id.
                cancelOrder(id, selectedCancelReason.getCancelValue());
            }
        });
    }


    /**
     * 取消订单
     *
     * @param id
     * @param cancelReason
     */
    private void cancelOrder(String id, String cancelReason) {
        OrderSubscribe.cancelOrder(ApiConfig.cancelOrder, id, cancelReason, new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                UIUtils.shortToast("取消成功");
                // As with confirming receipt, the list is reloaded from page one after a
                // successful cancel.
                reloadFirstPage();
            }

            @Override
            public void onFault(String text) {
                UIUtils.shortToast(text);
            }
        }, this));
    }

    /**
     * 模糊查询
     */
    private void selectFuzzyOrder() {
        // Sends the current keyword, page and size; pageNum is read when the call is built, so
        // callers set it first.
        OrderSubscribe.selectFuzzyOrder(ApiConfig.selectFuzzyOrder, keyword,pageNum,pageSize,new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                OrderListBean orderListBean = new Gson().fromJson(result, OrderListBean.class);
                //服务器时间
                systemTime = orderListBean.getSystemTime();
                //订单集合
                List<OrderDetailBean> newOrders=orderListBean.getOrders();
                // A page shorter than pageSize means no more pages, so 7 of 10 turns load-more
                // off; a full page of 10 leaves it on, so an exact multiple costs one extra empty
                // request.
                if(newOrders.size()<pageSize){
                    srl_control.setEnableLoadMore(false);
                }
                // Ends the footer's loading state for first-page and later-page results alike.
                srl_control.finishLoadMore();
                // Page one replaces the list and resets both views to the list state; later pages
                // append.
                if(pageNum==1){
                    orders.clear();
                    rv_refresh.setVisibility(View.VISIBLE);
                    ll_no_data.setVisibility(View.GONE);
                    //第一页无数据时显示空白页
                    if(newOrders.size()==0){
                        rv_refresh.setVisibility(View.GONE);
                        ll_no_data.setVisibility(View.VISIBLE);
                        // With an empty first page the method returns before notifying the
                        // adapter, with the list hidden and the empty view shown.
                        return;
                    }
                }
                // New rows go on the end of the shared list, then the adapter redraws.
                orders.addAll(newOrders);
                orderListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(String text) {
                UIUtils.shortToast(text);
                // Steps back the page that failed, so a failed page 3 leaves pageNum at 2 and the
                // next load-more asks for 3 again; page 1 is never decremented.
                if (pageNum > 1) {
                    pageNum--;
                }
                srl_control.finishLoadMore();
            }
        }, this));
    }

    /**
     * Used after confirm, cancel and a RESULT_OK return: resets to page one, re-enables load-more
     * and queries with the current keyword.
     */
    private void reloadFirstPage() {
        pageNum = 1;
        srl_control.setEnableLoadMore(true);
        selectFuzzyOrder();
    }

    /**
     * 删除订单
     *
     * @param position
     * @param id
     */
    private void deleteOrders(int position, String id) {
        OrderSubscribe.deleteOrder(ApiConfig.deleteOrder, id, new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // Removes the row through the adapter at the position captured when it was
                // clicked, without reloading.
                orderListAdapter.remove(position);
            }
            @Override
            public void onFault(String text) {
                UIUtils.shortToast(text);
            }
        }, this));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen started for a result that returns RESULT_OK reloads page one; the request
        // code is not checked.
        if (RESULT_OK == resultCode) {
            reloadFirstPage();
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // White status and navigation bars, with dark navigation icons so they stay visible on
        // white.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }
}

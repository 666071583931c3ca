/*
 * Shows one order fetched from the server and chooses which sections, buttons and timers to
 * display from the order's tradeStatus and sendWay codes. init picks one of two detail requests;
 * either success parses the JSON with Gson into orderDetailInfoBean and calls showViews, which
 * renders the state, goods and time rows in that order. Some states start further requests for
 * express tracking or cancel reasons, or a once-per-second payment countdown held in
 * remainingTime. Click handlers and popups read orderDetailInfoBean, so they assume a detail
 * response has already arrived. Screens opened with request code 1 end this one with RESULT_OK
 * when they return OK; request code 2 reloads the detail instead.
 */
package com.calvonor.customer.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.mine.KefuActivity;
import com.calvonor.customer.adapter.OrderDetailGoodsAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.OrderCancelReasonBean;
import com.calvonor.customer.bean.OrderCancelReasonListBean;
import com.calvonor.customer.bean.OrderDetailInfoBean;
import com.calvonor.customer.bean.OrderExpressBean;
import com.calvonor.customer.bean.OrderExpressDetailBean;
import com.calvonor.customer.bean.OrderGoodsBean;
import com.calvonor.customer.bean.OrderMemberAddressesBean;
import com.calvonor.customer.bean.OrderUserMentionStoreBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.OrderSubscribe;
import com.calvonor.customer.ui.popwindow.CancelOrderPopWindows;
import com.calvonor.customer.ui.popwindow.GeneralPopWindows;
import com.calvonor.customer.utils.AppTools;
import com.calvonor.customer.utils.DataConversionUtil;
import com.calvonor.customer.utils.DateTimeHelper;
import com.calvonor.customer.utils.NavUtil;
import com.calvonor.customer.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OrderDetailsActivity extends BaseActivity {

    RelativeLayout rl_order_status,rl_order_status2, ll_ckwl, ll_mdzt ;
    TextView tv_time, tv_order_status, tv_address, tv_addressName, tv_all_pay_price;
    TextView btn_cancel, btn_sure_pay, btn_confirm_receipt, btn_to_evaluate,btn_delivery;
    TextView tv_discount_price1,tv_discount_price2, goods_amoumt;
    ImageView iv_order_status, iv_state,iv_ztm;
    RecyclerView rv_goods;

    /**
     * orderId and orderState come straight from the launching Intent and stay null if the extras
     * are absent; orderId is the key for the cancel, confirm and express requests.
     */
    String orderId = "", orderState = "";
    TextView tv_mdzt_name, tv_mdzt_address;
    LinearLayout ll_kdfh, ll_ztm, layout_btn, ll_goods_return, ll_pay_return, ll_pay_type,ll_order_id,
            ll_ship_time,ll_create_time ,ll_finish_time,ll_pay_time,ll_close_time,ll_apply_sale,ll_agree_apply;
    TextView tv_refundStatus, tv_refundAmount, tv_refundTime;

    //物流
    TextView tv_ckwl_state,tv_ckwl_time;

    TextView tv_back,tv_rmb;
    TextView tv_tishi,tv_realPrice;

    LinearLayout ll_tkjd;
    OrderDetailInfoBean orderDetailInfoBean;
    OrderExpressBean orderExpressBean;

    List<OrderCancelReasonBean> cancelReasonList;
    Timer mTimer;
    TimerTask mTimerTask;
    /**
     * Starts as "1" but is overwritten by showViews from the loaded order before any other method
     * reads it.
     */
    private String tradeStatus = "1";

    @Override
    protected void init() {
        // The "refund" type loads by the goodsId extra; any other or missing type loads by orderId
        // plus orderState, so the caller must supply the matching extras.
        orderId = getIntent().getStringExtra("orderId");
        orderState = getIntent().getStringExtra("orderState");
        String type = getIntent().getStringExtra("type");
        String goodsId = getIntent().getStringExtra("goodsId");
        if("refund".equals(type)){
            getRefundOrdersDetail(goodsId);
        }else{
            getOrderDetail();
        }
    }

    private void showViews(){
        // tradeStatus is assigned before the three render steps because each of them branches on
        // it.
        tradeStatus = orderDetailInfoBean.getOrder().getTradeStatus();
        showStateInfo();
        showGoods();
        showOrderInfo();
    }

    //物流符号、退款退货状态
    private void showStateInfo(){
        // sendWay "1" shows the delivery address and the button bar; every other value shows the
        // store block instead. For those orders, the mention-code image appears only when the
        // status is "3" and the code is non-empty.
        if("1".equals(orderDetailInfoBean.getOrder().getSendWay())){
            showAddress();
            layout_btn.setVisibility(View.VISIBLE);
        }else{
            showZiTiMenDian();
            if("3".equals(tradeStatus)){
                if(orderDetailInfoBean.getUseMentionCode() != null){
                    if(!"".equals(orderDetailInfoBean.getUseMentionCode().getMentionCode())){
                        showZiTiMa();
                    }
                }
            }
        }
        // All four action buttons are hidden first, so that after the branches below only the
        // buttons enabled for the current status remain visible.
        btn_cancel.setVisibility(View.GONE);
        btn_sure_pay.setVisibility(View.GONE);
        btn_confirm_receipt.setVisibility(View.GONE);
        btn_to_evaluate.setVisibility(View.GONE);
        // Status "1" uses the first header layout with the countdown and the cancel and pay
        // buttons, and prefetches cancel reasons for the cancel popup. Every other status uses the
        // second header with the converted status text.
        if("1".equals(tradeStatus)){   //待付款
            tv_realPrice.setText(orderDetailInfoBean.getOrder().getAllPayPrice());
            initTimer();
            rl_order_status.setVisibility(View.VISIBLE);
            rl_order_status2.setVisibility(View.GONE);
            btn_cancel.setVisibility(View.VISIBLE);
            btn_sure_pay.setVisibility(View.VISIBLE);
            getCancelReason("1");
        }else{
            rl_order_status.setVisibility(View.GONE);
            rl_order_status2.setVisibility(View.VISIBLE);
            tv_order_status.setText(DataConversionUtil.orderStatus(tradeStatus));
            if("2".equals(tradeStatus)){  //待发货
                iv_order_status.setBackgroundResource(R.mipmap.icon_order_dfh);
                layout_btn.setVisibility(View.GONE);
            }else if("3".equals(tradeStatus)){   //已发货
                iv_order_status.setBackgroundResource(R.mipmap.icon_order_dsh);
                btn_confirm_receipt.setVisibility(View.VISIBLE);
                // Express tracking is requested only for sendWay "1"; its result arrives later and
                // fills the tracking row through showWuLiu.
                if("1".equals(orderDetailInfoBean.getOrder().getSendWay())){
                    getOrderExpress();
                }
            }else if("4".equals(tradeStatus)){  //已完成
                layout_btn.setVisibility(View.GONE);
            }else if("5".equals(tradeStatus)){  //已取消
                layout_btn.setVisibility(View.GONE);
            }

            // This check and the one below are separate ifs rather than part of the chain above,
            // but a status holds one value, so at most one branch across them runs.
            if("6".equals(tradeStatus)){  //待评价
                iv_order_status.setBackgroundResource(R.mipmap.icon_order_dpj);
                btn_to_evaluate.setVisibility(View.VISIBLE);
                if("1".equals(orderDetailInfoBean.getOrder().getSendWay())){
                    getOrderExpress();
                }
            }
            if("7".equals(tradeStatus)){  //已关闭
                iv_order_status.setBackgroundResource(R.mipmap.icon_order_yqx);
                layout_btn.setVisibility(View.GONE);
            }else if("8".equals(tradeStatus)){
                layout_btn.setVisibility(View.GONE);
                // Status "8" additionally fills the refund-progress row.
                showTuikuan();
            }
        }
    }

    //订单信息
    private void showOrderInfo(){
        ((TextView) ll_order_id.getChildAt(1)).setText(orderDetailInfoBean.getOrder().getId());
        ((TextView) ll_create_time.getChildAt(1)).setText(orderDetailInfoBean.getOrder().getCreatedTime());
        // Each time row is revealed only when its status condition holds and its value is not the
        // empty string. Each row's value is written into child index 1, so the layout must keep
        // the value TextView second in every row.
        if(!"1".equals(tradeStatus) &&
                !"7".equals(tradeStatus) &&
                !"".equals(orderDetailInfoBean.getOrder().getPaytime())){
            ll_pay_time.setVisibility(View.VISIBLE);
            ((TextView) ll_pay_time.getChildAt(1)).setText(orderDetailInfoBean.getOrder().getPaytime());
            ll_pay_type.setVisibility(View.VISIBLE);
            ((TextView) ll_pay_type.getChildAt(1)).setText(DataConversionUtil.payWay(orderDetailInfoBean.getOrder().getPayway()));
        }
        // Ship time is shown for statuses "3" and "6"; with status "6" and non-empty send and
        // confirm times, both the ship row and the finish row appear.
        if(("3".equals(tradeStatus) ||  //已发货
                "6".equals(tradeStatus)) &&         //待评价
                !"".equals(orderDetailInfoBean.getOrder().getSendOutTime())){
            ll_ship_time.setVisibility(View.VISIBLE);
            ((TextView) ll_ship_time.getChildAt(1)).setText(orderDetailInfoBean.getOrder().getSendOutTime());
        }
        if(("6".equals(tradeStatus) ||"4".equals(tradeStatus)) &&
                !"".equals(orderDetailInfoBean.getOrder().getConfirmTime())){
            ll_finish_time.setVisibility(View.VISIBLE);
            ((TextView) ll_finish_time.getChildAt(1)).setText(orderDetailInfoBean.getOrder().getConfirmTime());
        }
        if(("7".equals(tradeStatus) || "5".equals(tradeStatus)) &&
                !"".equals(orderDetailInfoBean.getOrder().getUpdatedTime())){
            ll_close_time.setVisibility(View.VISIBLE);
            ((TextView) ll_close_time.getChildAt(1)).setText(orderDetailInfoBean.getOrder().getUpdatedTime());
        }
        // Statuses "8" and "9" show the refund start time in the apply-sale row.
        if(("8".equals(tradeStatus) || "9".equals(tradeStatus)) &&
                !"".equals(orderDetailInfoBean.getOrder().getRefundStartTime())){
            ll_apply_sale.setVisibility(View.VISIBLE);
            ((TextView) ll_apply_sale.getChildAt(1)).setText(orderDetailInfoBean.getOrder().getRefundStartTime());
        }
    }

    private void showGoods(){
        // Totals the per-line quantities; Integer.parseInt throws NumberFormatException if any
        // amount is empty or non-numeric. Two lines with amounts "2" and "3" give the label 共5件商品.
        int allNum = 0;
        for(OrderGoodsBean bean : orderDetailInfoBean.getGoods()){
            allNum += Integer.parseInt(bean.getAmountGoods());
        }
        goods_amoumt.setText("共" + allNum + "件商品");
        // The adapter gets the status, confirm time and server time, so it can decide per line
        // which buttons to show.
        OrderDetailGoodsAdapter goodsAdapter = new OrderDetailGoodsAdapter(tradeStatus, orderDetailInfoBean.getOrder().getConfirmTime(),
                orderDetailInfoBean.getSystemTime(), orderDetailInfoBean.getGoods());
        rv_goods.setLayoutManager(new GridLayoutManager(OrderDetailsActivity.this, 1));
        rv_goods.setAdapter(goodsAdapter);
        rv_goods.setItemAnimator(new DefaultItemAnimator());
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes getGoods() directly, which relies on the adapter showing the
                // goods list in the same order and without headers.
                switch (view.getId()){
                    case R.id.btn_warranty:     //保修
                        startActivity(new Intent(OrderDetailsActivity.this, OrderWarrantyActivity.class)
                                .putExtra("goodsId", orderDetailInfoBean.getGoods().get(position).getId())
                                .putExtra("orderId", orderDetailInfoBean.getOrder().getId()));
                        break;
                    case R.id.btn_apply_sale:   //申请售后
                        // Request code 1 means an OK result from the refund screen closes this
                        // screen with RESULT_OK (see onActivityResult).
                        startActivityForResult(new Intent(OrderDetailsActivity.this, OrderRefundActivity.class)
                                        .putExtra("OrderGoodsBean", orderDetailInfoBean.getGoods().get(position))
                                        .putExtra("tradeStatus", orderDetailInfoBean.getOrder().getTradeStatus())
                                , 1);
                        break;
                    case R.id.btn_refund_status:    //售后状态
                        startActivityForResult(new Intent(OrderDetailsActivity.this, RefundOrderDetailActivity.class)
                                .putExtra("goodsId", orderDetailInfoBean.getGoods().get(position).getId())
                                , 1);
                        break;
                }
            }
        });
        tv_discount_price1.setText("- ￥ " + orderDetailInfoBean.getOrder().getDiscountPrice());   //优惠金额

        tv_discount_price2.setText("已优惠 ￥" + orderDetailInfoBean.getOrder().getDiscountPrice());
        String payprice = orderDetailInfoBean.getOrder().getPayPrice();
        // Falls back to actualPrice when payPrice is the empty string; for example, payPrice ""
        // with actualPrice "20" formats "20" through getPrice.
        if("".equals(payprice)){
            payprice = orderDetailInfoBean.getOrder().getActualPrice();
        }
        tv_all_pay_price.setText("￥" + DataConversionUtil.getPrice(payprice));
    }

    private void showAddress(){
        ll_kdfh.setVisibility(View.VISIBLE);
        OrderMemberAddressesBean bean = orderDetailInfoBean.getMemberAddresses();
        // With no address object the row is still made visible but keeps the layout's default
        // text.
        if(bean != null){
            tv_addressName.setText(bean.getUserName() + " " + bean.getUserPhone());
            tv_address.setText(bean.getProvince() + bean.getCity() + bean.getArea() + bean.getAddress());
        }
    }

    private void showWuLiu(){
        ll_ckwl.setVisibility(View.VISIBLE);
        // Maps express state codes "1" to "4" to fixed labels; any other value, including null,
        // shows the no-information label.
        List<OrderExpressDetailBean> traces = orderExpressBean.getTraces();
        if("4".equals(orderExpressBean.getState())){
            tv_ckwl_state.setText("问题件");
        }else if("3".equals(orderExpressBean.getState())){
            tv_ckwl_state.setText("已签收");
        }else if("2".equals(orderExpressBean.getState())){
            tv_ckwl_state.setText("运输中");
        }else if("1".equals(orderExpressBean.getState())){
            tv_ckwl_state.setText("已揽收");
        }else{
            tv_ckwl_state.setText("暂无快递信息");
        }
        // 最新一条物流轨迹的时间
        if(traces != null && !traces.isEmpty()){
            // The last trace in the list is treated as the newest, so with three traces index 2
            // supplies the displayed time.
            OrderExpressDetailBean detailBean = traces.get(traces.size() -1);
            tv_ckwl_time.setText(detailBean.getAcceptTime());
        }
    }

    private void showTuikuan(){
        ll_tkjd.setVisibility(View.VISIBLE);
        tv_refundStatus.setText(DataConversionUtil.orderRefundStatus(orderDetailInfoBean.getOrder().getRefundStatus()));
        // Refund status "6" shows the amount with the received text; "2" and every other status
        // show action text in the same highlight color.
        if("6".equals(orderDetailInfoBean.getOrder().getRefundStatus())){
            tv_refundAmount.setText("￥" + orderDetailInfoBean.getOrder().getRefundPrice() + "  已到账");
        }else if("2".equals(orderDetailInfoBean.getOrder().getRefundStatus())){
            tv_refundAmount.setText("填写物流单" );
            tv_refundAmount.setTextColor(Color.parseColor("#F80403"));
        }else{
            tv_refundAmount.setText("查看进度" );
            tv_refundAmount.setTextColor(Color.parseColor("#F80403"));
        }
        tv_refundTime.setText(orderDetailInfoBean.getOrder().getUpdatedTime());
    }

    private void showZiTiMenDian(){
        ll_mdzt.setVisibility(View.VISIBLE);
        // Reads the store from the mention-code object, so the response must contain it whenever
        // sendWay is not "1".
        OrderUserMentionStoreBean bean = orderDetailInfoBean.getUseMentionCode().getStore();
        tv_mdzt_name.setText(bean.getStoreName());
        tv_mdzt_address.setText(bean.getProvince() + bean.getCity() + bean.getArea() + bean.getAddress());
    }

    private void showZiTiMa(){
        ll_ztm.setVisibility(View.VISIBLE);
        // The image URL is the configured image base URL with the mention code value appended.
        Glide.with(this).load(ApiConfig.BASE_URL_IMG + orderDetailInfoBean.getUseMentionCode().getMentionCode()).into(iv_ztm);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_cancel:   //取消订单
               showCancelPopWindow();
                break;
            case R.id.btn_confirm_receipt:   //确认收货
                // sendWay "1" confirms at once; other send ways first ask for confirmation through
                // showPopwWindow.
                if("1".equals(orderDetailInfoBean.getOrder().getSendWay())){
                    confirmOrder();

                }else{
                    showPopwWindow();
                }
                break;
            case R.id.btn_sure_pay:   //立即付款
                // The pay button works only in status "1" and while the countdown is above zero,
                // so a timed-out order prompts a refresh instead of opening payment.
                if(!"1".equals(tradeStatus)) return;
                if(remainingTime <= 0){
                    UIUtils.shortToast("订单支付超时，请刷新订单");
                    return;
                }
                // actualPrice is parsed to a double and throws if it is not numeric. The remaining
                // seconds are sent as a millisecond string, so 90 seconds becomes "90000". Request
                // code 2 makes an OK result reload the detail.
                startActivityForResult(new Intent(OrderDetailsActivity.this, OrderPayActivity.class)
                        .putExtra("allPrice", Double.parseDouble(orderDetailInfoBean.getOrder().getActualPrice()))
                        .putExtra("orderId", orderDetailInfoBean.getOrder().getId())
                        .putExtra("remainingTime", remainingTime * 1000 + ""), 2);

                break;
            case R.id.btn_to_evaluate:   //去评价
                startActivityForResult(new Intent(OrderDetailsActivity.this, OrderCommentActivity.class)
                        .putExtra("OrderDetailInfoBean", orderDetailInfoBean)
                        .putExtra("orderId", orderId), 1);
                break;

            case R.id.tv_copy_order:
                copyToClipboard(orderDetailInfoBean.getOrder().getId());
                break;
            case R.id.ll_tkjd:
                startActivityForResult(new Intent(OrderDetailsActivity.this, RefundOrderDetailActivity.class)
                        .putExtra("goodsId", orderDetailInfoBean.getGoods().get(0).getId())
                        , 1);
                break;
            case R.id.ll_ckwl:      //查看物流
                Intent intent = new Intent(OrderDetailsActivity.this, OrderExpressActivity.class)
                        .putExtra("OrderExpressBean", orderExpressBean)
                        .putExtra("sendKdName", orderDetailInfoBean.getOrder().getSendKdName());
                startActivity(intent);
                break;
            case R.id.img_daohang:  //导航
                // Latitude and longitude arrive as strings and must parse as doubles before
                // navigation can start.
                Double latitude =  Double.parseDouble(orderDetailInfoBean.getUseMentionCode().getStore().getLatitude());
                Double longitude =  Double.parseDouble(orderDetailInfoBean.getUseMentionCode().getStore().getLongitude());
                NavUtil.toNav(this,latitude,longitude);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_customer:
                startActivity(new Intent(OrderDetailsActivity.this, KefuActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Asks whether the goods were picked up; only the right button sends confirmOrder, and the
     * left callback does nothing.
     */
    private void showPopwWindow(){
        GeneralPopWindows popWindows = new GeneralPopWindows(this,"提示", "确定已提货？", "取消", "确定");
        popWindows.setClippingEnabled(false);
        popWindows.showAtLocation((View) findViewById(R.id.body), Gravity.CENTER, 0, 0);
        popWindows.setOnItemClickListener(new GeneralPopWindows.OnItemClickListener() {
            @Override
            public void right() {
                confirmOrder();
            }

            @Override
            public void left() {

            }
        });
    }

    //取消订单
    private void showCancelPopWindow(){
        CancelOrderPopWindows popWindows = new CancelOrderPopWindows(OrderDetailsActivity.this, cancelReasonList);
        popWindows.setClippingEnabled(false);
        // The popup is centered on the root view with a negative y offset equal to the navigation
        // bar height, which lifts it by that height. It lists whatever getCancelReason last
        // stored.
        popWindows.showAtLocation((View) findViewById(R.id.body), Gravity.CENTER, 0, -1 * AppTools.getNavigationBarHeight(OrderDetailsActivity.this));
        popWindows.setOnItemClickListener(new CancelOrderPopWindows.OnItemClickListener() {
            @Override
            public void choosed(OrderCancelReasonBean bean) {
                // The chosen reason's cancelValue is the only value sent to the cancel request.
                cancelOrder(bean.getCancelValue());
            }
        });
    }

    /**
     * 售后订单详情
     */
    private void getRefundOrdersDetail(String goodsId){
        // Unlike getOrderDetail, a failure here only shows a toast and leaves the screen open.
        OrderSubscribe.getRefundOrdersDetail(ApiConfig.getRefundOrdersDetail, goodsId, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                orderDetailInfoBean = new Gson().fromJson(result, OrderDetailInfoBean.class);
                showViews();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);

            }
        }, this));
    }

    private void getOrderDetail(){
        OrderSubscribe.getOrderDetail(ApiConfig.getOrderDetail, orderId, orderState, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                orderDetailInfoBean = new Gson().fromJson(result, OrderDetailInfoBean.class);
                showViews();
            }

            @Override
            public void onFault(String errorMsg) {
                // A failed detail load closes the screen, because nothing else can render without
                // orderDetailInfoBean.
                UIUtils.shortToast(errorMsg);
                finish();
            }
        }, this));
    }

    /**
     * 取消订单
     * @param cancelValue 取消原因
     */
    private void cancelOrder(String cancelValue){
        OrderSubscribe.cancelOrder(ApiConfig.cancelOrder, orderId, cancelValue, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                UIUtils.shortToast("订单取消成功");
                // RESULT_OK tells the caller the order changed before this screen closes.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    private void getOrderExpress(){
        OrderSubscribe.getOrderExpress(ApiConfig.getOrderExpress, orderId, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // The parsed bean is kept in a field because the tracking click handler passes it
                // on to OrderExpressActivity.
                orderExpressBean = new Gson().fromJson(result, OrderExpressBean.class);
                showWuLiu();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    /**
     * 订单取消原因
     */
    private void getCancelReason(String type){
        OrderSubscribe.getCancelReason(ApiConfig.getCancelReason, type, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                OrderCancelReasonListBean listBean = new Gson().fromJson(result, OrderCancelReasonListBean.class);
                List<OrderCancelReasonBean> reasons = listBean.getReason();
                // The reason list is rebuilt from the response each time, so a repeated call
                // replaces the old reasons instead of appending to them.
                cancelReasonList = new ArrayList<>();
                cancelReasonList.addAll(reasons);
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    /**
     * 确认订单，确认送达
     */
    private void confirmOrder(){
        OrderSubscribe.confirmOrder(ApiConfig.confirmOrder, orderId, new OnSuccessAndFaultSub(true, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // Success closes the screen with RESULT_OK and shows no message of its own.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results act. Code 1 passes RESULT_OK up and finishes; code 2 reloads the detail,
        // which runs initTimer again for an order still in status "1".
        if(RESULT_OK == resultCode){
            if(1 == requestCode){
                setResult(RESULT_OK);
                finish();
            }else if(2 == requestCode){
                getOrderDetail();
            }
        }
    }

    /**
     * Countdown in seconds, shared by the timer task, showRmainingTime and the pay button guard.
     */
    private int remainingTime = 0;
    private void initTimer() {
        String createdTime = orderDetailInfoBean.getOrder().getCreatedTime();
        String systemTime = orderDetailInfoBean.getSystemTime();
        // The helper's result is parsed as an int and divided by 1000 to get seconds, so 90000
        // becomes 90; the variable named minute holds seconds.
        int minute = (Integer.parseInt("" + DateTimeHelper.getRemainingTime(createdTime, systemTime)))/1000;   //剩余秒数
        remainingTime = minute;
        // A negative value shows zeros and starts no timer; remainingTime stays negative, so the
        // pay button shows the timeout toast.
        if(remainingTime < 0){
            tv_time.setText("剩余支付时间：00 : 00");
            return;
        }
        // Any earlier timer and task are cancelled before new ones are made, so a reload after
        // payment leaves only one countdown running.
        if(mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimer = new Timer();
        if(mTimerTask != null) {
            mTimerTask.cancel();
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // The Timer runs its task on a background thread; posting to the UI thread keeps
                // view updates and changes to remainingTime on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(remainingTime <= 0) {
                            tv_time.setText("剩余支付时间：00 : 00");
                            remainingTime = 0;
                            if(mTimer != null) {
                                mTimer.cancel();
                                mTimer = null;
                            }
                            mTimerTask.cancel();
                        }
                        showRmainingTime();
                        remainingTime--;
                    }
                });
            }
        };
        // Zero initial delay shows the full remaining time at once, then updates every 1000 ms.
        mTimer.schedule(mTimerTask, 0, 1 * 1000);
    }

    private void showRmainingTime(){
        // Splits seconds into zero-padded minutes and seconds; 125 gives m = 2 and n = 5, shown as
        // 02 : 05.
        int m = remainingTime/60;
        int n = remainingTime%60;
        String mm = "" + m;
        if(m < 10){
            mm = "0" + mm;
        }
        String nn = n + "";
        if(n < 10){
            nn = "0" + nn;
        }
        tv_time.setText("剩余支付时间：" + mm + " : " +  nn);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the task from posting updates after the activity is destroyed.
        if(mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if(mTimerTask != null) {
            mTimerTask.cancel();
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Sets a colored status bar with light icons and a white navigation bar with dark icons.
        ImmersionBar.with(this).statusBarColor(R.color.base_red_color)
                .statusBarDarkFont(false).navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true).init();

    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout resource the base activity uses for this screen.
        return R.layout.activity_orderdetails;
    }

}

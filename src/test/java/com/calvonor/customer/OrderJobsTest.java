/*
 * Drives the customer app's order screens under Robolectric, with each test logging in as a
 * different seeded account. The static helpers read the account's order list through
 * OrderSubscribe and Gson (orders, order, status). A test can then pick an order by trade status
 * and send way, act on it in a screen, and check what the server reports afterwards. Screens are
 * opened from intents that earlier clicks started (next) or from intents built by hand (detail,
 * inquiry). Lists and details fill from replies, so the UI checks go through Backend.waitFor
 * before reading views.
 */
package com.calvonor.customer;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;

import com.calvonor.customer.activity.order.OrderCommentActivity;
import com.calvonor.customer.activity.order.OrderDetailsActivity;
import com.calvonor.customer.activity.order.OrderExpressActivity;
import com.calvonor.customer.activity.order.OrderInquiryActivity;
import com.calvonor.customer.activity.order.OrderPayActivity;
import com.calvonor.customer.activity.order.OrderRefundActivity;
import com.calvonor.customer.activity.order.OrderSelectActivity;
import com.calvonor.customer.activity.order.OrderWarrantyActivity;
import com.calvonor.customer.activity.order.RefundOrderDetailActivity;
import com.calvonor.customer.activity.order.RefundOrderListActivity;
import com.calvonor.customer.activity.order.TabAllOrderFragment;
import com.calvonor.customer.activity.order.TabUnpaidFragment;
import com.calvonor.customer.bean.OrderDetailBean;
import com.calvonor.customer.bean.OrderListBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.subscribe.OrderSubscribe;
import com.calvonor.customer.ui.StarBarView;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.calvonor.customer.Backend.click;
import static com.calvonor.customer.Backend.open;
import static com.calvonor.customer.Backend.popup;
import static com.calvonor.customer.Backend.row;
import static com.calvonor.customer.Backend.text;
import static com.calvonor.customer.CheckoutJobsTest.call;
import static com.calvonor.customer.CheckoutJobsTest.intent;
import static com.calvonor.customer.CheckoutJobsTest.next;
import static com.calvonor.customer.CheckoutJobsTest.picture;
import static com.calvonor.customer.CheckoutJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Orders after purchase: the seeded orders of a new account, in each state.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /** The account's orders of one list type ("0" all, "1" unpaid, "2" to ship, "3" shipped, "9" finished). */
    static List<OrderDetailBean> orders(String type) {
        // CheckoutJobsTest.call hands the lambda a listener and returns the raw JSON reply. Only
        // one request is made, with the fixed arguments 1 and 10, so any order the server leaves
        // out of that reply is not seen. The seeded accounts hold eight orders, as the first test
        // asserts.
        String json = call(a -> OrderSubscribe.getOrders(ApiConfig.getOrders, type, 1, 10, a));
        return new Gson().fromJson(json, OrderListBean.class).getOrders();
    }

    /**
     * Returns the first order in the all-orders list (type "0") whose trade status and send way
     * both match. For example, order("3", "0") gives a shipped order with send way "0", which the
     * tests treat as the store-pickup case. With no match, the test fails with an AssertionError
     * naming the pair.
     */
    static OrderDetailBean order(String tradeStatus, String sendWay) {
        for (OrderDetailBean o : orders("0")) {
            if (o.getTradeStatus().equals(tradeStatus) && o.getSendWay().equals(sendWay)) return o;
        }
        throw new AssertionError("no order " + tradeStatus + "/" + sendWay);
    }

    /**
     * Re-reads the whole list on each call, so the result reflects the server after an action.
     * "gone" is returned once the id is no longer listed, and that is how deletion is checked.
     */
    static String status(String orderId) {
        for (OrderDetailBean o : orders("0")) {
            if (o.getId().equals(orderId)) return o.getTradeStatus();
        }
        return "gone";
    }

    /**
     * The orderState extra carries the send way, not the trade status. Waiting for the goods
     * amount text to be non-empty marks that the detail reply has been bound, so callers can read
     * other fields right after.
     */
    static OrderDetailsActivity detail(OrderDetailBean o) {
        OrderDetailsActivity d = open(OrderDetailsActivity.class, intent(OrderDetailsActivity.class)
                .putExtra("orderId", o.getId()).putExtra("orderState", o.getSendWay()));
        Backend.waitFor(() -> text(d, R.id.goods_amoumt).length() > 0);
        return d;
    }

    /** The list of the fragment of this class in the order screen, once its first page came. */
    static RecyclerView list(OrderInquiryActivity screen, Class<? extends Fragment> tab) {
        // Takes the first fragment of the given class that the screen's fragment manager holds. It
        // then waits until that fragment's rv_refresh list has an adapter with at least one row; a
        // tab that stays empty never satisfies the wait.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                RecyclerView rv = f.getView().findViewById(R.id.rv_refresh);
                Backend.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
                return rv;
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** The launcher showing the Mine tab. */
    static Activity mineTab() {
        // Checking rb_mine in the rg_tab radio group switches the launcher to the Mine tab, whose
        // shortcuts (tv_fukuan, tv_shouhou) the tests click next.
        Activity main = open(com.calvonor.customer.activity.MainActivity.class, intent(com.calvonor.customer.activity.MainActivity.class));
        ((android.widget.RadioGroup) main.findViewById(R.id.rg_tab)).check(R.id.rb_mine);
        return main;
    }

    static OrderInquiryActivity inquiry(int position) {
        // The position extra picks the starting tab. Clicking tv_fukuan on the Mine tab sends 1
        // (unpaid), and the tests pass 0 for the all-orders tab and 3 for the shipped tab.
        return open(OrderInquiryActivity.class, intent(OrderInquiryActivity.class).putExtra("position", position));
    }

    static String clipboard() {
        // Reads the text of the first item in the app clipboard's primary clip, so a copy button
        // must have filled the clip first.
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Checks the account's counts: eight orders in all and two in list type "9". It then follows
     * the unpaid path from the Mine tab to payment and exercises the order search.
     */
    @Test
    public void ordersAreListedByStatusAndFound() {
        Backend.loginAs("13600000001");
        assertEquals(8, orders("0").size());
        assertEquals(2, orders("9").size());
        Activity main = mineTab();
        click(main.findViewById(R.id.tv_fukuan));
        // The unpaid shortcut's intent is checked for tab 1 before the order screen is built from
        // that same intent.
        Intent fromMine = next(main, OrderInquiryActivity.class);
        assertEquals(1, fromMine.getIntExtra("position", 0));
        OrderInquiryActivity screen = open(OrderInquiryActivity.class, fromMine);
        RecyclerView unpaid = list(screen, TabUnpaidFragment.class);
        assertEquals(1, unpaid.getAdapter().getItemCount());
        View first = row(unpaid, 0);
        assertEquals("待付款", text(first, R.id.tv_order_status));
        assertEquals("￥2980.00", text(first, R.id.tv_price));
        assertEquals(View.VISIBLE, first.findViewById(R.id.btn_sure_pay).getVisibility());

        click(first.findViewById(R.id.btn_sure_pay));
        Intent pay = next(screen, OrderPayActivity.class);
        // remainingTime arrives as a millisecond string. The assertion accepts 780000 < left <=
        // 840000, that is, between 13 and 14 minutes left to pay.
        long left = Long.parseLong(pay.getStringExtra("remainingTime"));
        assertTrue(left > 13 * 60 * 1000 && left <= 14 * 60 * 1000);

        click(screen.findViewById(R.id.tv_search));
        OrderSelectActivity search = open(OrderSelectActivity.class, next(screen, OrderSelectActivity.class));
        EditText box = search.findViewById(R.id.et_search);
        // The search box gets focus before the IME search action. An empty query only raises the
        // 还没输入您想搜索的订单呢 toast (nothing entered to search).
        shadowOf(search).setCurrentFocus(box);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("还没输入您想搜索的订单呢", ShadowToast.getTextOfLatestToast());
        box.setText("蓝宝石手镯");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword that matches no order shows the ll_no_data view instead of rows.
        Backend.waitFor(() -> search.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        // 珍珠 (pearl) matches exactly one order, which is in the 待评价 (awaiting review) state.
        box.setText("珍珠");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View found = row(search.findViewById(R.id.rv_refresh), 0);
        assertEquals(View.VISIBLE, search.findViewById(R.id.rv_refresh).getVisibility());
        assertEquals("待评价", text(found, R.id.tv_order_status));
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.rv_refresh)).getAdapter().getItemCount());
    }

    @Test
    public void detailShowsTheShipmentAndCopiesTheOrderNumber() {
        Backend.loginAs("13600000002");
        OrderDetailBean shipped = order("3", "1");
        OrderDetailsActivity d = detail(shipped);
        assertEquals("已发货", text(d, R.id.tv_order_status));
        // The tracking block ll_ckwl gets its own wait, since detail() only waits for the goods
        // amount. Its state must read 运输中 (in transit).
        Backend.waitFor(() -> d.findViewById(R.id.ll_ckwl).getVisibility() == View.VISIBLE);
        assertEquals("运输中", text(d, R.id.tv_ckwl_state));
        click(d.findViewById(R.id.tv_copy_order));
        assertEquals(shipped.getId(), clipboard());

        // Send way "0" is the pickup case: the pickup-code block ll_ztm shows and the store name
        // is filled in.
        OrderDetailsActivity pickup = detail(order("3", "0"));
        assertEquals(View.VISIBLE, pickup.findViewById(R.id.ll_ztm).getVisibility());
        assertEquals("示例商城 徐汇门店", text(pickup, R.id.tv_mdzt_name));

        OrderDetailsActivity unpaid = detail(order("1", "1"));
        // The countdown starts with 剩余支付时间： (time left to pay). The prefix check only requires
        // that the remaining time begins with the digit 1.
        Backend.waitFor(() -> text(unpaid, R.id.tv_time).startsWith("剩余支付时间：1"));
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.btn_cancel).getVisibility());
        // An unpaid order offers the cancel button but hides the refund-status button on its goods
        // line.
        assertEquals(View.GONE, row(unpaid.findViewById(R.id.rv_goods), 0).findViewById(R.id.btn_refund_status).getVisibility());
    }

    @Test
    public void unpaidOrderIsCancelledWithAReasonThenDeleted() {
        // Cancels the unpaid order from the all-orders tab and checks that a reason is required.
        // It then deletes the closed order.
        Backend.loginAs("13600000003");
        OrderInquiryActivity screen = inquiry(0);
        RecyclerView all = list(screen, TabAllOrderFragment.class);
        String unpaidId = order("1", "1").getId();
        int at = -1;
        // tv_order_id shows the id with other text around it, so rows are matched by suffix. The
        // loop keeps the last matching index.
        for (int i = 0; i < all.getAdapter().getItemCount(); i++) {
            if (text(row(all, i), R.id.tv_order_id).endsWith(unpaidId)) at = i;
        }
        click(row(all, at).findViewById(R.id.btn_cancel));
        // The cancel button opens a reason popup. Confirming with no reason chosen only toasts
        // 请选择取消原因 (choose a cancel reason), and the same popup is used again below.
        Backend.waitFor(() -> popup() != null && popup().isShowing());
        PopupWindow reasons = popup();
        click(reasons.getContentView().findViewById(R.id.btn_insure));
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        LinearLayout options = reasons.getContentView().findViewById(R.id.ll_reason);
        // Four reasons are listed. Picking the first and confirming yields 取消成功 (cancelled) and
        // trade status "7".
        assertEquals(4, options.getChildCount());
        click(options.getChildAt(0));
        click(reasons.getContentView().findViewById(R.id.btn_insure));
        toast("取消成功");
        assertEquals("7", status(unpaidId));

        int closedAt = -1;
        // The count stays at 8 because a cancelled order is kept, now in status "7". The wait
        // checks the adapter's data itself, so the row lookups below see the refreshed list.
        Backend.waitFor(() -> all.getAdapter().getItemCount() == 8 && ((com.calvonor.customer.adapter.OrderListAdapter) all.getAdapter())
                .getData().stream().anyMatch(o -> o.getId().equals(unpaidId) && "7".equals(o.getTradeStatus())));
        // The row is searched again because the refresh may have moved the order to another
        // position.
        for (int i = 0; i < all.getAdapter().getItemCount(); i++) {
            if (text(row(all, i), R.id.tv_order_id).endsWith(unpaidId)) closedAt = i;
        }
        View closed = row(all, closedAt);
        assertEquals("已关闭", text(closed, R.id.tv_order_status));
        // A closed order (已关闭) shows the delete button. Deleting it removes the order from the
        // server list, which leaves seven orders.
        click(closed.findViewById(R.id.btn_detel));
        toast("删除成功");
        assertEquals("gone", status(unpaidId));
        assertEquals(7, orders("0").size());
    }

    @Test
    public void receiptAndStorePickupAreConfirmed() {
        // A delivered order's confirm-receipt button finishes the detail with RESULT_OK and moves
        // the order to status "6". The pickup order reaches the same status through a confirmation
        // popup.
        Backend.loginAs("13600000005");
        OrderDetailBean shipped = order("3", "1");
        OrderDetailsActivity d = detail(shipped);
        // For send way "1" no popup appears; the detail finishes once the confirmation goes
        // through.
        click(d.findViewById(R.id.btn_confirm_receipt));
        Backend.waitFor(d::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        assertEquals("6", status(shipped.getId()));

        OrderDetailBean pickup = order("3", "0");
        OrderDetailsActivity p = detail(pickup);
        click(p.findViewById(R.id.btn_confirm_receipt));
        // For send way "0" the same button asks 确定已提货？ (confirm pickup?), and rightTV is the
        // confirming side.
        PopupWindow ask = popup();
        assertEquals("确定已提货？", text(ask.getContentView(), R.id.messageTV));
        click(ask.getContentView().findViewById(R.id.rightTV));
        Backend.waitFor(p::isFinishing);
        assertEquals("6", status(pickup.getId()));
    }

    @Test
    public void shipmentIsTrackedFromTheListAndItsWaybillCopied() {
        // The shipped tab (position 3) holds two orders, and only one is expected to show the
        // logistics button. The click takes row 0's button if it is visible, and row 1's
        // otherwise.
        Backend.loginAs("13600000006");
        OrderInquiryActivity screen = inquiry(3);
        RecyclerView shipped = list(screen, com.calvonor.customer.activity.order.TabDispatchedFragment.class);
        assertEquals(2, shipped.getAdapter().getItemCount());
        View express0 = row(shipped, 0).findViewById(R.id.btn_view_logistics);
        click(express0.getVisibility() == View.VISIBLE ? express0 : row(shipped, 1).findViewById(R.id.btn_view_logistics));
        // The tracking screen receives the courier name in sendKdName and lists at least three
        // entries in ll_info. Its waybill starts with SF and is what the copy button puts on the
        // clipboard.
        Intent track = next(screen, OrderExpressActivity.class);
        assertEquals("顺丰速运", track.getStringExtra("sendKdName"));
        OrderExpressActivity express = open(OrderExpressActivity.class, track);
        assertTrue(((LinearLayout) express.findViewById(R.id.ll_info)).getChildCount() >= 3);
        String waybill = text(express, R.id.tv_send_code);
        assertTrue(waybill.startsWith("SF"));
        click(express.findViewById(R.id.tv_copy_code));
        assertEquals(waybill, clipboard());
    }

    @Test
    public void goodsAreReviewedWithStarsTextAndAPicture() throws Exception {
        // Reviews a delivered order that has two goods. An empty submit is refused, the first item
        // gets a star grade and a picture, both items get text, and the review then appears in the
        // first goods' review list.
        Backend.loginAs("13600000007");
        OrderDetailBean toReview = order("6", "1");
        OrderDetailsActivity d = detail(toReview);
        click(d.findViewById(R.id.btn_to_evaluate));
        OrderCommentActivity comment = open(OrderCommentActivity.class, next(d, OrderCommentActivity.class));
        LinearLayout forms = comment.findViewById(R.id.ll_comment);
        assertEquals(2, forms.getChildCount());

        click(comment.findViewById(R.id.btn_submit));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        StarBarView stars = forms.getChildAt(0).findViewById(R.id.starBar);
        // The star bar is measured (at most 1000 by 200) and laid out by hand so it has a size for
        // the touch to land in. A tap at half its width and mid height must give a grade of 1 to 4
        // 分 (points).
        stars.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        stars.layout(0, 0, stars.getMeasuredWidth(), stars.getMeasuredHeight());
        float x = stars.getMeasuredWidth() * 0.5f, y = stars.getMeasuredHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        String grade = text(forms.getChildAt(0), R.id.tv_grade);
        assertTrue(grade, grade.matches("[1-4]分"));

        // iv_add starts a picker for result, and receiveResult returns the picture URI, which adds
        // one thumbnail to ll_img. The following wait lets the latest dialog close before typing.
        click(forms.getChildAt(0).findViewById(R.id.iv_add));
        Intent gallery = shadowOf(comment).getNextStartedActivityForResult().intent;
        shadowOf(comment).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture("review.jpg")));
        assertEquals(1, ((LinearLayout) forms.getChildAt(0).findViewById(R.id.ll_img)).getChildCount());
        Backend.waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        ((EditText) forms.getChildAt(0).findViewById(R.id.et_content)).setText("项链很漂亮");
        ((EditText) forms.getChildAt(1).findViewById(R.id.et_content)).setText("背包很实用");
        // With text in both forms, submit shows a popup titled 评价成功 (review posted). Its right
        // button ends the screen with RESULT_OK, and the order moves to status "4".
        click(comment.findViewById(R.id.btn_submit));
        Backend.waitFor(() -> popup() != null && popup().isShowing());
        assertEquals("评价成功", text(popup().getContentView(), R.id.titleTV));
        click(popup().getContentView().findViewById(R.id.rightTV));
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());
        assertEquals("4", status(toReview.getId()));

        // The review is checked on the goods side: the reply must hold the first item's text and
        // an uploaded file path. replace turns JSON-escaped \/ back into / before /upload/file/ is
        // matched.
        String reviews = call(a -> com.calvonor.customer.subscribe.GoodsSubscribe.getGoodsDetailListGoodsomment(ApiConfig.getListGoodsomment,
                toReview.getGoods().get(0).getGoodsId(), 1, 10, a));
        assertTrue(reviews, reviews.contains("项链很漂亮") && reviews.replace("\\/", "/").contains("/upload/file/"));
    }

    @Test
    public void refundIsAppliedForWithAReason() {
        // Applies for a refund from the first goods line of an order awaiting shipment. The form
        // shows type 退款 (refund), amount ￥3600.00 and five reasons.
        Backend.loginAs("13600000008");
        OrderDetailBean toShip = order("2", "1");
        OrderDetailsActivity d = detail(toShip);
        View line = row(d.findViewById(R.id.rv_goods), 0);
        click(line.findViewById(R.id.btn_apply_sale));
        OrderRefundActivity refund = open(OrderRefundActivity.class, next(d, OrderRefundActivity.class));
        assertEquals("退款", text(refund, R.id.tv_refund_type));
        Backend.waitFor(() -> text(refund, R.id.tv_price).equals("￥3600.00"));
        Spinner reason = refund.findViewById(R.id.sp_reason);
        Backend.waitFor(() -> reason.getAdapter() != null && reason.getAdapter().getCount() == 5);

        // Submitting with no reason chosen only toasts 请选择退款原因 (choose a refund reason). Choosing
        // index 3 and adding a note lets the submit through, with RESULT_OK and status "8".
        click(refund.findViewById(R.id.btn_submit));
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        reason.setSelection(3);
        ((EditText) refund.findViewById(R.id.et_content)).setText("拍错了");
        click(refund.findViewById(R.id.btn_submit));
        Backend.waitFor(refund::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(refund).getResultCode());
        assertEquals("8", status(toShip.getId()));

        // Reopening the detail shows 退款申请中 (refund requested), and the line's refund button now
        // reads 查看进度 (view progress).
        OrderDetailsActivity again = detail(toShip);
        assertEquals("退款申请中", text(again, R.id.tv_refundStatus));
        assertEquals("查看进度", text(row(again.findViewById(R.id.rv_goods), 0), R.id.btn_refund_status));
    }

    @Test
    public void returnWaybillIsSentForAnAgreedReturn() {
        // The first entry of the after-sales list from the Mine tab reads 卖家已同意 (seller agreed).
        // Its detail is a 退款退货 (refund and return) that shows the return address and the ll_tjkd
        // waybill block.
        Backend.loginAs("13600000009");
        Activity main = mineTab();
        click(main.findViewById(R.id.tv_shouhou));
        RefundOrderListActivity refunds = open(RefundOrderListActivity.class, next(main, RefundOrderListActivity.class));
        View first = row(refunds.findViewById(R.id.rv_refresh), 0);
        assertEquals("卖家已同意", text(first, R.id.tv_order_status));
        click(first.findViewById(R.id.ll_item));
        Intent open = next(refunds, RefundOrderDetailActivity.class);
        RefundOrderDetailActivity detail = open(RefundOrderDetailActivity.class, open);
        Backend.waitFor(() -> detail.findViewById(R.id.ll_tjkd).getVisibility() == View.VISIBLE && !text(detail, R.id.tv_address).isEmpty());
        assertEquals("退款退货", text(detail, R.id.tv_refund_type));
        assertTrue(text(detail, R.id.tv_address).startsWith("上海市上海市徐汇区"));
        Spinner couriers = detail.findViewById(R.id.sp_send_mane);
        Backend.waitFor(() -> couriers.getAdapter() != null);

        // Submitting with no courier toasts 请选择快递公司 (choose a courier). Selection 1 with a waybill
        // number is then accepted.
        click(detail.findViewById(R.id.btn_submit));
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());
        couriers.setSelection(1);
        ((EditText) detail.findViewById(R.id.et_send_id)).setText("SF1234567890");
        click(detail.findViewById(R.id.btn_submit));
        Backend.waitFor(detail::isFinishing);
        // Robolectric does not pass the finished detail's result to the list by itself.
        // receiveResult therefore hands back RESULT_OK with the intent that opened the detail, and
        // the first row is then expected to read 待卖家收货 (awaiting seller receipt).
        shadowOf(refunds).receiveResult(open, Activity.RESULT_OK, null);
        Backend.waitFor(() -> text(row(refunds.findViewById(R.id.rv_refresh), 0), R.id.tv_order_status).equals("待卖家收货"));
    }

    @Test
    public void warrantyOfAFinishedOrderIsRunning() {
        // A finished order (status "4") hides the after-sale button on its goods line and offers a
        // warranty button. The warranty screen reads 质保中 (under warranty) and shows the goods name
        // and the order id.
        Backend.loginAs("13600000010");
        OrderDetailBean finished = order("4", "1");
        OrderDetailsActivity d = detail(finished);
        View line = row(d.findViewById(R.id.rv_goods), 0);
        assertEquals(View.GONE, line.findViewById(R.id.btn_apply_sale).getVisibility());
        click(line.findViewById(R.id.btn_warranty));
        OrderWarrantyActivity warranty = open(OrderWarrantyActivity.class, next(d, OrderWarrantyActivity.class));
        Backend.waitFor(() -> text(warranty, R.id.tv_state).length() > 0);
        assertEquals("质保中", text(warranty, R.id.tv_state));
        assertEquals("曜石 商务公文包", text(warranty, R.id.tv_name));
        assertEquals(finished.getId(), text(warranty, R.id.tv_id));
    }
}

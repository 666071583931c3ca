/*
 * Drives the care, repair and want-buy screens under Robolectric, with each test logging in as its
 * own seeded account. allPage opens the care-and-repair list from the Mine tab and stores that
 * screen in the static list field. rowWith then clicks the first row in a given status on that
 * screen and returns the intent it started, so it must follow an allPage call; repairDetail chains
 * the two. Several tests also query ConserveOrderSubscribe.orderList directly and capture the
 * reply in a one-element array filled by the listener. payScreen carries a repair quote through
 * confirmation to the payment screen for both payment tests.
 */
package com.calvonor.customer;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Spinner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvonor.customer.activity.goods.GoodsDetailActivity;
import com.calvonor.customer.activity.order.PaySuccessActivity;
import com.calvonor.customer.activity.sell.CancelConserveOrderActivity;
import com.calvonor.customer.activity.sell.CancelRepairOrderActivity;
import com.calvonor.customer.activity.sell.ConserveOrderDetailActivity;
import com.calvonor.customer.activity.sell.ConserveOrderSelectActivity;
import com.calvonor.customer.activity.sell.ConserveRepairActivity;
import com.calvonor.customer.activity.sell.ConserveRepairListActivity;
import com.calvonor.customer.activity.sell.RepairOrderDetailActivity;
import com.calvonor.customer.activity.sell.SellConfirmOrderActivity;
import com.calvonor.customer.activity.sell.SellOrderPayActivity;
import com.calvonor.customer.activity.sell.WantBuyActivity;
import com.calvonor.customer.activity.sell.WantBuyDetailActivity;
import com.calvonor.customer.activity.sell.WantBuyListActivity;
import com.calvonor.customer.adapter.MyFragmentpagerAdapter;
import com.calvonor.customer.bean.RepairOrderBean;
import com.calvonor.customer.bean.WantBuyBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.subscribe.ConserveOrderSubscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static com.calvonor.customer.Backend.count;
import static com.calvonor.customer.Backend.field;
import static com.calvonor.customer.Backend.text;
import static com.calvonor.customer.Backend.toast;
import static com.calvonor.customer.Backend.type;
import static com.calvonor.customer.SellJobsTest.click;
import static com.calvonor.customer.SellJobsTest.clickRow;
import static com.calvonor.customer.SellJobsTest.fillPhotos;
import static com.calvonor.customer.SellJobsTest.fromLauncher;
import static com.calvonor.customer.SellJobsTest.listener;
import static com.calvonor.customer.SellJobsTest.next;
import static com.calvonor.customer.SellJobsTest.open;
import static com.calvonor.customer.SellJobsTest.pick;
import static com.calvonor.customer.SellJobsTest.platformStep;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Care and repair, and want-buy requests. Each new account is seeded with care,
 * repair and want-buy records in every state.
 */
@RunWith(RobolectricTestRunner.class)
public class RepairJobsTest {

    /**
     * Set by every allPage call and read by rowWith and careSearchFindsCareOrders. Because it is
     * static, it holds the screen from the most recent allPage call.
     */
    private static ConserveRepairListActivity list;

    /** The care (position 0 of the switch) or repair list's "all" page, from the Mine tab. */
    private static Fragment allPage(boolean repair) {
        // The rb_repair or rb_conserve switch decides which pager is read. Backend.layout runs
        // before the pager is taken, and the wait requires the first page's view to exist with at
        // least one row in rv_order.
        list = open(ConserveRepairListActivity.class, fromLauncher(3, R.id.rb_mine, R.id.tv_yanghu));
        click(list.findViewById(repair ? R.id.rb_repair : R.id.rb_conserve));
        Backend.layout(list);
        ViewPager pager = list.findViewById(repair ? R.id.repair_pager : R.id.conserve_pager);
        Fragment page = ((MyFragmentpagerAdapter) pager.getAdapter()).getItem(0);
        Backend.waitFor(() -> page.getView() != null && count(page.getView().findViewById(R.id.rv_order)) > 0);
        return page;
    }

    private static Intent rowWith(Fragment page, String status) {
        // Reads the page's orderList field by name and clicks the row at the index of the first
        // order whose status matches, so data order and row order must agree. It returns the
        // intent the click started; with no match, the test fails.
        List<? extends RepairOrderBean> orders = field(page, "orderList");
        for (int i = 0; i < orders.size(); i++) {
            if (status.equals(orders.get(i).getStatus())) {
                clickRow(list, page.getView().findViewById(R.id.rv_order), i, R.id.ll_item);
                return next(list);
            }
        }
        throw new AssertionError("no order in status " + status);
    }

    private static RepairOrderDetailActivity repairDetail(String status) {
        RepairOrderDetailActivity detail = open(RepairOrderDetailActivity.class, rowWith(allPage(true), status));
        // A filled order id marks that the detail reply has been bound.
        Backend.waitFor(() -> !text(detail, R.id.tv_order_id).isEmpty());
        return detail;
    }

    @Test
    public void careOrderFromHome() {
        // Books a care order from the Home shortcut. The form starts with three brands, three
        // classes, two services and three photo slots.
        Backend.loginAs("13800054001");
        ConserveRepairActivity form = open(ConserveRepairActivity.class, fromLauncher(0, R.id.rb_home, R.id.tv_zyyh));
        RecyclerView brands = form.findViewById(R.id.rv_brand), classes = form.findViewById(R.id.rv_class),
                services = form.findViewById(R.id.rv_servive), slots = form.findViewById(R.id.rv_image);
        Backend.waitFor(() -> count(brands) == 3 && count(classes) == 3 && count(services) == 2 && count(slots) == 3);
        click(form.findViewById(R.id.tv_more)); // 展开更多 shows every brand on the first tap
        assertTrue(count(brands) > 3);
        // Next with no brand chosen toasts 请选择品牌 (choose a brand). After brand 0, service 0 and
        // photos in imageList, the form shows the ll_rich summary titled with the chosen service,
        // 清洁护理 (cleaning care).
        click(form.findViewById(R.id.btn_next));
        assertEquals("请选择品牌", toast());
        clickRow(form, brands, 0, R.id.ll_item);
        clickRow(form, services, 0, R.id.ll_item);
        fillPhotos(form, slots, "imageList");
        click(form.findViewById(R.id.btn_next));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_rich).getVisibility());
        assertEquals("清洁护理", text(form, R.id.tv_title));
        // Submit finishes the form and toasts 下单成功 (order placed).
        click(form.findViewById(R.id.btn_submit));
        Backend.waitFor(form::isFinishing);
        assertEquals("下单成功", toast());

        // The listener writes into a one-element array because a lambda cannot assign a local
        // variable. The status "1" list must then start with the new order, carrying the first
        // brand and the chosen service.
        String[] got = new String[1];
        ConserveOrderSubscribe.orderList(ApiConfig.getMaintainOrderList, "", "1", 1, 10, listener(s -> got[0] = s));
        Backend.waitFor(() -> got[0] != null);
        JSONObject mine = JSON.parseObject(got[0]).getJSONArray("customerList").getJSONObject(0);
        assertEquals("1", mine.getString("status"));
        assertEquals("澜庭", mine.getString("brandName"));
        assertEquals("清洁护理", mine.getString("serviceName"));
    }

    /** Sent to the store, the repair is quoted the sum of its services' prices. */
    @Test
    public void repairSentToTheStoreAndQuoted() {
        Backend.loginAs("13800055001");
        // A repair in status "2" reads 待寄出 (to be sent). btn_send reveals the courier spinner and
        // the store name, and submitting with no courier toasts 请选择快递公司.
        RepairOrderDetailActivity detail = repairDetail("2");
        assertEquals("待寄出", text(detail, R.id.tv_status));
        click(detail.findViewById(R.id.btn_send));
        Spinner companies = detail.findViewById(R.id.sp_express);
        Backend.waitFor(() -> companies.getAdapter() != null && !text(detail, R.id.tv_store_name).isEmpty());
        click(detail.findViewById(R.id.btn_submit));
        assertEquals("请选择快递公司", toast());
        // With courier 2 and a waybill number the send is accepted, and the detail finishes.
        companies.setSelection(2);
        type(detail, R.id.et_code, "ZTO778899");
        click(detail.findViewById(R.id.btn_submit));
        Backend.waitFor(detail::isFinishing);

        // After platformStep, the detail is reopened from the same intent. It must reach 待确认
        // (awaiting confirmation) with the quote ￥1200.00 and the agree button shown.
        platformStep();
        RepairOrderDetailActivity quoted = open(RepairOrderDetailActivity.class, detail.getIntent());
        Backend.waitFor(() -> "待确认".equals(text(quoted, R.id.tv_status)));
        assertEquals("￥1200.00", text(quoted, R.id.tv_spje));
        assertEquals(View.VISIBLE, quoted.findViewById(R.id.btn_agree).getVisibility());
    }

    @Test
    public void finishedCareCollectedAtTheStore() {
        // A care order in status "8" reads 待收货 (to be received) and shows both store-pickup
        // blocks. btn_insure confirms collection, after which the status "3" list holds exactly
        // one order.
        Backend.loginAs("13800055002");
        ConserveOrderDetailActivity detail = open(ConserveOrderDetailActivity.class, rowWith(allPage(false), "8"));
        Backend.waitFor(() -> "待收货".equals(text(detail, R.id.tv_status)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_mdzt).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_ztm).getVisibility());
        click(detail.findViewById(R.id.btn_insure));
        Backend.waitFor(detail::isFinishing);
        String[] got = new String[1];
        ConserveOrderSubscribe.orderList(ApiConfig.getMaintainOrderList, "", "3", 1, 10, listener(s -> got[0] = s));
        Backend.waitFor(() -> got[0] != null);
        assertEquals(1, JSON.parseObject(got[0]).getJSONArray("customerList").size());
    }

    /** The care search lists care orders only and opens a care order's detail. */
    @Test
    public void careSearchFindsCareOrders() {
        Backend.loginAs("13800055003");
        allPage(false);
        // The search opens from the care list's tv_search. Focus goes to the box before the IME
        // search action, and every hit in the screen's orderList must have type "1".
        click(list.findViewById(R.id.tv_search));
        ConserveOrderSelectActivity search = open(ConserveOrderSelectActivity.class, next(list));
        EditText field = search.findViewById(R.id.et_search);
        field.setText("澜庭");
        shadowOf(search).setCurrentFocus(field);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rows = search.findViewById(R.id.rv_order);
        Backend.waitFor(() -> count(rows) > 0);
        List<RepairOrderBean> found = field(search, "orderList");
        for (RepairOrderBean order : found) assertEquals("1", order.getType());
        clickRow(search, rows, 0, R.id.ll_item);
        assertEquals(ConserveOrderDetailActivity.class.getName(), next(search).getComponent().getClassName());
    }

    @Test
    public void quoteRefusedWithAReturnAddress() {
        // Refuses a quoted repair (status "6"). The cancel button starts CancelRepairOrderActivity
        // for result with type 2, and its form loads the reasons and a return address.
        Backend.loginAs("13800056001");
        RepairOrderDetailActivity detail = repairDetail("6");
        click(detail.findViewById(R.id.btn_cancel));
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(2, asked.intent.getIntExtra("type", 0));
        CancelRepairOrderActivity form = open(CancelRepairOrderActivity.class, asked.intent);
        Spinner reasons = form.findViewById(R.id.sp_reason);
        Backend.waitFor(() -> reasons.getAdapter() != null && !text(form, R.id.tv_address).isEmpty());
        // Submitting with no reason toasts 请选择取消原因; reason 1 then goes through. The reopened
        // detail reads 回寄中 (being sent back), gives 报价过高 (quote too high) as the reason and shows
        // the return-logistics block ll_hjwl.
        click(form.findViewById(R.id.btn_submit));
        assertEquals("请选择取消原因", toast());
        reasons.setSelection(1);
        click(form.findViewById(R.id.btn_submit));
        Backend.waitFor(form::isFinishing);

        RepairOrderDetailActivity back = open(RepairOrderDetailActivity.class, detail.getIntent());
        Backend.waitFor(() -> "回寄中".equals(text(back, R.id.tv_status)));
        assertEquals("报价过高", text(back, R.id.tv_cancel_reason));
        assertEquals(View.VISIBLE, back.findViewById(R.id.ll_hjwl).getVisibility());
    }

    @Test
    public void careCancelledBeforeItIsSent() {
        // A care order in status "1" (待审核, under review) is cancelled with reason 3. The first
        // order in the status "4" list then carries 选错服务项目 (wrong service chosen) as its cancel
        // reason.
        Backend.loginAs("13800056002");
        ConserveOrderDetailActivity detail = open(ConserveOrderDetailActivity.class, rowWith(allPage(false), "1"));
        Backend.waitFor(() -> "待审核".equals(text(detail, R.id.tv_status)));
        click(detail.findViewById(R.id.btn_cancel));
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        CancelConserveOrderActivity form = open(CancelConserveOrderActivity.class, asked.intent);
        Spinner reasons = form.findViewById(R.id.sp_reason);
        Backend.waitFor(() -> reasons.getAdapter() != null);
        reasons.setSelection(3);
        click(form.findViewById(R.id.btn_submit));
        Backend.waitFor(form::isFinishing);
        String[] got = new String[1];
        ConserveOrderSubscribe.orderList(ApiConfig.getMaintainOrderList, "", "4", 1, 10, listener(s -> got[0] = s));
        Backend.waitFor(() -> got[0] != null);
        assertEquals("选错服务项目", JSON.parseObject(got[0]).getJSONArray("customerList").getJSONObject(0).getString("cancelReason"));
    }

    /** Quote 1800 + 1% transit insurance; the Alipay stand-in leaves it unpaid. */
    private static SellOrderPayActivity payScreen() {
        // Agrees to a status "6" quote and waits for the confirmation screen's insurance block and
        // name. Worked through: 1800 × 1% = 18.00 insurance, 1800 + 18 = 1818.00 total, and the
        // same 1818.0 is passed on as allPrice.
        RepairOrderDetailActivity detail = repairDetail("6");
        click(detail.findViewById(R.id.btn_agree));
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        SellConfirmOrderActivity confirm = open(SellConfirmOrderActivity.class, asked.intent);
        Backend.waitFor(() -> confirm.findViewById(R.id.ll_insure).getVisibility() == View.VISIBLE
                && !text(confirm, R.id.tv_name).isEmpty());
        assertEquals("￥18.00", text(confirm, R.id.tv_insure_price));
        assertEquals("￥1818.00", text(confirm, R.id.tv_all_price));
        click(confirm.findViewById(R.id.tv_sub));
        ShadowActivity.IntentForResult[] pay = new ShadowActivity.IntentForResult[1];
        // tv_sub can leave more than one activity started for result. The wait drains each pending
        // intent and keeps the one aimed at SellOrderPayActivity; a drained intent is not returned
        // again.
        Backend.waitFor(() -> {
            for (ShadowActivity.IntentForResult i; (i = shadowOf(confirm).getNextStartedActivityForResult()) != null; ) {
                if (SellOrderPayActivity.class.getName().equals(i.intent.getComponent().getClassName())) pay[0] = i;
            }
            return pay[0] != null;
        });
        assertEquals(1818.0, pay[0].intent.getDoubleExtra("allPrice", 0), 0.001);
        SellOrderPayActivity payScreen = open(SellOrderPayActivity.class, pay[0].intent);
        // Clicking rb_wx and then rb_zfb checks that only the last choice stays checked. btn_sub
        // then starts payment with rb_zfb selected.
        click(payScreen.findViewById(R.id.rb_wx));
        click(payScreen.findViewById(R.id.rb_zfb));
        assertFalse(((RadioButton) payScreen.findViewById(R.id.rb_wx)).isChecked());
        click(payScreen.findViewById(R.id.btn_sub));
        return payScreen;
    }

    @Test
    public void quotePaidWithAlipayStaysUnpaid() {
        // With no pay-task shadow installed, payment ends with the 支付失败 (payment failed) toast,
        // and the pay screen stays open.
        Backend.loginAs("13800057001");
        SellOrderPayActivity pay = payScreen();
        Backend.waitFor(() -> "支付失败".equals(toast()));
        assertTrue(!pay.isFinishing());
    }

    @Test
    @Config(shadows = CheckoutJobsTest.PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void quotePaidOpensPaySuccess() {
        // The test installs CheckoutJobsTest.PaidPayTask as a shadow and has Robolectric
        // instrument com.alipay.sdk so the shadow applies there. Payment then finishes the pay
        // screen and starts PaySuccessActivity.
        Backend.loginAs("13800057002");
        SellOrderPayActivity pay = payScreen();
        Backend.waitFor(pay::isFinishing);
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(pay).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void wantBuyFromHome() {
        // Files a want-buy request: the brands are expanded, row 2 is chosen, and name, model,
        // price 25000 and description are typed in. Submitting without a picture toasts 请上传商品图片
        // (upload a picture).
        Backend.loginAs("13800058001");
        WantBuyActivity form = open(WantBuyActivity.class, fromLauncher(0, R.id.rb_home, R.id.tv_qqqg));
        RecyclerView brands = form.findViewById(R.id.rv_brand);
        Backend.waitFor(() -> count(brands) == 3);
        click(form.findViewById(R.id.tv_more)); // 展开更多 shows every brand on the first tap
        assertTrue(count(brands) > 3);
        clickRow(form, brands, 2, R.id.ll_item);
        type(form, R.id.et_name, "腕表");
        type(form, R.id.et_model, "自动机械");
        type(form, R.id.et_price, "25000");
        type(form, R.id.et_depict, "98新以上");
        click(form.findViewById(R.id.btn_submit));
        assertEquals("请上传商品图片", toast());
        // pick answers the picker that iv_add opened, and imgList reaching one entry marks the
        // upload as done. Submit then finishes the form with 求购提交成功 (request submitted).
        click(form.findViewById(R.id.iv_add));
        pick(form);
        List<String> images = field(form, "imgList");
        Backend.waitFor(() -> images.size() == 1);
        click(form.findViewById(R.id.btn_submit));
        Backend.waitFor(form::isFinishing);
        assertEquals("求购提交成功", toast());
    }

    /** Closing the first of two thumbnails, then the other, leaves no picture and the add button. */
    @Test
    public void wantBuyPicturesClosedOneByOne() {
        Backend.loginAs("13800058002");
        WantBuyActivity form = open(WantBuyActivity.class, fromLauncher(0, R.id.rb_home, R.id.tv_qqqg));
        List<String> images = field(form, "imgList");
        // Each round waits for imgList to reach the round number before the next pick. uploaded
        // copies n because the lambda needs an effectively final value.
        for (int n = 1; n <= 2; n++) {
            click(form.findViewById(R.id.iv_add));
            pick(form);
            final int uploaded = n;
            Backend.waitFor(() -> images.size() == uploaded);
        }
        LinearLayout thumbs = form.findViewById(R.id.ll_img);
        // Index 0 is closed twice because removing the first thumbnail moves the second one to
        // index 0.
        click(thumbs.getChildAt(0).findViewById(R.id.close));
        click(thumbs.getChildAt(0).findViewById(R.id.close));
        assertEquals(0, thumbs.getChildCount());
        assertTrue(images.isEmpty());
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_add).getVisibility());
    }

    @Test
    public void wantBuyRecordsFromMine() {
        Backend.loginAs("13800059001");
        // The records list opens on its all page with three entries, the first in status "2". That
        // entry's detail shows the ll_bottom bar, and btn_view opens the goods detail for goodId
        // "1006".
        WantBuyListActivity records = open(WantBuyListActivity.class, fromLauncher(3, R.id.rb_mine, R.id.tv_qigou));
        ViewPager pager = records.findViewById(R.id.view_pager);
        Fragment all = ((MyFragmentpagerAdapter) pager.getAdapter()).getItem(0);
        RecyclerView rows = all.getView().findViewById(R.id.rv_order);
        Backend.waitFor(() -> count(rows) == 3);
        List<WantBuyBean> orders = field(all, "orderList");
        assertEquals("2", orders.get(0).getStatus());
        clickRow(records, rows, 0, R.id.ll_item);
        WantBuyDetailActivity detail = open(WantBuyDetailActivity.class, next(records));
        Backend.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_status)).length() > 0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_bottom).getVisibility());
        click(detail.findViewById(R.id.btn_view));
        Intent goods = next(detail);
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1006", goods.getStringExtra("goodId"));
        // Clicking rl_yqx on the records screen switches the pager to page 3.
        click(records.findViewById(R.id.rl_yqx));
        assertEquals(3, pager.getCurrentItem());
    }
}

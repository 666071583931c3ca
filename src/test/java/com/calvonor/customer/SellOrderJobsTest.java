/*
 * Drives consignment (sale) and recycle orders after they are submitted: listing them, opening a
 * detail by status, shipping to the store, cancelling with a reason, giving a return address, and
 * accepting an offer. Accepting an offer first requires real-name verification and a bank card.
 * The navigation and tap helpers come from SellJobsTest. rowWith scans a screen's private
 * orderList for the first order with a given status code, so tests pick rows by status rather than
 * by fixed position. Each test logs in its own seeded account. Where the platform acts later,
 * platformStep waits before the order is reopened to read its new state.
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
import android.widget.RadioButton;
import android.widget.Spinner;

import com.calvonor.customer.activity.mine.AddBankCardActivity;
import com.calvonor.customer.activity.mine.SetActivity;
import com.calvonor.customer.activity.mine.VerifiedActivity;
import com.calvonor.customer.activity.sell.CancelRecycleOrderActivity;
import com.calvonor.customer.activity.sell.CancelSaleOrderActivity;
import com.calvonor.customer.activity.sell.PlatformRecycleActivity;
import com.calvonor.customer.activity.sell.RecycleOrderDetailActivity;
import com.calvonor.customer.activity.sell.RecycleOrderSelectActivity;
import com.calvonor.customer.activity.sell.SaleOrderDetailActivity;
import com.calvonor.customer.activity.sell.SellExpressActivity;
import com.calvonor.customer.activity.sell.SellOrderListActivity;
import com.calvonor.customer.adapter.MyFragmentpagerAdapter;
import com.calvonor.customer.bean.RecycleOrderBean;
import com.calvonor.customer.bean.SaleOrderBean;
import com.calvonor.customer.bean.SellBrandBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.util.List;

import backend.StubServer;

import static com.calvonor.customer.Backend.count;
import static com.calvonor.customer.Backend.field;
import static com.calvonor.customer.Backend.text;
import static com.calvonor.customer.Backend.toast;
import static com.calvonor.customer.Backend.type;
import static com.calvonor.customer.SellJobsTest.click;
import static com.calvonor.customer.SellJobsTest.clickRow;
import static com.calvonor.customer.SellJobsTest.fromLauncher;
import static com.calvonor.customer.SellJobsTest.next;
import static com.calvonor.customer.SellJobsTest.open;
import static com.calvonor.customer.SellJobsTest.platformStep;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Consignment and recycle orders: tracking them and acting on them, cancelling, giving a
 * return address. Each new account is seeded with orders in every state.
 */
@RunWith(RobolectricTestRunner.class)
public class SellOrderJobsTest {

    private static RecyclerView page(SellOrderListActivity list, int pagerId, int position) {
        // The sale and recycle pagers sit behind two radio tabs. The matching tab is tapped first
        // so that pager is shown, and any id other than sale_pager taps rb_recycle.
        click(list.findViewById(pagerId == R.id.sale_pager ? R.id.rb_sale : R.id.rb_recycle));
        // A layout pass lets the pager and its fragment views exist before they are looked up.
        Backend.layout(list);
        ViewPager pager = list.findViewById(pagerId);
        Fragment f = ((MyFragmentpagerAdapter) pager.getAdapter()).getItem(position);
        RecyclerView rows = f.getView().findViewById(R.id.rv_order);
        // Returns only after at least one row has loaded. A page with no orders would never
        // satisfy this wait.
        Backend.waitFor(() -> count(rows) > 0);
        return rows;
    }

    /** The list position of the first row with this status. */
    private static int rowWith(Object fragmentOwner, String status, boolean sale) {
        // The owner is either a list fragment or the search activity. Both keep their orders in a
        // private field named orderList.
        List<?> orders = field(fragmentOwner, "orderList");
        for (int i = 0; i < orders.size(); i++) {
            Object o = orders.get(i);
            // The sale flag picks which bean type to cast to, so it must match the screen the
            // owner belongs to.
            if (status.equals(sale ? ((SaleOrderBean) o).getStatus() : ((RecycleOrderBean) o).getStatus())) return i;
        }
        // Fails with the missing status instead of tapping an arbitrary row.
        throw new AssertionError("no order in status " + status);
    }

    private static SellOrderListActivity orders() {
        // The Mine tab at position 3, entry tv_jimai, opens the order list.
        return open(SellOrderListActivity.class, fromLauncher(3, R.id.rb_mine, R.id.tv_jimai));
    }

    private static Fragment salePage(SellOrderListActivity list, int position) {
        // Item 0 of the sale pager is its all-orders page.
        return ((MyFragmentpagerAdapter) ((ViewPager) list.findViewById(R.id.sale_pager)).getAdapter()).getItem(position);
    }

    private static SaleOrderDetailActivity saleDetail(SellOrderListActivity list, String status) {
        RecyclerView rows = page(list, R.id.sale_pager, 0);
        // The index found in orderList is used as the adapter position, so the list and its rows
        // must be in the same order.
        clickRow(list, rows, rowWith(salePage(list, 0), status, true), R.id.ll_item);
        SaleOrderDetailActivity detail = open(SaleOrderDetailActivity.class, next(list));
        // The detail screen counts as loaded once its status text is filled.
        Backend.waitFor(() -> !text(detail, R.id.tv_status).isEmpty());
        return detail;
    }

    private static RecycleOrderDetailActivity recycleDetail(String status) {
        // A fresh list is built on every call, so a test can open two recycle details in a row.
        SellOrderListActivity list = orders();
        RecyclerView rows = page(list, R.id.recycle_pager, 0);
        // This is the recycle pager's all-orders fragment, the same lookup salePage does for sale
        // orders.
        Fragment all = ((MyFragmentpagerAdapter) ((ViewPager) list.findViewById(R.id.recycle_pager)).getAdapter()).getItem(0);
        clickRow(list, rows, rowWith(all, status, false), R.id.ll_item);
        RecycleOrderDetailActivity detail = open(RecycleOrderDetailActivity.class, next(list));
        Backend.waitFor(() -> !text(detail, R.id.tv_status).isEmpty());
        return detail;
    }

    private static void ship(Activity detail) {
        Spinner companies = detail.findViewById(R.id.sp_express);
        // Waits for the courier list and the store's name. More than one entry is needed because,
        // as the first submit shows, entry 0 does not count as a choice.
        Backend.waitFor(() -> companies.getAdapter() != null && companies.getAdapter().getCount() > 1
                && !text(detail, R.id.tv_store_name).isEmpty());
        click(detail.findViewById(R.id.btn_submit));
        assertEquals("请选择快递公司", toast());
        // Chooses the first real courier and types a tracking number, which is enough for the
        // second submit to pass.
        companies.setSelection(1);
        type(detail, R.id.et_code, "SF1234567890");
        click(detail.findViewById(R.id.btn_submit));
        Backend.waitFor(detail::isFinishing);
        // The detail finishes with RESULT_OK after shipping.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    /**
     * Taps agree on an offer as an unverified user without a card: verifies on the screen the app
     * opens, waits until Settings shows the review passed, then adds the card the next tap asks for.
     */
    private static void verifiedWithCard(Activity detail, String mobile) throws IOException {
        // The returned server is passed to addCard below.
        StubServer server = Backend.start();
        // The first tap on agree is refused with the real-name toast and opens the verification
        // screen.
        click(detail.findViewById(R.id.btn_agree));
        Backend.waitFor(() -> "请先完成实名认证".equals(toast()));
        VerifiedActivity verify = open(VerifiedActivity.class, next(detail));
        type(verify, R.id.et_name, "张三");
        type(verify, R.id.et_card, "110105199005201236");
        // Each ID photo is picked and uploaded before the next. The screen's imageFront and
        // imageBack fields turn non-empty when their uploads return.
        MineJobsTest.pick(verify, R.id.iv_img1, "front.png");
        Backend.waitFor(() -> !field(verify, "imageFront").equals(""));
        MineJobsTest.pick(verify, R.id.iv_img2, "back.png");
        Backend.waitFor(() -> !field(verify, "imageBack").equals(""));
        click(verify.findViewById(R.id.btn_submit));
        Backend.waitFor(verify::isFinishing);
        // The review passes only after the platform's delay. A new Settings screen then confirms
        // the passed status before going on.
        platformStep();
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        Backend.waitFor(() -> "认证成功".equals(text(set, R.id.tv_authStatus)));

        // With verification done, the second tap asks for a bank card instead.
        click(detail.findViewById(R.id.btn_agree));
        Backend.waitFor(() -> "请先绑定收款银行卡".equals(toast()));
        AddBankCardActivity add = open(AddBankCardActivity.class, next(detail));
        // The card is bound with the account's own mobile number.
        AccountServicesJobsTest.addCard(server, add, "6225880123456789", mobile);
        Backend.waitFor(add::isFinishing);
    }

    @Test
    public void consignmentShippedToTheStore() {
        Backend.loginAs("13800050001");
        SellOrderListActivity list = orders();
        RecyclerView rows = page(list, R.id.sale_pager, 0);
        // Each new account is seeded with ten consignment orders on the all-orders page.
        assertEquals(10, count(rows));
        // The row's agree button opens the detail screen rather than accepting in place.
        clickRow(list, rows, rowWith(salePage(list, 0), "2", true), R.id.btn_agree);
        Intent opened = next(list);
        SaleOrderDetailActivity detail = open(SaleOrderDetailActivity.class, opened);
        Backend.waitFor(() -> "已估价".equals(text(detail, R.id.tv_status)));
        // An estimated order shows a price range.
        assertEquals("￥3000.00-4200.00", text(detail, R.id.tv_price));
        // Tapping agree on the detail reveals the shipping section that ship() fills.
        click(detail.findViewById(R.id.btn_agree));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_submit).getVisibility());
        ship(detail);

        // Reopening with the same intent loads the order again, now in its shipped state.
        SaleOrderDetailActivity shipped = open(SaleOrderDetailActivity.class, opened);
        Backend.waitFor(() -> "已寄出".equals(text(shipped, R.id.tv_status)));
        // From a shipped order the logistics row opens the tracking screen, which stays open.
        click(shipped.findViewById(R.id.ll_ckwl));
        SellExpressActivity express = open(SellExpressActivity.class, next(shipped));
        assertTrue(!express.isFinishing());
    }

    /** Before the final price is accepted the user must be verified (and have a bank card). */
    @Test
    public void acceptingAnOfferAsksForRealName() {
        Backend.loginAs("13800050002");
        SaleOrderDetailActivity detail = saleDetail(orders(), "5");
        assertEquals("已出价", text(detail, R.id.tv_status));
        // An offered order shows a single price, not a range.
        assertEquals("￥4550.00", text(detail, R.id.tv_price));
        click(detail.findViewById(R.id.btn_agree));
        Backend.waitFor(() -> "请先完成实名认证".equals(toast()));
        // Accepting is refused until verification, and the app has already started the
        // verification screen.
        assertEquals(VerifiedActivity.class.getName(), next(detail).getComponent().getClassName());
    }

    /** An accepted offer goes on consignment, which the platform sells platformSeconds later. */
    @Test
    public void acceptedConsignmentOfferIsSold() throws IOException {
        Backend.loginAs("13800050004");
        SaleOrderDetailActivity detail = saleDetail(orders(), "5");
        // The user is now verified and has a card, so this third tap accepts the offer.
        verifiedWithCard(detail, "13800050004");
        click(detail.findViewById(R.id.btn_agree));
        Backend.waitFor(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // The platform sells the consignment after its delay. Reopening the same order then shows
        // it sold at the offered price.
        platformStep();
        SaleOrderDetailActivity sold = open(SaleOrderDetailActivity.class, detail.getIntent());
        Backend.waitFor(() -> "已售出".equals(text(sold, R.id.tv_status)));
        assertEquals("￥4550.00", text(sold, R.id.tv_price));
    }

    @Test
    public void returnedSoldAndClosedConsignments() {
        Backend.loginAs("13800050003");
        SellOrderListActivity list = orders();
        SaleOrderDetailActivity returning = saleDetail(list, "6");
        assertEquals(View.VISIBLE, returning.findViewById(R.id.ll_hjwl).getVisibility());
        // On a returning order btn_insure confirms receipt, and the screen finishes.
        click(returning.findViewById(R.id.btn_insure));
        Backend.waitFor(returning::isFinishing);

        SaleOrderDetailActivity sold = saleDetail(list, "8");
        assertEquals("已售出", text(sold, R.id.tv_status));
        click(sold.findViewById(R.id.btn_certificate));
        Intent voucher = next(sold);
        // The sold order's voucher opens with the payment image path as its first image.
        assertTrue(voucher.getStringArrayListExtra("goodImages").get(0).startsWith("/upload/pay/sale-"));

        SaleOrderDetailActivity closed = saleDetail(list, "12");
        // Relaunching a closed consignment opens the sell form with sellType 2, prefilled from the
        // old order.
        click(closed.findViewById(R.id.btn_relaunch));
        Intent again = next(closed);
        assertEquals(2, again.getIntExtra("sellType", 0));
        PlatformRecycleActivity form = open(PlatformRecycleActivity.class, again);
        RecyclerView brands = form.findViewById(R.id.rv_brand);
        // The form is ready when its three brands are shown and the old category is checked again.
        Backend.waitFor(() -> count(brands) == 3 && ((RadioButton) form.findViewById(R.id.rb_zb)).isChecked());
        assertEquals("珠宝", text(form, R.id.rb_zb));
        assertEquals("2000.00", text(form, R.id.et_price));
        List<SellBrandBean> all = field(form, "brandList");
        // The old order's brand is pre-selected as the first entry of the form's brand list.
        assertTrue(all.get(0).isCheck());
    }

    @Test
    public void cancelAnEstimatedConsignment() {
        Backend.loginAs("13800051001");
        SellOrderListActivity list = orders();
        RecyclerView rows = page(list, R.id.sale_pager, 0);
        // The cancel button on the row is tapped directly, without opening the detail.
        int row = rowWith(salePage(list, 0), "2", true);
        clickRow(list, rows, row, R.id.btn_cancel);
        ShadowActivity.IntentForResult asked = shadowOf(list).getNextStartedActivityForResult();
        // The cancel screen is started for a result with type 1 for a consignment, while a recycle
        // order uses 2 to cancel and 3 for a return address.
        assertEquals(1, asked.intent.getIntExtra("type", 0));
        CancelSaleOrderActivity cancel = open(CancelSaleOrderActivity.class, asked.intent);
        Spinner reasons = cancel.findViewById(R.id.sp_reason);
        // The reason list has four entries once loaded. Submitting with the default selection is
        // refused.
        Backend.waitFor(() -> reasons.getAdapter() != null && reasons.getAdapter().getCount() == 4);
        click(cancel.findViewById(R.id.btn_submit));
        assertEquals("请选择取消原因", toast());
        // Chooses the reason at index 2, which the detail shows below after cancelling.
        reasons.setSelection(2);
        click(cancel.findViewById(R.id.btn_submit));
        Backend.waitFor(cancel::isFinishing);

        SaleOrderDetailActivity detail = open(SaleOrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SaleOrderDetailActivity.class).putExtra("orderId", ((SaleOrderBean) asked.intent.getSerializableExtra("orderBean")).getOrderId()));
        Backend.waitFor(() -> "已取消".equals(text(detail, R.id.tv_status)));
        assertEquals("不想卖了", text(detail, R.id.tv_cancel_reason));
    }

    @Test
    public void recycleOrderFoundBySearchAndReturnConfirmed() {
        Backend.loginAs("13800052001");
        SellOrderListActivity list = orders();
        click(list.findViewById(R.id.rb_recycle));
        click(list.findViewById(R.id.tv_search));
        RecycleOrderSelectActivity search = open(RecycleOrderSelectActivity.class, next(list));
        EditText box = search.findViewById(R.id.et_search);
        // The focused box and the search action run the query, as typing and pressing search on a
        // keyboard would. Three orders match.
        box.setText("曜石");
        shadowOf(search).setCurrentFocus(box);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.rv_order);
        Backend.waitFor(() -> count(found) == 3);
        // The search activity owns orderList itself, so rowWith reads it directly.
        int row = rowWith(search, "6", false);
        // The row's btn_insure opens the order's detail, where the return is confirmed.
        clickRow(search, found, row, R.id.btn_insure);
        RecycleOrderDetailActivity detail = open(RecycleOrderDetailActivity.class, next(search));
        Backend.waitFor(() -> "退回中".equals(text(detail, R.id.tv_status)));
        // Confirming receipt of the return finishes the detail. Reopening shows the returned state
        // and a relaunch button.
        click(detail.findViewById(R.id.btn_insure));
        Backend.waitFor(detail::isFinishing);
        RecycleOrderDetailActivity returned = open(RecycleOrderDetailActivity.class, detail.getIntent());
        Backend.waitFor(() -> "已退回".equals(text(returned, R.id.tv_status)));
        assertEquals(View.VISIBLE, returned.findViewById(R.id.btn_relaunch).getVisibility());
    }

    /** At the store the recycle offer is the middle of the estimate; a brand without such goods is refused. */
    @Test
    public void shippedRecycleIsOfferedOrRefusedAtTheStore() {
        Backend.loginAs("13800052002");
        RecycleOrderDetailActivity detail = recycleDetail("2");
        // The estimate is 10000 to 14000. After shipping, the offer below is its middle: (10000 +
        // 14000) / 2 = 12000.
        assertEquals("￥10000.00-14000.00", text(detail, R.id.tv_price));
        // This reveals the shipping section, as for a consignment.
        click(detail.findViewById(R.id.btn_agree));
        // Submitting before the courier list has arrived asks for a courier.
        click(detail.findViewById(R.id.btn_submit));
        assertEquals("请选择快递公司", toast());
        ship(detail);
        // The platform prices the parcel after its delay, so the order is reopened to read the
        // offer.
        platformStep();
        RecycleOrderDetailActivity offered = open(RecycleOrderDetailActivity.class, detail.getIntent());
        Backend.waitFor(() -> "已出价".equals(text(offered, R.id.tv_status)));
        assertEquals("￥12000.00", text(offered, R.id.tv_price));
        // The label marks the price as the platform's offer.
        assertEquals("(平台出价)", text(offered, R.id.tv_price_type));

        // The refused order shows its reason and an address button, for the user to supply where
        // it goes back to.
        RecycleOrderDetailActivity refused = recycleDetail("10");
        assertEquals("鉴定未通过：该品牌无此品类商品，请填写回寄地址", text(refused, R.id.tv_cancel_reason));
        assertEquals(View.VISIBLE, refused.findViewById(R.id.btn_address).getVisibility());
    }

    @Test
    public void acceptedRecycleOfferIsPaid() throws IOException {
        Backend.loginAs("13800052003");
        RecycleOrderDetailActivity detail = recycleDetail("5");
        // Same verification-and-card path as for a consignment. Here the third tap pays the
        // recycle at once, with no platform wait.
        verifiedWithCard(detail, "13800052003");
        click(detail.findViewById(R.id.btn_agree));
        Backend.waitFor(detail::isFinishing);
        RecycleOrderDetailActivity paid = open(RecycleOrderDetailActivity.class, detail.getIntent());
        Backend.waitFor(() -> "已回收".equals(text(paid, R.id.tv_status)));
        // A paid recycle offers its voucher.
        assertEquals(View.VISIBLE, paid.findViewById(R.id.btn_certificate).getVisibility());
    }

    @Test
    public void returnAddressForARefusedRecycle() {
        Backend.loginAs("13800053001");
        RecycleOrderDetailActivity refused = recycleDetail("10");
        click(refused.findViewById(R.id.btn_address));
        ShadowActivity.IntentForResult asked = shadowOf(refused).getNextStartedActivityForResult();
        // The address screen is started for a result with type 3.
        assertEquals(3, asked.intent.getIntExtra("type", 0));
        CancelRecycleOrderActivity form = open(CancelRecycleOrderActivity.class, asked.intent);
        // The form loads the user's stored address, which the submit uses.
        Backend.waitFor(() -> !text(form, R.id.tv_address).isEmpty());
        assertEquals("上海市上海市静安区南京西路100号", text(form, R.id.tv_address));
        click(form.findViewById(R.id.btn_submit));
        Backend.waitFor(form::isFinishing);
        // The form's result is handed back by hand, and the refused detail finishes on RESULT_OK.
        shadowOf(refused).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertTrue(refused.isFinishing());

        RecycleOrderDetailActivity back = open(RecycleOrderDetailActivity.class, refused.getIntent());
        // The reopened order is on its way back, showing the submitted address and the
        // return-logistics row.
        Backend.waitFor(() -> "退回中".equals(text(back, R.id.tv_status)));
        assertEquals("上海市上海市静安区南京西路100号", text(back, R.id.tv_address));
        assertEquals(View.VISIBLE, back.findViewById(R.id.ll_hjwl).getVisibility());
    }

    /** Cancelling needs a reason: without one the form says so and nothing is sent. */
    @Test
    public void cancellingARecycleNeedsAReason() {
        Backend.loginAs("13800053002");
        RecycleOrderDetailActivity detail = recycleDetail("5");
        click(detail.findViewById(R.id.btn_cancel));
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        // Cancelling a recycle uses type 2 on the same form as the return address.
        assertEquals(2, asked.intent.getIntExtra("type", 0));
        CancelRecycleOrderActivity form = open(CancelRecycleOrderActivity.class, asked.intent);
        Spinner reasons = form.findViewById(R.id.sp_reason);
        // Waits for both the reason list and the address before submitting.
        Backend.waitFor(() -> reasons.getAdapter() != null && !text(form, R.id.tv_address).isEmpty());
        click(form.findViewById(R.id.btn_submit));
        assertEquals("请选择取消原因", toast());
        // With a reason chosen, the cancel goes through. The order then heads back showing that
        // reason.
        reasons.setSelection(1);
        click(form.findViewById(R.id.btn_submit));
        Backend.waitFor(form::isFinishing);
        RecycleOrderDetailActivity back = open(RecycleOrderDetailActivity.class, detail.getIntent());
        Backend.waitFor(() -> "退回中".equals(text(back, R.id.tv_status)));
        assertEquals("估价低于预期", text(back, R.id.tv_cancel_reason));
    }
}

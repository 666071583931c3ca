/*
 * Drives the shop's Buy Now, address, coupon and payment screens end to end under Robolectric.
 * Every test logs in under a different phone number, opens screens from intents, clicks their
 * views and follows the intent each screen starts into the next one. next() takes the recorded
 * start off the activity's shadow and checks its class, so a test must ask for screens in the
 * order the app starts them. Results travel back between separately opened activities only through
 * explicit receiveResult calls. call() runs the app's own request methods and blocks on the
 * answer, which lets tests check what the server now holds.
 */
package com.calvonor.customer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.calvonor.customer.activity.goods.GoodsDetailActivity;
import com.calvonor.customer.activity.mine.AddAddressActivity;
import com.calvonor.customer.activity.mine.AddressActivity;
import com.calvonor.customer.activity.mine.BirthdayAddressActivity;
import com.calvonor.customer.activity.order.ChooseCouponActivity;
import com.calvonor.customer.activity.order.ConfirmOrderActivity;
import com.calvonor.customer.activity.order.OrderDetailsActivity;
import com.calvonor.customer.activity.order.OrderPayActivity;
import com.calvonor.customer.activity.order.OrderTransferActivity;
import com.calvonor.customer.activity.order.PaySuccessActivity;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.HomeSubscribe;
import com.calvonor.customer.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import static com.calvonor.customer.Backend.click;
import static com.calvonor.customer.Backend.open;
import static com.calvonor.customer.Backend.popup;
import static com.calvonor.customer.Backend.row;
import static com.calvonor.customer.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Checkout, shipping addresses and payment against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {

    /** The next screen the activity started, once it has started one. */
    static Intent next(Activity from, Class<? extends Activity> screen) {
        // Polls with peek so the recorded start is not removed until it exists; an activity that
        // starts its next screen only after a network answer would otherwise give null here.
        Backend.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent it returns, so a later next() on the same
        // activity sees only starts made after this one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Comparing class names fails the test at once when the app went to a different screen
        // than the caller expected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static Intent intent(Class<? extends Activity> screen) {
        // Uses the application as the context, so the intent carries only its target class and
        // whatever extras the caller adds.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    static void toast(String expected) {
        // Waits rather than asserting once, because toasts raised from request callbacks can
        // appear after the click returns.
        Backend.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Calls the app's own request code and waits for its answer ("!" + message on a fault). */
    interface Request {
        void send(OnSuccessAndFaultSub answer);
    }

    static String call(Request request) {
        // A one-slot array because the anonymous listener can only capture effectively final
        // locals; the slot stays null until either callback fires.
        String[] out = new String[1];
        request.send(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                out[0] = result;
            }

            @Override
            public void onFault(String errorMsg) {
                // The "!" prefix keeps a fault distinguishable from a successful body, so callers
                // comparing against JSON text never mistake an error message for data.
                out[0] = "!" + errorMsg;
            }
        }, RuntimeEnvironment.getApplication()));
        // Blocks until either callback has filled the slot, so the returned string always reflects
        // a finished request.
        Backend.waitFor(() -> out[0] != null);
        return out[0];
    }

    /** Buy now from the goods detail: the ConfirmOrderActivity the app opens. */
    static ConfirmOrderActivity buyNow(String goodId) {
        // The detail screen loads the goods by the goodId extra; the wait on the goods name below
        // holds until that load has filled the screen.
        GoodsDetailActivity d = open(GoodsDetailActivity.class, intent(GoodsDetailActivity.class).putExtra("goodId", goodId));
        Backend.waitFor(() -> ((TextView) d.findViewById(R.id.tv_goodName)).length() > 0);
        // Clicking the buy row raises a dialog; its btn_sub is taken from the latest dialog, so
        // nothing else may open a dialog between these two clicks.
        click(d.findViewById(R.id.ll_buy));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sub));
        return open(ConfirmOrderActivity.class, next(d, ConfirmOrderActivity.class));
    }

    /** Buy now, confirm with the default address, then the payment screen for the new order. */
    static Intent placeOrder(String goodId) {
        ConfirmOrderActivity confirm = buyNow(goodId);
        // Submits with whatever address the confirm screen loaded by itself, so the account must
        // still have a default address.
        click(confirm.findViewById(R.id.tv_sub));
        return next(confirm, OrderPayActivity.class);
    }

    @Test
    public void buyNowThenPlaceTheOrderOpensPayment() {
        Backend.loginAs("13700000001");
        ConfirmOrderActivity confirm = buyNow("1003");
        // Goods 1003 costs 2980.00 and shows a 1000.00 discount; with no coupon and no points the
        // payable total equals the price.
        assertEquals("￥2980.00", text(confirm, R.id.tv_all_price));
        assertEquals("优惠1000.00", text(confirm, R.id.tv_all_discount));
        assertTrue(text(confirm, R.id.tv_name).startsWith("张三"));
        assertEquals("上海市上海市静安区南京西路100号", text(confirm, R.id.tv_address));
        assertEquals("暂无优惠券", text(confirm, R.id.tv_youhui));
        // A freshly logged-in account has no points here, so the points checkbox is disabled.
        assertFalse(confirm.findViewById(R.id.cb_jifen).isEnabled());

        click(confirm.findViewById(R.id.tv_sub));
        Intent pay = next(confirm, OrderPayActivity.class);
        // sendWay "1" is what the express default sends; the pickup test below expects "0"
        // instead.
        assertEquals(2980.0, pay.getDoubleExtra("allPrice", 0), 0.001);
        assertEquals("confirm", pay.getStringExtra("type"));
        assertEquals("1", pay.getStringExtra("sendWay"));

        // orderState "1" opens the detail as an unpaid order, which is why the pay button must be
        // visible.
        OrderDetailsActivity detail = open(OrderDetailsActivity.class, intent(OrderDetailsActivity.class)
                .putExtra("orderId", pay.getStringExtra("orderId")).putExtra("orderState", "1"));
        Backend.waitFor(() -> text(detail, R.id.tv_all_pay_price).length() > 0);
        assertEquals("￥2980.00", text(detail, R.id.tv_all_pay_price));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_sure_pay).getVisibility());
    }

    @Test
    public void pickupWithPointsAndACouponLowersTheTotalAndNavigatesToTheStore() {
        Backend.loginAs("13700000002");
        // After these two account calls the confirm screen offers 5 points and the chooser lists
        // two coupons.
        call(a -> HomeSubscribe.getNewcomerGift(ApiConfig.getNewcomerGift, a));
        call(a -> HomeSubscribe.signUser(ApiConfig.signUser, a));
        ConfirmOrderActivity confirm = buyNow("1003");
        // 5 points are worth 0.05 yuan, one point per cent, so checking the box gives 2980.00 -
        // 0.05 = 2979.95.
        assertEquals("可用5积分抵用0.05元", text(confirm, R.id.tv_jifen));
        ((CheckBox) confirm.findViewById(R.id.cb_jifen)).setChecked(true);
        assertEquals("￥2979.95", text(confirm, R.id.tv_all_price));
        confirm.findViewById(R.id.rb_ziti).performClick();
        assertEquals("门店自提", text(confirm, R.id.tv_type));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.layout_ziti).getVisibility());

        click(confirm.findViewById(R.id.tv_youhui));
        Intent choose = next(confirm, ChooseCouponActivity.class);
        // The chooser is handed the total after points as a string, which it can use to judge
        // which coupons apply.
        assertEquals("2979.95", choose.getStringExtra("totalSum"));
        ChooseCouponActivity coupons = open(ChooseCouponActivity.class, choose);
        View first = row(coupons.findViewById(R.id.rv_coupons), 0);
        assertEquals(2, ((RecyclerView) coupons.findViewById(R.id.rv_coupons)).getAdapter().getItemCount());
        assertEquals("50", text(first, R.id.tv_faceValue));
        click(first.findViewById(R.id.ll_root));
        click(coupons.findViewById(R.id.tv_insure));
        // Robolectric does not route results between activities opened separately, so the
        // chooser's result intent is fed back to the confirm screen by hand.
        shadowOf(confirm).receiveResult(choose, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        assertEquals("50元优惠券", text(confirm, R.id.tv_youhui));
        // The 50 coupon comes off the points-reduced total: 2979.95 - 50 = 2929.95.
        assertEquals("￥2929.95", text(confirm, R.id.tv_all_price));

        // No map app on this device: the app says so; with one installed, MapDialog lists it.
        click(confirm.findViewById(R.id.img_daohang));
        // Checked without waiting: with none of the three map packages installed, the app shows
        // this toast synchronously.
        assertEquals("请先安装百度地图、高德地图或腾讯地图", ShadowToast.getTextOfLatestToast());
        PackageInfo map = new PackageInfo();
        map.packageName = "com.autonavi.minimap";
        // Registering only this package makes it the sole map app, so row 0 of the dialog's list
        // must be it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(map);
        click(confirm.findViewById(R.id.img_daohang));
        Dialog maps = ShadowDialog.getLatestDialog();
        assertTrue(maps.isShowing());
        android.widget.ListView list = maps.findViewById(R.id.listView);
        View item = list.getAdapter().getView(0, null, list);
        assertEquals("高德地图", text(item, R.id.peoples_TextView));
        click(item.findViewById(R.id.peoples_TextView));
        // The navigation intent is read from the application's shadow rather than the confirm
        // screen's.
        Intent nav = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", nav.getPackage());
        // The intent's data URI must carry the dlat=31.1912 parameter for the trip.
        assertTrue(nav.getDataString().contains("dlat=31.1912"));

        click(confirm.findViewById(R.id.tv_sub));
        Intent pay = next(confirm, OrderPayActivity.class);
        assertEquals(2929.95, pay.getDoubleExtra("allPrice", 0), 0.001);
        // Pickup orders send sendWay "0", against "1" for express.
        assertEquals("0", pay.getStringExtra("sendWay"));

        // The coupon is used now: a second checkout offers only the other one.
        ConfirmOrderActivity again = buyNow("1003");
        click(again.findViewById(R.id.tv_youhui));
        ChooseCouponActivity left = open(ChooseCouponActivity.class, next(again, ChooseCouponActivity.class));
        // The 50 coupon was spent on the order above, so only the 10 coupon remains for the same
        // account.
        assertEquals("10", text(row(left.findViewById(R.id.rv_coupons), 0), R.id.tv_faceValue));
        assertEquals(1, ((RecyclerView) left.findViewById(R.id.rv_coupons)).getAdapter().getItemCount());
    }

    @Test
    public void reopeningTheCouponChooserAndBackingOutKeepsTheDiscountedTotal() {
        Backend.loginAs("13700000011");
        call(a -> HomeSubscribe.getNewcomerGift(ApiConfig.getNewcomerGift, a));
        ConfirmOrderActivity confirm = buyNow("1003");
        click(confirm.findViewById(R.id.tv_youhui));
        Intent choose = next(confirm, ChooseCouponActivity.class);
        ChooseCouponActivity coupons = open(ChooseCouponActivity.class, choose);
        click(row(coupons.findViewById(R.id.rv_coupons), 0).findViewById(R.id.ll_root));
        click(coupons.findViewById(R.id.tv_insure));
        shadowOf(confirm).receiveResult(choose, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        // No points here, so the total is 2980.00 - 50 = 2930.00.
        assertEquals("￥2930.00", text(confirm, R.id.tv_all_price));

        click(confirm.findViewById(R.id.tv_youhui));
        Intent again = next(confirm, ChooseCouponActivity.class);
        // With a coupon already applied the reopened chooser gets the total before that coupon,
        // written as a double's string "2980.0", so the same coupon can be offered again.
        assertEquals("2980.0", again.getStringExtra("totalSum"));
        // A cancelled result with no data must leave the applied coupon and its discounted total
        // in place.
        shadowOf(confirm).receiveResult(again, Activity.RESULT_CANCELED, null);
        assertEquals("50元优惠券", text(confirm, R.id.tv_youhui));
        click(confirm.findViewById(R.id.tv_sub));
        assertEquals(2930.0, next(confirm, OrderPayActivity.class).getDoubleExtra("allPrice", 0), 0.001);
    }

    @Test
    public void addressesAreAddedMadeDefaultPickedAndDeleted() {
        Backend.loginAs("13700000003");
        // "Order" false opens the list for managing addresses; the picker case with true comes
        // later.
        AddressActivity list = open(AddressActivity.class, intent(AddressActivity.class).putExtra("Order", false));
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        assertEquals("张三", text(row(rv, 0), R.id.tv_name));

        click(list.findViewById(R.id.btn_add));
        AddAddressActivity add = open(AddAddressActivity.class, next(list, AddAddressActivity.class));
        ((EditText) add.findViewById(R.id.et_name)).setText("李四");
        ((EditText) add.findViewById(R.id.et_phone)).setText("1370000");
        ((EditText) add.findViewById(R.id.et_address_detail)).setText("长安街1号");
        click(add.findViewById(R.id.btn_add));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_phone)).setText("13700000033");
        click(add.findViewById(R.id.btn_add));
        // A valid phone number alone is not enough: province, city and district are still
        // required.
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.tv_address));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the region picker without moving it takes its first entries, which the label
        // then joins with hyphens.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("北京市-北京市-东城区", text(add, R.id.tv_address));
        ((CheckBox) add.findViewById(R.id.cb_default)).setChecked(true);
        click(add.findViewById(R.id.btn_add));
        toast("新增地址成功");
        assertTrue(add.isFinishing());

        // Reopening as a picker reloads the list from the server, which should now hold two
        // addresses.
        list = open(AddressActivity.class, intent(AddressActivity.class).putExtra("Order", true));
        RecyclerView rv2 = list.findViewById(R.id.recycler_view);
        Backend.waitFor(() -> rv2.getAdapter().getItemCount() == 2);
        assertFalse(((CheckBox) row(rv2, 0).findViewById(R.id.cb_status)).isChecked());
        // The new address was saved as default, so its row carries the checked status and the
        // first row lost it.
        assertTrue(((CheckBox) row(rv2, 1).findViewById(R.id.cb_status)).isChecked());

        // The default goes back to the first address, on the stand-in too.
        click(row(rv2, 0).findViewById(R.id.cb_status));
        // call() runs inside the poll, so each retry fetches a fresh list; the regex passes once a
        // status "1" appears before a status "0", meaning the first address is default again.
        Backend.waitFor(() -> call(a -> com.calvonor.customer.subscribe.AccountSubscribe.getAddressList(ApiConfig.getAddressList, a))
                .matches(".*\"status\":\"1\".*\"status\":\"0\".*"));

        // As a picker, a row returns its address.
        click(row(rv2, 1).findViewById(R.id.lin_cart));
        // As a picker the list answers with result code 10086 and the chosen address as a
        // serializable extra.
        assertEquals(10086, shadowOf(list).getResultCode());
        assertEquals("李四", ((com.calvonor.customer.bean.AddressBean) shadowOf(list).getResultIntent()
                .getSerializableExtra("address")).getUserName());

        click(row(rv2, 1).findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        // The adapter drops the row right after the confirm dialog, without waiting for the
        // server; the server side is then polled separately.
        assertEquals(1, rv2.getAdapter().getItemCount());
        Backend.waitFor(() -> !call(a -> com.calvonor.customer.subscribe.AccountSubscribe.getAddressList(ApiConfig.getAddressList, a))
                .contains("李四"));
    }

    @Test
    public void withoutAnAddressExpressCheckoutAsksForOne() {
        Backend.loginAs("13700000004");
        AddressActivity list = open(AddressActivity.class, intent(AddressActivity.class).putExtra("Order", false));
        click(row(list.findViewById(R.id.recycler_view), 0).findViewById(R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        // Polls until the server's list is exactly empty, so the confirm screen below cannot load
        // an address.
        Backend.waitFor(() -> call(a -> com.calvonor.customer.subscribe.AccountSubscribe.getAddressList(ApiConfig.getAddressList, a))
                .equals("{\"list\":[]}"));

        ConfirmOrderActivity confirm = buyNow("1004");
        // With no address the confirm screen offers an add button instead of a default address.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.btn_add_address).getVisibility());
        click(confirm.findViewById(R.id.tv_sub));
        toast("请选择收货地址");
        click(confirm.findViewById(R.id.btn_add_address));
        Intent picker = next(confirm, AddressActivity.class);
        // The add button opens the address list in picker mode so a chosen address can come back
        // to the order.
        assertTrue(picker.getBooleanExtra("Order", false));
    }

    @Test
    public void birthdayAddressIsAddedAndKeptOutOfTheShippingList() {
        Backend.loginAs("13700000005");
        BirthdayAddressActivity birthday = open(BirthdayAddressActivity.class, intent(BirthdayAddressActivity.class));
        click(birthday.findViewById(R.id.btn_add));
        Intent addIntent = next(birthday, AddAddressActivity.class);
        // The birthday screen marks the form with isBirthday "1", which hides the default
        // checkbox.
        assertEquals("1", addIntent.getStringExtra("isBirthday"));
        AddAddressActivity add = open(AddAddressActivity.class, addIntent);
        assertEquals(View.GONE, add.findViewById(R.id.cb_default).getVisibility());
        ((EditText) add.findViewById(R.id.et_name)).setText("王五");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13700000055");
        ((EditText) add.findViewById(R.id.et_address_detail)).setText("生日路8号");
        click(add.findViewById(R.id.tv_address));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        click(add.findViewById(R.id.btn_add));
        toast("新增地址成功");

        BirthdayAddressActivity shown = open(BirthdayAddressActivity.class, intent(BirthdayAddressActivity.class));
        Backend.waitFor(() -> shown.findViewById(R.id.layout_address).getVisibility() == View.VISIBLE);
        assertEquals("王五", text(shown, R.id.tv_name));
        // The birthday screen joins region and detail with no separators, unlike the hyphenated
        // label on the form.
        assertEquals("北京市北京市东城区生日路8号", text(shown, R.id.tv_address));
        // A birthday address must not appear in the shipping list, so the same request used above
        // finds no trace of it.
        assertFalse(call(a -> com.calvonor.customer.subscribe.AccountSubscribe.getAddressList(ApiConfig.getAddressList, a))
                .contains("王五"));
    }

    @Test
    public void alipayThatIsNotPaidSaysSoAndShowsTheOrder() {
        Backend.loginAs("13700000006");
        OrderPayActivity pay = open(OrderPayActivity.class, placeOrder("1004"));
        // Accepts any display from "15 : 00" down through "14 : 5x", so the test passes as soon as
        // the countdown has been drawn, before or after its first tick.
        Backend.waitFor(() -> text(pay, R.id.tv_time).startsWith("14 : 5") || text(pay, R.id.tv_time).equals("15 : 00"));
        ((android.widget.RadioButton) pay.findViewById(R.id.rb_zfb)).setChecked(true);
        click(pay.findViewById(R.id.btn_sub));
        toast("支付失败");
        // A failed payment sends the user to the order, still unpaid with orderState "1", and
        // closes the pay screen.
        Intent detail = next(pay, OrderDetailsActivity.class);
        assertEquals("1", detail.getStringExtra("orderState"));
        assertTrue(pay.isFinishing());
    }

    /** Test-only billing answer: the Alipay stand-in reports the stand-in's order string as paid. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean isShowLoading) {
            Map<String, String> result = new HashMap<>();
            // Answers "9000" only for an order string that begins with out_trade_no= and "4000"
            // for anything else; the test using it expects the success toast.
            result.put("resultStatus", orderInfo.startsWith("out_trade_no=") ? "9000" : "4000");
            result.put("result", "");
            result.put("memo", "");
            return result;
        }
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void paidAlipayOpensPaySuccess() {
        Backend.loginAs("13700000007");
        OrderPayActivity pay = open(OrderPayActivity.class, placeOrder("1010"));
        ((android.widget.RadioButton) pay.findViewById(R.id.rb_zfb)).setChecked(true);
        click(pay.findViewById(R.id.btn_sub));
        toast("支付成功");
        PaySuccessActivity success = open(PaySuccessActivity.class, next(pay, PaySuccessActivity.class));
        // Goods 1010 makes an order of 1200.00, which the success screen shows as the amount paid.
        assertEquals("￥1200.00", text(success, R.id.tv_amount));
    }

    /** The intent WeChat starts the app's WXPayEntryActivity with after a payment. */
    static Intent fromWeChat(int errCode) throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // toBundle writes errCode and the other response fields as extras, so the entry activity
        // can rebuild the PayResp from the intent.
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        // The byte array returned by this reflective call goes in as _mmessage_checksum, computed
        // from the same content, SDK version and package sent alongside it.
        byte[] checksum = (byte[]) Class.forName("com.tencent.mm.opensdk.channel.a.a")
                .getMethod("a", String.class, int.class, String.class).invoke(null, content, Build.SDK_INT, "com.tencent.mm");
        // The extras name WeChat's package, the response content and command type 5 for a pay
        // answer, so the entry activity takes the intent as coming from WeChat.
        return intent(WXPayEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm").putExtra("_mmessage_checksum", checksum)
                .putExtra("_wxapi_command_type", 5);
    }

    @Test
    public void weChatPayAnswersComeBackThroughWXPayEntryActivity() throws Exception {
        Backend.loginAs("13700000008");
        OrderPayActivity pay = open(OrderPayActivity.class, placeOrder("1008"));
        pay.findViewById(R.id.rb_zfb).performClick();
        pay.findViewById(R.id.rb_wx).performClick();
        // Picking WeChat after Alipay must clear Alipay, as the two choices exclude each other.
        assertFalse(((android.widget.RadioButton) pay.findViewById(R.id.rb_zfb)).isChecked());
        click(pay.findViewById(R.id.btn_sub));

        // errCode -2, the SDK's user-cancel code, must give the failure toast and open the unpaid
        // order from the pay screen.
        open(WXPayEntryActivity.class, fromWeChat(-2));
        toast("支付失败");
        next(pay, OrderDetailsActivity.class);

        OrderPayActivity again = open(OrderPayActivity.class, placeOrder("1009"));
        // errCode 0 is the SDK's success code; the entry activity finishes and the newer pay
        // screen goes on to the success screen.
        Activity entry = open(WXPayEntryActivity.class, fromWeChat(0));
        assertTrue(entry.isFinishing());
        toast("支付成功");
        next(again, PaySuccessActivity.class);
    }

    @Test
    public void payingIsRefusedOnceTheCountdownRunsOutAndAbandoningShowsTheOrder() {
        Backend.loginAs("13700000009");
        Intent placed = placeOrder("1004");
        // The copy leaves the original intent unchanged for the second pay screen below, while
        // remainingTime "0" starts the countdown already at its end.
        OrderPayActivity late = open(OrderPayActivity.class, new Intent(placed).putExtra("remainingTime", "0"));
        Backend.waitFor(() -> text(late, R.id.tv_time).equals("00 : 00"));
        ((android.widget.RadioButton) late.findViewById(R.id.rb_zfb)).setChecked(true);
        click(late.findViewById(R.id.btn_sub));
        // Checked at once: a finished countdown refuses payment on the click itself, without a
        // request.
        assertEquals("订单支付超时", ShadowToast.getTextOfLatestToast());

        OrderPayActivity pay = open(OrderPayActivity.class, placed);
        click(pay.findViewById(R.id.tv_back));
        // The abandon prompt is a PopupWindow rather than a dialog, so it is found through
        // Backend.popup.
        PopupWindow ask = popup();
        assertEquals("确定放弃支付？", text(ask.getContentView(), R.id.titleTV));
        click(ask.getContentView().findViewById(R.id.leftTV));
        // Leaving must open the same order that was just placed.
        assertEquals(placed.getStringExtra("orderId"), next(pay, OrderDetailsActivity.class).getStringExtra("orderId"));
    }

    /** A small JPEG in the app's cache, as the system picker hands one back. */
    static Uri picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 40 bitmap at JPEG quality 90 gives a small real image file the screen can
            // decode and upload.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void bankTransferSendsUpToThreeVouchers() throws Exception {
        Backend.loginAs("13700000010");
        OrderPayActivity pay = open(OrderPayActivity.class, placeOrder("1004"));
        click(pay.findViewById(R.id.layout_zz));
        Intent transferIntent = next(pay, OrderTransferActivity.class);
        OrderTransferActivity transfer = open(OrderTransferActivity.class, transferIntent);
        Backend.waitFor(() -> text(transfer, R.id.tv_name).contains("示例商城"));
        assertEquals("收款银行：中国工商银行上海徐汇支行", text(transfer, R.id.tv_bank));

        click(transfer.findViewById(R.id.btn_sub));
        // Submitting with no voucher is refused with a toast before any request.
        assertEquals("请上传转账凭证", ShadowToast.getTextOfLatestToast());

        for (int i = 0; i < 3; i++) {
            click(transfer.findViewById(R.id.iv_add));
            // The add button starts ACTION_GET_CONTENT for a result; the recorded request supplies
            // the intent to answer.
            Intent gallery = shadowOf(transfer).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
            shadowOf(transfer).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture("voucher" + i + ".jpg")));
            assertEquals(i + 1, ((LinearLayout) transfer.findViewById(R.id.ll_img)).getChildCount());
            // Each pick raises a dialog; waiting until it closes keeps the next click from landing
            // while it is still showing.
            Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        // After the third voucher the add button hides, which caps the transfer at three pictures.
        assertEquals(View.GONE, transfer.findViewById(R.id.iv_add).getVisibility());
        click(transfer.findViewById(R.id.btn_sub));
        toast("转账信息提交成功");
        assertEquals(Activity.RESULT_OK, shadowOf(transfer).getResultCode());
        // The transfer screen answered RESULT_OK; handing that to the pay screen must make it
        // finish too.
        shadowOf(pay).receiveResult(transferIntent, Activity.RESULT_OK, null);
        assertTrue(pay.isFinishing());
    }
}

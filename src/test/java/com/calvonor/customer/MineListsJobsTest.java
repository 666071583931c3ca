/*
 * Robolectric tests cover the lists and pages opened from the Mine tab, with the app's own
 * Subscribe calls seeding the server and the screens then checked. Each seed call blocks on a flag
 * that done clears and that its success callback sets. fromMine reaches a screen the way a user
 * does: it clicks the entry on the Mine fragment inside a MainActivity it keeps in the main field,
 * then builds whatever that click launched. Backend.start runs before every test, and each test
 * logs in its own number so its data stays apart from the others.
 */
package com.calvonor.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvonor.customer.activity.MainActivity;
import com.calvonor.customer.activity.goods.GoodsDetailActivity;
import com.calvonor.customer.activity.home.BrandDetailsActivity;
import com.calvonor.customer.activity.home.MessageDetailsActivity;
import com.calvonor.customer.activity.home.MessageListActivity;
import com.calvonor.customer.activity.mine.BrowseRecordActivity;
import com.calvonor.customer.activity.mine.CollectionActivity;
import com.calvonor.customer.activity.mine.KefuActivity;
import com.calvonor.customer.activity.mine.MyGuanZhuActivity;
import com.calvonor.customer.activity.mine.ProblemDetailActivity;
import com.calvonor.customer.activity.mine.UserQrCodeActivity;
import com.calvonor.customer.activity.web.MyWebActivity;
import com.calvonor.customer.adapter.MyFragmentpagerAdapter;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.config.AppConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.GoodsSubscribe;
import com.calvonor.customer.subscribe.HomeSubscribe;
import com.calvonor.customer.ui.NoScrollViewPager;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;

import static com.calvonor.customer.Backend.open;
import static com.calvonor.customer.Backend.row;
import static com.calvonor.customer.Backend.text;
import static com.calvonor.customer.ShopJobsTest.click;
import static com.calvonor.customer.ShopJobsTest.detail;
import static com.calvonor.customer.ShopJobsTest.next;
import static com.calvonor.customer.ShopJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Favorites, followed brands, history, messages, customer service, the QR code and web pages
 * opened from the Mine tab, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MineListsJobsTest {

    /**
     * JUnit makes a new instance for each test, so this is null at the start of every test. Within
     * one test it holds the MainActivity that fromMine clicks through, and a test may build it
     * itself first.
     */
    private MainActivity main;

    @Before
    public void backend() {
        Backend.start();
    }

    /** The screen that this Mine tab entry opens. */
    private <T extends Activity> T fromMine(int viewId, Class<T> screen) {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.rb_mine).performClick();
        }
        NoScrollViewPager pager = main.findViewById(R.id.vp_main);
        // Pager position 3 is taken as the Mine fragment. Its view must already exist, which is
        // why the Mine tab is clicked when main is built.
        Fragment mine = ((MyFragmentpagerAdapter) pager.getAdapter()).getItem(3);
        click(mine.getView().findViewById(viewId));
        // next asserts that main launched this screen class, and open builds the screen from that
        // intent.
        return open(screen, next(main, screen));
    }

    private static void ok(boolean[] done) {
        Backend.waitFor(() -> done[0]);
    }

    private static OnSuccessAndFaultSub done(boolean[] flag) {
        // The flag is cleared before each request, so ok waits for this call's answer and not for
        // one left over from an earlier call. onFault throws with the server's message instead of
        // setting the flag.
        flag[0] = false;
        return new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                flag[0] = true;
            }

            @Override
            public void onFault(String errorMsg) {
                throw new AssertionError(errorMsg);
            }
        }, RuntimeEnvironment.getApplication());
    }

    /** A drag upwards at the end of the list, as the user pulls for the next page. */
    private static void loadMore(SmartRefreshLayout srl) {
        // A touch down at y 1000 and an up at y 100, 100 ms later with no move events in between,
        // make up the upward drag on the refresh layout.
        long t = SystemClock.uptimeMillis();
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1000, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void favoritesArePagedOpenTheGoodsAndASwipeDeleteCancelsOne() {
        Backend.loginAs("13900000201");
        boolean[] done = {false};
        String[] ids = {"1001", "1002", "1003", "1004", "1005", "1006", "1007", "1008", "1009", "1010", "1011"};
        for (String id : ids) {
            // Goods 1001 to 1011 are favorited one at a time, each after the previous call
            // succeeded, so the server records them in that order.
            GoodsSubscribe.collectionGoods(ApiConfig.collectionGoods, Collections.singletonList(id), done(done));
            ok(done);
        }
        CollectionActivity a = fromMine(R.id.tv_shoucang, CollectionActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_refresh);
        assertEquals("栖木 机械腕表", text(row(rv, 0), R.id.goods_title));
        // Eleven favorites give a first page of 10 rows. Loading more adds the eleventh at index
        // 10.
        assertEquals(10, rv.getAdapter().getItemCount());
        loadMore(a.findViewById(R.id.srl_control));
        assertEquals("澜庭 经典手提包", text(row(rv, 10), R.id.goods_title));

        click(row(rv, 0).findViewById(R.id.lin_cart));
        // Row 0 is the last one favorited, 1011, so the newest favorites come first.
        assertEquals("1011", next(a, GoodsDetailActivity.class).getStringExtra("goodId"));

        Backend.slideOpenAndTap(rv, row(rv, 0));
        toast("取消收藏成功");
        Backend.waitFor(() -> "澜庭 丝巾项链".equals(text(row(rv, 0), R.id.goods_title)));
        // Eleven loaded rows minus the one cancelled leaves 10, and the next favorite moves up to
        // row 0.
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void noFavoritesShowsTheEmptyView() {
        Backend.loginAs("13900000202");
        CollectionActivity a = fromMine(R.id.tv_shoucang, CollectionActivity.class);
        Backend.waitFor(() -> a.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void followedBrandsOpenTheBrandAndUnfollowAfterConfirming() {
        Backend.loginAs("13900000203");
        boolean[] done = {false};
        for (String brandId : new String[]{"2", "3"}) {
            HomeSubscribe.getBrandUserFollow(ApiConfig.getBrandUserFollow, brandId, done(done));
            ok(done);
        }
        MyGuanZhuActivity a = fromMine(R.id.tv_guanzhu, MyGuanZhuActivity.class);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        row(rv, 1);
        assertEquals(2, rv.getAdapter().getItemCount());
        View first = row(rv, 0);
        String name = text(first, R.id.tv_brandName);
        // Either followed brand may come first, so the name is checked against both. The expected
        // brandId is then mapped from it: "2" for one and "3" for the other.
        assertTrue(Arrays.asList("栖木", "曜石").contains(name));
        click(first.findViewById(R.id.lin_cart));
        String brandId = next(a, BrandDetailsActivity.class).getStringExtra("brandId");
        assertEquals("栖木".equals(name) ? "2" : "3", brandId);

        first.findViewById(R.id.tv_guanzhu).performClick(); // taken at once: Home's sign-in pop-up may come later
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The left button dismisses the confirm pop-up and keeps the brand followed, so both rows
        // remain.
        click(confirm.getContentView().findViewById(R.id.leftTV));
        assertEquals(2, rv.getAdapter().getItemCount());
        first.findViewById(R.id.tv_guanzhu).performClick();
        // The right button confirms the unfollow. The list then shrinks to one row, and the other
        // brand is left.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rightTV));
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertNotEquals(name, text(row(rv, 0), R.id.tv_brandName));
    }

    @Test
    public void viewedGoodsShowInTheHistoryUntilItIsCleared() {
        Backend.loginAs("13900000204");
        // Viewing 1003, 1007 and 1003 again while logged in should leave two history entries, with
        // 1003 first as the most recent. 1009 is viewed logged out and must not appear.
        detail("1003");
        detail("1007");
        detail("1003");
        Backend.loggedOut();
        detail("1009");
        Backend.loginAs("13900000204");

        BrowseRecordActivity a = fromMine(R.id.tv_liulan, BrowseRecordActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_refresh);
        View first = row(rv, 1);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("栖木 托特包", text(row(rv, 0), R.id.goods_title));
        assertEquals("云岫 石英女表", text(first, R.id.goods_title));
        click(row(rv, 1).findViewById(R.id.lin_cart));
        assertEquals("1007", next(a, GoodsDetailActivity.class).getStringExtra("goodId"));

        // tv_yidu clears the history here. Reopening the screen from the Mine tab shows the
        // clearing held on the server and not only in this list.
        click(a.findViewById(R.id.tv_yidu));
        Backend.waitFor(() -> a.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        BrowseRecordActivity again = fromMine(R.id.tv_liulan, BrowseRecordActivity.class);
        Backend.waitFor(() -> again.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void noticesShowUnreadUntilOpenedOrAllMarkedRead() {
        Backend.loginAs("13900000205");
        // The count is reset so the wait can only pass once the newly built MainActivity has
        // fetched the server's value of 3.
        AppConfig.UnReadMsgNum = 0;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.waitFor(() -> AppConfig.UnReadMsgNum == 3);
        main.findViewById(R.id.rb_mine).performClick();

        MessageListActivity list = fromMine(R.id.img_msg, MessageListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        row(rv, 2);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("所有商品均经过专业鉴定，请放心购买。", text(row(rv, 0), R.id.tv_content));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.v_isRead).getVisibility());

        click(row(rv, 0).findViewById(R.id.ll_item));
        Intent toDetail = next(list, MessageDetailsActivity.class);
        assertEquals("所有商品均经过专业鉴定，请放心购买。", text(open(MessageDetailsActivity.class, toDetail), R.id.tv_content));
        // Opening one notice marks it read. Its dot hides, the next notice stays unread, and the
        // shared unread count drops from 3 to 2.
        Backend.waitFor(() -> row(rv, 0).findViewById(R.id.v_isRead).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.v_isRead).getVisibility());
        assertEquals(2, AppConfig.UnReadMsgNum);

        click(list.findViewById(R.id.tv_yidu));
        Backend.waitFor(() -> row(rv, 2).findViewById(R.id.v_isRead).getVisibility() == View.GONE);
        assertEquals(0, AppConfig.UnReadMsgNum);
        // This starts at -1 so the wait cannot pass before the server answers. A fault leaves it
        // at -1, and the wait does not pass.
        int[] unread = {-1};
        HomeSubscribe.getUnReadNotice(ApiConfig.getUnReadNotice, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                unread[0] = com.alibaba.fastjson.JSON.parseObject(result).getIntValue("unread");
            }

            @Override
            public void onFault(String errorMsg) {
            }
        }, RuntimeEnvironment.getApplication()));
        Backend.waitFor(() -> unread[0] == 0);
    }

    @Test
    public void customerServiceListsQuestionsAndOpensAnswerPhoneAndChat() {
        Backend.loginAs("13900000206");
        KefuActivity kefu = fromMine(R.id.tv_kefu, KefuActivity.class);
        RecyclerView rv = kefu.findViewById(R.id.rv_service);
        row(rv, 2);
        assertEquals(3, rv.getAdapter().getItemCount());
        View orders = row(rv, 0);
        assertEquals("订单问题", text(orders, R.id.tv_serviceName));
        ViewGroup questions = orders.findViewById(R.id.ll_problem);
        // The first group, "订单问题", lists two questions. Clicking the second one opens its answer,
        // which shows the same group name.
        assertEquals(2, questions.getChildCount());
        click(questions.getChildAt(1));
        Intent toAnswer = next(kefu, ProblemDetailActivity.class);
        ProblemDetailActivity answer = open(ProblemDetailActivity.class, toAnswer);
        assertEquals("如何取消订单？", text(answer, R.id.tv_title));
        assertEquals("订单问题", text(answer, R.id.tv_serviceName));
        assertTrue(text(answer, R.id.tv_content).contains("未付款的订单可在"));

        click(kefu.findViewById(R.id.ll_phone));
        // A dial intent has no component, so it is read straight from the shadow instead of
        // through next.
        Intent dial = shadowOf(kefu).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-6688", dial.getData().toString());
        // The answer screen's phone entry dials the same number as the service list's.
        click(answer.findViewById(R.id.ll_phone));
        assertEquals("tel:400-800-6688", shadowOf(answer).getNextStartedActivity().getData().toString());
        click(kefu.findViewById(R.id.ll_online));
        next(kefu, MQConversationActivity.class);
    }

    @Test
    public void myQrCodeShowsTheNameAndTheServedCode() {
        Backend.loginAs("13900000207");
        UserQrCodeActivity a = fromMine(R.id.tv_erweima, UserQrCodeActivity.class);
        assertEquals("用户0207", text(a, R.id.tv_userName));
        ImageView qr = a.findViewById(R.id.iv_qrCode);
        // The QR image shows up only after the code is fetched, so the test waits until the
        // ImageView has a drawable.
        Backend.waitFor(() -> qr.getDrawable() != null);
    }

    @Test
    public void webPagesLoadTheServedPageForEachTag() throws Exception {
        Backend.loginAs("13900000208");
        MyWebActivity web = fromMine(R.id.tv_haoyou, MyWebActivity.class);
        // The invite entry loads the page for tag yqhy under BASE_URL_IMG. The test checks the
        // title and the URL the WebView last loaded.
        String url = ApiConfig.BASE_URL_IMG + "/page/system_message?tag=yqhy";
        assertEquals("邀请好友", text(web, R.id.tv_title));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

        for (String tag : new String[]{"yhxy", "yxsm", "yhzx", "yqhy", "cssm", "hsxy", "jdtd"}) {
            // Each of the seven known tags is fetched straight over HTTP and must answer 200,
            // while an unknown tag must answer 404.
            HttpURLConnection http = (HttpURLConnection) new URL(ApiConfig.BASE_URL_IMG + "/page/system_message?tag=" + tag).openConnection();
            assertEquals(200, http.getResponseCode());
        }
        HttpURLConnection http = (HttpURLConnection) new URL(ApiConfig.BASE_URL_IMG + "/page/system_message?tag=nope").openConnection();
        assertEquals(404, http.getResponseCode());
    }
}

/*
 * Robolectric tests that drive the shop screens (goods detail, review list, favorites and cart)
 * against the test Backend, which is started before each test. Each test first sets the session
 * with Backend.loginAs or Backend.loggedOut, opens a screen, clicks views and then checks three
 * things: the next started activity's intent, toasts, and view texts. Backend.waitFor polls until
 * asynchronous responses have reached the views. The helpers share the main field: cartTab builds
 * a new MainActivity and stores it there, and next(main, ...) reads whichever one was built last.
 */
package com.calvonor.customer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvonor.customer.activity.MainActivity;
import com.calvonor.customer.activity.goods.GoodsCommentListActivity;
import com.calvonor.customer.activity.goods.GoodsDetailActivity;
import com.calvonor.customer.activity.login.LoginActivity;
import com.calvonor.customer.activity.mine.CollectionActivity;
import com.calvonor.customer.activity.order.ConfirmOrderActivity;
import com.calvonor.customer.activity.web.MyWebActivity;
import com.calvonor.customer.adapter.MyFragmentpagerAdapter;
import com.calvonor.customer.bean.PrebuiltOrdersBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.CartSubscribe;
import com.calvonor.customer.ui.FullScreenImg.AssCommentImgPreviewActivity;
import com.calvonor.customer.ui.FullScreenImg.AssImgPreviewActivity;
import com.calvonor.customer.ui.NoScrollViewPager;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.calvonor.customer.Backend.open;
import static com.calvonor.customer.Backend.row;
import static com.calvonor.customer.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Goods detail, reviews, favorites and the cart against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * Set by every cartTab call, so a test that must check a MainActivity's started activities
     * after opening another cart copies it to a local (host) first.
     */
    private MainActivity main;

    /**
     * Runs before every test, so each test talks to a started Backend before it sets its own login
     * state.
     */
    @Before
    public void backend() {
        Backend.start();
    }

    /**
     * performClick runs the listener synchronously, and idling the main looper then runs whatever
     * the click posted to the main thread. Assertions right after therefore see those effects, but
     * network replies may still need Backend.waitFor.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity removes the intent from Robolectric's queue, so one click can be
     * checked only once, and a later call sees the following start. The target is compared by
     * class name, so an intent without a component fails with a NullPointerException rather than
     * an assertion.
     */
    static Intent next(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Opens the detail for goodId and returns once tv_goodName has text, which is taken as the
     * goods data having loaded.
     */
    static GoodsDetailActivity detail(String goodId) {
        GoodsDetailActivity a = open(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodId", goodId));
        Backend.waitFor(() -> ((TextView) a.findViewById(R.id.tv_goodName)).length() > 0);
        return a;
    }

    /** Waits for this toast, then forgets it so the same text can be awaited again. */
    static void toast(String expected) {
        Backend.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        // Clearing matters for repeated messages: without it a second toast("收藏成功") would pass at
        // once on the first toast's text.
        ShadowToast.reset();
    }

    /**
     * Builds a fresh MainActivity on every call, so the cart fragment reloads its lines from the
     * Backend each time. Index 2 is assumed to be the cart page, the same index TabsTest checks
     * for rb_cart; the view returned is the fragment's root.
     */
    private View cartTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_cart).performClick();
        NoScrollViewPager pager = main.findViewById(R.id.vp_main);
        Fragment page = ((MyFragmentpagerAdapter) pager.getAdapter()).getItem(2);
        return page.getView();
    }

    /**
     * Adds goods through CartSubscribe directly, without the detail dialog, and blocks in waitFor
     * until onSuccess flips the flag. The one-element array lets the anonymous listener change a
     * value the lambda can read.
     */
    private static void addToCart(String goodsId, int amount) {
        boolean[] done = {false};
        CartSubscribe.addGoods(ApiConfig.addGoods, goodsId, amount, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                done[0] = true;
            }

            @Override
            public void onFault(String errorMsg) {
                // A refusal from the Backend ends the wait with an AssertionError instead of
                // leaving waitFor polling.
                throw new AssertionError(errorMsg);
            }
        }, RuntimeEnvironment.getApplication()));
        Backend.waitFor(() -> done[0]);
    }

    /**
     * The first recommendation is expected to be the goods with two images, one review and a price
     * of 23800.
     */
    @Test
    public void goodsDetailFromTheCartsRecommendationsShowsTheGoodsAndLeadsOn() {
        Backend.loginAs("13900000101");
        View cart = cartTab();
        click(row(cart.findViewById(R.id.rv_like), 0));
        // Reads the intent from main, which cartTab has just set.
        GoodsDetailActivity d = open(GoodsDetailActivity.class, next(main, GoodsDetailActivity.class));
        Backend.waitFor(() -> text(d, R.id.tv_goodName).length() > 0);

        assertEquals("曜石 自动机械腕表", text(d, R.id.tv_goodName));
        assertEquals("￥23800.00", text(d, R.id.tv_realPrice));
        // 1/2 follows from the two banner images checked below.
        assertEquals("1/2", text(d, R.id.tv_head_indicator));
        assertEquals("商品评价(1)", text(d, R.id.tv_commentNum));
        assertTrue(text(d, R.id.tv_detailImage).contains("曜石 自动机械腕表"));
        assertTrue(row(d.findViewById(R.id.rv_like), 0).isShown());

        ViewGroup banner = d.findViewById(R.id.vp_banner);
        click(banner.getChildAt(0));
        Intent preview = next(d, AssImgPreviewActivity.class);
        // The preview receives the image paths relative to the server, not absolute URLs.
        assertEquals(Arrays.asList("/upload/goods/1005.png", "/upload/goods/1005_2.png"), preview.getStringArrayListExtra("goodImages"));
        assertEquals("1/2", text(open(AssImgPreviewActivity.class, preview), R.id.tv_index));

        click(d.findViewById(R.id.tv_quality));
        // The quality link opens the web screen on BASE_URL_IMG plus a fixed system-message page.
        assertEquals(ApiConfig.BASE_URL_IMG + "/page/system_message?tag=cssm", next(d, MyWebActivity.class).getStringExtra("url"));
        click(d.findViewById(R.id.ll_kefu));
        next(d, MQConversationActivity.class);

        click(d.findViewById(R.id.ll_car));
        // The cart page was already selected by cartTab, so this checks that main still shows it
        // while the detail reports RESULT_OK and finishes.
        assertEquals(2, ((NoScrollViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        assertTrue(d.isFinishing());
    }

    @Test
    public void unknownGoodsClosesTheDetail() {
        Backend.loggedOut();
        // The Intent carries no component; open is relied on to start GoodsDetailActivity with it.
        // Unknown goods must produce the toast and close the screen, and waitFor takes isFinishing
        // as its condition.
        GoodsDetailActivity a = open(GoodsDetailActivity.class, new Intent().putExtra("goodId", "999999"));
        Backend.waitFor(a::isFinishing);
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The test expects the first review's label to read 点赞 while this user has not liked it, and 2
     * once they have. Liking while logged out only leads to login.
     */
    @Test
    public void reviewsAreListedAndALikeNeedsLoginAndToggles() {
        Backend.loggedOut();
        GoodsDetailActivity d = detail("1001");
        click(d.findViewById(R.id.tv_rate));
        Intent toList = next(d, GoodsCommentListActivity.class);
        GoodsCommentListActivity list = open(GoodsCommentListActivity.class, toList);
        RecyclerView rv = list.findViewById(R.id.rv_comment);
        View first = row(rv, 0);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("五金有一点点划痕，整体还可以。", text(first, R.id.tv_content));
        click(first.findViewById(R.id.ll_like));
        next(list, LoginActivity.class);

        click(first.findViewById(R.id.ll_comment_image));
        Intent images = next(list, AssCommentImgPreviewActivity.class);
        assertEquals("五金有一点点划痕，整体还可以。", images.getStringExtra("content"));

        Backend.loginAs("13900000102");
        // toList is reused, so each open builds a new list that loads the reviews from the Backend
        // again.
        list = open(GoodsCommentListActivity.class, toList);
        View liked = row(list.findViewById(R.id.rv_comment), 0);
        assertEquals("点赞", text(liked, R.id.tv_likeNum));
        click(liked.findViewById(R.id.ll_like));
        // Row 0 is looked up again through liked's parent list on every poll, so the check reads
        // whatever view now holds that position.
        Backend.waitFor(() -> "2".equals(text(row(rv(liked), 0), R.id.tv_likeNum)));

        GoodsCommentListActivity again = open(GoodsCommentListActivity.class, toList);
        View shown = row(again.findViewById(R.id.rv_comment), 0);
        assertEquals("2", text(shown, R.id.tv_likeNum));
        click(shown.findViewById(R.id.ll_like));
        Backend.waitFor(() -> "点赞".equals(text(row(rv(shown), 0), R.id.tv_likeNum)));
        // A new list after the unlike shows that the Backend stored it and not only the view.
        assertEquals("点赞", text(row(open(GoodsCommentListActivity.class, toList).findViewById(R.id.rv_comment), 0), R.id.tv_likeNum));
    }

    /**
     * Takes the list from a row's parent, so the row must be a direct child of a RecyclerView or
     * the cast fails.
     */
    private static RecyclerView rv(View row) {
        return (RecyclerView) row.getParent();
    }

    /**
     * Goods 1001 has a stock of 2. The amount starts at 1, the first plus raises it to 2, and the
     * second plus is refused with the stock toast, leaving 2.
     */
    @Test
    public void addToCartTakesTheAmountUpToTheStock() {
        Backend.loggedOut();
        GoodsDetailActivity d = detail("1001");
        click(d.findViewById(R.id.ll_add_car));
        next(d, LoginActivity.class);

        Backend.loginAs("13900000103");
        // d now points to a detail opened while logged in. The extra check at the end reuses it
        // after cartTab has replaced main.
        d = detail("1001");
        click(d.findViewById(R.id.ll_add_car));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("剩余： 2", ((TextView) dialog.findViewById(R.id.tv_inventoryNum)).getText().toString());
        click(dialog.findViewById(R.id.img_add));
        click(dialog.findViewById(R.id.img_add));
        assertEquals("已达到库存数量最大值", ShadowToast.getTextOfLatestToast());
        assertEquals("2", ((TextView) dialog.findViewById(R.id.goods_amount_text)).getText().toString());
        click(dialog.findViewById(R.id.btn_sub));
        // Confirming closes the dialog before the add request's toast arrives, which is why the
        // toast is awaited.
        assertFalse(dialog.isShowing());
        toast("加入购物车成功");

        View cart = cartTab();
        View line = row(cart.findViewById(R.id.rv_refresh), 0);
        assertEquals("澜庭 经典手提包", text(line, R.id.goods_title));
        assertEquals("2", text(line, R.id.goods_amount_text));

        // The cart already holds the whole stock: the stand-in refuses one more.
        click(d.findViewById(R.id.ll_add_car));
        // The reopened dialog is expected to start at 2; one minus asks for 1 more, and 2 + 1
        // exceeds the stock of 2.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.img_subtract));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sub));
        toast("加入购物车失败");
    }

    /**
     * Reads the favorite state only from the text colour of ll_shoucang's second child. Any colour
     * other than #F80403 counts as not collected.
     */
    private static boolean collected(GoodsDetailActivity a) {
        LinearLayout favorite = a.findViewById(R.id.ll_shoucang);
        return ((TextView) favorite.getChildAt(1)).getCurrentTextColor() == Color.parseColor("#F80403");
    }

    /**
     * Each toggle is checked twice: on the open screen, and on a newly loaded detail that reflects
     * what the Backend stored.
     */
    @Test
    public void favoriteFromTheDetailTogglesAndNeedsLogin() {
        Backend.loggedOut();
        GoodsDetailActivity d = detail("1002");
        click(d.findViewById(R.id.ll_shoucang));
        next(d, LoginActivity.class);

        Backend.loginAs("13900000104");
        GoodsDetailActivity a = detail("1002");
        assertFalse(collected(a));
        click(a.findViewById(R.id.ll_shoucang));
        toast("收藏成功");
        assertTrue(collected(a));
        // A fresh detail showing the favorite proves the Backend saved it.
        assertTrue(collected(detail("1002")));
        click(a.findViewById(R.id.ll_shoucang));
        toast("取消收藏成功");
        assertFalse(collected(a));
        assertFalse(collected(detail("1002")));
    }

    @Test
    public void cartShowsLoginWhenLoggedOutAndEditsTheLinesWhenLoggedIn() {
        Backend.loggedOut();
        View cart = cartTab();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.btn_login).getVisibility());
        assertTrue(row(cart.findViewById(R.id.rv_like), 0).isShown());

        Backend.loginAs("13900000105");
        addToCart("1003", 1);
        addToCart("1004", 2);
        cart = cartTab();
        RecyclerView lines = cart.findViewById(R.id.rv_refresh);
        // The last goods added appears first: 1004 is row 0 and 1003 is row 1.
        View l1004 = row(lines, 0), l1003 = row(lines, 1);
        assertEquals("栖木 双肩背包", text(l1004, R.id.goods_title));

        click(l1003.findViewById(R.id.cb_goods));
        // Ticking only 1003 (amount 1) gives 2980. The plus then makes 2 × 2980 = 5960, and adding
        // 1004's line brings it to 9120, so that line is 3160.
        assertEquals("￥2980.00", text(cart, R.id.tv_all_price));
        assertEquals("优惠￥1000.00", text(cart, R.id.tv_all_discount));
        click(l1003.findViewById(R.id.img_add));
        assertEquals("￥5960.00", text(cart, R.id.tv_all_price));
        // The settle label counts ticked lines, not units: still 1 after the amount rose to 2.
        assertEquals("结算(1)", text(cart, R.id.tv_sub));
        click(l1004.findViewById(R.id.cb_goods));
        assertEquals("￥9120.00", text(cart, R.id.tv_all_price));
        assertEquals("结算(2)", text(cart, R.id.tv_sub));
        // Settle hands the checked lines to checkout.
        ShadowToast.reset();
        MainActivity host = main;
        click(cart.findViewById(R.id.tv_sub));
        Backend.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        PrebuiltOrdersBean prebuilt = (PrebuiltOrdersBean) next(host, ConfirmOrderActivity.class).getSerializableExtra("prebuiltOrdersBean");
        // Both ticked lines reach checkout in the serialized PrebuiltOrdersBean.
        assertEquals(2, prebuilt.getGoods().size());

        // The amount was stored: a fresh cart shows it.
        View fresh = cartTab();
        // Row 1 is 1003; reading 2 in a newly built cart shows the plus was saved on the Backend.
        Backend.waitFor(() -> "2".equals(text(row(fresh.findViewById(R.id.rv_refresh), 1), R.id.goods_amount_text)));

        View manage = cartTab();
        RecyclerView rows = manage.findViewById(R.id.rv_refresh);
        row(rows, 1);
        // In manage mode, delete with nothing ticked only toasts.
        click(manage.findViewById(R.id.tv_mag));
        click(manage.findViewById(R.id.tv_delete));
        assertEquals("请勾选商品", ShadowToast.getTextOfLatestToast());
        click(row(rows, 0).findViewById(R.id.cb_goods));
        // Moving the ticked 1004 to favorites also removes it from the cart, leaving 1003 as the
        // single line.
        click(manage.findViewById(R.id.tv_shoucang));
        toast("收藏成功");
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("栖木 托特包", text(row(rows, 0), R.id.goods_title));

        click(manage.findViewById(R.id.tv_mag));
        click(row(rows, 0).findViewById(R.id.cb_goods));
        click(manage.findViewById(R.id.tv_delete));
        // Deleting the last line is confirmed by the empty-cart view appearing.
        Backend.waitFor(() -> manage.findViewById(R.id.tv_cart_none).getVisibility() == View.VISIBLE);

        CollectionActivity favorites = open(CollectionActivity.class, new Intent());
        View favorite = row(favorites.findViewById(R.id.rv_refresh), 0);
        // The goods moved out of the cart is the first favorite.
        assertEquals("栖木 双肩背包", text(favorite, R.id.goods_title));
    }

    @Test
    public void selectAllSettlesEveryLineAndManageModeDropsEarlierTicks() {
        Backend.loginAs("13900000106");
        addToCart("1003", 1);
        addToCart("1004", 1);
        View cart = cartTab();
        row(cart.findViewById(R.id.rv_refresh), 1);
        // Select all ticks both lines, and checkout receives them in cart order, newest first.
        click(cart.findViewById(R.id.cb_all_sub));
        assertEquals("结算(2)", text(cart, R.id.tv_sub));
        MainActivity host = main;
        click(cart.findViewById(R.id.tv_sub));
        Backend.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        PrebuiltOrdersBean prebuilt = (PrebuiltOrdersBean) next(host, ConfirmOrderActivity.class).getSerializableExtra("prebuiltOrdersBean");
        assertEquals(Arrays.asList("1004", "1003"), Arrays.asList(prebuilt.getGoods().get(0).getGoodsId(), prebuilt.getGoods().get(1).getGoodsId()));

        // Switching to manage mode unticks the line, so there is nothing to delete.
        View manage = cartTab();
        click(row(manage.findViewById(R.id.rv_refresh), 0).findViewById(R.id.cb_goods));
        // Ticking row 0 before entering manage mode is expected to be dropped, so delete finds
        // nothing ticked.
        click(manage.findViewById(R.id.tv_mag));
        ShadowToast.reset();
        click(manage.findViewById(R.id.tv_delete));
        assertEquals("请勾选商品", ShadowToast.getTextOfLatestToast());
        // A fresh cart still asked for row 1 is meant to find both lines after the refused delete.
        row(cartTab().findViewById(R.id.rv_refresh), 1);
    }
}

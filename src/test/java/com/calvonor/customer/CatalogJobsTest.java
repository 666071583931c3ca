/*
 * Robolectric tests that walk through search, the category tab, goods lists, brand pages, curated
 * columns and flash sales against the stub server. Screens are built from the intent the previous
 * screen started, checked to target the expected class, and laid out at 1080 × 1920 so that list
 * rows exist to inspect or click. Results are mostly read as the goodId a list row would open. The
 * flash-sale tests pin the server's time of day through the backend.clock property, which is
 * cleared after every test.
 */
package com.calvonor.customer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.calvonor.customer.activity.MainActivity;
import com.calvonor.customer.activity.goods.GoodsDetailActivity;
import com.calvonor.customer.activity.goods.GoodsListActivity;
import com.calvonor.customer.activity.goods.GoodsSearcListActivity;
import com.calvonor.customer.activity.goods.SecondsKillGoodsDetailActivity;
import com.calvonor.customer.activity.home.BktjListActivity;
import com.calvonor.customer.activity.home.BrandDetailsActivity;
import com.calvonor.customer.activity.home.JQSXListActivity;
import com.calvonor.customer.activity.home.RqjxChildActivity;
import com.calvonor.customer.activity.home.RqjxListActivity;
import com.calvonor.customer.activity.home.SearchActivity;
import com.calvonor.customer.activity.home.SecondsKillTimesListActivity;
import com.calvonor.customer.activity.order.ConfirmOrderActivity;
import com.example.library.AutoFlowLayout;
import com.calvonor.customer.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.calvonor.customer.Backend.click;
import static com.calvonor.customer.Backend.layout;
import static com.calvonor.customer.Backend.text;
import static com.calvonor.customer.HomeJobsTest.adapterCount;
import static com.calvonor.customer.HomeJobsTest.clickItem;
import static com.calvonor.customer.HomeJobsTest.findIn;
import static com.calvonor.customer.HomeJobsTest.launcher;
import static com.calvonor.customer.HomeJobsTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search, the category tab, goods lists, brands, the curated columns and flash sales.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogJobsTest {

    @After
    public void realClock() {
        // Without this, a clock set by one test would still apply to the tests that run after it.
        System.clearProperty("backend.clock");
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        // The condition is already true, so this runs the main looper exactly once.
        Backend.waitFor(() -> true);
        // Layout creates the RecyclerView rows that findIn and clickItem need.
        layout(a);
        return a;
    }

    static <T extends Activity> T opened(Class<T> screen) {
        // The new screen gets the very intent that was started, extras included.
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    static void waitCount(Activity a, View root, int id, int n) {
        Backend.waitFor(() -> adapterCount(root, id) == n);
        // New rows get views only on the next layout, so layout runs once the count is reached.
        layout(a);
    }

    /** The goodId the list item opens the goods detail with. */
    static String opens(View recycler, int position) {
        // Each call clicks the row and takes one started intent. Inside a waitFor condition it
        // clicks again on every poll.
        clickItem(recycler, position);
        Intent detail = next();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        return detail.getStringExtra("goodId");
    }

    static void search(Activity a, String keyword) {
        EditText field = a.findViewById(R.id.et_search);
        field.setText(keyword);
        field.requestFocus();
        // The shadow's current focus is set so the activity reports the field as focused, as it
        // would after a real tap.
        shadowOf(a).setCurrentFocus(field);
        // The mask keeps only the action bits of imeOptions. For IME_ACTION_SEARCH with
        // IME_FLAG_NO_EXTRACT_UI, 0x10000003 & 0xff gives 3, the search action.
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        Backend.waitFor(() -> true);
    }

    @Test
    public void searchFromHomeFindsGoodsByKeyword() {
        Backend.start();
        Backend.loggedOut();
        SpUtils.getSpUtils().putSPValue("histortStr", "");
        MainActivity home = launcher();
        click(home.findViewById(R.id.tv_search));
        SearchActivity searchScreen = opened(SearchActivity.class);
        waitCount(searchScreen, searchScreen.getWindow().getDecorView(), R.id.hot_search_ry, 8);

        search(searchScreen, "澜庭");
        assertEquals("[\"澜庭\"]", SpUtils.getSpUtils().getSPValue("histortStr", ""));
        GoodsSearcListActivity results = opened(GoodsSearcListActivity.class);
        View list = results.findViewById(R.id.rv_refresh);
        waitCount(results, list, R.id.rv_refresh, 3);
        assertEquals("1001", opens(list, 0));

        search(results, "曜石");
        Backend.waitFor(() -> "1005".equals(opens(list, 0)));
        // a refused blank search keeps 曜石 for the next sort
        search(results, " ");
        click(results.findViewById(R.id.rb_price));
        // The price sort runs with 曜石 still applied, so its first row, 1012, shows the refused
        // blank search did not replace the keyword.
        Backend.waitFor(() -> "1012".equals(opens(list, 0)));
        search(results, "没有这件宝贝");
        Backend.waitFor(() -> results.findViewById(R.id.ll_netdata).getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchRefusesAnEmptyKeywordAndKeepsALocalHistory() {
        Backend.start();
        Backend.loggedOut();
        SpUtils.getSpUtils().putSPValue("histortStr", "[\"腕表\",\"项链\"]");
        SearchActivity s = open(SearchActivity.class, new Intent());
        // Two spaces count as empty input, and the search is refused.
        search(s, "  ");
        assertEquals("还没输入您想搜索的宝贝呢", ShadowToast.getTextOfLatestToast());

        search(s, "项链");
        assertEquals("[\"项链\",\"腕表\"]", SpUtils.getSpUtils().getSPValue("histortStr", ""));
        assertEquals("项链", next().getStringExtra("keyword"));

        click(s.findViewById(R.id.iv_del1));
        assertEquals("[]", SpUtils.getSpUtils().getSPValue("histortStr", ""));
        assertEquals(0, adapterCount(s.getWindow().getDecorView(), R.id.history_search_ry));
    }

    @Test
    public void categoryTabShowsTheTreeAndTheBrandIndex() {
        Backend.start();
        Backend.loggedOut();
        MainActivity a = launcher();
        // performClick is used without the click helper; waitCount runs the looper afterwards.
        a.findViewById(R.id.rb_category).performClick();
        View root = a.getWindow().getDecorView();
        waitCount(a, root, R.id.recyclerview_category, 4);
        assertEquals(View.VISIBLE, a.findViewById(R.id.bannerView).getVisibility());
        assertEquals(2, adapterCount(root, R.id.recyclerview_wares));

        click(findIn(a.findViewById(R.id.recyclerview_wares), R.id.iv_view, 0));
        Intent list = next();
        assertEquals(GoodsListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("111", list.getStringExtra("classType"));
        assertEquals("手提包", list.getStringExtra("name"));

        // Category position 3 switches the right side to the brand index. The names are read in
        // list order, and the third name opens brand "3".
        clickItem(a.findViewById(R.id.recyclerview_category), 3);
        layout(a);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_brand).getVisibility());
        View index = a.findViewById(R.id.rl_brand).findViewById(R.id.recyclerView);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < 4; i++) names.append(((TextView) findIn(index, R.id.name, i)).getText()).append(' ');
        assertEquals("澜庭 栖木 曜石 云岫 ", names.toString());
        click(findIn(index, R.id.name, 2));
        Intent brand = next();
        assertEquals(BrandDetailsActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals("3", brand.getStringExtra("brandId"));
    }

    /** Taps the drawer option with this text. */
    static void check(Activity a, String option) {
        View root = a.getWindow().getDecorView();
        for (int i = 0; ; i++) {
            View v = findIn(root, R.id.tv_conditions_name, i);
            // The loop ends only when a view with this text is found.
            if (option.equals(((TextView) v).getText().toString())) {
                while (!(v.getParent() instanceof AutoFlowLayout)) v = (View) v.getParent();
                click(v);
                return;
            }
        }
    }

    @Test
    public void classGoodsListSortsAndFilters() {
        Backend.start();
        Backend.loggedOut();
        GoodsListActivity a = open(GoodsListActivity.class, new Intent().putExtra("classType", "2").putExtra("name", "腕表"));
        View list = a.findViewById(R.id.rv_refresh);
        waitCount(a, list, R.id.rv_refresh, 4);
        assertEquals("腕表", text(a, R.id.tv_title));

        click(a.findViewById(R.id.rb_price));
        Backend.waitFor(() -> "1007".equals(opens(list, 0)));
        click(a.findViewById(R.id.rb_price));
        Backend.waitFor(() -> "1005".equals(opens(list, 0)));
        click(a.findViewById(R.id.rb_new));
        Backend.waitFor(() -> "1011".equals(opens(list, 0)));

        // drawer: quality 98新 from 10000 up
        click(a.findViewById(R.id.tv_sx));
        // Drawer options only exist as views after layout, so layout runs inside the condition.
        Backend.waitFor(() -> { layout(a); return findIn(a.getWindow().getDecorView(), R.id.tv_conditions_name, 0) != null; });
        check(a, "98新");
        ((EditText) a.findViewById(R.id.tv_lowestPrice)).setText("10000");
        click(a.findViewById(R.id.confirm_btn));
        waitCount(a, list, R.id.rv_refresh, 1);
        assertEquals("1005", opens(list, 0));

        ((EditText) a.findViewById(R.id.tv_lowestPrice)).setText("99999");
        click(a.findViewById(R.id.confirm_btn));
        Backend.waitFor(() -> a.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        ((EditText) a.findViewById(R.id.tv_lowestPrice)).setText("10000");
        click(a.findViewById(R.id.confirm_btn));
        Backend.waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.ll_nodata).getVisibility());
    }

    @Test
    public void brandPageListsItsGoodsAndIsFollowedAndUnfollowed() {
        Backend.loginAs("13900070001");
        BrandDetailsActivity a = open(BrandDetailsActivity.class, new Intent().putExtra("brandId", "1"));
        View root = a.getWindow().getDecorView();
        waitCount(a, root, R.id.rv_tab, 3);
        Backend.waitFor(() -> "澜庭".equals(text(a, R.id.tv_brandName)));
        assertEquals("3件宝贝", text(a, R.id.tv_goodTotal));
        waitCount(a, root, R.id.recyclerView, 1);
        waitCount(a, root, R.id.recyclerView1, 3);

        clickItem(a.findViewById(R.id.rv_tab), 2);
        waitCount(a, root, R.id.recyclerView1, 1);
        assertEquals("1010", opens(a.findViewById(R.id.recyclerView1), 0));

        assertEquals("关注", text(a, R.id.tv_follow));
        click(a.findViewById(R.id.tv_follow));
        Backend.waitFor(() -> "已关注".equals(text(a, R.id.tv_follow)));
        BrandDetailsActivity again = open(BrandDetailsActivity.class, new Intent().putExtra("brandId", "1"));
        Backend.waitFor(() -> "已关注".equals(text(again, R.id.tv_follow)));
        click(again.findViewById(R.id.tv_follow));
        Backend.waitFor(() -> "关注".equals(text(again, R.id.tv_follow)));
    }

    @Test
    public void followingABrandNeedsLoginAndAnUnknownBrandIsTold() {
        Backend.start();
        Backend.loggedOut();
        BrandDetailsActivity a = open(BrandDetailsActivity.class, new Intent().putExtra("brandId", "2"));
        Backend.waitFor(() -> "栖木".equals(text(a, R.id.tv_brandName)));
        click(a.findViewById(R.id.tv_follow));
        Backend.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关注", text(a, R.id.tv_follow));

        open(BrandDetailsActivity.class, new Intent().putExtra("brandId", "99"));
        Backend.waitFor(() -> "品牌不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void curatedColumnsOpenFromHome() {
        Backend.start();
        Backend.loggedOut();
        MainActivity home = launcher();

        click(home.findViewById(R.id.iv_rqjx));
        RqjxListActivity rqjx = opened(RqjxListActivity.class);
        waitCount(rqjx, rqjx.getWindow().getDecorView(), R.id.recyclerView, 5);
        clickItem(rqjx.findViewById(R.id.recyclerView), 2);
        RqjxChildActivity top = opened(RqjxChildActivity.class);
        View topList = top.findViewById(R.id.recyclerView);
        waitCount(top, topList, R.id.recyclerView, 3);
        assertEquals("1005", opens(topList, 0));
        assertEquals("1011", opens(topList, 2));

        click(home.findViewById(R.id.iv_bktj));
        BktjListActivity bktj = opened(BktjListActivity.class);
        View root = bktj.getWindow().getDecorView();
        waitCount(bktj, root, R.id.recyclerView, 4);
        assertEquals(3, adapterCount(root, R.id.recyclerView_tab));
        clickItem(bktj.findViewById(R.id.recyclerView_tab), 1);
        waitCount(bktj, root, R.id.recyclerView, 3);
        assertEquals("1007", opens(bktj.findViewById(R.id.recyclerView), 0));
        // the drop-down menu picks a topic too
        click(bktj.findViewById(R.id.ll_xl));
        // The drop-down's content is measured and laid out by hand so its list has rows to click.
        View menu = Backend.popup().getContentView();
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 1080, menu.getMeasuredHeight());
        clickItem(findIn(menu, R.id.recyclerView, 0), 2);
        Backend.waitFor(() -> "1008".equals(opens(bktj.findViewById(R.id.recyclerView), 0)));

        click(home.findViewById(R.id.iv_jqsx));
        JQSXListActivity jqsx = opened(JQSXListActivity.class);
        waitCount(jqsx, jqsx.getWindow().getDecorView(), R.id.recyclerView, 3);
        assertEquals("1002", opens(jqsx.findViewById(R.id.recyclerView), 0));
    }

    @Test
    public void topListOfAnUnknownClassIsTold() {
        Backend.start();
        Backend.loggedOut();
        open(RqjxChildActivity.class, new Intent().putExtra("classId", "999"));
        Backend.waitFor(() -> "分类不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    static String button(Activity a, int position) {
        return ((TextView) findIn(a.findViewById(R.id.recyclerView), R.id.btn_go, position)).getText().toString();
    }

    @Test
    public void flashSaleSessionsAndReminders() {
        System.setProperty("backend.clock", "12:30:00");
        Backend.loginAs("13900070002");
        SecondsKillTimesListActivity a = open(SecondsKillTimesListActivity.class, new Intent());
        View root = a.getWindow().getDecorView();
        waitCount(a, root, R.id.rv_time, 3);
        assertEquals("抢购中", text(Backend.row(a.findViewById(R.id.rv_time), 0), R.id.tv_title));
        Backend.waitFor(() -> !text(a, R.id.tv_timeTitle).isEmpty());
        waitCount(a, root, R.id.recyclerView, 2);
        assertEquals("去抢购", button(a, 0));
        click(findIn(a.findViewById(R.id.recyclerView), R.id.ll_root, 1));
        Intent detail = next();
        assertEquals(SecondsKillGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("seckillId"));

        // the 14:00 session has not begun: its items take reminders
        clickItem(a.findViewById(R.id.rv_time), 1);
        Backend.waitFor(() -> "今日14:00开始".equals(text(a, R.id.tv_timeTitle)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_timeTitle).getVisibility());
        layout(a);
        assertEquals("提醒我", button(a, 0));
        click(findIn(a.findViewById(R.id.recyclerView), R.id.btn_go, 0));
        // The button text changes only after the rows are bound again, so layout runs on every
        // poll.
        Backend.waitFor(() -> {
            layout(a);
            return "取消提醒".equals(button(a, 0));
        });
        click(findIn(a.findViewById(R.id.recyclerView), R.id.btn_go, 0));
        Backend.waitFor(() -> {
            layout(a);
            return "提醒我".equals(button(a, 0));
        });
    }

    @Test
    public void flashSaleSessionsWithOneSecondLeftAreLoadedOnce() {
        System.setProperty("backend.clock", "13:59:59");
        Backend.start();
        Backend.loggedOut();
        SecondsKillTimesListActivity a = open(SecondsKillTimesListActivity.class, new Intent());
        waitCount(a, a.getWindow().getDecorView(), R.id.rv_time, 3);
        Object loaded = Backend.field(a, "seckillTimeList");
        long end = System.currentTimeMillis() + 500;
        Backend.waitFor(() -> System.currentTimeMillis() > end);
        // This is an identity test, so a reload that returned equal data would still fail.
        assertTrue(loaded == Backend.field(a, "seckillTimeList"));
    }

    @Test
    public void flashSaleItemBeforeItsStartOnlyTakesAReminder() {
        System.setProperty("backend.clock", "11:00:00");
        Backend.loginAs("13900070003");
        SecondsKillGoodsDetailActivity a = open(SecondsKillGoodsDetailActivity.class, new Intent().putExtra("seckillId", "3"));
        Backend.waitFor(() -> text(a, R.id.tv_goodName).length() > 0);
        assertEquals("今日14:00开抢", text(a, R.id.tv_mstime_text));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_tixing).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_buy).getVisibility());
        click(a.findViewById(R.id.ll_tixing));
        Backend.waitFor(() -> "取消提醒".equals(text(a, R.id.tv_tixing)));
        click(a.findViewById(R.id.ll_tixing));
        Backend.waitFor(() -> "提醒我".equals(text(a, R.id.tv_tixing)));
    }

    private static Dialog quantityDialog() {
        // The latest dialog may still be an earlier one that was closed, so the wait requires it
        // to be showing.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void runningFlashSaleItemGoesToCartOrCheckout() {
        System.setProperty("backend.clock", "11:00:00");
        Backend.loginAs("13900070004");
        SecondsKillGoodsDetailActivity a = open(SecondsKillGoodsDetailActivity.class, new Intent().putExtra("seckillId", "1"));
        Backend.waitFor(() -> text(a, R.id.tv_realPrice).length() > 0);
        assertEquals("￥1999.00", text(a, R.id.tv_realPrice));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_buy).getVisibility());

        click(a.findViewById(R.id.ll_add_car));
        click(quantityDialog().findViewById(R.id.btn_sub));
        Backend.waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));

        click(a.findViewById(R.id.ll_buy));
        click(quantityDialog().findViewById(R.id.btn_sub));
        Backend.waitFor(a::isFinishing);
        Intent confirm = next();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("1", confirm.getStringExtra("type"));
    }

    @Test
    public void unknownFlashSaleItemIsToldAndClosed() {
        Backend.start();
        Backend.loggedOut();
        SecondsKillGoodsDetailActivity a = open(SecondsKillGoodsDetailActivity.class, new Intent().putExtra("seckillId", "999"));
        Backend.waitFor(a::isFinishing);
        assertEquals("秒杀商品不存在", ShadowToast.getTextOfLatestToast());
    }
}

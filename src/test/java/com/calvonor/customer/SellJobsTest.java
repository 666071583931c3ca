/*
 * Drives the selling screens end to end under Robolectric. Each test logs in its own account
 * through Backend, reaches a screen from a launcher tab, fills forms, taps views, and checks
 * toasts, started intents and list rows. Navigation captures the intent a screen starts (next) and
 * builds the target activity from it (open), which also asserts that the intent names the expected
 * screen. Server answers arrive asynchronously, so each step waits on a visible condition through
 * Backend.waitFor before asserting. The static helpers here are reused by the sell-order tests,
 * and platformStep gives the platform's delayed actions time to happen.
 */
package com.calvonor.customer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvonor.customer.activity.MainActivity;
import com.calvonor.customer.activity.sell.AppraisalListActivity;
import com.calvonor.customer.activity.sell.AppraisalMainActivity;
import com.calvonor.customer.activity.sell.AppraisalOrderSelectActivity;
import com.calvonor.customer.activity.sell.AppraisalResultActivity;
import com.calvonor.customer.activity.sell.PlatformRecycleActivity;
import com.calvonor.customer.activity.sell.SellActivity;
import com.calvonor.customer.activity.sell.SellOrderListActivity;
import com.calvonor.customer.adapter.MyFragmentpagerAdapter;
import com.calvonor.customer.bean.SellUploadImageBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.AppraisalSubscribe;
import com.calvonor.customer.subscribe.HomeSubscribe;
import com.calvonor.customer.ui.NoScrollViewPager;
import com.calvonor.customer.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import javax.imageio.ImageIO;

import static com.calvonor.customer.Backend.count;
import static com.calvonor.customer.Backend.field;
import static com.calvonor.customer.Backend.layout;
import static com.calvonor.customer.Backend.text;
import static com.calvonor.customer.Backend.toast;
import static com.calvonor.customer.Backend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Selling: a recycle or consignment request, an online appraisal, appraisal records.
 */
@RunWith(RobolectricTestRunner.class)
public class SellJobsTest {

    // ---- helpers shared by the sell, order and repair job tests ----

    /**
     * Clicks a view. Butter Knife's click listeners ignore a click until the main looper has run
     * the re-enabling task of the one before, which a test's paused looper (and a finished test)
     * may leave unrun; the flag is set back first.
     */
    static void click(View v) {
        try {
            // The field is static, so resetting it once re-arms every Butter Knife click listener,
            // not only the one on this view.
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // A static field takes null as its instance.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A missing field or a denied access becomes a test failure, so callers need not
            // declare a checked exception.
            throw new AssertionError(e);
        }
        v.performClick();
    }

    /** Clicks the view with this id in the list's row (the row itself when id is 0). */
    static void clickRow(Activity a, RecyclerView list, int position, int id) {
        // A row far down the list has no view holder until it is scrolled to and laid out. Without
        // layout, findViewHolderForAdapterPosition could return null.
        list.scrollToPosition(position);
        layout(a);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 taps the whole row, for rows whose click handler sits on the item view.
        click(id == 0 ? row : row.findViewById(id));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails at once if the previous tap started a different screen than the test expects,
        // instead of building the wrong activity.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through create, start, resume and visible, so its views exist
        // and its start-up requests are sent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent next(Activity a) {
        // Each call takes the started intent off the shadow's queue, so two calls return
        // successive intents.
        return shadowOf(a).getNextStartedActivity();
    }

    /** A small picture on the device, as the picker would hand it over. */
    static File picture() {
        try {
            // Every call writes a fresh temporary file in the app's cache directory, so each slot
            // uploads its own picture.
            File f = File.createTempFile("pick", ".png", RuntimeEnvironment.getApplication().getCacheDir());
            // An all-black 16x16 image is enough to be a valid PNG file.
            ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", f);
            return f;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Answers the picker the screen just opened (AppTools.gallery) with one picture. */
    static void pick(Activity a) {
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        // First confirms that the screen really asked for a content picker, then answers that same
        // request.
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        // The result carries the file's Uri as data, as a gallery would, and is delivered to the
        // screen's onActivityResult.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
    }

    /** Fills each photo slot of a sell or care form (all tiles but the last, the standard tile) and waits for the uploads. */
    static void fillPhotos(Activity a, RecyclerView slots, String listField) {
        // Backend.field reads the activity's private list by name. The test watches each slot's
        // bean for its uploaded URL.
        List<SellUploadImageBean> images = field(a, listField);
        // The last tile is the standard tile and is skipped. With five tiles, slots 0 to 3 are
        // filled.
        for (int i = 0; i < images.size() - 1; i++) {
            clickRow(a, slots, i, R.id.image);
            pick(a);
            // The lambda needs an effectively final copy of the loop index.
            final int slot = i;
            // A slot counts as uploaded once its bean's URL is no longer empty. Only then is the
            // next slot tapped.
            Backend.waitFor(() -> !images.get(slot).getUrl().isEmpty());
        }
    }

    /** The launcher with the tab at this position shown. */
    static View tab(MainActivity main, int position, int tabId) {
        // Tapping the tab's radio button switches the pager to that page.
        click(main.findViewById(tabId));
        NoScrollViewPager pager = main.findViewById(R.id.vp_main);
        // The adapter's fragment for the position supplies the page's view hierarchy.
        Fragment page = ((MyFragmentpagerAdapter) pager.getAdapter()).getItem(position);
        return page.getView();
    }

    static Intent fromLauncher(int position, int tabId, int entryId) {
        // Each call builds a new launcher, so earlier navigation in the test does not affect it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = tab(main, position, tabId);
        // The entry view is only looked up once the page's content has appeared.
        Backend.waitFor(() -> page.findViewById(entryId) != null);
        click(page.findViewById(entryId));
        // Returns the intent the entry started, for open to check and launch.
        return next(main);
    }

    static void pause(long millis) {
        // Uses a wall-clock deadline. Backend.waitFor is handed the time check so that the looper
        // keeps running during the pause.
        long end = System.currentTimeMillis() + millis;
        Backend.waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The platform acts platformSeconds (1 s in seed-sell.json) after the user's step. */
    static void platformStep() {
        // 1100 ms covers the platform's 1 s delay with a 100 ms margin.
        pause(1100);
    }

    @Test
    public void recycleRequestFromHome() {
        // Each test uses its own account, so seeded or submitted orders never mix between tests.
        Backend.loginAs("13800047001");
        SellActivity sell = open(SellActivity.class, fromLauncher(0, R.id.rb_home, R.id.tv_xzhq));
        RecyclerView hot = sell.findViewById(R.id.rv_brand);
        // The launcher entry opens the sell screen, whose hot-brand list holds four rows once
        // loaded.
        Backend.waitFor(() -> count(hot) == 4);
        click(sell.findViewById(R.id.ll_recycle));
        Intent request = next(sell);
        // sellType 1 marks a recycle request. The appraisal path below opens the same form with 3,
        // and a relaunched consignment uses 2.
        assertEquals(1, request.getIntExtra("sellType", 0));

        PlatformRecycleActivity form = open(PlatformRecycleActivity.class, request);
        RecyclerView slots = form.findViewById(R.id.rv_image);
        RecyclerView brands = form.findViewById(R.id.rv_brand);
        // Five tiles are four photo slots plus the standard tile. Three brands show until the list
        // is expanded.
        Backend.waitFor(() -> count(slots) == 5 && count(brands) == 3);
        click(form.findViewById(R.id.tv_more)); // 展开更多 shows every brand on the first tap
        assertTrue(count(brands) > 3);
        // The reminder row and the bag category label are visible on the recycle form.
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_remind).getVisibility());
        assertEquals("箱包", text(form, R.id.rb_xb));
        fillPhotos(form, slots, "imageList");
        // Picks the second brand, then accepts the agreement checkbox.
        clickRow(form, brands, 1, R.id.ll_item);
        ((CheckBox) form.findViewById(R.id.check)).setChecked(true);

        // Everything but the expected price is filled, so this first submit is refused with the
        // price toast.
        click(form.findViewById(R.id.btn_submit));
        assertEquals("请输入期望价格", toast());

        type(form, R.id.et_price, "3000");
        click(form.findViewById(R.id.btn_submit));
        // The form finishes itself once the order is accepted, and the success toast follows.
        Backend.waitFor(form::isFinishing);
        assertEquals("订单提交成功", toast());

        SellOrderListActivity orders = open(SellOrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(), SellOrderListActivity.class));
        click(orders.findViewById(R.id.rb_recycle));
        // Item 0 of the recycle pager is the all-orders page, where the new order should appear.
        RecyclerView all = ((Fragment) ((MyFragmentpagerAdapter) ((ViewPager) orders.findViewById(R.id.recycle_pager))
                .getAdapter()).getItem(0)).getView().findViewById(R.id.rv_order);
        Backend.waitFor(() -> count(all) > 0);
        // A layout pass is needed so that row 0 has a bound view holder before its texts are read.
        layout(orders);
        View first = all.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("待估价", ((TextView) first.findViewById(R.id.status)).getText().toString());
        // The row joins category and brand with a space.
        assertEquals("箱包 栖木", ((TextView) first.findViewById(R.id.brand_name)).getText().toString());
        // The typed 3000 is shown with two decimals.
        assertEquals("3000.00", ((TextView) first.findViewById(R.id.expect_price)).getText().toString());
    }

    /** The user's own appraisals through the app's list call, newest first. */
    static JSONArray myAppraisals() {
        String[] got = new String[1];
        // Calls the same list request the app uses, for page 1 with ten items and the logged-in
        // UID, and stores the raw answer in got[0].
        AppraisalSubscribe.orderList(ApiConfig.appraisalList, SpUtils.getSpUtils().getSPValue("UID", ""),
                "", "0", 1, 10, listener(s -> got[0] = s));
        Backend.waitFor(() -> got[0] != null);
        // The answer's "list" array holds the orders, newest first.
        return JSON.parseObject(got[0]).getJSONArray("list");
    }

    @Test
    public void onlineAppraisalFromHome() {
        Backend.loginAs("13800048001");
        Intent entry = fromLauncher(0, R.id.rb_home, R.id.tv_zxjd);
        String[] signed = new String[1];
        // The user is signed first. After that, one appraisal succeeds and the next attempt is
        // refused for points.
        HomeSubscribe.signUser(ApiConfig.signUser, listener(s -> signed[0] = s));
        Backend.waitFor(() -> signed[0] != null);

        AppraisalMainActivity main = open(AppraisalMainActivity.class, entry);
        RecyclerView feed = main.findViewById(R.id.rv_order);
        // Waits until the feed has rows and the count text is filled, which shows the screen's
        // requests have returned.
        Backend.waitFor(() -> count(feed) > 0 && !text(main, R.id.tv_num).isEmpty());
        assertEquals("5积分/次", text(main, R.id.tv_jifen));
        click(main.findViewById(R.id.ll_bottom));
        // The form is started for a result, so the main screen can react when the form succeeds.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        // sellType 3 opens the shared form in appraisal mode.
        assertEquals(3, asked.intent.getIntExtra("sellType", 0));

        PlatformRecycleActivity form = open(PlatformRecycleActivity.class, asked.intent);
        RecyclerView slots = form.findViewById(R.id.rv_image);
        RecyclerView brands = form.findViewById(R.id.rv_brand);
        Backend.waitFor(() -> count(slots) == 5 && count(brands) == 3);
        // Appraisal mode hides the price row, so no expected price is needed to submit.
        assertEquals(View.GONE, form.findViewById(R.id.ll_price).getVisibility());
        click(form.findViewById(R.id.rb_wb));
        // Choosing the rb_wb category reloads the slots: four tiles, that is three photos plus the
        // standard tile.
        Backend.waitFor(() -> count(slots) == 4);
        fillPhotos(form, slots, "imageList");
        clickRow(form, brands, 2, R.id.ll_item);
        ((CheckBox) form.findViewById(R.id.check)).setChecked(true);
        click(form.findViewById(R.id.btn_submit));
        Backend.waitFor(form::isFinishing);
        assertEquals("鉴定提交成功", toast());
        // The form reports RESULT_OK. The test hands that result to the main screen, which then
        // finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());

        JSONObject mine = myAppraisals().getJSONObject(0);
        // Index 0 is the appraisal just submitted, since the list is newest first, and its status
        // starts at "1".
        assertEquals("1", mine.getString("status"));
        // The platform completes the appraisal after its delay. Only then does the result screen
        // have a verdict to show.
        platformStep();
        AppraisalResultActivity result = open(AppraisalResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppraisalResultActivity.class).putExtra("orderId", mine.getString("orderId")));
        Backend.waitFor(() -> !text(result, R.id.tv_result).isEmpty());
        assertEquals("腕表", text(result, R.id.tv_pinlei));
        assertEquals("曜石", text(result, R.id.tv_brand));
        assertEquals("经鉴定，该曜石腕表为正品。", text(result, R.id.tv_result));

        AppraisalMainActivity again = open(AppraisalMainActivity.class, entry);
        // A second visit loads the cost label again. Tapping the bottom bar now gets the
        // insufficient-points toast.
        Backend.waitFor(() -> text(again, R.id.tv_jifen).startsWith("5"));
        click(again.findViewById(R.id.ll_bottom));
        assertEquals("您的积分不足", toast());
    }

    @Test
    public void appraisalRecordsFromMine() {
        Backend.loginAs("13800049001");
        // Position 3 with rb_mine is the Mine tab, and tv_jianding is its appraisal-records entry.
        AppraisalListActivity records = open(AppraisalListActivity.class, fromLauncher(3, R.id.rb_mine, R.id.tv_jianding));
        ViewPager pager = records.findViewById(R.id.view_pager);
        // Each status tab selects a page: rl_jdz shows page 1 and rl_jdwc shows page 2. Their row
        // counts are checked against the seeded records.
        click(records.findViewById(R.id.rl_jdz));
        RecyclerView appraising = ((Fragment) ((MyFragmentpagerAdapter) pager.getAdapter()).getItem(1)).getView().findViewById(R.id.rv_order);
        Backend.waitFor(() -> count(appraising) == 1);
        click(records.findViewById(R.id.rl_jdwc));
        RecyclerView done = ((Fragment) ((MyFragmentpagerAdapter) pager.getAdapter()).getItem(2)).getView().findViewById(R.id.rv_order);
        Backend.waitFor(() -> count(done) == 2);
        clickRow(records, done, 1, R.id.ll_item);
        AppraisalResultActivity result = open(AppraisalResultActivity.class, next(records));
        Backend.waitFor(() -> !text(result, R.id.tv_result).isEmpty());
        assertEquals("经鉴定，澜庭无此品类商品，该澜庭腕表非正品。", text(result, R.id.tv_result));
        // For this refused item, the result screen hides tv_appraisal.
        assertEquals(View.GONE, result.findViewById(R.id.tv_appraisal).getVisibility());

        click(records.findViewById(R.id.tv_search));
        AppraisalOrderSelectActivity search = open(AppraisalOrderSelectActivity.class, next(records));
        EditText box = search.findViewById(R.id.et_search);
        // Gives the search screen a focused view, as a keyboard search would have.
        shadowOf(search).setCurrentFocus(box);
        // An empty search box only gets a prompt toast.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("还没输入您想搜索的订单呢", toast());
        box.setText("云岫");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.rv_order);
        // The search text matches one of the account's records.
        Backend.waitFor(() -> count(found) == 1);
    }

    interface Answer {
        /**
         * A single method, so each caller can pass a lambda that stores the answer.
         */
        void got(String s);
    }

    /** A listener that hands on the data of a success, or "fault: message". */
    static OnSuccessAndFaultSub listener(Answer answer) {
        return new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                answer.got(result);
            }

            @Override
            public void onFault(String errorMsg) {
                // The "fault: " prefix keeps a failure distinct from any success payload, and
                // waits on a non-null answer still end.
                answer.got("fault: " + errorMsg);
            }
        }, RuntimeEnvironment.getApplication());
    }
}

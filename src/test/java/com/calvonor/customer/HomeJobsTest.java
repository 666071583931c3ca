/*
 * Robolectric tests that drive the Home tab of MainActivity: each test calls Backend.start and
 * sets a login state, builds the launcher through launcher(), then clicks, drags or scans and
 * reads the screens that get started from the application's started-activity queue through next().
 * Tests that depend on the time of day set it through the backend.clock system property before
 * launching, and realClock clears it after every test. Tests that replace the RxJava io scheduler
 * or change an AppConfig field put it back in a finally block, because that state is static and
 * outlives the test.
 */
package com.calvonor.customer;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calvonor.customer.activity.MainActivity;
import com.calvonor.customer.activity.goods.GoodsDetailActivity;
import com.calvonor.customer.activity.goods.GoodsListActivity;
import com.calvonor.customer.activity.goods.SecondsKillGoodsDetailActivity;
import com.calvonor.customer.activity.home.SecondsKillTimesListActivity;
import com.calvonor.customer.activity.login.LoginActivity;
import com.calvonor.customer.activity.mine.MyCouponActivity;
import com.calvonor.customer.activity.sell.WantBuyActivity;
import com.calvonor.customer.config.AppConfig;
import com.calvonor.customer.fragment.home.HomeChildFragment;
import com.calvonor.customer.fragment.home.HomeChildTwoFragment;
import com.calvonor.customer.utils.SpUtils;
import com.calvonor.customer.zbar.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import static com.calvonor.customer.Backend.click;
import static com.calvonor.customer.Backend.layout;
import static com.calvonor.customer.Backend.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Home tab: the feed, the class channels, scanning, the start-up calls and
 * the newcomer gift and sign-in pop-ups.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @After
    public void realClock() {
        // System properties belong to the whole JVM, so without this a clock set by one test would
        // carry into the next test run in the same process.
        System.clearProperty("backend.clock");
    }

    /** The launcher as the app starts it, with its home feed loaded and laid out. */
    static MainActivity launcher() {
        // UnReadMsgNum is static, so a count left by an earlier test would otherwise satisfy a
        // later wait such as UnReadMsgNum == 3 before this launcher has loaded anything.
        AppConfig.UnReadMsgNum = 0;
        // setup() drives create, start, post-create, resume and visible, so the Home fragments
        // exist and have begun loading before the wait below.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The feed arrives asynchronously, so this blocks until rv_like has an adapter with at
        // least one item.
        Backend.waitFor(() -> count(a, R.id.rv_like) > 0);
        // Laying out after the data arrives creates the RecyclerView item views;
        // findViewHolderForAdapterPosition in clickItem and findIn both depend on them.
        layout(a);
        return a;
    }

    static int count(Activity a, int recyclerId) {
        RecyclerView rv = a.findViewById(recyclerId);
        // Returns 0 both when the view is not in the current layout and when no adapter is
        // attached yet, so it can be called inside waitFor predicates before the screen is ready.
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static void clickItem(View recycler, int position) {
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // and this line then throws a NullPointerException, so call layout first and pick a
        // visible position.
        click(((RecyclerView) recycler).findViewHolderForAdapterPosition(position).itemView);
    }

    /** A finger drag on a refresh layout: up past the end loads more, down from the top refreshes. */
    static void drag(SmartRefreshLayout layout, boolean up) {
        // The scrolling content is taken to be the first child of the refresh layout.
        View content = layout.getChildAt(0);
        // Putting the content at a very large offset or at zero decides whether the refresh layout
        // takes the drag as a load-more at the end or as a pull-to-refresh at the top.
        content.scrollTo(0, up ? 1000000 : 0);
        long t = SystemClock.uptimeMillis();
        // Going down at y 1500 and up at y 200 is a 1300-pixel upward swipe, which loads more; the
        // reversed coordinates give a downward swipe of the same length, which refreshes. Both
        // events share the down time t, and the up event is stamped 100 ms later.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, up ? 1500 : 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500, up ? 200 : 1500, 0));
    }

    /**
     * Searches depth-first for every view with the id and returns match number index, or null when
     * fewer than index + 1 exist; unlike findViewById, it can reach an id that repeats inside list
     * items.
     */
    static View findIn(View root, int id, int index) {
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(root, id, found);
        return found.size() > index ? found.get(index) : null;
    }

    private static void collect(View v, int id, java.util.List<View> found) {
        // The root is checked before its children, so a matching root is match 0 and matches are
        // collected in pre-order.
        if (v.getId() == id) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, found);
        }
    }

    /** The screen started last (by any activity or fragment). */
    static Intent next() {
        // getNextStartedActivity consumes the intent it returns, so each call uses up one started
        // screen and a later call never sees it again.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails at this point with a readable message instead of a NullPointerException inside the
        // caller.
        assertNotNull("no screen was started", intent);
        return intent;
    }

    @Test
    public void homeFeedShowsItsSectionsAndOpensWhatItemsPointTo() {
        Backend.start();
        Backend.loggedOut();
        // The clock is set before launcher() so that the very first load already sees this time of
        // day.
        System.setProperty("backend.clock", "11:00:00");
        MainActivity a = launcher();

        assertEquals(View.VISIBLE, a.findViewById(R.id.bannerView).getVisibility());
        assertEquals(10, count(a, R.id.rv_discount));
        assertEquals(3, count(a, R.id.rl_tongkuan));
        // ll_ad has no adapter, so its child count stands for the number of ads shown.
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.ll_ad)).getChildCount());
        assertEquals(10, count(a, R.id.rv_like));

        // the 10:00 flash sale is running: its two items, and the header to all sessions
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_msviewpager).getVisibility());
        // Index 1 is the second goods icon in the flash-sale area, and it must open the flash-sale
        // detail for seckillId 2.
        click(findIn(a.findViewById(R.id.ll_secondskill), R.id.iv_goodIcon, 1));
        Intent seckill = next();
        assertEquals(SecondsKillGoodsDetailActivity.class.getName(), seckill.getComponent().getClassName());
        assertEquals("2", seckill.getStringExtra("seckillId"));
        click(a.findViewById(R.id.ll_msviewpager));
        assertEquals(SecondsKillTimesListActivity.class.getName(), next().getComponent().getClassName());

        // Position 1 of the feed must open goods 1002 in the ordinary detail screen.
        clickItem(a.findViewById(R.id.rv_like), 1);
        Intent detail = next();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra("goodId"));

        // "recommended for you" pages on: the second page holds the last two goods
        drag((SmartRefreshLayout) a.findViewById(R.id.srl_control), true);
        // Page one has 10 items and page two adds 2, which makes 12; waiting for exactly 12 also
        // shows that page two was appended and did not replace page one.
        Backend.waitFor(() -> count(a, R.id.rv_like) == 12);
    }

    @Test
    public void sessionEndReloadsTheFeedFromItsFirstPageWithOneFlashSalePager() {
        Backend.start();
        Backend.loggedOut();
        // 13:59:50 is ten seconds before 14:00, so the session countdown runs out while this test
        // is running.
        System.setProperty("backend.clock", "13:59:50");
        MainActivity a = launcher();
        SmartRefreshLayout feed = a.findViewById(R.id.srl_control);
        drag(feed, true);
        // A second page is loaded first so the reload can be seen: the count has to drop from 12
        // back to 10.
        Backend.waitFor(() -> count(a, R.id.rv_like) == 12);

        // the 10-second countdown runs out: the feed comes again, page 1 first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        // A count of 10 again shows the feed was fetched anew from page 1 and not kept at 12.
        Backend.waitFor(() -> count(a, R.id.rv_like) == 10);
        // Picks the Home page out of the activity's fragments; get() throws if none is attached.
        HomeChildFragment home = (HomeChildFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeChildFragment).findFirst().get();
        // A single child fragment after the reload shows the flash-sale pager was rebuilt in place
        // and not added a second time.
        assertEquals(1, home.getChildFragmentManager().getFragments().size());
        drag(feed, true);
        // Paging still works after the reload and again goes from 10 to 12.
        Backend.waitFor(() -> count(a, R.id.rv_like) == 12);

        // refreshed with one second left: loaded once, not again and again
        System.setProperty("backend.clock", "13:59:59");
        // This refresh runs with the clock at 13:59:59, one second before the boundary.
        drag(feed, false);
        // Waits until the countdown's seconds field reads 01, which means the refresh has finished
        // with one second left.
        Backend.waitFor(() -> "01".equals(((TextView) a.findViewById(R.id.tv_mstime).findViewById(R.id.tv_ss)).getText().toString()));
        // Backend.field reads the fragment's seckillDatas; the reference is kept so that a later
        // reload can be detected.
        Object loaded = Backend.field(home, "seckillDatas");
        long end = System.currentTimeMillis() + 500;
        // Half a second of real time passes, and a reload repeating during it would replace the
        // field.
        Backend.waitFor(() -> System.currentTimeMillis() > end);
        // This compares references: the same object still being held means the session data was
        // not loaded again in that half second.
        assertTrue(loaded == Backend.field(home, "seckillDatas"));
    }

    @Test
    public void quickButtonsAskForLoginFirst() {
        Backend.start();
        Backend.loggedOut();
        MainActivity a = launcher();
        // While logged out, tv_qqqg leads to login instead of its own screen.
        click(a.findViewById(R.id.tv_qqqg));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        // The launcher is not rebuilt after loginAs, so the login check has to happen when the
        // button is clicked, not when the screen is built.
        Backend.loginAs("13900060001");
        click(a.findViewById(R.id.tv_qqqg));
        assertEquals(WantBuyActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void classChannelListsItsSubclassesBrandsAndGoods() {
        Backend.start();
        Backend.loggedOut();
        MainActivity a = launcher();
        // The tab strip's first child holds one view per tab; the test takes tab 1 to be the
        // channel whose classId is 1.
        LinearLayout tabs = (LinearLayout) ((ViewGroup) a.findViewById(R.id.fragment_tablayout)).getChildAt(0);
        assertEquals(4, tabs.getChildCount());
        assertEquals("箱包", ((TextView) tabs.getChildAt(1)).getText().toString());
        // The tab titles are also stored in the homeTab preference.
        assertTrue(SpUtils.getSpUtils().getSPValue("homeTab", "").contains("箱包"));

        // The channel is picked by its classId argument, not by its position among the fragments.
        HomeChildTwoFragment channel = (HomeChildTwoFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeChildTwoFragment && "1".equals(f.getArguments().getString("classId")))
                .findFirst().get();
        // the channel page is built next to Home; shown before its conditions came, it loads everything again
        Backend.waitFor(() -> Backend.<Boolean>field(channel, "haveDate"));
        // The tab is clicked only after haveDate is true, so the page is shown with its conditions
        // already loaded.
        click(tabs.getChildAt(1));
        ViewPager pager = a.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        View page = channel.getView();
        // The first contents of class 1 are 5 goods, 3 brands and 2 subclasses.
        Backend.waitFor(() -> adapterCount(page, R.id.recyclerView) == 5 && adapterCount(page, R.id.rv_brand) == 3
                && adapterCount(page, R.id.rv_recommend_sub) == 2);
        // Lays out again so the lists that were just filled have item views for findIn and
        // clickItem.
        layout(a);

        // The first subclass entry opens the goods list for class type 11 under that subclass's
        // name.
        click(findIn(page.findViewById(R.id.rv_recommend_sub), R.id.body, 0));
        Intent list = next();
        assertEquals(GoodsListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("11", list.getStringExtra("classType"));
        assertEquals("女士包袋", list.getStringExtra("name"));

        // brand tile: only that brand's goods of the class
        clickItem(page.findViewById(R.id.rv_brand), 0);
        // Choosing brand 0 narrows the goods of the class from 5 to 2.
        Backend.waitFor(() -> adapterCount(page, R.id.recyclerView) == 2);

        // price sort, low to high (the brand condition applied to one load only)
        click(page.findViewById(R.id.rb_price));
        // A count of 5 again shows that the price sort load no longer carries the brand condition.
        Backend.waitFor(() -> adapterCount(page, R.id.recyclerView) == 5);
        layout(a);
        // Sorted from low to high price, goods 1004 comes first and goods 1001 is fifth.
        assertEquals("1004", goodIdAt(channel, 0));
        assertEquals("1001", goodIdAt(channel, 4));
    }

    @Test
    public void homeShownAgainBeforeItsTabsCameBuildsOnePagePerTab() {
        Backend.start();
        Backend.loggedOut();
        // With an empty homeTab preference no stored tab titles exist, so the tabs have to come
        // from the request below.
        SpUtils.getSpUtils().putSPValue("homeTab", "");
        TestScheduler network = new TestScheduler();
        // Every io-scheduled Rx task goes to the TestScheduler, so network work stays queued until
        // triggerActions runs.
        RxJavaPlugins.setIoSchedulerHandler(s -> network);
        try {
            // The activity is built while every request is held back; the next two lines leave
            // Home for the category tab and return to it before any tab data has arrived.
            MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((RadioGroup) a.findViewById(R.id.rg_tab)).check(R.id.rb_category);
            ((RadioGroup) a.findViewById(R.id.rg_tab)).check(R.id.rb_home);
            // Releases every queued request at once; the wait that follows covers the results
            // reaching the screen.
            network.triggerActions();
            Backend.waitFor(() -> ((ViewGroup) ((ViewGroup) a.findViewById(R.id.fragment_tablayout)).getChildAt(0)).getChildCount() == 4);
            // Four tab views and four pager pages: showing Home twice must not build an extra set
            // of pages for the second showing.
            assertEquals(4, ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter().getCount());
        } finally {
            // Restores the default schedulers even when an assertion fails, so later tests run on
            // real io threads.
            RxJavaPlugins.reset();
        }
    }

    /**
     * Unlike count, this expects the view to exist under root and throws if it does not; a list
     * with no adapter counts as 0.
     */
    static int adapterCount(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /**
     * Opens the item at the position and returns the goodId of the screen it starts; the list must
     * be laid out first.
     */
    private static String goodIdAt(HomeChildTwoFragment channel, int position) {
        clickItem(channel.getView().findViewById(R.id.recyclerView), position);
        return next().getStringExtra("goodId");
    }

    /** An NV21 camera frame showing a QR code of the text. */
    static byte[] frame(String text, int width, int height) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
        // NV21 is width*height luma bytes followed by interleaved chroma at half that size:
        // 640x480 gives 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            // Dark modules become luma 0 and light ones 255, with one matrix bit per frame pixel
            // because the matrix was encoded at the frame size.
            for (int x = 0; x < width; x++) nv21[y * width + x] = (byte) (m.get(x, y) ? 0 : 255);
        }
        // Setting every chroma byte to 128 removes colour and leaves a grey-scale picture of the
        // code.
        java.util.Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
        return nv21;
    }

    /** Scans the text through img_scan and CaptureActivity and hands the result back to the Home tab. */
    private static void scan(MainActivity a, String text) throws Exception {
        // Camera permission has to be granted already; when it is denied the click requests
        // permission instead of opening the scanner.
        click(a.findViewById(R.id.img_scan));
        Intent capture = next();
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        // Only create() is run, so the preview is started by hand on the next line.
        CaptureActivity screen = Robolectric.buildActivity(CaptureActivity.class, capture).create().get();
        // surfaceCreated is called directly because no real surface exists under Robolectric;
        // after it, the camera field read next is set.
        screen.surfaceCreated(((android.view.SurfaceView) screen.findViewById(R.id.sv_preview)).getHolder());
        android.hardware.Camera camera = Backend.field(screen, "camera");
        android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
        // A blank frame of the preview size holds no code, so the screen has to keep scanning.
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        assertFalse(screen.isFinishing());
        // A frame with the code in it ends the scan with RESULT_OK.
        shadowOf(camera).invokePreviewCallback(frame(text, size.width, size.height));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The two activities were built separately, so the result is handed to MainActivity by
        // hand.
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
    }

    @Test
    public void scanningAGoodsCodeOpensTheGoods() throws Exception {
        Backend.start();
        Backend.loggedOut();
        MainActivity a = launcher();
        // Granted first so that img_scan opens CaptureActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // 1005 is read as a goods id and opens the detail for that goods.
        scan(a, "1005");
        Intent detail = next();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1005", detail.getStringExtra("goodId"));
    }

    @Test
    public void aCodeThatIsNoGoodsIdIsRefusedAndTheCameraNeedsPermission() throws Exception {
        Backend.start();
        Backend.loggedOut();
        MainActivity a = launcher();
        // Denied, so the click has to ask for the camera permission instead of opening the
        // scanner.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        click(a.findViewById(R.id.img_scan));
        assertEquals(Manifest.permission.CAMERA, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request as a started intent with this action; it is
        // consumed here so the check after the scan finds the queue empty.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scan(a, "http://example.invalid/1005");
        // A code that is not a goods id starts no screen and only shows the refusal toast.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("扫码失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updatePopUpOnlyForAnOlderInstallAndForcedBelowTheMinimum() {
        Backend.start();
        Backend.loggedOut();
        launcher();
        Dialog before = ShadowDialog.getLatestDialog();
        // With the installed version left as it is, no update dialog is showing.
        assertTrue(before == null || !before.isShowing());

        PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // Setting the installed versionCode to 0 makes the next launch offer an update.
        installed.versionCode = 0;
        launcher();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog optional = ShadowDialog.getLatestDialog();
        // A visible leftTV means the dialog can be turned down, so the update is optional.
        assertEquals(View.VISIBLE, optional.findViewById(R.id.leftTV).getVisibility());
        optional.dismiss();

        String version = AppConfig.VERSION;
        // A lower app version, below the minimum, makes the update forced, and leftTV is hidden.
        AppConfig.VERSION = "0.9.0";
        try {
            launcher();
            // Waits for a new dialog, not the one dismissed above.
            Backend.waitFor(() -> ShadowDialog.getLatestDialog() != optional && ShadowDialog.getLatestDialog().isShowing());
            assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.leftTV).getVisibility());
        } finally {
            // AppConfig.VERSION is static, so it is restored even when the test fails.
            AppConfig.VERSION = version;
        }
    }

    @Test
    public void unreadNoticesLightTheMessageIcon() {
        Backend.loginAs("13900060002");
        MainActivity a = launcher();
        // The notices for this user bring the static unread count to 3.
        Backend.waitFor(() -> AppConfig.UnReadMsgNum == 3);
        assertEquals(R.mipmap.icon_msg_y, shadowOf(a.findViewById(R.id.img_msg).getBackground()).getCreatedFromResId());
    }

    @Test
    public void newcomerGiftIsGivenOnce() {
        Backend.start();
        Backend.loggedOut();
        MainActivity a = launcher();
        // While logged out, the gift button leads to login.
        click(a.findViewById(R.id.iv_xinshou));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        Backend.loginAs("13900060003");
        click(a.findViewById(R.id.iv_xinshou));
        // Waits for the gift pop-up to hold two coupons in ll_coupon.
        Backend.waitFor(() -> popup() != null && popup().getContentView().findViewById(R.id.ll_coupon) != null
                && ((ViewGroup) popup().getContentView().findViewById(R.id.ll_coupon)).getChildCount() == 2);
        PopupWindow gift = popup();
        assertEquals("50", ((TextView) findIn(gift.getContentView(), R.id.tv_faceValue, 0)).getText().toString());
        // Receiving the gift leads on to MyCouponActivity.
        click(gift.getContentView().findViewById(R.id.iv_receive));
        assertEquals(MyCouponActivity.class.getName(), next().getComponent().getClassName());

        // A second click gives the already-received toast instead of the pop-up.
        click(a.findViewById(R.id.iv_xinshou));
        Backend.waitFor(() -> "您已领取过新人礼包".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void dailySignInPopsUpOncePerDay() {
        Backend.loginAs("13900060004");
        // The last sign-in date is stored per user, under the UID followed by SignInDate.
        String key = SpUtils.getSpUtils().getSPValue("UID", "") + "SignInDate";
        MainActivity a = launcher();
        // Advances the main looper by one second so that delayed sign-in work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.waitFor(() -> popup() != null && popup().getContentView().findViewById(R.id.tv_jifen) != null);
        PopupWindow signed = popup();
        assertEquals("+5", ((TextView) signed.getContentView().findViewById(R.id.tv_jifen)).getText().toString());
        // After signing in, today's date in yyyy-MM-dd form is stored under the key.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), SpUtils.getSpUtils().getSPValue(key, ""));

        // signing again the same day (the stored date lost) is answered without points or pop-up,
        // and coming back to Home is not held up meanwhile
        SpUtils.getSpUtils().putSPValue(key, "");
        ((RadioGroup) a.findViewById(R.id.rg_tab)).check(R.id.rb_mine);
        long back = System.currentTimeMillis();
        ((RadioGroup) a.findViewById(R.id.rg_tab)).check(R.id.rb_home);
        // The switch back to Home has to return within one second of wall time.
        assertTrue(System.currentTimeMillis() - back < 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long end = System.currentTimeMillis() + 1500;
        Backend.waitFor(() -> System.currentTimeMillis() > end);
        // After one more second of looper time and 1.5 s of real time, popup() still returns the
        // first window, so no second sign-in pop-up appeared.
        assertTrue(popup() == signed);
    }
}

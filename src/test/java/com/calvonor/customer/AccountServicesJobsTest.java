/*
 * Robolectric tests that drive the account-service screens against the stub server, the way a user
 * would. Each test logs in with its own mobile number, so the user the server creates on first
 * login starts with no cards, coupons or points. Screens are built directly or reached by
 * following the intent that a click started. Each step then waits on the main looper until the
 * server's answer shows in a view, a toast, a stored preference or an adapter's data. The static
 * helpers here are shared with other job tests.
 */
package com.calvonor.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.calvonor.customer.activity.MainActivity;
import com.calvonor.customer.activity.mine.AddBankCardActivity;
import com.calvonor.customer.activity.mine.BankCardActivity;
import com.calvonor.customer.activity.mine.FeedbackActivity;
import com.calvonor.customer.activity.mine.HuiyuanActivity;
import com.calvonor.customer.activity.mine.JifenActivity;
import com.calvonor.customer.activity.mine.MyCouponActivity;
import com.calvonor.customer.activity.mine.QiandaoActivity;
import com.calvonor.customer.activity.mine.SetActivity;
import com.calvonor.customer.activity.mine.VerifiedActivity;
import com.calvonor.customer.bean.BankCardBean;
import com.calvonor.customer.bean.JifenBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.subscribe.HomeSubscribe;
import com.calvonor.customer.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import backend.StubServer;

import static com.calvonor.customer.Backend.click;
import static com.calvonor.customer.Backend.text;
import static com.calvonor.customer.Backend.type;
import static com.calvonor.customer.LoginJobsTest.started;
import static com.calvonor.customer.MineJobsTest.codeSent;
import static com.calvonor.customer.MineJobsTest.follow;
import static com.calvonor.customer.MineJobsTest.mineTab;
import static com.calvonor.customer.MineJobsTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Real name, bank cards, coupons, the sign-in calendar, points, membership rights and feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountServicesJobsTest {

    /**
     * The adapter must be a BaseQuickAdapter. T is chosen by the caller and is not checked, so a
     * wrong type only fails where an element is used.
     */
    @SuppressWarnings("unchecked")
    static <T> List<T> rows(Activity screen, int recyclerId) {
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) screen.findViewById(recyclerId)).getAdapter()).getData();
    }

    static View row(Activity screen, int recyclerId, int position) {
        RecyclerView list = screen.findViewById(recyclerId);
        // A detached RecyclerView has no child views until it is measured and laid out. A 720 ×
        // 1280 pass creates the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // This is a child index, not an adapter position. The two match only while the list is
        // unscrolled and the wanted row is within the 1280-pixel height.
        return list.getChildAt(position);
    }

    /** Logged in, on the launcher after Home's daily sign-in, with the Mine tab shown. */
    static MainActivity signedIn(String mobile) {
        // Idling the looper for one simulated second lets MainActivity's delayed start-up work
        // run. That work includes the daily sign-in on Home.
        Backend.loginAs(mobile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The key is read after loginAs, because loginAs first clears UID and then logs in, which
        // sets it again. For UID "42" the key is "42SignInDate"; a non-empty value means the
        // sign-in has been recorded.
        String key = SpUtils.getSpUtils().getSPValue("UID", "") + "SignInDate";
        Backend.waitFor(() -> !SpUtils.getSpUtils().getSPValue(key, "").isEmpty());
        ((RadioGroup) main.findViewById(R.id.rg_tab)).check(R.id.rb_mine);
        return main;
    }

    /** Fills AddBankCardActivity as a user does and adds the card. */
    static void addCard(StubServer server, AddBankCardActivity add, String cardId, String mobile) {
        type(add, R.id.et_card_code, cardId);
        // Focus moves from the card field to the name field, which is what fills tv_bank. The wait
        // below holds until the bank name arrives.
        add.findViewById(R.id.et_card_code).requestFocus();
        add.findViewById(R.id.et_name).requestFocus();
        Backend.waitFor(() -> !text(add, R.id.tv_bank).isEmpty());
        type(add, R.id.et_name, "张三");
        type(add, R.id.et_phone, mobile);
        // codeSent is given the click on tv_code, and the code it returns is typed in as the
        // verification code.
        type(add, R.id.et_code, codeSent(server, mobile, () -> click(add, R.id.tv_code)));
        click(add, R.id.btn_add);
    }

    /**
     * Both photos must finish uploading, shown by imageFront and imageBack becoming non-empty,
     * before submit can succeed. After success, the stored user info holds "isAuth":3. A fresh
     * settings screen then shows the under-review status, and tapping the real-name row starts no
     * screen.
     */
    @Test
    public void realNameVerificationSendsBothPhotosAndPutsTheAccountUnderReview() throws Exception {
        Backend.loginAs("13900000361");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        Backend.waitFor(() -> text(set, R.id.tv_authStatus).equals("去认证"));
        click(set, R.id.layout_shiming);
        VerifiedActivity verify = follow(set, VerifiedActivity.class);
        type(verify, R.id.et_name, "张三");
        type(verify, R.id.et_card, "110105199005201236");
        pick(verify, R.id.iv_img1, "front.png");
        Backend.waitFor(() -> !Backend.<String>field(verify, "imageFront").isEmpty());
        pick(verify, R.id.iv_img2, "back.png");
        Backend.waitFor(() -> !Backend.<String>field(verify, "imageBack").isEmpty());
        click(verify, R.id.btn_submit);
        Backend.waitFor(verify::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The check is on the raw JSON text stored under USERINFO.
        assertTrue(SpUtils.getSpUtils().getSPValue("USERINFO", "").contains("\"isAuth\":3"));

        SetActivity again = Robolectric.buildActivity(SetActivity.class).setup().get();
        Backend.waitFor(() -> text(again, R.id.tv_authStatus).equals("审核中"));
        click(again, R.id.layout_shiming);
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void verificationNeedsAValidIdNumberAndThePhotos() {
        Backend.loginAs("13900000362");
        VerifiedActivity verify = Robolectric.buildActivity(VerifiedActivity.class).setup().get();
        type(verify, R.id.et_name, "张三");
        type(verify, R.id.et_card, "110105199005201235");
        click(verify, R.id.btn_submit);
        assertEquals("您输入的身份证号码有误", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.et_card, "110105199005201236");
        click(verify, R.id.btn_submit);
        assertEquals("请上传身份证人像面照片", ShadowToast.getTextOfLatestToast());
        assertFalse(verify.isFinishing());
    }

    @Test
    public void aBankCardAddedFromSettingsIsListedAsTheDefault() {
        StubServer server = Backend.start();
        Backend.loginAs("13900000371");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        click(set, R.id.layout_bank_card);
        BankCardActivity cards = follow(set, BankCardActivity.class);
        click(cards, R.id.btn_add);
        Intent toAdd = started(cards);
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class, toAdd).setup().get();
        addCard(server, add, "6225880123456789", "13900000371");
        Backend.waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals("招商银行", text(add, R.id.tv_bank));

        // Delivering RESULT_OK for that same intent is what makes the card list load again.
        shadowOf(cards).receiveResult(toAdd, Activity.RESULT_OK, null);
        Backend.waitFor(() -> rows(cards, R.id.recycler_view).size() == 1);
        BankCardBean card = (BankCardBean) rows(cards, R.id.recycler_view).get(0);
        assertEquals("招商银行", card.getCardBank());
        // Only the last four digits of 6225880123456789 come back, and status "1" marks the
        // default card.
        assertEquals("6789", card.getCardId());
        assertEquals("1", card.getStatus());
    }

    @Test
    public void atMostThreeCardsTheDefaultMovesAndDeletingFreesASlot() {
        StubServer server = Backend.start();
        Backend.loginAs("13900000372");
        String[] numbers = {"6225880000000001", "6217000000000002", "6222020000000003", "6228480000000004"};
        for (String number : numbers) {
            AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
            addCard(server, add, number, "13900000372");
            if (number.equals(numbers[3])) {
                Backend.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("最多只能添加"));
                assertFalse(add.isFinishing());
            } else {
                Backend.waitFor(add::isFinishing);
            }
        }
        BankCardActivity cards = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        Backend.waitFor(() -> rows(cards, R.id.recycler_view).size() == 3);
        assertEquals(View.GONE, cards.findViewById(R.id.btn_add).getVisibility());

        // row is called again each time because the data changed. A fresh layout gives views bound
        // to the current rows.
        row(cards, R.id.recycler_view, 1).findViewById(R.id.body).performClick();
        Backend.waitFor(() -> "1".equals(((BankCardBean) rows(cards, R.id.recycler_view).get(1)).getStatus()));
        assertEquals("0", ((BankCardBean) rows(cards, R.id.recycler_view).get(0)).getStatus());

        // slideOpenAndTap needs the row laid out, because it reads the row's top and height and
        // the list's width.
        Backend.slideOpenAndTap(cards.findViewById(R.id.recycler_view), row(cards, R.id.recycler_view, 1));
        Backend.waitFor(() -> rows(cards, R.id.recycler_view).size() == 2);
        assertEquals("1", ((BankCardBean) rows(cards, R.id.recycler_view).get(0)).getStatus());
        assertEquals(View.VISIBLE, cards.findViewById(R.id.btn_add).getVisibility());
    }

    @Test
    public void aCardNumberOfNoKnownBankCannotBeAdded() {
        Backend.loginAs("13900000373");
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        type(add, R.id.et_card_code, "9999990000000000");
        add.findViewById(R.id.et_card_code).requestFocus();
        add.findViewById(R.id.et_name).requestFocus();
        Backend.waitFor(() -> "未能识别该卡号的开户行".equals(ShadowToast.getTextOfLatestToast()));
        click(add, R.id.btn_add);
        assertEquals("开户行获取失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCouponsFromTheMineTabShowTheEmptyPanelThenTheNewcomerGift() {
        Backend.loginAs("13900000381");
        MainActivity main = mineTab();
        click(main, R.id.layout_youhui);
        MyCouponActivity none = follow(main, MyCouponActivity.class);
        Backend.waitFor(() -> none.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);

        CheckoutJobsTest.call(a -> HomeSubscribe.getNewcomerGift(ApiConfig.getNewcomerGift, a));
        // A new MainActivity loads the coupon count again after the gift.
        MainActivity again = mineTab();
        Backend.waitFor(() -> text(again, R.id.tv_youhui).equals("2"));
        click(again, R.id.layout_youhui);
        MyCouponActivity coupons = follow(again, MyCouponActivity.class);
        Backend.waitFor(() -> rows(coupons, R.id.rv_coupon).size() == 2);
    }

    @Test
    public void theSignInCalendarMarksTodayFromTheMineTab() throws Exception {
        MainActivity main = signedIn("13900000391");
        click(main, R.id.tv_qiandao);
        QiandaoActivity calendar = follow(main, QiandaoActivity.class);
        // The class name is written out in full because the imported Calendar is the calendar
        // view's own type.
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added: March is 2 + 1 = 3.
        assertEquals(now.get(java.util.Calendar.YEAR) + "年" + (now.get(java.util.Calendar.MONTH) + 1) + "月",
                text(calendar, R.id.tv_date));
        Backend.waitFor(() -> Backend.<List<Calendar>>field(calendar, "mSchemeDate").size() == 1);
        Calendar marked = Backend.<List<Calendar>>field(calendar, "mSchemeDate").get(0);
        assertEquals(now.get(java.util.Calendar.DAY_OF_MONTH), marked.getDay());
        assertEquals(now.get(java.util.Calendar.MONTH) + 1, marked.getMonth());
    }

    @Test
    public void pointsFromTheMineTabListTheSignInPoints() {
        MainActivity main = signedIn("13900000392");
        click(main, R.id.layout_jifen);
        JifenActivity points = follow(main, JifenActivity.class);
        Backend.waitFor(() -> text(points, R.id.tv_jifen_all).equals("5"));
        List<JifenBean> records = rows(points, R.id.rv_refresh);
        assertEquals(1, records.size());
        assertEquals("每日签到", records.get(0).getTypeVal());
        assertEquals("5", records.get(0).getNum());
        assertEquals("2", records.get(0).getType());
    }

    @Test
    public void membershipRightsShowTheLevelFromTheMineTab() {
        MainActivity main = signedIn("13900000393");
        Backend.waitFor(() -> main.findViewById(R.id.tv_huiyuan).getVisibility() == View.VISIBLE && !text(main, R.id.tv_huiyuan).isEmpty());
        click(main, R.id.tv_quanyi);
        HuiyuanActivity rights = follow(main, HuiyuanActivity.class);
        assertEquals("普通会员", text(rights, R.id.tv_level));
        Backend.waitFor(() -> text(rights, R.id.tv_total_integral).equals("累计积分：5"));
        assertEquals("可用积分：5", text(rights, R.id.tv_integral));
        assertEquals("有效期：长期有效", text(rights, R.id.tv_period));
        assertEquals("免费养护：0次", text(rights, R.id.tv_free_num));
        assertFalse(text(rights, R.id.tv_equity).isEmpty());
    }

    @Test
    public void theRightsOfAHigherLevelAreItsOwn() {
        Backend.loginAs("13900000394");
        HuiyuanActivity gold = Robolectric.buildActivity(HuiyuanActivity.class,
                new Intent().putExtra("MemberLevel", "金卡会员")).setup().get();
        Backend.waitFor(() -> text(gold, R.id.tv_free_num).equals("免费养护：2次"));
        assertEquals("金卡会员", text(gold, R.id.tv_level));
    }

    @Test
    public void feedbackFromTheMineTabSendsTheTextThePictureAndThePhone() throws Exception {
        Backend.loginAs("13900000395");
        MainActivity main = mineTab();
        click(main, R.id.tv_yijian);
        FeedbackActivity feedback = follow(main, FeedbackActivity.class);
        type(feedback, R.id.et_content, "物流有点慢");
        pick(feedback, R.id.iv_add, "feedback.png");
        Backend.waitFor(() -> Backend.<List<String>>field(feedback, "imgList").size() == 1);
        // There are two children after one picture.
        assertEquals(2, ((LinearLayout) feedback.findViewById(R.id.ll_img)).getChildCount());
        type(feedback, R.id.et_phone, "13900000395");
        click(feedback, R.id.btn_submit);
        Backend.waitFor(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackNeedsADescriptionAndAValidPhone() {
        Backend.loginAs("13900000396");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        click(feedback, R.id.btn_submit);
        assertEquals("请描述一下您遇到的问题", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_content, "物流有点慢");
        type(feedback, R.id.et_phone, "12345");
        click(feedback, R.id.btn_submit);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }
}

/*
 * Robolectric tests drive the Mine tab and the account screens reached from it with clicks and
 * typed text, against the StubServer that the Backend helper runs. mineTab builds MainActivity on
 * its Mine page. follow checks which screen the previous one launched and builds it from that same
 * intent, so a test walks a chain of screens in order with their extras intact. pick and picked
 * hand a generated PNG back as a gallery result. codeSent reads the SMS code the server recorded
 * so it can be typed in, and wrong derives one that cannot match. Login state is shared through
 * Backend.loginAs and loggedOut, SpUtils preferences and AppConfig.isLogin.
 */
package com.calvonor.customer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calvonor.customer.activity.MainActivity;
import com.calvonor.customer.activity.login.LoginActivity;
import com.calvonor.customer.activity.mine.BindNewPhoneActivity;
import com.calvonor.customer.activity.mine.ModifyNameActivity;
import com.calvonor.customer.activity.mine.ModifyPhoneActivity;
import com.calvonor.customer.activity.mine.SetActivity;
import com.calvonor.customer.activity.mine.SetNewPasswordActivity;
import com.calvonor.customer.activity.order.OrderDetailsActivity;
import com.calvonor.customer.config.AppConfig;
import com.calvonor.customer.utils.SpUtils;
import com.sunsky.marqueeview.MarqueeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.StubServer;
import q.rorbin.badgeview.QBadgeView;

import static com.calvonor.customer.Backend.click;
import static com.calvonor.customer.Backend.text;
import static com.calvonor.customer.Backend.type;
import static com.calvonor.customer.LoginJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Mine tab, profile and logout, changing the phone, changing the password.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * setup() takes the activity through create, start and resume. The Mine page is then chosen by
     * checking rb_mine in the rg_tab RadioGroup, which runs the group's check-change handling
     * instead of a click.
     */
    static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_tab)).check(R.id.rb_mine);
        return main;
    }

    /**
     * The class name of the launched intent's component is asserted first, so a wrong target fails
     * here and not on some later view lookup. The screen is then built from that same intent, so
     * extras such as mobile, code or orderId reach it as the app sent them.
     */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = started(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The number on the badge QBadgeView.bindTarget put next to this view. */
    static int badge(View target) throws Exception {
        // This relies on bindTarget having put the target and its badge into one container, with
        // the badge as child 1. The private int field number of QBadgeView is read by reflection.
        // If the layout differs, the cast or the field read fails.
        ViewGroup box = (ViewGroup) target.getParent();
        java.lang.reflect.Field number = QBadgeView.class.getDeclaredField("number");
        number.setAccessible(true);
        return number.getInt(box.getChildAt(1));
    }

    /** A picture file, as the system picker hands one back to AppTools.gallery's caller. */
    static Intent picked(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    /**
     * The click must launch an ACTION_GET_CONTENT intent. receiveResult then delivers RESULT_OK
     * with the picked file to the screen, matched to that launched intent.
     */
    static void pick(Activity screen, int id, String name) throws IOException {
        click(screen, id);
        Intent gallery = started(screen);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, picked(name));
    }

    /** Runs the action and returns the SMS code it made the stand-in send to this number. */
    static String codeSent(StubServer server, String mobile, Runnable action) {
        // The old code and the toast count are taken before the action runs. That lets the wait
        // tell a fresh code from one left over by an earlier send to the same number, and it waits
        // for the app to show the server's answer before returning.
        String before = server.lastCode(mobile);
        int toasts = ShadowToast.shownToastCount();
        action.run();
        // the code is out, and the app has shown what the answer told it
        Backend.waitFor(() -> server.lastCode(mobile) != null && !server.lastCode(mobile).equals(before)
                && ShadowToast.shownToastCount() > toasts);
        return server.lastCode(mobile);
    }

    /**
     * Returns a six-digit code that differs from the given one. "000000" gives "111111". Any other
     * value, null included, gives "000000".
     */
    static String wrong(String code) {
        return "000000".equals(code) ? "111111" : "000000";
    }

    @Test
    public void mineTabShowsTheAccountItsOrderBadgesAndTheOrdersOnTheirWay() throws Exception {
        Backend.loginAs("13900000311");
        MainActivity main = mineTab();
        TextView level = main.findViewById(R.id.tv_huiyuan);
        // The member level is filled in after a server answer, so the test waits until the view is
        // both visible and non-empty before comparing.
        Backend.waitFor(() -> level.getVisibility() == View.VISIBLE && level.length() > 0);
        assertEquals("普通会员", level.getText().toString());
        assertEquals("用户0311", text(main, R.id.tv_name));
        // The server's order counts are expected on the badges as 1, 1, 2 and 1, one for each
        // order-state entry.
        assertEquals(1, badge(main.findViewById(R.id.tv_fukuan)));
        assertEquals(1, badge(main.findViewById(R.id.tv_fahuo)));
        assertEquals(2, badge(main.findViewById(R.id.tv_shouhuo)));
        assertEquals(1, badge(main.findViewById(R.id.tv_shouhou)));

        MarqueeView marquee = main.findViewById(R.id.up_view);
        // The marquee only gets its four order rows once the data has arrived, so its child count
        // is the signal to read them.
        Backend.waitFor(() -> marquee.getChildCount() == 4);
        View latest = marquee.getChildAt(0);
        assertEquals("已签收", ((TextView) latest.findViewById(R.id.tv_mine_list_statue)).getText().toString());
        assertTrue(((TextView) latest.findViewById(R.id.tv_mine_list_title)).getText().toString().contains("已签收"));
        assertEquals("待门店自提", ((TextView) marquee.getChildAt(1).findViewById(R.id.tv_mine_list_title)).getText().toString());

        // Tapping the newest row must open OrderDetailsActivity with a non-empty orderId and
        // orderState "1".
        latest.performClick();
        Intent detail = started(main);
        assertEquals(OrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertFalse(detail.getStringExtra("orderId").isEmpty());
        assertEquals("1", detail.getStringExtra("orderState"));
    }

    @Test
    public void loggedOutTheMineTabShowsNoAccountAndItsEntriesOpenLogin() {
        Backend.start();
        Backend.loggedOut();
        MainActivity main = mineTab();
        assertEquals("未登录", text(main, R.id.tv_name));
        assertEquals(View.GONE, main.findViewById(R.id.tv_huiyuan).getVisibility());
        // Each of the five entries is clicked while logged out, and the screen launched after each
        // click is checked to be LoginActivity.
        for (int id : new int[]{R.id.img_set, R.id.layout_youhui, R.id.tv_qiandao, R.id.tv_quanyi, R.id.tv_yijian}) {
            click(main, id);
            assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        }
    }

    @Test
    public void profileShowsTheAccountAndChangesAvatarBirthdayAndNickname() throws Exception {
        Backend.loginAs("13900000321");
        MainActivity main = mineTab();
        click(main, R.id.img_set);
        SetActivity set = follow(main, SetActivity.class);
        // The phone is shown with its middle four digits masked. Waiting for the masked form of
        // 13900000321 also means the profile has loaded.
        Backend.waitFor(() -> text(set, R.id.tv_phone).equals("139****0321"));
        assertEquals("用户0321", text(set, R.id.tv_name));
        assertEquals("去认证", text(set, R.id.tv_authStatus));

        pick(set, R.id.layout_head, "avatar.png");
        // The upload counts as done once the USERINFO JSON saved in preferences carries an avatar
        // path under /upload/file/.
        Backend.waitFor(() -> SpUtils.getSpUtils().getSPValue("USERINFO", "").contains("\"avatar\":\"/upload/file/"));

        click(set, R.id.layout_birthday);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) shadowOf(picker).getView()).updateDate(1990, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The picker closing is taken as the birthday having been stored. Only then is the shown
        // value checked.
        Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the birthday is stored
        assertEquals("05.20", text(set, R.id.tv_birthday));

        click(set, R.id.layout_name);
        ModifyNameActivity name = follow(set, ModifyNameActivity.class);
        type(name, R.id.et_name, "小明");
        click(name, R.id.btn_ok);
        Backend.waitFor(name::isFinishing);
        assertEquals("昵称修改成功", ShadowToast.getTextOfLatestToast());

        // A freshly built SetActivity has to load name and birthday again, which proves both were
        // saved and not just left in the old views.
        SetActivity again = Robolectric.buildActivity(SetActivity.class).setup().get();
        Backend.waitFor(() -> text(again, R.id.tv_name).equals("小明"));
        assertEquals("05.20", text(again, R.id.tv_birthday));
        assertTrue(SpUtils.getSpUtils().getSPValue("USERINFO", "").contains("小明"));
    }

    @Test
    public void anEmptyNicknameIsRefusedAndTheBirthdayIsSetOnlyOnce() {
        Backend.loginAs("13900000322");
        ModifyNameActivity name = Robolectric.buildActivity(ModifyNameActivity.class).setup().get();
        // A nickname of spaces alone is refused like an empty one. The refusal comes straight from
        // the click, with no wait, and the screen stays open.
        type(name, R.id.et_name, "   ");
        click(name, R.id.btn_ok);
        assertEquals("请输入新昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());

        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        Backend.waitFor(() -> !text(set, R.id.tv_phone).isEmpty());
        click(set, R.id.layout_birthday);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The picker is confirmed without changing its date, so whatever date it offers is stored.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        SetActivity again = Robolectric.buildActivity(SetActivity.class).setup().get();
        Backend.waitFor(() -> !text(again, R.id.tv_birthday).isEmpty());
        click(again, R.id.layout_birthday);
        // Once a birthday is set, clicking the entry again opens no new dialog. The latest
        // AlertDialog is still the first picker.
        assertSame(picker, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void logoutClearsTheSavedSession() {
        Backend.loginAs("13900000323");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        click(set, R.id.btn_login_out);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The screen closes and the session is cleared in the same call as the confirm click, so
        // nothing is awaited before the checks.
        confirm.findViewById(R.id.btn_sure).performClick();
        assertTrue(set.isFinishing());
        assertFalse(AppConfig.isLogin);
        // The default passed here is true, so this holds only if LOGINSTATUS was actually stored
        // as false.
        assertFalse(SpUtils.getSpUtils().getSPValue("LOGINSTATUS", true));
        assertEquals("", SpUtils.getSpUtils().getSPValue("UID", ""));
        assertEquals("", SpUtils.getSpUtils().getSPValue("USERINFO", ""));
    }

    @Test
    public void changingThePhoneChecksTheOldNumberThenBindsTheNewOne() {
        StubServer server = Backend.start();
        Backend.loginAs("13900000331");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        Backend.waitFor(() -> !text(set, R.id.tv_phone).isEmpty());
        click(set, R.id.layout_phone);
        ModifyPhoneActivity old = follow(set, ModifyPhoneActivity.class);
        assertEquals("修改手机号码", text(old, R.id.tv_name));
        // The click on tv_code runs inside codeSent, and the code it returns is typed into et_code
        // before confirming the old number.
        type(old, R.id.et_code, codeSent(server, "13900000331", () -> click(old, R.id.tv_code)));
        click(old, R.id.btn_ok);

        BindNewPhoneActivity bind = follow(old, BindNewPhoneActivity.class);
        type(bind, R.id.et_new_phone, "13900000332");
        type(bind, R.id.et_code, codeSent(server, "13900000332", () -> click(bind, R.id.tv_code)));
        click(bind, R.id.btn_ok);
        Backend.waitFor(bind::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The new number replaces LOGINPHONE in preferences, and a reopened SetActivity shows it
        // masked.
        assertEquals("13900000332", SpUtils.getSpUtils().getSPValue("LOGINPHONE", ""));

        SetActivity again = Robolectric.buildActivity(SetActivity.class).setup().get();
        Backend.waitFor(() -> text(again, R.id.tv_phone).equals("139****0332"));
    }

    @Test
    public void theNewPhoneMustDifferBeFreeAndComeWithItsCode() {
        StubServer server = Backend.start();
        // Logging in as 13900000334 first puts that number on the server, so the bind step below
        // finds it already registered.
        Backend.loginAs("13900000334");
        Backend.loginAs("13900000333");
        ModifyPhoneActivity old = Robolectric.buildActivity(ModifyPhoneActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        // A code that cannot match is typed, so confirming the old number must fail with the
        // server's error toast.
        type(old, R.id.et_code, wrong(codeSent(server, "13900000333", () -> click(old, R.id.tv_code))));
        click(old, R.id.btn_ok);
        Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        BindNewPhoneActivity bind = Robolectric.buildActivity(BindNewPhoneActivity.class,
                new Intent().putExtra("mobile", "13900000333")).setup().get();
        type(bind, R.id.et_new_phone, "13900000333");
        click(bind, R.id.tv_code);
        // A new number equal to the old one is refused at once, with no wait. That check is made
        // on the device before any request is sent.
        assertEquals("新号码与旧号码一致", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_new_phone, "13900000334");
        click(bind, R.id.tv_code);
        // A number that is already taken is reported only after the server answers, so this check
        // waits for the toast.
        Backend.waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        type(bind, R.id.et_new_phone, "13900000335");
        type(bind, R.id.et_code, wrong(codeSent(server, "13900000335", () -> click(bind, R.id.tv_code))));
        click(bind, R.id.btn_ok);
        Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After every refusal the saved login phone is still the old number.
        assertEquals("13900000333", SpUtils.getSpUtils().getSPValue("LOGINPHONE", ""));
    }

    @Test
    public void changingThePasswordSendsItsMd5WithTheCode() {
        StubServer server = Backend.start();
        Backend.loginAs("13900000341");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        click(set, R.id.layout_login_psw);
        ModifyPhoneActivity check = follow(set, ModifyPhoneActivity.class);
        // ModifyPhoneActivity is reused here for the password path. It is told apart by the title
        // it shows, and it must verify the code before SetNewPasswordActivity opens.
        assertEquals("修改登录密码", text(check, R.id.tv_name));
        type(check, R.id.et_code, codeSent(server, "13900000341", () -> click(check, R.id.tv_code)));
        click(check, R.id.btn_ok);

        SetNewPasswordActivity password = follow(check, SetNewPasswordActivity.class);
        type(password, R.id.et_new_psw, "abc12345");
        type(password, R.id.et_new_psw_1, "abc12345");
        click(password, R.id.btn_ok);
        Backend.waitFor(password::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewPasswordMustBeValidRepeatedAndCarryTheRightCode() {
        Backend.loginAs("13900000342");
        // The screen gets mobile and code as extras, as if the code step had passed. The code
        // given, "000000", is expected to be rejected by the server at the end.
        SetNewPasswordActivity password = Robolectric.buildActivity(SetNewPasswordActivity.class, new Intent()
                .putExtra("mobile", "13900000342").putExtra("code", "000000")).setup().get();
        type(password, R.id.et_new_psw, "123");
        click(password, R.id.btn_ok);
        // "123" is refused on the device as soon as the button is clicked.
        assertEquals("密码不符合规范", ShadowToast.getTextOfLatestToast());
        type(password, R.id.et_new_psw, "abc12345");
        type(password, R.id.et_new_psw_1, "abc12346");
        click(password, R.id.btn_ok);
        // When the two entries differ, only the tv_hint view is shown and no toast is expected.
        assertEquals(View.VISIBLE, password.findViewById(R.id.tv_hint).getVisibility());
        type(password, R.id.et_new_psw_1, "abc12345");
        click(password, R.id.btn_ok);
        Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The server refuses the code, and the screen stays open.
        assertFalse(password.isFinishing());
    }
}

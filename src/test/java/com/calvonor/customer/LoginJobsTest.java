/*
 * Robolectric tests of SMS and WeChat login. Each test builds the login, code-entry, settings or
 * phone-binding activity itself from the intent that the previous screen started, which it takes
 * from that activity's started queue through started(). The correct SMS code is read through
 * lastCode on the StubServer returned by Backend.start. Results are checked in AppConfig static
 * fields and in SpUtils preferences such as TOKENSTRING, UID, USERINFO and LOGINSTATUS, and
 * BaseApplication's pending intent marks the screen to open after login. WeChat replies are posted
 * as WeiXin events on the default EventBus to a LoginActivity that is alive.
 */
package com.calvonor.customer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.calvonor.customer.activity.MainActivity;
import com.calvonor.customer.activity.login.BandMobileActivity;
import com.calvonor.customer.activity.login.InputCodeActivity;
import com.calvonor.customer.activity.login.LoginActivity;
import com.calvonor.customer.activity.mine.JifenActivity;
import com.calvonor.customer.activity.mine.SetActivity;
import com.calvonor.customer.base.BaseApplication;
import com.calvonor.customer.config.AppConfig;
import com.calvonor.customer.utils.SpUtils;
import com.calvonor.customer.wxapi.WeiXin;
import com.jyn.vcview.VerificationCodeView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StubServer;

import static com.calvonor.customer.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * SMS login, the pending screen and the session rules; WeChat login and binding a phone.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    static Intent started(Activity activity) {
        // peekNextStartedActivity leaves the queue as it is while waiting; only the call after it
        // consumes the intent.
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The whole code is set at once rather than typed digit by digit.
     */
    static void enterCode(InputCodeActivity screen, String code) {
        ((VerificationCodeView) screen.findViewById(R.id.verificationCodeInput)).setText(code);
    }

    @Test
    public void smsLoginFromTheMineTabThenOpensTheScreenThatAskedForIt() {
        // The server is kept so the test can look up the code sent to a number.
        StubServer server = Backend.start();
        Backend.loggedOut();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_tab)).check(R.id.rb_mine);
        // While logged out, the points entry on the Mine tab sends the user to login first.
        click(main, R.id.layout_jifen);
        Intent toLogin = started(main);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000291");
        click(login, R.id.btn_login);
        Intent toCode = started(login);
        assertEquals("13900000291", toCode.getStringExtra("mobileNo"));

        InputCodeActivity code = Robolectric.buildActivity(InputCodeActivity.class, toCode).setup().get();
        // The code the stub recorded for this number is the correct one.
        enterCode(code, server.lastCode("13900000291"));
        // The login screen finishing shows the code screen reported success back to it.
        Backend.waitFor(login::isFinishing);
        assertTrue(code.isFinishing());
        assertTrue(AppConfig.isLogin);
        // The in-memory token and the stored TOKENSTRING have to agree.
        assertEquals(AppConfig.TOKEN, SpUtils.getSpUtils().getSPValue("TOKENSTRING", ""));
        assertFalse(SpUtils.getSpUtils().getSPValue("UID", "").isEmpty());
        assertTrue(SpUtils.getSpUtils().getSPValue("USERINFO", "").contains("13900000291"));
        // After login, the login screen starts JifenActivity, the screen whose click asked for
        // login.
        assertEquals(JifenActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The pending intent is cleared once used, so a later login opens nothing extra.
        assertNull(BaseApplication.getApplication().getIntent());
    }

    @Test
    public void aWrongNumberOrCodeLogsNobodyInAndClosingForgetsThePendingScreen() {
        StubServer server = Backend.start();
        Backend.loggedOut();
        // A pending intent is set so the test can check that closing the login screen clears it.
        BaseApplication.getApplication().putIntent(new Intent());
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("1390000");
        click(login, R.id.btn_login);
        // A seven-digit number is rejected on the device with a toast, and no code screen starts.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000292");
        click(login, R.id.btn_login);
        InputCodeActivity code = Robolectric.buildActivity(InputCodeActivity.class, started(login)).setup().get();
        String sent = server.lastCode("13900000292");
        // Whichever of the two six-digit codes was not sent gets entered, so the entered code is
        // always wrong.
        enterCode(code, sent.equals("000000") ? "111111" : "000000");
        Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppConfig.isLogin);
        // The code screen stays open for another try.
        assertFalse(code.isFinishing());

        click(login, R.id.btn_close);
        assertTrue(login.isFinishing());
        // destroy() runs onDestroy, after which the pending intent has to be gone.
        screen.destroy();
        assertNull(BaseApplication.getApplication().getIntent());
    }

    @Test
    public void anUnknownTokenLogsOutAndOpensLogin() {
        Backend.loginAs("13900000293");
        // The server does not know this token, and the first request from SetActivity carries it.
        AppConfig.TOKEN = "no-such-token";
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        Intent toLogin = started(set);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertFalse(AppConfig.isLogin);
        assertEquals("", SpUtils.getSpUtils().getSPValue("UID", ""));
        // The session is cleared both in memory and in storage, and LOGINSTATUS becomes false.
        assertFalse(SpUtils.getSpUtils().getSPValue("LOGINSTATUS", true));
    }

    @Test
    public void withoutATokenTheAppOffersLogin() {
        Backend.start();
        Backend.loggedOut();
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        Backend.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle runs the work posted by the click, so the login start is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), started(set).getComponent().getClassName());
    }

    @Test
    public void weChatLoginSaysWhenWeChatIsNotInstalled() {
        Backend.start();
        Backend.loggedOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The Robolectric package manager has no WeChat app installed, so the button only shows a
        // toast.
        click(login, R.id.tv_wechat);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    /** BandMobileActivity as WeChat login opens it, then the code screen it opens. */
    static InputCodeActivity bind(StubServer server, String mobile, String openid) {
        // Built with the openid that WeChat login passes on; et_code takes the mobile number.
        BandMobileActivity band = Robolectric.buildActivity(BandMobileActivity.class,
                new Intent().putExtra("openid", openid)).setup().get();
        ((EditText) band.findViewById(R.id.et_code)).setText(mobile);
        click(band, R.id.btn_login);
        Intent toCode = started(band);
        assertEquals(openid, toCode.getStringExtra("openid"));
        assertEquals(mobile, toCode.getStringExtra("mobileNo"));
        // The binding screen closes itself once it has passed on to the code screen.
        assertTrue(band.isFinishing());
        InputCodeActivity code = Robolectric.buildActivity(InputCodeActivity.class, toCode).setup().get();
        enterCode(code, server.lastCode(mobile));
        Backend.waitFor(code::isFinishing);
        return code;
    }

    @Test
    public void weChatLoginBindsAPhoneOnceThenLogsInDirectly() {
        StubServer server = Backend.start();
        Backend.loggedOut();
        ActivityController<LoginActivity> first = Robolectric.buildActivity(LoginActivity.class).setup();
        // A reply with -2 and no code fails with a toast; the next reply, with 0 and a code, leads
        // to binding because the account has no phone yet.
        EventBus.getDefault().post(new WeiXin(1, -2, ""));
        assertEquals("微信授权失败", ShadowToast.getTextOfLatestToast());
        EventBus.getDefault().post(new WeiXin(1, 0, "wx-code-304"));
        Intent toBand = started(first.get());
        assertEquals(BandMobileActivity.class.getName(), toBand.getComponent().getClassName());
        bind(server, "13900000304", toBand.getStringExtra("openid"));
        // Completing the bind also finishes the first login screen.
        assertTrue(first.get().isFinishing());
        first.destroy();
        // The UID is kept to show that the second WeChat login reaches the same account.
        String uid = SpUtils.getSpUtils().getSPValue("UID", "");
        Backend.loggedOut();

        ActivityController<LoginActivity> second = Robolectric.buildActivity(LoginActivity.class).setup();
        // The same WeChat code, now bound, logs in and finishes the screen without opening the
        // binding screen.
        EventBus.getDefault().post(new WeiXin(1, 0, "wx-code-304"));
        Backend.waitFor(second.get()::isFinishing);
        assertTrue(AppConfig.isLogin);
        assertEquals(uid, SpUtils.getSpUtils().getSPValue("UID", ""));
        assertEquals(AppConfig.TOKEN, SpUtils.getSpUtils().getSPValue("TOKENSTRING", ""));
        assertNull(shadowOf(second.get()).getNextStartedActivity());
        second.destroy();
    }

    @Test
    public void aPhoneBoundToAnotherWeChatIsRefused() {
        StubServer server = Backend.start();
        Backend.loggedOut();
        // Binds this number to openid-302 first.
        bind(server, "13900000302", "openid-302");
        Backend.loggedOut();

        BandMobileActivity band = Robolectric.buildActivity(BandMobileActivity.class,
                new Intent().putExtra("openid", "openid-other")).setup().get();
        ((EditText) band.findViewById(R.id.et_code)).setText("13900000302");
        click(band, R.id.btn_login);
        // The same number with another openid is refused with a toast, the screen stays open and
        // nobody is logged in.
        Backend.waitFor(() -> "该手机号已绑定其他微信".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(band.isFinishing());
        assertFalse(AppConfig.isLogin);
    }
}

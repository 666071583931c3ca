package com.calvonor.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvonor.customer.activity.login.InputCodeActivity;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.config.AppConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.AccountSubscribe;
import com.calvonor.customer.utils.SpUtils;
import com.jyn.vcview.VerificationCodeView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the backend stand-in on a free loopback port (one per JVM, named to the app
 * through the "api.host" setting), and waiting for the app's asynchronous work.
 */
public class Backend {

    private static StubServer server;

    public static synchronized StubServer start() {
        // Butter Knife takes clicks again only after the main looper has run its re-enabling task,
        // which a finished test's looper may have dropped.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("api.host", "127.0.0.1:" + server.port());
        }
        return server;
    }

    /**
     * Logs in through the app's code screen with the code the stand-in sent (the user is made on
     * first login).
     */
    public static void loginAs(String mobile) {
        final StubServer s = start();
        loggedOut();
        final String old = s.lastCode(mobile);
        AccountSubscribe.getcodeForJson(ApiConfig.get_code, mobile, 1, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFault(String errorMsg) {
            }
        }, RuntimeEnvironment.getApplication()));
        waitFor(() -> s.lastCode(mobile) != null && !s.lastCode(mobile).equals(old));
        final InputCodeActivity screen = Robolectric.buildActivity(InputCodeActivity.class,
                new Intent().putExtra("mobileNo", mobile)).setup().get();
        ((VerificationCodeView) screen.findViewById(R.id.verificationCodeInput)).setText(s.lastCode(mobile));
        waitFor(() -> AppConfig.isLogin && screen.isFinishing());
    }

    /**
     * The state after a logout (the app's statics outlive a test).
     */
    public static void loggedOut() {
        AppConfig.isLogin = false;
        AppConfig.TOKEN = "";
        SpUtils.getSpUtils().putSPValue("LOGINSTATUS", false);
        SpUtils.getSpUtils().putSPValue("TOKENSTRING", "");
        SpUtils.getSpUtils().putSPValue("UID", "");
        SpUtils.getSpUtils().putSPValue("USERINFO", "");
    }

    public interface Condition {
        boolean met();
    }

    /**
     * Runs the main looper until the condition holds (10 s at most).
     */
    public static void waitFor(Condition condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.met()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    // ---- view helpers shared by the job tests ----

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** Clicks a view that must take the click, then runs the main looper. */
    static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at this position once the list holds it, laid out so it can be clicked. */
    static View row(RecyclerView rv, int position) {
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger slides the laid-out row of a SlideRecyclerView open, then taps what shows on the right. */
    static void slideOpenAndTap(RecyclerView list, View row) {
        float y = row.getTop() + row.getHeight() / 2f, x = list.getWidth() - 10;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        float[] xs = {x, x - 100, x - 200, x - 300, x - 300, x, x};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < actions.length; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], xs[i], y, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }
}

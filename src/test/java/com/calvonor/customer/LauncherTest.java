/*
 * Checks that the application class is BaseApplication and that the package's launch intent points
 * at MainActivity. MainActivity has to open on the home button of a four-button bottom bar, above
 * a four-page pager. Posting a TablePositionEvent on the default EventBus then moves both the
 * checked button and the pager to that position.
 */
package com.calvonor.customer;

import android.content.Intent;
import android.widget.RadioGroup;

import com.calvonor.customer.activity.MainActivity;
import com.calvonor.customer.base.BaseApplication;
import com.calvonor.customer.eventbus.TablePositionEvent;
import com.calvonor.customer.ui.NoScrollViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void appStartsOnTheLauncherWithItsBottomBar() {
        Backend.start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        RadioGroup bar = activity.findViewById(R.id.rg_tab);
        assertEquals(4, bar.getChildCount());
        assertEquals(R.id.rb_home, bar.getCheckedRadioButtonId());

        NoScrollViewPager pager = activity.findViewById(R.id.vp_main);
        assertEquals(4, pager.getAdapter().getCount());
        // Position 2 maps to the cart button and the third page, so the event switches tabs
        // without a click.
        EventBus.getDefault().post(new TablePositionEvent(2));
        assertEquals(R.id.rb_cart, bar.getCheckedRadioButtonId());
        assertEquals(2, pager.getCurrentItem());
    }
}

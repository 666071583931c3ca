/*
 * Logs in and opens MainActivity, then clicks each bottom tab's radio button in turn. For each tab
 * it checks the pager index and the fragment's view, then clicks one entry and builds the screen
 * it starts, expecting that screen not to close at once. The home, category and mine tabs run
 * while logged in. The cart tab runs last, after logout, because its login button is only shown
 * when logged out.
 */
package com.calvonor.customer;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.calvonor.customer.activity.MainActivity;
import com.calvonor.customer.activity.home.RqjxListActivity;
import com.calvonor.customer.activity.home.SearchActivity;
import com.calvonor.customer.activity.login.LoginActivity;
import com.calvonor.customer.activity.mine.BrowseRecordActivity;
import com.calvonor.customer.adapter.MyFragmentpagerAdapter;
import com.calvonor.customer.ui.NoScrollViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher opens each of its four tabs, and a screen opened from each tab shows.
 */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    private MainActivity main;

    /**
     * The click is not followed by idling the looper; the page index is asserted right away.
     * getItem must return the shown fragment instance, or its view is null.
     */
    private View tab(int position, int tabId) {
        main.findViewById(tabId).performClick();
        NoScrollViewPager pager = main.findViewById(R.id.vp_main);
        assertEquals(position, pager.getCurrentItem());
        Fragment page = ((MyFragmentpagerAdapter) pager.getAdapter()).getItem(position);
        assertNotNull(page.getView());
        return page.getView();
    }

    /**
     * Waits for the entry view because tab content can be filled in after a load. Building with
     * setup runs the screen through its start, so a screen that finishes during start fails here.
     */
    private void opens(View page, int viewId, Class<? extends Activity> screen) {
        Backend.waitFor(() -> page.findViewById(viewId) != null);
        page.findViewById(viewId).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(screen, next).setup().get();
        assertFalse(shown.isFinishing());
    }

    @Test
    public void eachTabOpensAndAScreenFromItShows() {
        Backend.loginAs("13500000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        opens(tab(0, R.id.rb_home), R.id.iv_rqjx, RqjxListActivity.class);
        opens(tab(1, R.id.rb_category), R.id.tv_search, SearchActivity.class);
        opens(tab(3, R.id.rb_mine), R.id.tv_liulan, BrowseRecordActivity.class);
        Backend.loggedOut();
        opens(tab(2, R.id.rb_cart), R.id.btn_login, LoginActivity.class);
    }
}

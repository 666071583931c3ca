/*
 * Finds HomeFragment's four views in its layout and routes clicks on img_msg, tv_search and
 * img_scan to HomeFragment.onClick; unbind reverses both.
 */
package com.calvonor.customer.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calvonor.customer.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View imgMsgView;

  private View tvSearchView;

  private View imgScanView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.fragment_tablayout = Utils.findRequiredViewAsType(source, R.id.fragment_tablayout, "field 'fragment_tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    View view;
    // img_msg is both a field and a click source, so it is found once, cast for the field, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.img_msg, "field 'img_msg' and method 'onClick'");
    target.img_msg = Utils.castView(view, R.id.img_msg, "field 'img_msg'", ImageView.class);
    imgMsgView = view;
    // The debouncing listener ignores clicks that arrive straight after one it has just passed on,
    // so rapid taps open one screen instead of several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan, "method 'onClick'");
    imgScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_tablayout = null;
    target.viewPager = null;
    target.img_msg = null;
    target.topView = null;

    // Removing the listeners stops the views from calling into the fragment after unbind, and
    // nulling the fields lets the views be released.
    imgMsgView.setOnClickListener(null);
    imgMsgView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    imgScanView.setOnClickListener(null);
    imgScanView = null;
  }
}

/*
 * Binds CategoryFragment's twelve view fields and sends taps on img_msg and tv_search to the
 * fragment's onClick through debouncing listeners. unbind reverses this: it nulls every field and
 * detaches both listeners.
 */
package com.calvonor.customer.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;
import com.calvonor.customer.ui.SideBar;
import com.calvonor.customer.ui.banner.BannerViewPager;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners; tv_search has no field
   * in the fragment.
   */
  private View imgMsgView;

  private View tvSearchView;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a lookup and a click listener.
    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TextView.class);
    target.ll_recommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
    target.rl_brand = Utils.findRequiredViewAsType(source, R.id.rl_brand, "field 'rl_brand'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_category, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerviewWares = Utils.findRequiredViewAsType(source, R.id.recyclerview_wares, "field 'mRecyclerviewWares'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerViewPager.class);
    target.tvStickyHeaderView = Utils.findRequiredViewAsType(source, R.id.tv_sticky_header_view, "field 'tvStickyHeaderView'", TextView.class);
    // One lookup serves both the field and the click listener, so the error text names both.
    view = Utils.findRequiredView(source, R.id.img_msg, "field 'img_msg' and method 'onClick'");
    target.img_msg = Utils.castView(view, R.id.img_msg, "field 'img_msg'", ImageView.class);
    imgMsgView = view;
    // The debouncing listener drops a tap that arrives before the main thread re-enables clicks,
    // so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.sideBarRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'sideBarRecyclerview'", RecyclerView.class);
    // tv_search is required only as a click target.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.ll_recommend = null;
    target.rl_brand = null;
    target.mRecyclerView = null;
    target.mRecyclerviewWares = null;
    target.banner = null;
    target.sideBar = null;
    target.dialog = null;
    target.bannerView = null;
    target.tvStickyHeaderView = null;
    target.img_msg = null;
    target.sideBarRecyclerview = null;

    // Each listener captures the fragment, so detaching it releases that reference once unbind
    // returns.
    imgMsgView.setOnClickListener(null);
    imgMsgView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}

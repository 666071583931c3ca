/*
 * Connects AppraisalListActivity to its layout. It looks up the three tab layouts and the pager
 * into the activity's fields, and sends clicks from the tabs, tv_back and tv_search to the
 * activity's onClick. It keeps each clicked view so that unbind can detach the listeners and clear
 * the activity's fields; unbind may run only once.
 */
package com.calvonor.customer.activity.sell;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class AppraisalListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AppraisalListActivity target;

  /**
   * Kept only so unbind can remove the listener. tv_back and tv_search have no field on the
   * activity, so these fields are the only handle on them here.
   */
  private View rlAllView;

  private View rlJdzView;

  private View rlJdwcView;

  private View tvBackView;

  private View tvSearchView;

  public AppraisalListActivity_ViewBinding(AppraisalListActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AppraisalListActivity_ViewBinding(final AppraisalListActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rl_all' and method 'onClick'");
    // Fails with an error if the view found is not a RelativeLayout.
    target.rl_all = Utils.castView(view, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    rlAllView = view;
    // The debouncing listener drops extra clicks that arrive too close together before forwarding
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jdz, "field 'rl_jdz' and method 'onClick'");
    target.rl_jdz = Utils.castView(view, R.id.rl_jdz, "field 'rl_jdz'", RelativeLayout.class);
    rlJdzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jdwc, "field 'rl_jdwc' and method 'onClick'");
    target.rl_jdwc = Utils.castView(view, R.id.rl_jdwc, "field 'rl_jdwc'", RelativeLayout.class);
    rlJdwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager has no click handler, so only its field is set.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppraisalListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_all = null;
    target.rl_jdz = null;
    target.rl_jdwc = null;
    target.view_pager = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    rlAllView.setOnClickListener(null);
    rlAllView = null;
    rlJdzView.setOnClickListener(null);
    rlJdzView = null;
    rlJdwcView.setOnClickListener(null);
    rlJdwcView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}

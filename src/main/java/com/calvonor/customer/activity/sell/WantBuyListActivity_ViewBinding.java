/*
 * Binds WantBuyListActivity's four tab layouts and ViewPager. Clicks on the tabs, tv_back and
 * tv_search are routed to the activity's onClick through debouncing listeners. Each clicked view
 * is kept in its own field so unbind, which may run once, can remove its listener. view_pager is
 * bound as a field only and gets no listener.
 */
package com.calvonor.customer.activity.sell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class WantBuyListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already released.
   */
  private WantBuyListActivity target;

  private View rlAllView;

  private View rlZhzView;

  private View rlYzdView;

  private View rlYqxView;

  private View tvBackView;

  private View tvSearchView;

  @UiThread
  public WantBuyListActivity_ViewBinding(WantBuyListActivity target) {
    // Uses the decor view as the search root, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WantBuyListActivity_ViewBinding(final WantBuyListActivity target, View source) {
    this.target = target;

    View view;
    // Each tab view is required and cast to RelativeLayout; a missing id or a wrong class throws
    // with the quoted field name.
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rl_all' and method 'onClick'");
    target.rl_all = Utils.castView(view, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    rlAllView = view;
    // Forwarding to the shared onClick lets the activity switch on the view id. Debouncing drops a
    // click that arrives before the previous one is dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhz, "field 'rl_zhz' and method 'onClick'");
    target.rl_zhz = Utils.castView(view, R.id.rl_zhz, "field 'rl_zhz'", RelativeLayout.class);
    rlZhzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yzd, "field 'rl_yzd' and method 'onClick'");
    target.rl_yzd = Utils.castView(view, R.id.rl_yzd, "field 'rl_yzd'", RelativeLayout.class);
    rlYzdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yqx, "field 'rl_yqx' and method 'onClick'");
    target.rl_yqx = Utils.castView(view, R.id.rl_yqx, "field 'rl_yqx'", RelativeLayout.class);
    rlYqxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager is looked up without a listener; the activity registers its own page-change
    // listener.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    // tv_back and tv_search exist here only as click targets.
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
  @CallSuper
  public void unbind() {
    WantBuyListActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_all = null;
    target.rl_zhz = null;
    target.rl_yzd = null;
    target.rl_yqx = null;
    target.view_pager = null;

    // All six listeners are removed before their references are dropped.
    rlAllView.setOnClickListener(null);
    rlAllView = null;
    rlZhzView.setOnClickListener(null);
    rlZhzView = null;
    rlYzdView.setOnClickListener(null);
    rlYzdView = null;
    rlYqxView.setOnClickListener(null);
    rlYqxView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}

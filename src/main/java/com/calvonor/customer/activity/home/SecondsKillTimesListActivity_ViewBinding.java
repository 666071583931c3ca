/*
 * Connects SecondsKillTimesListActivity's view fields to views found by id in a source view, and
 * routes clicks on the back view to its onClick. The one-argument constructor uses the window's
 * decor view as that source. Every lookup is required, so a missing view or a wrong type throws at
 * bind time. unbind clears all fields and the click listener, and a second call throws
 * IllegalStateException.
 */
package com.calvonor.customer.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvonor.customer.R;
import com.calvonor.customer.ui.CountDownTextView;

public class SecondsKillTimesListActivity_ViewBinding implements Unbinder {
  private SecondsKillTimesListActivity target;

  /**
   * Holds the back view so unbind can detach its listener.
   */
  private View view2131297151;

  @UiThread
  public SecondsKillTimesListActivity_ViewBinding(SecondsKillTimesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondsKillTimesListActivity_ViewBinding(final SecondsKillTimesListActivity target,
      View source) {
    this.target = target;

    View view;
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.rv_time = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rv_time'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_top_bg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'iv_top_bg'", ImageView.class);
    target.ll_msroot = Utils.findRequiredViewAsType(source, R.id.ll_msroot, "field 'll_msroot'", LinearLayout.class);
    target.tv_timeTitle = Utils.findRequiredViewAsType(source, R.id.tv_timeTitle, "field 'tv_timeTitle'", TextView.class);
    target.tv_mstime = Utils.findRequiredViewAsType(source, R.id.tv_mstime, "field 'tv_mstime'", CountDownTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297151 = view;
    // DebouncingOnClickListener drops a click that follows another one too quickly, then calls
    // doClick.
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
    SecondsKillTimesListActivity target = this.target;
    // The target reference doubles as the bound flag, and clearing it first makes any later unbind
    // fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_control = null;
    target.rv_time = null;
    target.recyclerView = null;
    target.iv_top_bg = null;
    target.ll_msroot = null;
    target.tv_timeTitle = null;
    target.tv_mstime = null;

    view2131297151.setOnClickListener(null);
    view2131297151 = null;
  }
}

/*
 * Binds JifenActivity's layout views into that activity's fields with ButterKnife helpers and
 * sends taps on the back control to the activity's onClick. The constructor looks up each view by
 * id as a required view, so binding stops at once if the layout lacks one. unbind must run exactly
 * once; it drops the stored views and detaches the back listener.
 */
package com.calvonor.customer.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvonor.customer.R;

public class JifenActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected and rejected.
   */
  private JifenActivity target;

  private View tvBackView;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole activity
   * window.
   */
  public JifenActivity_ViewBinding(JifenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JifenActivity_ViewBinding(final JifenActivity target, View source) {
    this.target = target;

    View view;
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.rv_refresh = Utils.findRequiredViewAsType(source, R.id.rv_refresh, "field 'rv_refresh'", RecyclerView.class);
    target.tv_jifen_all = Utils.findRequiredViewAsType(source, R.id.tv_jifen_all, "field 'tv_jifen_all'", TextView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    // Kept only so that unbind can later remove the click listener from this view.
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JifenActivity target = this.target;
    // Reads the target into a local before clearing the field, so the view fields can still be
    // nulled after the guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_control = null;
    target.rv_refresh = null;
    target.tv_jifen_all = null;
    target.ll_no_data = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}

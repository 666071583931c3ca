/*
 * Looks up the seven display views of HuiyuanActivity from the decor view or a given root. It
 * fails with IllegalStateException on any missing or mistyped one, and it routes the back button
 * through a debouncing listener.
 */
package com.calvonor.customer.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;
import com.calvonor.customer.ui.HuiyuanLvView;

/**
 * Binds HuiyuanActivity's views to its fields and sends the back button's clicks to onClick;
 * unbind undoes every assignment and may run only once.
 */
public class HuiyuanActivity_ViewBinding implements Unbinder {
  private HuiyuanActivity target;

  private View viewTvBack;

  public HuiyuanActivity_ViewBinding(HuiyuanActivity target) {
    // The decor view is searched, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HuiyuanActivity_ViewBinding(final HuiyuanActivity target, View source) {
    this.target = target;

    View view;
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    // hv_level must be a HuiyuanLvView in the layout, or the typed lookup throws with the field
    // name in its message.
    target.hv_level = Utils.findRequiredViewAsType(source, R.id.hv_level, "field 'hv_level'", HuiyuanLvView.class);
    target.tv_total_integral = Utils.findRequiredViewAsType(source, R.id.tv_total_integral, "field 'tv_total_integral'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.tv_period = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tv_period'", TextView.class);
    target.tv_free_num = Utils.findRequiredViewAsType(source, R.id.tv_free_num, "field 'tv_free_num'", TextView.class);
    target.tv_equity = Utils.findRequiredViewAsType(source, R.id.tv_equity, "field 'tv_equity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    // Kept only so unbind can remove the listener from it.
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HuiyuanActivity target = this.target;
    // target is cleared before anything else, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_level = null;
    target.hv_level = null;
    target.tv_total_integral = null;
    target.tv_integral = null;
    target.tv_period = null;
    target.tv_free_num = null;
    target.tv_equity = null;

    // The listener is removed too, so the back view no longer calls into the activity after
    // unbind.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}

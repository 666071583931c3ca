/*
 * Wires MyCouponActivity to its layout with ButterKnife helpers. The list and no-data views are
 * looked up by id and stored in the activity, and the back control gets a debouncing listener that
 * forwards to onClick. unbind clears both fields and the listener, and throws on a second call.
 */
package com.calvonor.customer.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  /**
   * Kept only so unbind can remove the back listener.
   */
  private View tvBackView;

  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // Binds against the activity window's decor view, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    target.rv_coupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rv_coupon'", RecyclerView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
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
    MyCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_coupon = null;
    target.ll_nodata = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}

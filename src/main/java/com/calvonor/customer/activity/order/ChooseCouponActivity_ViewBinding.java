/*
 * Connects ChooseCouponActivity's view fields and click handling to the inflated layout, and can
 * undo this once. The constructor looks up the required views by id under a source view, which
 * defaults to the window's decor view. It stores them in the activity's fields and sends clicks on
 * tv_insure and tv_back to the activity's onClick through debouncing listeners. unbind clears
 * those fields and listeners and marks the binding as used, so a second call throws.
 */
package com.calvonor.customer.activity.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class ChooseCouponActivity_ViewBinding implements Unbinder {
  private ChooseCouponActivity target;

  private View tvInsureView;

  private View tvBackView;

  @UiThread
  public ChooseCouponActivity_ViewBinding(ChooseCouponActivity target) {
    // Searching from the decor view covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCouponActivity_ViewBinding(final ChooseCouponActivity target, View source) {
    this.target = target;

    View view;
    target.rv_coupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rv_coupons'", RecyclerView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    // One lookup serves as both the field and the click target; the description text appears in
    // the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_insure, "field 'tv_insure' and method 'onClick'");
    target.tv_insure = Utils.castView(view, R.id.tv_insure, "field 'tv_insure'", TextView.class);
    tvInsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    ChooseCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail with the exception above instead of
    // touching fields that are already cleared.
    this.target = null;

    target.rv_coupons = null;
    target.tv_amount = null;
    target.tv_insure = null;

    tvInsureView.setOnClickListener(null);
    tvInsureView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}

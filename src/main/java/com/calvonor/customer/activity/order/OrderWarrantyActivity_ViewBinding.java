/*
 * Connects OrderWarrantyActivity's five TextView fields to views in its layout and routes taps on
 * tv_back to the activity's onClick. unbind reverses both steps and may be called only once.
 */
package com.calvonor.customer.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class OrderWarrantyActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null is the already-cleared check.
   */
  private OrderWarrantyActivity target;

  private View tvBackView;

  public OrderWarrantyActivity_ViewBinding(OrderWarrantyActivity target) {
    // Uses the window's decor view as the root, so every id below is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderWarrantyActivity_ViewBinding(final OrderWarrantyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout, so layout errors surface when
    // binding.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    // The debouncing listener collapses rapid repeated taps into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderWarrantyActivity target = this.target;
    // A second unbind call fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_id = null;
    target.tv_state = null;
    target.tv_time = null;
    target.tv_des = null;

    // Removing the listener means the back view no longer holds a reference to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}

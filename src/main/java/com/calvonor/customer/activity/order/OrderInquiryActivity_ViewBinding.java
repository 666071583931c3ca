/*
 * Binds the order inquiry screen's back and search views to the activity's onClick and releases
 * them on unbind. The constructor looks up each view in the given root and attaches a listener
 * that ignores rapid repeat clicks. It keeps each view in a field so that unbind can detach the
 * listeners.
 */
package com.calvonor.customer.activity.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class OrderInquiryActivity_ViewBinding implements Unbinder {
  private OrderInquiryActivity target;

  private View view7f0900e9;

  private View view7f09022b;

  /**
   * Uses the window's decor view as the root, so every bound id must exist somewhere in the
   * activity's layout.
   */
  public OrderInquiryActivity_ViewBinding(OrderInquiryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderInquiryActivity_ViewBinding(final OrderInquiryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the root, so a layout without tv_back fails
    // here rather than on the first click.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f0900e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view7f09022b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind call throw instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0900e9.setOnClickListener(null);
    view7f0900e9 = null;
    view7f09022b.setOnClickListener(null);
    view7f09022b = null;
  }
}

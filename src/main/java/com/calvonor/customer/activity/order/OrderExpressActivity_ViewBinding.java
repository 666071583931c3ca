/*
 * Binds OrderExpressActivity's three view fields and routes clicks on tv_back, tv_copy_code and
 * tv_customer to its onClick through debouncing listeners. The constructor throws if any id is
 * missing or a field's view has another type. unbind, allowed once, nulls the fields, detaches the
 * three listeners and releases the views kept for that purpose.
 */
package com.calvonor.customer.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class OrderExpressActivity_ViewBinding implements Unbinder {
  private OrderExpressActivity target;

  private View tvBackClickView;
  private View tvCopyCodeClickView;
  private View tvCustomerClickView;

  public OrderExpressActivity_ViewBinding(OrderExpressActivity target) {
    // Searches the whole window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderExpressActivity_ViewBinding(final OrderExpressActivity target, View source) {
    this.target = target;

    View view;
    target.tv_send_name = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tv_send_name'", TextView.class);
    target.tv_send_code = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    // These three views get listeners but no activity field, so they are kept here only for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_code, "method 'onClick'");
    tvCopyCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer, "method 'onClick'");
    tvCustomerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderExpressActivity target = this.target;
    // Calling unbind twice throws instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_send_name = null;
    target.tv_send_code = null;
    target.ll_info = null;

    // Listeners are removed so the views stop calling the activity's onClick once the bindings are
    // cleared.
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
    tvCopyCodeClickView.setOnClickListener(null);
    tvCopyCodeClickView = null;
    tvCustomerClickView.setOnClickListener(null);
    tvCustomerClickView = null;
  }
}

/*
 * Binds the payment screen's price, countdown and radio-button views into OrderPayActivity fields
 * and routes four clickable views to its onClick. Every lookup is required, so a layout missing
 * any id fails during construction. unbind clears the injected fields and detaches the listeners,
 * and it refuses to run twice.
 */
package com.calvonor.customer.activity.order;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  private View view7f0900e9;

  private View view7f0901f1;

  private View view7f090255;

  private View view7f0903fb;

  /**
   * Searches the window's decor view, so the ids can be anywhere in the activity's layout.
   */
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // These fields must therefore be set before the activity's init reads them.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rb_zfb = Utils.findRequiredViewAsType(source, R.id.rb_zfb, "field 'rb_zfb'", RadioButton.class);
    target.rb_wx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'rb_wx'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    view7f0903fb = view;
    // The debouncing listener drops rapid repeat taps, which keeps one press on btn_sub from
    // sending two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sub, "method 'onClick'");
    view7f0901f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f0900e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_zz, "method 'onClick'");
    view7f090255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the target usable for clearing its fields after this.target is nulled.
    // The null check makes a repeated unbind throw.
    OrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_price = null;
    target.tv_time = null;
    target.rb_zfb = null;
    target.rb_wx = null;

    view7f0903fb.setOnClickListener(null);
    view7f0903fb = null;
    view7f0901f1.setOnClickListener(null);
    view7f0901f1 = null;
    view7f0900e9.setOnClickListener(null);
    view7f0900e9 = null;
    view7f090255.setOnClickListener(null);
    view7f090255 = null;
  }
}

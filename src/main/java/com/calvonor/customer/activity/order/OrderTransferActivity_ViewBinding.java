/*
 * Connects OrderTransferActivity's view fields to views in its layout and routes clicks on iv_add,
 * tv_share, btn_sub and tv_back to the activity's single onClick, which switches on the view id.
 * The constructor does all the binding; unbind clears the fields and detaches the listeners. Each
 * findRequired lookup throws if the id is absent from the layout, so a layout change that drops
 * one of these ids fails at bind time.
 */
package com.calvonor.customer.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class OrderTransferActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private OrderTransferActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View ivAddView;
  private View tvShareView;
  private View btnSubView;
  private View tvBackView;

  public OrderTransferActivity_ViewBinding(OrderTransferActivity target) {
    // Uses the window's decor view as the root, so every id below is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderTransferActivity_ViewBinding(final OrderTransferActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    // iv_add is both stored in a field and given a click listener, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddView = view;
    // The debouncing listener collapses rapid repeated taps into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sub, "method 'onClick'");
    btnSubView = view;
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
    OrderTransferActivity target = this.target;
    // A second unbind fails loudly instead of silently touching an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_code = null;
    target.tv_bank = null;
    target.iv_add = null;
    target.ll_img = null;

    // Removing the listeners means the views no longer hold a reference back to the activity.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    btnSubView.setOnClickListener(null);
    btnSubView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}

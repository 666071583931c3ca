/*
 * Connects PaySuccessActivity's tv_amount and tv_img fields to views in its layout and routes taps
 * on tv_back and btn_insure to the activity's onClick. unbind clears the fields and detaches both
 * listeners, and may be called only once.
 */
package com.calvonor.customer.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null is the already-cleared check.
   */
  private PaySuccessActivity target;

  private View tvBackView;
  private View btnInsureView;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Uses the window's decor view as the root, so every id below is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    // tv_img is bound as an ImageView; the lookup throws if the view is missing or of another
    // type.
    target.tv_img = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tv_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_insure, "method 'onClick'");
    btnInsureView = view;
    // Both clickable views share the activity's onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A second unbind call fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_amount = null;
    target.tv_img = null;

    // Removing the listeners means these views no longer hold a reference to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnInsureView.setOnClickListener(null);
    btnInsureView = null;
  }
}

/*
 * Connects OrderCommentActivity's ll_comment field and two click targets to the layout using
 * Butter Knife helpers; unbind clears them once and detaches the listeners.
 */
package com.calvonor.customer.activity.order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class OrderCommentActivity_ViewBinding implements Unbinder {
  private OrderCommentActivity target;

  private View tvBackView;
  private View btnSubmitView;

  public OrderCommentActivity_ViewBinding(OrderCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws at bind time if ll_comment, tv_back or btn_submit is missing, or if ll_comment is not a
   * LinearLayout. Both clicks go through debouncing listeners to the activity's onClick, which
   * switches on the view id.
   */
  public OrderCommentActivity_ViewBinding(final OrderCommentActivity target, View source) {
    this.target = target;

    View view;
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    tvBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    btnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderCommentActivity target = this.target;
    // A second unbind throws because target is cleared first; afterwards ll_comment is null in the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_comment = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}

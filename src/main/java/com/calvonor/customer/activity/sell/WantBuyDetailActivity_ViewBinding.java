/*
 * Binds WantBuyDetailActivity's views and clicks in the generated ButterKnife style. The
 * constructor resolves fifteen required fields under the source view. It attaches debouncing
 * listeners that forward to the activity's onClick for ll_image, btn_view, tv_back and img_copy,
 * and remembers those four views. unbind clears the fields, the listeners and the stored views,
 * and it can succeed only once.
 */
package com.calvonor.customer.activity.sell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class WantBuyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private WantBuyDetailActivity target;

  private View llImageView;

  private View btnViewView;

  private View tvBackView;

  private View imgCopyView;

  @UiThread
  public WantBuyDetailActivity_ViewBinding(WantBuyDetailActivity target) {
    // Searches the whole decor view, so the activity's content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WantBuyDetailActivity_ViewBinding(final WantBuyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another class throws immediately, naming
    // the field, rather than leaving a null field for initInfo to hit later.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_pinpai = Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'tv_pinpai'", TextView.class);
    target.tv_xinghao = Utils.findRequiredViewAsType(source, R.id.tv_xinghao, "field 'tv_xinghao'", TextView.class);
    target.tv_jiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tv_jiage'", TextView.class);
    target.tv_miaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tv_miaoshu'", TextView.class);
    // ll_image is both a field and a click target. The same View is cast for the field and kept in
    // llImageView so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.ll_image, "field 'll_image' and method 'onClick'");
    target.ll_image = Utils.castView(view, R.id.ll_image, "field 'll_image'", LinearLayout.class);
    llImageView = view;
    // Forwards to the activity's shared onClick; debouncing drops a click that arrives before the
    // previous one is dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_view, "field 'btn_view' and method 'onClick'");
    target.btn_view = Utils.castView(view, R.id.btn_view, "field 'btn_view'", Button.class);
    btnViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_find = Utils.findRequiredViewAsType(source, R.id.ll_find, "field 'll_find'", LinearLayout.class);
    target.tv_find_time = Utils.findRequiredViewAsType(source, R.id.tv_find_time, "field 'tv_find_time'", TextView.class);
    target.tv_goodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName, "field 'tv_goodName'", TextView.class);
    target.ll_qxxx = Utils.findRequiredViewAsType(source, R.id.ll_qxxx, "field 'll_qxxx'", LinearLayout.class);
    target.tv_cancel_reason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tv_cancel_reason'", TextView.class);
    // tv_back and img_copy are click-only and have no activity field.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_copy, "method 'onClick'");
    imgCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WantBuyDetailActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The local copy is used because this.target is already null at this point.
    target.tv_status = null;
    target.tv_order_id = null;
    target.tv_create_time = null;
    target.tv_pinpai = null;
    target.tv_xinghao = null;
    target.tv_jiage = null;
    target.tv_miaoshu = null;
    target.ll_image = null;
    target.ll_bottom = null;
    target.btn_view = null;
    target.ll_find = null;
    target.tv_find_time = null;
    target.tv_goodName = null;
    target.ll_qxxx = null;
    target.tv_cancel_reason = null;

    // Detaching listeners stops debounced clicks from calling onClick on the released activity.
    llImageView.setOnClickListener(null);
    llImageView = null;
    btnViewView.setOnClickListener(null);
    btnViewView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    imgCopyView.setOnClickListener(null);
    imgCopyView = null;
  }
}

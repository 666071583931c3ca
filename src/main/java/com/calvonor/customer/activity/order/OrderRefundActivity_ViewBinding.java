/*
 * Binds the refund screen's views from a root view into fields of OrderRefundActivity. Clicks on
 * the add-image view, the submit button and the back view all go to the activity's single onClick,
 * which tells them apart by view id. The constructor must run before the activity touches those
 * fields. unbind reverses every step, nulling the fields and detaching the three listeners, and
 * may be called only once.
 */
package com.calvonor.customer.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

/**
 * Keeps the target and the three clickable views so unbind can detach exactly the listeners that
 * were attached here.
 */
public class OrderRefundActivity_ViewBinding implements Unbinder {
  private OrderRefundActivity target;

  private View addImgClickView;

  private View btnSubmitClickView;

  private View tvBackClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public OrderRefundActivity_ViewBinding(OrderRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderRefundActivity_ViewBinding(final OrderRefundActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent from the layout or the view is not of
    // the given class; the quoted text only names the field in that error.
    target.goods_img = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goods_img'", ImageView.class);
    target.goods_title = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goods_title'", TextView.class);
    target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
    target.goods_amount_text = Utils.findRequiredViewAsType(source, R.id.goods_amount_text, "field 'goods_amount_text'", TextView.class);
    target.goods_attr = Utils.findRequiredViewAsType(source, R.id.goods_attr, "field 'goods_attr'", TextView.class);
    target.sp_reason = Utils.findRequiredViewAsType(source, R.id.sp_reason, "field 'sp_reason'", Spinner.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    // A clickable view is looked up once, cast for its field, and kept in a member so unbind can
    // clear the same listener.
    view = Utils.findRequiredView(source, R.id.addImg, "field 'addImg' and method 'onClick'");
    target.addImg = Utils.castView(view, R.id.addImg, "field 'addImg'", ImageView.class);
    addImgClickView = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-arms on the main thread, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_refund_type = Utils.findRequiredViewAsType(source, R.id.ll_refund_type, "field 'll_refund_type'", LinearLayout.class);
    target.tv_refund_type = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tv_refund_type'", TextView.class);
    // tv_back has no field in the activity; only its listener is bound, so the view is kept just
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderRefundActivity target = this.target;
    // A second unbind fails here instead of reaching the already-nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind throw above.
    this.target = null;

    target.goods_img = null;
    target.goods_title = null;
    target.goods_price = null;
    target.goods_amount_text = null;
    target.goods_attr = null;
    target.sp_reason = null;
    target.tv_price = null;
    target.et_content = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.addImg = null;
    target.btn_submit = null;
    target.ll_refund_type = null;
    target.tv_refund_type = null;

    // Removing the listeners drops the anonymous classes' references to the activity before the
    // click views are released.
    addImgClickView.setOnClickListener(null);
    addImgClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
  }
}

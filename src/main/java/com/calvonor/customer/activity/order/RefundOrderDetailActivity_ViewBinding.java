/*
 * Connects RefundOrderDetailActivity's annotated fields and click handler to the views in its
 * layout. The constructor looks up each required view by id and fails with a message naming the
 * field or method if one is missing. It routes clicks on the submit, back and customer-service
 * views through debounced listeners to the activity's onClick. unbind reverses this once: it
 * clears the target, nulls every bound field and removes the three listeners.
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
 * Keeps the activity and the three clickable views so unbind can detach their listeners later.
 */
public class RefundOrderDetailActivity_ViewBinding implements Unbinder {
  private RefundOrderDetailActivity target;

  private View btnSubmitView;
  private View tvBackView;
  private View tvCustomerView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public RefundOrderDetailActivity_ViewBinding(RefundOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundOrderDetailActivity_ViewBinding(final RefundOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup casts to the field's declared type; the description string names the field in
    // the exception raised when the id is missing or the view has another type.
    target.tv_refund_status = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tv_refund_status'", TextView.class);
    target.tv_apply_date = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tv_apply_date'", TextView.class);
    target.tv_apply_time = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tv_apply_time'", TextView.class);
    target.tv_agree_date = Utils.findRequiredViewAsType(source, R.id.tv_agree_date, "field 'tv_agree_date'", TextView.class);
    target.tv_agree_time = Utils.findRequiredViewAsType(source, R.id.tv_agree_time, "field 'tv_agree_time'", TextView.class);
    target.ll_agree_apply = Utils.findRequiredViewAsType(source, R.id.ll_agree_apply, "field 'll_agree_apply'", LinearLayout.class);
    target.tv_agree_price = Utils.findRequiredViewAsType(source, R.id.tv_agree_price, "field 'tv_agree_price'", TextView.class);
    target.tv_agree_status = Utils.findRequiredViewAsType(source, R.id.tv_agree_status, "field 'tv_agree_status'", TextView.class);
    target.goods_img = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goods_img'", ImageView.class);
    target.goods_title = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goods_title'", TextView.class);
    target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
    target.goods_amount_text = Utils.findRequiredViewAsType(source, R.id.goods_amount_text, "field 'goods_amount_text'", TextView.class);
    target.goods_attr = Utils.findRequiredViewAsType(source, R.id.goods_attr, "field 'goods_attr'", TextView.class);
    target.tv_refund_type = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tv_refund_type'", TextView.class);
    target.tv_refund_reason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tv_refund_reason'", TextView.class);
    target.ll_refund_goods_type = Utils.findRequiredViewAsType(source, R.id.ll_refund_goods_type, "field 'll_refund_goods_type'", LinearLayout.class);
    target.tv_refund_price = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tv_refund_price'", TextView.class);
    target.tv_refund_explain = Utils.findRequiredViewAsType(source, R.id.tv_refund_explain, "field 'tv_refund_explain'", TextView.class);
    target.ll_refund_img = Utils.findRequiredViewAsType(source, R.id.ll_refund_img, "field 'll_refund_img'", LinearLayout.class);
    target.ll_tjkd = Utils.findRequiredViewAsType(source, R.id.ll_tjkd, "field 'll_tjkd'", LinearLayout.class);
    target.tv_addressName = Utils.findRequiredViewAsType(source, R.id.tv_addressName, "field 'tv_addressName'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.sp_send_mane = Utils.findRequiredViewAsType(source, R.id.sp_send_mane, "field 'sp_send_mane'", Spinner.class);
    target.et_send_id = Utils.findRequiredViewAsType(source, R.id.et_send_id, "field 'et_send_id'", EditText.class);
    // The submit button is both a bound field and a click source, so it is found once, cast for
    // the field and kept in btnSubmitView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back and customer-service views have no field; only the view is kept so its listener can
    // be cleared.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer, "method 'onClick'");
    tvCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RefundOrderDetailActivity target = this.target;
    // A second unbind fails fast because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_refund_status = null;
    target.tv_apply_date = null;
    target.tv_apply_time = null;
    target.tv_agree_date = null;
    target.tv_agree_time = null;
    target.ll_agree_apply = null;
    target.tv_agree_price = null;
    target.tv_agree_status = null;
    target.goods_img = null;
    target.goods_title = null;
    target.goods_price = null;
    target.goods_amount_text = null;
    target.goods_attr = null;
    target.tv_refund_type = null;
    target.tv_refund_reason = null;
    target.ll_refund_goods_type = null;
    target.tv_refund_price = null;
    target.tv_refund_explain = null;
    target.ll_refund_img = null;
    target.ll_tjkd = null;
    target.tv_addressName = null;
    target.tv_address = null;
    target.sp_send_mane = null;
    target.et_send_id = null;
    target.btn_submit = null;

    // Removing the listeners drops their references to the activity, after the view fields have
    // already been nulled.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvCustomerView.setOnClickListener(null);
    tvCustomerView = null;
  }
}

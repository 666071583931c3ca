/*
 * Connects CancelSaleOrderActivity's view fields and click handlers to its inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it, and
 * wires five clickable views to route into target.onClick. Two of those also fill fields, while
 * back, customer service and submit are wired for clicks only. unbind reverses all of this and can
 * be called once per binding.
 */
package com.calvonor.customer.activity.sell;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class CancelSaleOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the binding as already released.
   */
  private CancelSaleOrderActivity target;

  /**
   * Clickable views are kept separately so unbind can detach their listeners even after the
   * target's fields are cleared.
   */
  private View viewBtnAddAddress;

  private View viewRlModify;

  private View viewTvBack;

  private View viewTvCustomer;

  private View viewBtnSubmit;

  public CancelSaleOrderActivity_ViewBinding(CancelSaleOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CancelSaleOrderActivity_ViewBinding(final CancelSaleOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_pinlei = Utils.findRequiredViewAsType(source, R.id.tv_pinlei, "field 'tv_pinlei'", TextView.class);
    target.tv_pinpai = Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'tv_pinpai'", TextView.class);
    target.tv_qwjg = Utils.findRequiredViewAsType(source, R.id.tv_qwjg, "field 'tv_qwjg'", TextView.class);
    target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
    target.sp_reason = Utils.findRequiredViewAsType(source, R.id.sp_reason, "field 'sp_reason'", Spinner.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.ll_reason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'll_reason'", LinearLayout.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.layout_kuaidi = Utils.findRequiredViewAsType(source, R.id.layout_kuaidi, "field 'layout_kuaidi'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // The same view is kept as a field and wired for clicks, so the lookup error text names both
    // the field and onClick.
    view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'btn_add_address' and method 'onClick'");
    target.btn_add_address = Utils.castView(view, R.id.btn_add_address, "field 'btn_add_address'", TextView.class);
    viewBtnAddAddress = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, which
    // guards against repeated taps, submit included.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify, "field 'rl_modify' and method 'onClick'");
    target.rl_modify = Utils.castView(view, R.id.rl_modify, "field 'rl_modify'", RelativeLayout.class);
    viewRlModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field is kept for the back, customer service and submit views; they are looked up only to
    // attach click handling.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer, "method 'onClick'");
    viewTvCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancelSaleOrderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields leaves the activity holding no references into the released layout.
    target.tv_title = null;
    target.tv_pinlei = null;
    target.tv_pinpai = null;
    target.tv_qwjg = null;
    target.ll_image = null;
    target.sp_reason = null;
    target.ll_info = null;
    target.ll_reason = null;
    target.ll_address = null;
    target.layout_kuaidi = null;
    target.tv_name = null;
    target.tv_address = null;
    target.btn_add_address = null;
    target.rl_modify = null;

    // Listeners are removed before the saved views are dropped, so no click can reach the activity
    // afterwards.
    viewBtnAddAddress.setOnClickListener(null);
    viewBtnAddAddress = null;
    viewRlModify.setOnClickListener(null);
    viewRlModify = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvCustomer.setOnClickListener(null);
    viewTvCustomer = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}

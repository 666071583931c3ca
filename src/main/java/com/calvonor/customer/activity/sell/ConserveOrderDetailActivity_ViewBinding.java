/*
 * Wires the views of ConserveOrderDetailActivity to its fields and routes their clicks to its
 * onClick method, using the Butter Knife helper classes. The constructor looks up each required
 * view id in a source hierarchy and casts it to the field's type. For fourteen of those views it
 * also installs a debouncing click listener that forwards to target.onClick. The binding keeps its
 * own reference to each of those fourteen views so that unbind can detach their listeners later.
 * unbind may run only once; afterwards the activity's bound fields are null and the binding holds
 * no view references.
 */
package com.calvonor.customer.activity.sell;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;
import com.calvonor.customer.ui.ClearEditText;

/**
 * Implements Unbinder so the owner can release these bindings through the library's common
 * interface without knowing this class.
 */
public class ConserveOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and a second unbind call
   * detects that null.
   */
  private ConserveOrderDetailActivity target;

  /**
   * Each View field from here down holds one view that got a click listener, kept only so unbind
   * can clear that listener. Four of them (tv_back, img_copy, tv_customer, img_daohang) have no
   * matching field on the activity.
   */
  private View ll_ckwlView;

  private View ll_hjwlView;

  private View ll_imageView;

  private View btn_cancelView;

  private View btn_agreeView;

  private View btn_insureView;

  private View btn_sendView;

  private View btn_adressView;

  private View btn_submitView;

  private View iv_closeView;

  private View tv_backView;

  private View img_copyView;

  private View tv_customerView;

  private View img_daohangView;

  /**
   * Convenience form for binding a whole activity. It searches the window's decor view, so the
   * layout must already be set on the activity; otherwise the required lookups throw.
   */
  public ConserveOrderDetailActivity_ViewBinding(
      ConserveOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup happens eagerly here. The first id that is missing from source, or whose view is
   * the wrong class, throws. Any fields assigned before that point stay set on the target.
   */
  public ConserveOrderDetailActivity_ViewBinding(final ConserveOrderDetailActivity target,
      View source) {
    this.target = target;

    // The string argument is only the description used in the exception message when the id is
    // missing or the cast fails.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // Reused scratch variable for views that need both a field assignment and a click listener.
    View view;
    // Looked up untyped first, so the same instance can be cast for the field and also stored for
    // listener cleanup.
    view = Utils.findRequiredView(source, R.id.ll_ckwl, "field 'll_ckwl' and method 'onClick'");
    target.ll_ckwl = Utils.castView(view, R.id.ll_ckwl, "field 'll_ckwl'", LinearLayout.class);
    // Kept separately because unbind nulls the activity's field before it removes the listener, so
    // it removes the listener through this reference.
    ll_ckwlView = view;
    // DebouncingOnClickListener drops further clicks that arrive while an earlier one is still
    // being handled, so a quick double tap normally calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share this single onClick handler, so the handler must tell them
        // apart from the view passed in.
        target.onClick(p0);
      }
    });
    target.tv_wlzt = Utils.findRequiredViewAsType(source, R.id.tv_wlzt, "field 'tv_wlzt'", TextView.class);
    target.tv_wlsj = Utils.findRequiredViewAsType(source, R.id.tv_wlsj, "field 'tv_wlsj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hjwl, "field 'll_hjwl' and method 'onClick'");
    target.ll_hjwl = Utils.castView(view, R.id.ll_hjwl, "field 'll_hjwl'", LinearLayout.class);
    ll_hjwlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_hjwlzt = Utils.findRequiredViewAsType(source, R.id.tv_hjwlzt, "field 'tv_hjwlzt'", TextView.class);
    target.tv_hjwlsj = Utils.findRequiredViewAsType(source, R.id.tv_hjwlsj, "field 'tv_hjwlsj'", TextView.class);
    target.ll_hjdz = Utils.findRequiredViewAsType(source, R.id.ll_hjdz, "field 'll_hjdz'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.ll_qxxx = Utils.findRequiredViewAsType(source, R.id.ll_qxxx, "field 'll_qxxx'", LinearLayout.class);
    target.ll_hjfs = Utils.findRequiredViewAsType(source, R.id.ll_hjfs, "field 'll_hjfs'", LinearLayout.class);
    target.tv_cancel_reason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tv_cancel_reason'", TextView.class);
    target.tv_pinlei = Utils.findRequiredViewAsType(source, R.id.tv_pinlei, "field 'tv_pinlei'", TextView.class);
    target.tv_leixing = Utils.findRequiredViewAsType(source, R.id.tv_leixing, "field 'tv_leixing'", TextView.class);
    target.tv_pinpai = Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'tv_pinpai'", TextView.class);
    target.tv_fwxm = Utils.findRequiredViewAsType(source, R.id.tv_fwxm, "field 'tv_fwxm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_image, "field 'll_image' and method 'onClick'");
    target.ll_image = Utils.castView(view, R.id.ll_image, "field 'll_image'", LinearLayout.class);
    ll_imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_sfje = Utils.findRequiredViewAsType(source, R.id.ll_sfje, "field 'll_sfje'", LinearLayout.class);
    target.ll_spje = Utils.findRequiredViewAsType(source, R.id.ll_spje, "field 'll_spje'", LinearLayout.class);
    target.tv_spje = Utils.findRequiredViewAsType(source, R.id.tv_spje, "field 'tv_spje'", TextView.class);
    target.tv_sfje = Utils.findRequiredViewAsType(source, R.id.tv_sfje, "field 'tv_sfje'", TextView.class);
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.ll_yjsj = Utils.findRequiredViewAsType(source, R.id.ll_yjsj, "field 'll_yjsj'", LinearLayout.class);
    target.tv_yjsj = Utils.findRequiredViewAsType(source, R.id.tv_yjsj, "field 'tv_yjsj'", TextView.class);
    target.ll_cjsj = Utils.findRequiredViewAsType(source, R.id.ll_cjsj, "field 'll_cjsj'", LinearLayout.class);
    target.tv_cjsj = Utils.findRequiredViewAsType(source, R.id.tv_cjsj, "field 'tv_cjsj'", TextView.class);
    target.ll_fksj = Utils.findRequiredViewAsType(source, R.id.ll_fksj, "field 'll_fksj'", LinearLayout.class);
    target.tv_fksj = Utils.findRequiredViewAsType(source, R.id.tv_fksj, "field 'tv_fksj'", TextView.class);
    target.ll_fkfs = Utils.findRequiredViewAsType(source, R.id.ll_fkfs, "field 'll_fkfs'", LinearLayout.class);
    target.tv_fkfs = Utils.findRequiredViewAsType(source, R.id.tv_fkfs, "field 'tv_fkfs'", TextView.class);
    target.ll_yhsj = Utils.findRequiredViewAsType(source, R.id.ll_yhsj, "field 'll_yhsj'", LinearLayout.class);
    target.tv_yhsj = Utils.findRequiredViewAsType(source, R.id.tv_yhsj, "field 'tv_yhsj'", TextView.class);
    target.ll_shsj = Utils.findRequiredViewAsType(source, R.id.ll_shsj, "field 'll_shsj'", LinearLayout.class);
    target.tv_shsj = Utils.findRequiredViewAsType(source, R.id.tv_shsj, "field 'tv_shsj'", TextView.class);
    target.ll_qxsj = Utils.findRequiredViewAsType(source, R.id.ll_qxsj, "field 'll_qxsj'", LinearLayout.class);
    target.tv_qxsj = Utils.findRequiredViewAsType(source, R.id.tv_qxsj, "field 'tv_qxsj'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // The bottom-bar buttons below follow the same pattern: field, retained reference, then the
    // shared onClick listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    btn_cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btn_agree' and method 'onClick'");
    target.btn_agree = Utils.castView(view, R.id.btn_agree, "field 'btn_agree'", Button.class);
    btn_agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_insure, "field 'btn_insure' and method 'onClick'");
    target.btn_insure = Utils.castView(view, R.id.btn_insure, "field 'btn_insure'", Button.class);
    btn_insureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onClick'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    btn_sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_adress, "field 'btn_adress' and method 'onClick'");
    target.btn_adress = Utils.castView(view, R.id.btn_adress, "field 'btn_adress'", Button.class);
    btn_adressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_submit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'll_submit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btn_submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    iv_closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.tv_store_address = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tv_store_address'", TextView.class);
    // Spinner and ClearEditText are bound like the plain views. The cast checks against the class
    // requested here, so the layout must declare that type or a subclass of it.
    target.sp_express = Utils.findRequiredViewAsType(source, R.id.sp_express, "field 'sp_express'", Spinner.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", ClearEditText.class);
    // ll_mdzt is cast to RelativeLayout, unlike the other ll_ fields. The layout, this class
    // argument and the activity field's type have to agree.
    target.ll_mdzt = Utils.findRequiredViewAsType(source, R.id.ll_mdzt, "field 'll_mdzt'", RelativeLayout.class);
    target.ll_ztm = Utils.findRequiredViewAsType(source, R.id.ll_ztm, "field 'll_ztm'", LinearLayout.class);
    target.tv_mdzt_name = Utils.findRequiredViewAsType(source, R.id.tv_mdzt_name, "field 'tv_mdzt_name'", TextView.class);
    target.tv_mdzt_address = Utils.findRequiredViewAsType(source, R.id.tv_mdzt_address, "field 'tv_mdzt_address'", TextView.class);
    target.iv_ztm = Utils.findRequiredViewAsType(source, R.id.iv_ztm, "field 'iv_ztm'", ImageView.class);
    // From here on, views are bound only for clicks. The description names just the method, the
    // activity gets no field, and the retained reference is the only handle to each view.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tv_backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_copy, "method 'onClick'");
    img_copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer, "method 'onClick'");
    tv_customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_daohang, "method 'onClick'");
    img_daohangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the bindings in a fixed order: detach target, clear its fields, then strip listeners
   * from the retained views.
   */
  @Override
  public void unbind() {
    ConserveOrderDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding stops referencing the activity and any later
    // call fails the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the view hierarchy. Activity code that
    // reads these fields after unbind gets null.
    target.tv_status = null;
    target.ll_ckwl = null;
    target.tv_wlzt = null;
    target.tv_wlsj = null;
    target.ll_hjwl = null;
    target.tv_hjwlzt = null;
    target.tv_hjwlsj = null;
    target.ll_hjdz = null;
    target.tv_name = null;
    target.tv_address = null;
    target.ll_qxxx = null;
    target.ll_hjfs = null;
    target.tv_cancel_reason = null;
    target.tv_pinlei = null;
    target.tv_leixing = null;
    target.tv_pinpai = null;
    target.tv_fwxm = null;
    target.ll_image = null;
    target.ll_sfje = null;
    target.ll_spje = null;
    target.tv_spje = null;
    target.tv_sfje = null;
    target.tv_order_id = null;
    target.tv_create_time = null;
    target.ll_yjsj = null;
    target.tv_yjsj = null;
    target.ll_cjsj = null;
    target.tv_cjsj = null;
    target.ll_fksj = null;
    target.tv_fksj = null;
    target.ll_fkfs = null;
    target.tv_fkfs = null;
    target.ll_yhsj = null;
    target.tv_yhsj = null;
    target.ll_shsj = null;
    target.tv_shsj = null;
    target.ll_qxsj = null;
    target.tv_qxsj = null;
    target.ll_bottom = null;
    target.btn_cancel = null;
    target.btn_agree = null;
    target.btn_insure = null;
    target.btn_send = null;
    target.btn_adress = null;
    target.ll_submit = null;
    target.btn_submit = null;
    target.iv_close = null;
    target.tv_store_name = null;
    target.tv_store_address = null;
    target.sp_express = null;
    target.et_code = null;
    target.ll_mdzt = null;
    target.ll_ztm = null;
    target.tv_mdzt_name = null;
    target.tv_mdzt_address = null;
    target.iv_ztm = null;

    // Setting the listener to null removes the anonymous listener, which holds the activity
    // through the final target parameter. Each retained view reference is then dropped as well.
    ll_ckwlView.setOnClickListener(null);
    ll_ckwlView = null;
    ll_hjwlView.setOnClickListener(null);
    ll_hjwlView = null;
    ll_imageView.setOnClickListener(null);
    ll_imageView = null;
    btn_cancelView.setOnClickListener(null);
    btn_cancelView = null;
    btn_agreeView.setOnClickListener(null);
    btn_agreeView = null;
    btn_insureView.setOnClickListener(null);
    btn_insureView = null;
    btn_sendView.setOnClickListener(null);
    btn_sendView = null;
    btn_adressView.setOnClickListener(null);
    btn_adressView = null;
    btn_submitView.setOnClickListener(null);
    btn_submitView = null;
    iv_closeView.setOnClickListener(null);
    iv_closeView = null;
    tv_backView.setOnClickListener(null);
    tv_backView = null;
    img_copyView.setOnClickListener(null);
    img_copyView = null;
    tv_customerView.setOnClickListener(null);
    tv_customerView = null;
    img_daohangView.setOnClickListener(null);
    img_daohangView = null;
  }
}

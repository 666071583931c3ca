/*
 * Lets the sale order detail screen use its views: the constructor finds each view by id under one
 * root, casts it and stores it in the activity's fields. Clickable views are wrapped in debouncing
 * listeners that all call the activity's single onClick. Those clickable views are also kept here,
 * including three the activity holds no field for, so unbind can later take the listeners off
 * them. The constructor runs first; unbind may follow once, and it clears the activity fields,
 * then the listeners.
 */
package com.calvonor.customer.activity.sell;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;
import com.calvonor.customer.ui.ClearEditText;

/**
 * Binds SaleOrderDetailActivity's views to its fields and sends the clicks named in its
 * @OnClick to onClick; unbind undoes every assignment and may run only once.
 */
public class SaleOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is what makes a second unbind
   * call throw.
   */
  private SaleOrderDetailActivity target;

  /**
   * These hold the views that got a click listener, so unbind can remove each listener. They need
   * their own fields because img_copy, tv_back and tv_customer have no field on the activity to
   * reach them through.
   */
  private View viewLlImage;
  private View viewLlCkwl;
  private View viewLlHjwl;
  private View viewBtnCancel;
  private View viewBtnAgree;
  private View viewBtnRelaunch;
  private View viewBtnCertificate;
  private View viewBtnRecycle;
  private View viewBtnAddress;
  private View viewBtnInsure;
  private View viewBtnSubmit;
  private View viewIvClose;
  private View viewImgCopy;
  private View viewTvBack;
  private View viewTvCustomer;

  /**
   * Searches the whole window's view tree, so the activity must already have its layout set;
   * otherwise each required lookup below fails.
   */
  public SaleOrderDetailActivity_ViewBinding(SaleOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because every anonymous listener below captures it; source is
   * the root under which every id is looked up.
   */
  public SaleOrderDetailActivity_ViewBinding(final SaleOrderDetailActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a cast and a listener, so each listener is attached to
    // the view found just before it.
    View view;
    // Each required lookup throws at once if the id is absent under source or the view has the
    // wrong class. The quoted text names the field in that error, so a layout that lacks any of
    // these ids stops binding.
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price_type = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tv_price_type'", TextView.class);
    target.tv_pinlei = Utils.findRequiredViewAsType(source, R.id.tv_pinlei, "field 'tv_pinlei'", TextView.class);
    target.tv_pinpai = Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'tv_pinpai'", TextView.class);
    target.tv_qwjg = Utils.findRequiredViewAsType(source, R.id.tv_qwjg, "field 'tv_qwjg'", TextView.class);
    // Clickable fields are found once as a plain View, cast for the field, and then get a
    // listener. The description names both the field and the method so a failure points at either
    // use.
    view = Utils.findRequiredView(source, R.id.ll_image, "field 'll_image' and method 'onClick'");
    target.ll_image = Utils.castView(view, R.id.ll_image, "field 'll_image'", LinearLayout.class);
    viewLlImage = view;
    // The debouncing base class drops a click that arrives right after another one has been
    // handled. This keeps a quick double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same method, which tells the views apart by p0's id. A new
        // clickable view therefore also needs a case in the activity's onClick.
        target.onClick(p0);
      }
    });
    target.ll_gjsj = Utils.findRequiredViewAsType(source, R.id.ll_gjsj, "field 'll_gjsj'", LinearLayout.class);
    target.tv_gjsj = Utils.findRequiredViewAsType(source, R.id.tv_gjsj, "field 'tv_gjsj'", TextView.class);
    target.ll_qxsj = Utils.findRequiredViewAsType(source, R.id.ll_qxsj, "field 'll_qxsj'", LinearLayout.class);
    target.tv_qxsj = Utils.findRequiredViewAsType(source, R.id.tv_qxsj, "field 'tv_qxsj'", TextView.class);
    target.ll_jcsj = Utils.findRequiredViewAsType(source, R.id.ll_jcsj, "field 'll_jcsj'", LinearLayout.class);
    target.tv_jcsj = Utils.findRequiredViewAsType(source, R.id.tv_jcsj, "field 'tv_jcsj'", TextView.class);
    target.ll_cjsj = Utils.findRequiredViewAsType(source, R.id.ll_cjsj, "field 'll_cjsj'", LinearLayout.class);
    target.tv_cjsj = Utils.findRequiredViewAsType(source, R.id.tv_cjsj, "field 'tv_cjsj'", TextView.class);
    target.ll_tysj = Utils.findRequiredViewAsType(source, R.id.ll_tysj, "field 'll_tysj'", LinearLayout.class);
    target.tv_tysj = Utils.findRequiredViewAsType(source, R.id.tv_tysj, "field 'tv_tysj'", TextView.class);
    target.ll_fksj = Utils.findRequiredViewAsType(source, R.id.ll_fksj, "field 'll_fksj'", LinearLayout.class);
    target.tv_fksj = Utils.findRequiredViewAsType(source, R.id.tv_fksj, "field 'tv_fksj'", TextView.class);
    target.ll_hjdz = Utils.findRequiredViewAsType(source, R.id.ll_hjdz, "field 'll_hjdz'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.ll_shjd = Utils.findRequiredViewAsType(source, R.id.ll_shjd, "field 'll_shjd'", LinearLayout.class);
    target.tv_shzt = Utils.findRequiredViewAsType(source, R.id.tv_shzt, "field 'tv_shzt'", TextView.class);
    target.tv_shsj = Utils.findRequiredViewAsType(source, R.id.tv_shsj, "field 'tv_shsj'", TextView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.tv_store_address = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tv_store_address'", TextView.class);
    // Same pattern as ll_image: the field is assigned and the view keeps a listener reference so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ll_ckwl, "field 'll_ckwl' and method 'onClick'");
    target.ll_ckwl = Utils.castView(view, R.id.ll_ckwl, "field 'll_ckwl'", LinearLayout.class);
    viewLlCkwl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_wlzt = Utils.findRequiredViewAsType(source, R.id.tv_wlzt, "field 'tv_wlzt'", TextView.class);
    target.tv_wlsj = Utils.findRequiredViewAsType(source, R.id.tv_wlsj, "field 'tv_wlsj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hjwl, "field 'll_hjwl' and method 'onClick'");
    target.ll_hjwl = Utils.castView(view, R.id.ll_hjwl, "field 'll_hjwl'", LinearLayout.class);
    viewLlHjwl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_hjwlzt = Utils.findRequiredViewAsType(source, R.id.tv_hjwlzt, "field 'tv_hjwlzt'", TextView.class);
    target.tv_hjwlsj = Utils.findRequiredViewAsType(source, R.id.tv_hjwlsj, "field 'tv_hjwlsj'", TextView.class);
    target.ll_qxxx = Utils.findRequiredViewAsType(source, R.id.ll_qxxx, "field 'll_qxxx'", LinearLayout.class);
    target.tv_cancel_reason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tv_cancel_reason'", TextView.class);
    target.ll_hssj = Utils.findRequiredViewAsType(source, R.id.ll_hssj, "field 'll_hssj'", LinearLayout.class);
    target.tv_hssj = Utils.findRequiredViewAsType(source, R.id.tv_hssj, "field 'tv_hssj'", TextView.class);
    target.ll_jjsj = Utils.findRequiredViewAsType(source, R.id.ll_jjsj, "field 'll_jjsj'", LinearLayout.class);
    target.tv_jjsj = Utils.findRequiredViewAsType(source, R.id.tv_jjsj, "field 'tv_jjsj'", TextView.class);
    target.ll_hjfs = Utils.findRequiredViewAsType(source, R.id.ll_hjfs, "field 'll_hjfs'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // The action buttons below repeat this find, cast, remember and listen sequence. Their fields
    // and listeners are cleared in the same order in unbind.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btn_agree' and method 'onClick'");
    target.btn_agree = Utils.castView(view, R.id.btn_agree, "field 'btn_agree'", Button.class);
    viewBtnAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_relaunch, "field 'btn_relaunch' and method 'onClick'");
    target.btn_relaunch = Utils.castView(view, R.id.btn_relaunch, "field 'btn_relaunch'", Button.class);
    viewBtnRelaunch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_certificate, "field 'btn_certificate' and method 'onClick'");
    target.btn_certificate = Utils.castView(view, R.id.btn_certificate, "field 'btn_certificate'", Button.class);
    viewBtnCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recycle, "field 'btn_recycle' and method 'onClick'");
    target.btn_recycle = Utils.castView(view, R.id.btn_recycle, "field 'btn_recycle'", Button.class);
    viewBtnRecycle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_address, "field 'btn_address' and method 'onClick'");
    target.btn_address = Utils.castView(view, R.id.btn_address, "field 'btn_address'", Button.class);
    viewBtnAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_insure, "field 'btn_insure' and method 'onClick'");
    target.btn_insure = Utils.castView(view, R.id.btn_insure, "field 'btn_insure'", Button.class);
    viewBtnInsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three are field-only bindings with no click handling, so unbind just nulls them and
    // keeps no extra reference.
    target.ll_submit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'll_submit'", LinearLayout.class);
    target.sp_express = Utils.findRequiredViewAsType(source, R.id.sp_express, "field 'sp_express'", Spinner.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click; the activity has no field for it, so viewImgCopy is the only
    // reference unbind can use to clear the listener.
    view = Utils.findRequiredView(source, R.id.img_copy, "method 'onClick'");
    viewImgCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like img_copy, tv_back is click-only, and its listener is removed through viewTvBack.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last click-only binding; if it throws, the earlier fields and listeners stay set while the
    // constructor fails.
    view = Utils.findRequiredView(source, R.id.tv_customer, "method 'onClick'");
    viewTvCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Needs a prior successful constructor. After this call the activity's view fields are null and
   * no bound view will call onClick again.
   */
  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the clearing below still has the
    // activity while a repeated call sees null.
    SaleOrderDetailActivity target = this.target;
    // Checking before any clearing means a second call throws without touching views whose
    // references are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code that reads any of these fields after unbind gets null, so it must not touch
    // them once unbound.
    target.tv_order_id = null;
    target.tv_create_time = null;
    target.tv_status = null;
    target.tv_price = null;
    target.tv_price_type = null;
    target.tv_pinlei = null;
    target.tv_pinpai = null;
    target.tv_qwjg = null;
    target.ll_image = null;
    target.ll_gjsj = null;
    target.tv_gjsj = null;
    target.ll_qxsj = null;
    target.tv_qxsj = null;
    target.ll_jcsj = null;
    target.tv_jcsj = null;
    target.ll_cjsj = null;
    target.tv_cjsj = null;
    target.ll_tysj = null;
    target.tv_tysj = null;
    target.ll_fksj = null;
    target.tv_fksj = null;
    target.ll_hjdz = null;
    target.tv_name = null;
    target.tv_address = null;
    target.ll_shjd = null;
    target.tv_shzt = null;
    target.tv_shsj = null;
    target.tv_store_name = null;
    target.tv_store_address = null;
    target.ll_ckwl = null;
    target.tv_wlzt = null;
    target.tv_wlsj = null;
    target.ll_hjwl = null;
    target.tv_hjwlzt = null;
    target.tv_hjwlsj = null;
    target.ll_qxxx = null;
    target.tv_cancel_reason = null;
    target.ll_hssj = null;
    target.tv_hssj = null;
    target.ll_jjsj = null;
    target.tv_jjsj = null;
    target.ll_hjfs = null;
    target.ll_bottom = null;
    target.btn_cancel = null;
    target.btn_agree = null;
    target.btn_relaunch = null;
    target.btn_certificate = null;
    target.btn_recycle = null;
    target.btn_address = null;
    target.btn_insure = null;
    target.ll_submit = null;
    target.sp_express = null;
    target.et_code = null;
    target.btn_submit = null;
    target.iv_close = null;

    // Removing each listener stops the views from holding the anonymous listeners, and through
    // them the activity. The fields are then nulled so this binding holds no views either.
    viewLlImage.setOnClickListener(null);
    viewLlImage = null;
    viewLlCkwl.setOnClickListener(null);
    viewLlCkwl = null;
    viewLlHjwl.setOnClickListener(null);
    viewLlHjwl = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnAgree.setOnClickListener(null);
    viewBtnAgree = null;
    viewBtnRelaunch.setOnClickListener(null);
    viewBtnRelaunch = null;
    viewBtnCertificate.setOnClickListener(null);
    viewBtnCertificate = null;
    viewBtnRecycle.setOnClickListener(null);
    viewBtnRecycle = null;
    viewBtnAddress.setOnClickListener(null);
    viewBtnAddress = null;
    viewBtnInsure.setOnClickListener(null);
    viewBtnInsure = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewImgCopy.setOnClickListener(null);
    viewImgCopy = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    // Last of the fifteen click views; each view set in the constructor has its listener removed
    // here.
    viewTvCustomer.setOnClickListener(null);
    viewTvCustomer = null;
  }
}

/*
 * Connects RepairOrderDetailActivity's view fields to the views in its layout by id, routes clicks
 * on fourteen of those views to the activity's single onClick method, and later undoes all of it.
 * The constructor looks up each required view under a root view, casts it to the field's declared
 * type and assigns it to the activity. Views that also take clicks are kept in this binder's own
 * fields, because some of them have no field on the activity. unbind may run once only: it clears
 * the activity's fields, detaches every listener installed here and drops the target.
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
 * Implements ButterKnife's Unbinder, so the owner releases these bindings with one unbind call.
 */
public class RepairOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as its guard against a second call.
   */
  private RepairOrderDetailActivity target;

  /**
   * Each view* field keeps a clicked view only so unbind can remove its listener later.
   */
  private View viewLlCkwl;

  private View viewLlHjwl;

  private View viewBtnCancel;

  private View viewLlImage;

  private View viewBtnAgree;

  private View viewBtnInsure;

  private View viewBtnSend;

  private View viewBtnAdress;

  private View viewBtnSubmit;

  private View viewIvClose;

  private View viewTvBack;

  private View viewImgCopy;

  private View viewTvCustomer;

  private View viewImgDaohang;

  /**
   * Uses the activity window's decor view as the root, so every id is searched across the whole
   * window; the content view must already be set, or the first required lookup fails.
   */
  public RepairOrderDetailActivity_ViewBinding(RepairOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener below captures it.
   */
  public RepairOrderDetailActivity_ViewBinding(final RepairOrderDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable lookup: it holds the found view while it is cast, stored in a
    // view* field and given a listener.
    View view;
    // findRequiredViewAsType finds the view by id and casts it in one step; ButterKnife throws
    // IllegalStateException, quoting the description string, if the id is absent or the type does
    // not match.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // The description names both the field and the click method, so an error for a missing view
    // reports both uses of it.
    view = Utils.findRequiredView(source, R.id.ll_ckwl, "field 'll_ckwl' and method 'onClick'");
    // castView checks that the view found just above really is a LinearLayout before it is
    // assigned to the field.
    target.ll_ckwl = Utils.castView(view, R.id.ll_ckwl, "field 'll_ckwl'", LinearLayout.class);
    viewLlCkwl = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view forwards to the same onClick, so the activity must branch on
        // clicked.getId() to tell them apart.
        target.onClick(clicked);
      }
    });
    // Display-only views are bound without listeners and therefore need no view* field.
    target.tv_wlzt = Utils.findRequiredViewAsType(source, R.id.tv_wlzt, "field 'tv_wlzt'", TextView.class);
    target.tv_wlsj = Utils.findRequiredViewAsType(source, R.id.tv_wlsj, "field 'tv_wlsj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hjwl, "field 'll_hjwl' and method 'onClick'");
    target.ll_hjwl = Utils.castView(view, R.id.ll_hjwl, "field 'll_hjwl'", LinearLayout.class);
    viewLlHjwl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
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
    // ll_image is bound both as a field and as a click source, like ll_ckwl and ll_hjwl above.
    view = Utils.findRequiredView(source, R.id.ll_image, "field 'll_image' and method 'onClick'");
    target.ll_image = Utils.castView(view, R.id.ll_image, "field 'll_image'", LinearLayout.class);
    viewLlImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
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
    target.ll_wxsj = Utils.findRequiredViewAsType(source, R.id.ll_wxsj, "field 'll_wxsj'", LinearLayout.class);
    target.tv_wxsj = Utils.findRequiredViewAsType(source, R.id.tv_wxsj, "field 'tv_wxsj'", TextView.class);
    target.ll_shsj = Utils.findRequiredViewAsType(source, R.id.ll_shsj, "field 'll_shsj'", LinearLayout.class);
    target.tv_shsj = Utils.findRequiredViewAsType(source, R.id.tv_shsj, "field 'tv_shsj'", TextView.class);
    target.ll_qxsj = Utils.findRequiredViewAsType(source, R.id.ll_qxsj, "field 'll_qxsj'", LinearLayout.class);
    target.tv_qxsj = Utils.findRequiredViewAsType(source, R.id.tv_qxsj, "field 'tv_qxsj'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // The action buttons that follow each get a field on the activity and a listener forwarding to
    // onClick.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btn_agree' and method 'onClick'");
    target.btn_agree = Utils.castView(view, R.id.btn_agree, "field 'btn_agree'", Button.class);
    viewBtnAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_insure, "field 'btn_insure' and method 'onClick'");
    target.btn_insure = Utils.castView(view, R.id.btn_insure, "field 'btn_insure'", Button.class);
    viewBtnInsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onClick'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_adress, "field 'btn_adress' and method 'onClick'");
    target.btn_adress = Utils.castView(view, R.id.btn_adress, "field 'btn_adress'", Button.class);
    viewBtnAdress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // ll_submit is a plain field bound without a listener, unlike btn_submit below it.
    target.ll_submit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'll_submit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.tv_store_address = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tv_store_address'", TextView.class);
    // Bound as a Spinner, so the layout element for sp_express must be a Spinner or a subclass of
    // it.
    target.sp_express = Utils.findRequiredViewAsType(source, R.id.sp_express, "field 'sp_express'", Spinner.class);
    // The cast is to the app's ClearEditText, so a plain EditText in the layout under this id
    // would fail the cast.
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", ClearEditText.class);
    // Despite its ll_ prefix this field is bound as a RelativeLayout; the layout must match that
    // type.
    target.ll_mdzt = Utils.findRequiredViewAsType(source, R.id.ll_mdzt, "field 'll_mdzt'", RelativeLayout.class);
    target.ll_ztm = Utils.findRequiredViewAsType(source, R.id.ll_ztm, "field 'll_ztm'", LinearLayout.class);
    target.tv_mdzt_name = Utils.findRequiredViewAsType(source, R.id.tv_mdzt_name, "field 'tv_mdzt_name'", TextView.class);
    target.tv_mdzt_address = Utils.findRequiredViewAsType(source, R.id.tv_mdzt_address, "field 'tv_mdzt_address'", TextView.class);
    target.iv_ztm = Utils.findRequiredViewAsType(source, R.id.iv_ztm, "field 'iv_ztm'", ImageView.class);
    // These last four views have no field on the activity; the view* field is the binder's only
    // reference, and unbind needs it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_copy, "method 'onClick'");
    viewImgCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer, "method 'onClick'");
    viewTvCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_daohang, "method 'onClick'");
    viewImgDaohang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Releases everything the constructor set up; calling it twice throws.
   */
  @Override
  public void unbind() {
    // Reads the target into a local first so this.target can be cleared before the activity's
    // fields are.
    RepairOrderDetailActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the views, so code reading them
    // after unbind sees null.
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
    target.ll_wxsj = null;
    target.tv_wxsj = null;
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

    // Removing each listener drops the view's reference to the anonymous listener that holds the
    // activity.
    viewLlCkwl.setOnClickListener(null);
    viewLlCkwl = null;
    viewLlHjwl.setOnClickListener(null);
    viewLlHjwl = null;
    viewLlImage.setOnClickListener(null);
    viewLlImage = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnAgree.setOnClickListener(null);
    viewBtnAgree = null;
    viewBtnInsure.setOnClickListener(null);
    viewBtnInsure = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewBtnAdress.setOnClickListener(null);
    viewBtnAdress = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewImgCopy.setOnClickListener(null);
    viewImgCopy = null;
    viewTvCustomer.setOnClickListener(null);
    viewTvCustomer = null;
    viewImgDaohang.setOnClickListener(null);
    viewImgDaohang = null;
  }
}

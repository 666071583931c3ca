/*
 * Binds the views of an OrderDetailsActivity to its fields and routes clicks on eleven of them to
 * the activity's single onClick. The constructor looks up each id in the source view tree, casts
 * the view to the field's type and assigns it on the target. For clickable ids it also keeps the
 * view in a field of its own and attaches a debouncing listener. unbind must follow a successful
 * construction and may run only once: it nulls every target field, detaches each stored listener
 * and drops the stored views, and a second call throws.
 */
package com.calvonor.customer.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind; a null value is how unbind tells that the
   * bindings were already released.
   */
  private OrderDetailsActivity target;

  /**
   * These click-view fields exist only so unbind can remove the listeners set on them. ll_tkjd,
   * ll_ckwl, tv_back and the five buttons are also exposed as target fields, while the last three
   * views are held here alone.
   */
  private View tkjdClickView;
  private View ckwlClickView;
  private View tvBackClickView;
  private View btnCancelClickView;
  private View btnSurePayClickView;
  private View btnConfirmReceiptClickView;
  private View btnToEvaluateClickView;
  private View btnDeliveryClickView;
  private View tvCopyOrderView;
  private View tvCustomerView;
  private View imgDaohangView;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view has to be
    // set before this constructor runs or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it. Every lookup is required: a
   * missing id or a view of another type throws at once, and the quoted text, such as "field
   * 'll_kdfh'", only names the member in that exception's message.
   */
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // Scratch holder reused for each view that needs both a field and a listener.
    View view;
    target.ll_kdfh = Utils.findRequiredViewAsType(source, R.id.ll_kdfh, "field 'll_kdfh'", LinearLayout.class);
    target.ll_mdzt = Utils.findRequiredViewAsType(source, R.id.ll_mdzt, "field 'll_mdzt'", RelativeLayout.class);
    target.ll_ztm = Utils.findRequiredViewAsType(source, R.id.ll_ztm, "field 'll_ztm'", LinearLayout.class);
    // Found untyped first and cast afterwards because the same view object receives both the
    // ll_tkjd field and a listener; castView throws if the layout holds something other than a
    // LinearLayout under this id.
    view = Utils.findRequiredView(source, R.id.ll_tkjd, "field 'll_tkjd' and method 'onClick'");
    target.ll_tkjd = Utils.castView(view, R.id.ll_tkjd, "field 'll_tkjd'", LinearLayout.class);
    // Kept so unbind can later detach the listener.
    tkjdClickView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by posting to the view, so taps arriving before that post runs are dropped; for example a
    // double tap on btn_sure_pay within one frame reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same onClick, so the activity has to tell them apart by
        // p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ckwl, "field 'll_ckwl' and method 'onClick'");
    // ll_ckwl is a RelativeLayout, unlike ll_tkjd above; the class passed to castView has to match
    // the layout's view for this id.
    target.ll_ckwl = Utils.castView(view, R.id.ll_ckwl, "field 'll_ckwl'", RelativeLayout.class);
    ckwlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain lookups like this one attach no listener and need no entry among the click-view
    // fields.
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    target.rl_order_status = Utils.findRequiredViewAsType(source, R.id.rl_order_status, "field 'rl_order_status'", RelativeLayout.class);
    target.rl_order_status2 = Utils.findRequiredViewAsType(source, R.id.rl_order_status2, "field 'rl_order_status2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.iv_order_status = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'iv_order_status'", ImageView.class);
    target.tv_rmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tv_rmb'", TextView.class);
    target.tv_realPrice = Utils.findRequiredViewAsType(source, R.id.tv_realPrice, "field 'tv_realPrice'", TextView.class);
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.goods_amoumt = Utils.findRequiredViewAsType(source, R.id.goods_amoumt, "field 'goods_amoumt'", TextView.class);
    target.tv_addressName = Utils.findRequiredViewAsType(source, R.id.tv_addressName, "field 'tv_addressName'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.ll_order_id = Utils.findRequiredViewAsType(source, R.id.ll_order_id, "field 'll_order_id'", LinearLayout.class);
    target.ll_create_time = Utils.findRequiredViewAsType(source, R.id.ll_create_time, "field 'll_create_time'", LinearLayout.class);
    target.ll_close_time = Utils.findRequiredViewAsType(source, R.id.ll_close_time, "field 'll_close_time'", LinearLayout.class);
    target.ll_pay_time = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'll_pay_time'", LinearLayout.class);
    target.ll_ship_time = Utils.findRequiredViewAsType(source, R.id.ll_ship_time, "field 'll_ship_time'", LinearLayout.class);
    target.ll_pay_type = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'll_pay_type'", LinearLayout.class);
    target.ll_finish_time = Utils.findRequiredViewAsType(source, R.id.ll_finish_time, "field 'll_finish_time'", LinearLayout.class);
    target.ll_apply_sale = Utils.findRequiredViewAsType(source, R.id.ll_apply_sale, "field 'll_apply_sale'", LinearLayout.class);
    target.ll_agree_apply = Utils.findRequiredViewAsType(source, R.id.ll_agree_apply, "field 'll_agree_apply'", LinearLayout.class);
    target.ll_goods_return = Utils.findRequiredViewAsType(source, R.id.ll_goods_return, "field 'll_goods_return'", LinearLayout.class);
    target.ll_pay_return = Utils.findRequiredViewAsType(source, R.id.ll_pay_return, "field 'll_pay_return'", LinearLayout.class);
    target.layout_btn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layout_btn'", LinearLayout.class);
    // The five action buttons are cast to TextView, so the layout may use TextView or any of its
    // subclasses for them.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
    btnCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure_pay, "field 'btn_sure_pay' and method 'onClick'");
    target.btn_sure_pay = Utils.castView(view, R.id.btn_sure_pay, "field 'btn_sure_pay'", TextView.class);
    btnSurePayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_receipt, "field 'btn_confirm_receipt' and method 'onClick'");
    target.btn_confirm_receipt = Utils.castView(view, R.id.btn_confirm_receipt, "field 'btn_confirm_receipt'", TextView.class);
    btnConfirmReceiptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_evaluate, "field 'btn_to_evaluate' and method 'onClick'");
    target.btn_to_evaluate = Utils.castView(view, R.id.btn_to_evaluate, "field 'btn_to_evaluate'", TextView.class);
    btnToEvaluateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delivery, "field 'btn_delivery' and method 'onClick'");
    target.btn_delivery = Utils.castView(view, R.id.btn_delivery, "field 'btn_delivery'", TextView.class);
    btnDeliveryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_discount_price1 = Utils.findRequiredViewAsType(source, R.id.tv_discount_price1, "field 'tv_discount_price1'", TextView.class);
    target.tv_discount_price2 = Utils.findRequiredViewAsType(source, R.id.tv_discount_price2, "field 'tv_discount_price2'", TextView.class);
    target.tv_all_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_all_pay_price, "field 'tv_all_pay_price'", TextView.class);
    target.tv_mdzt_name = Utils.findRequiredViewAsType(source, R.id.tv_mdzt_name, "field 'tv_mdzt_name'", TextView.class);
    target.tv_mdzt_address = Utils.findRequiredViewAsType(source, R.id.tv_mdzt_address, "field 'tv_mdzt_address'", TextView.class);
    target.iv_ztm = Utils.findRequiredViewAsType(source, R.id.iv_ztm, "field 'iv_ztm'", ImageView.class);
    target.tv_ckwl_state = Utils.findRequiredViewAsType(source, R.id.tv_ckwl_state, "field 'tv_ckwl_state'", TextView.class);
    target.tv_ckwl_time = Utils.findRequiredViewAsType(source, R.id.tv_ckwl_time, "field 'tv_ckwl_time'", TextView.class);
    target.tv_refundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refundStatus, "field 'tv_refundStatus'", TextView.class);
    target.tv_refundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refundAmount, "field 'tv_refundAmount'", TextView.class);
    target.tv_refundTime = Utils.findRequiredViewAsType(source, R.id.tv_refundTime, "field 'tv_refundTime'", TextView.class);
    // Listener-only binding: no activity field is assigned, and the description names just the
    // method, so a missing view reports that the onClick binding failed.
    view = Utils.findRequiredView(source, R.id.tv_copy_order, "method 'onClick'");
    tvCopyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer, "method 'onClick'");
    tvCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_daohang needs nothing but its listener, so it is kept as a plain View without any cast.
    view = Utils.findRequiredView(source, R.id.img_daohang, "method 'onClick'");
    imgDaohangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field assigned in the constructor is reset here, so activity code that runs after
    // unbind sees null; a field added to the constructor needs a matching line in this list.
    target.ll_kdfh = null;
    target.ll_mdzt = null;
    target.ll_ztm = null;
    target.ll_tkjd = null;
    target.ll_ckwl = null;
    target.rv_goods = null;
    target.rl_order_status = null;
    target.rl_order_status2 = null;
    target.tv_back = null;
    target.tv_order_status = null;
    target.iv_order_status = null;
    target.tv_rmb = null;
    target.tv_realPrice = null;
    target.tv_tishi = null;
    target.tv_time = null;
    target.iv_state = null;
    target.goods_amoumt = null;
    target.tv_addressName = null;
    target.tv_address = null;
    target.ll_order_id = null;
    target.ll_create_time = null;
    target.ll_close_time = null;
    target.ll_pay_time = null;
    target.ll_ship_time = null;
    target.ll_pay_type = null;
    target.ll_finish_time = null;
    target.ll_apply_sale = null;
    target.ll_agree_apply = null;
    target.ll_goods_return = null;
    target.ll_pay_return = null;
    target.layout_btn = null;
    target.btn_cancel = null;
    target.btn_sure_pay = null;
    target.btn_confirm_receipt = null;
    target.btn_to_evaluate = null;
    target.btn_delivery = null;
    target.tv_discount_price1 = null;
    target.tv_discount_price2 = null;
    target.tv_all_pay_price = null;
    target.tv_mdzt_name = null;
    target.tv_mdzt_address = null;
    target.iv_ztm = null;
    target.tv_ckwl_state = null;
    target.tv_ckwl_time = null;
    target.tv_refundStatus = null;
    target.tv_refundAmount = null;
    target.tv_refundTime = null;

    // Removing each listener before dropping the reference stops these views from calling the
    // activity's onClick after unbind; the click-view fields are non-null here because the
    // constructor either set all of them or threw.
    tkjdClickView.setOnClickListener(null);
    tkjdClickView = null;
    ckwlClickView.setOnClickListener(null);
    ckwlClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
    btnSurePayClickView.setOnClickListener(null);
    btnSurePayClickView = null;
    btnConfirmReceiptClickView.setOnClickListener(null);
    btnConfirmReceiptClickView = null;
    btnToEvaluateClickView.setOnClickListener(null);
    btnToEvaluateClickView = null;
    btnDeliveryClickView.setOnClickListener(null);
    btnDeliveryClickView = null;
    // The three listener-only views are released the same way even though the activity has no
    // field for them.
    tvCopyOrderView.setOnClickListener(null);
    tvCopyOrderView = null;
    tvCustomerView.setOnClickListener(null);
    tvCustomerView = null;
    imgDaohangView.setOnClickListener(null);
    imgDaohangView = null;
  }
}

/*
 * Connects the 21 views of SellConfirmOrderActivity to its fields and sends taps on five views
 * (address card, add-address button, coupon label, back and submit) to onClick. A view that is
 * both a field and a click target is found once, cast for the field and kept for its listener.
 * Back and submit are wired only for clicks. The binding keeps all five clickable views in its own
 * fields so that unbind can remove the same listeners it set.
 */
package com.calvonor.customer.activity.sell;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

/**
 * Binds SellConfirmOrderActivity's views to its fields and sends the clicks named in its
 * @OnClick to onClick;
 * unbind undoes every assignment and may run only once.
 */
public class SellConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; that null is what makes a second call throw.
   */
  private SellConfirmOrderActivity target;

  private View viewRlModify;
  private View viewBtnAddAddress;
  private View viewTvYouhui;
  private View viewTvBack;
  private View viewTvSub;

  /**
   * Searches under the window's decor view, so the layout must already be set on the activity.
   */
  public SellConfirmOrderActivity_ViewBinding(SellConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SellConfirmOrderActivity_ViewBinding(final SellConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // An id that is missing from the layout, or that belongs to a view of another class, throws
    // with the quoted field name in the message.
    target.iv_goods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'iv_goods'", ImageView.class);
    target.tv_pinlei = Utils.findRequiredViewAsType(source, R.id.tv_pinlei, "field 'tv_pinlei'", TextView.class);
    target.tv_pinpai = Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'tv_pinpai'", TextView.class);
    target.tv_fwxm = Utils.findRequiredViewAsType(source, R.id.tv_fwxm, "field 'tv_fwxm'", TextView.class);
    target.rg_layout = Utils.findRequiredViewAsType(source, R.id.rg_layout, "field 'rg_layout'", RadioGroup.class);
    target.layout_kuaidi = Utils.findRequiredViewAsType(source, R.id.layout_kuaidi, "field 'layout_kuaidi'", LinearLayout.class);
    // Found once and then cast for the field, because it serves both as rl_modify and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.rl_modify, "field 'rl_modify' and method 'onClick'");
    target.rl_modify = Utils.castView(view, R.id.rl_modify, "field 'rl_modify'", RelativeLayout.class);
    viewRlModify = view;
    // The debouncing listener filters rapid repeated taps; onClick handles rl_modify and
    // btn_add_address alike, and both open the address screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Name and address lines are filled by the activity's showAddress once an address is known.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'btn_add_address' and method 'onClick'");
    target.btn_add_address = Utils.castView(view, R.id.btn_add_address, "field 'btn_add_address'", TextView.class);
    viewBtnAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_ziti = Utils.findRequiredViewAsType(source, R.id.layout_ziti, "field 'layout_ziti'", LinearLayout.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.tv_store_address = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tv_store_address'", TextView.class);
    target.tv_price_type = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tv_price_type'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.ll_insure = Utils.findRequiredViewAsType(source, R.id.ll_insure, "field 'll_insure'", LinearLayout.class);
    target.tv_insure_price = Utils.findRequiredViewAsType(source, R.id.tv_insure_price, "field 'tv_insure_price'", TextView.class);
    target.tv_insure_info = Utils.findRequiredViewAsType(source, R.id.tv_insure_info, "field 'tv_insure_info'", TextView.class);
    // The coupon label is stored as a field because the activity rewrites its text and hides it
    // for free orders.
    view = Utils.findRequiredView(source, R.id.tv_youhui, "field 'tv_youhui' and method 'onClick'");
    target.tv_youhui = Utils.castView(view, R.id.tv_youhui, "field 'tv_youhui'", TextView.class);
    viewTvYouhui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_free = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tv_free'", TextView.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    // Back and submit have no fields in the activity; only this binding keeps them, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Taps on tv_sub reach the same onClick, which checks the address and chooses the free or the
    // paid submission.
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onClick'");
    viewTvSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SellConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field that the constructor set is nulled, so the activity no longer refers to its
    // views after unbind.
    target.iv_goods = null;
    target.tv_pinlei = null;
    target.tv_pinpai = null;
    target.tv_fwxm = null;
    target.rg_layout = null;
    target.layout_kuaidi = null;
    target.rl_modify = null;
    target.tv_name = null;
    target.tv_address = null;
    target.btn_add_address = null;
    target.layout_ziti = null;
    target.tv_store_name = null;
    target.tv_store_address = null;
    target.tv_price_type = null;
    target.tv_price = null;
    target.ll_insure = null;
    target.tv_insure_price = null;
    target.tv_insure_info = null;
    target.tv_youhui = null;
    target.tv_free = null;
    target.tv_all_price = null;

    // Each listener captures target, so detaching them releases the activity from these views.
    viewRlModify.setOnClickListener(null);
    viewRlModify = null;
    viewBtnAddAddress.setOnClickListener(null);
    viewBtnAddAddress = null;
    viewTvYouhui.setOnClickListener(null);
    viewTvYouhui = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvSub.setOnClickListener(null);
    viewTvSub = null;
  }
}

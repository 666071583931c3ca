/*
 * Connects ConfirmOrderActivity's view fields and click handling to the views in its layout using
 * Butter Knife helpers. The constructor looks up each required view under the given source and
 * stores it in the activity's field. For six clickable views it also installs a debouncing
 * listener that forwards every click to the activity's single onClick method. unbind reverses
 * this: it clears the activity's view fields, detaches and drops the six listeners, and may be
 * called only once.
 */
package com.calvonor.customer.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ConfirmOrderActivity target;

  /**
   * Views that hold click listeners, kept here so unbind can detach them; three of them (tv_back,
   * img_daohang, tv_sub) have no matching field on the activity.
   */
  private View btnAddAddressView;
  private View rlModifyView;
  private View tvYouhuiView;
  private View tvBackView;
  private View imgDaohangView;
  private View tvSubView;

  /**
   * Binds against the activity's window decor view, so every id below is searched in the whole
   * window's view tree.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired lookup throws IllegalStateException if the id is absent under source, and
   * the cast helpers throw if the view has another type. A layout change that drops or retypes any
   * of these views therefore fails here at bind time rather than later with a null field.
   */
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    // Reused holder for views that need both a field and a listener: each is looked up untyped
    // first, then cast for the field, and the same object gets the listener.
    View view;
    target.rb_kuaidi = Utils.findRequiredViewAsType(source, R.id.rb_kuaidi, "field 'rb_kuaidi'", RadioButton.class);
    target.rb_ziti = Utils.findRequiredViewAsType(source, R.id.rb_ziti, "field 'rb_ziti'", RadioButton.class);
    target.rg_layout = Utils.findRequiredViewAsType(source, R.id.rg_layout, "field 'rg_layout'", RadioGroup.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.layout_kuaidi = Utils.findRequiredViewAsType(source, R.id.layout_kuaidi, "field 'layout_kuaidi'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'btn_add_address' and method 'onClick'");
    target.btn_add_address = Utils.castView(view, R.id.btn_add_address, "field 'btn_add_address'", TextView.class);
    btnAddAddressView = view;
    // The debouncing listener drops a click that arrives while another is still pending in the
    // same frame, then passes the view to onClick, which must tell the views apart by id.
    btnAddAddressView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_ziti = Utils.findRequiredViewAsType(source, R.id.layout_ziti, "field 'layout_ziti'", RelativeLayout.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.tv_store_address = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tv_store_address'", TextView.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    target.tv_all_discount = Utils.findRequiredViewAsType(source, R.id.tv_all_discount, "field 'tv_all_discount'", TextView.class);
    target.cb_jifen = Utils.findRequiredViewAsType(source, R.id.cb_jifen, "field 'cb_jifen'", CheckBox.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_modify, "field 'rl_modify' and method 'onClick'");
    target.rl_modify = Utils.castView(view, R.id.rl_modify, "field 'rl_modify'", RelativeLayout.class);
    rlModifyView = view;
    rlModifyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_youhui, "field 'tv_youhui' and method 'onClick'");
    target.tv_youhui = Utils.castView(view, R.id.tv_youhui, "field 'tv_youhui'", TextView.class);
    tvYouhuiView = view;
    tvYouhuiView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_back, img_daohang and tv_sub are bound only for clicks; the activity keeps no reference
    // to them.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    tvBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_daohang, "method 'onClick'");
    imgDaohangView = view;
    imgDaohangView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onClick'");
    tvSubView = view;
    tvSubView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references; any use of them after
    // unbinding gives a NullPointerException.
    target.rb_kuaidi = null;
    target.rb_ziti = null;
    target.rg_layout = null;
    target.tv_type = null;
    target.layout_kuaidi = null;
    target.tv_name = null;
    target.tv_address = null;
    target.btn_add_address = null;
    target.layout_ziti = null;
    target.tv_store_name = null;
    target.tv_store_address = null;
    target.tv_jifen = null;
    target.tv_all_price = null;
    target.tv_all_discount = null;
    target.cb_jifen = null;
    target.rv_goods = null;
    target.rl_modify = null;
    target.tv_youhui = null;

    // Removing each listener breaks the link from the view back to the activity, which the
    // anonymous listener captured as target.
    btnAddAddressView.setOnClickListener(null);
    btnAddAddressView = null;
    rlModifyView.setOnClickListener(null);
    rlModifyView = null;
    tvYouhuiView.setOnClickListener(null);
    tvYouhuiView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    imgDaohangView.setOnClickListener(null);
    imgDaohangView = null;
    tvSubView.setOnClickListener(null);
    tvSubView = null;
  }
}

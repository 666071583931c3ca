/*
 * Connects a ShopCartFragment to the views of its inflated layout through the ButterKnife Unbinder
 * contract. The constructor looks up each required view by id, casts it and stores it on the
 * fragment. For four of the views it also installs a click listener that forwards to the
 * fragment's onClick. Those four views are kept in the binding's own fields so that unbind can
 * detach their listeners after clearing the fragment's fields.
 */
package com.calvonor.customer.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvonor.customer.R;

public class ShopCartFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private ShopCartFragment target;

  /**
   * Holds the btn_login view only so that unbind can remove its click listener; the three fields
   * below do the same for tv_sub, tv_shoucang and tv_delete.
   */
  private View view2131296350;

  private View view2131297364;

  private View view2131297348;

  private View view2131297186;

  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field from the quoted description, if the id is
    // absent or the view is of another type. A layout change therefore shows up at bind time
    // rather than as a null later.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TextView.class);
    // The view is found untyped first because it is both cast into the fragment field and kept as
    // the listener holder.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    view2131296350 = view;
    // The debouncing listener drops a click that follows another too closely, then hands the view
    // to the fragment's single onClick, which has to tell the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_all_sub = Utils.findRequiredViewAsType(source, R.id.layout_all_sub, "field 'layout_all_sub'", RelativeLayout.class);
    target.layout_manage = Utils.findRequiredViewAsType(source, R.id.layout_manage, "field 'layout_manage'", RelativeLayout.class);
    target.cb_all_sub = Utils.findRequiredViewAsType(source, R.id.cb_all_sub, "field 'cb_all_sub'", CheckBox.class);
    target.cb_all_check = Utils.findRequiredViewAsType(source, R.id.cb_all_check, "field 'cb_all_check'", CheckBox.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.tv_cart_none = Utils.findRequiredViewAsType(source, R.id.tv_cart_none, "field 'tv_cart_none'", TextView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.tv_mag = Utils.findRequiredViewAsType(source, R.id.tv_mag, "field 'tv_mag'", CheckBox.class);
    target.rv_refresh = Utils.findRequiredViewAsType(source, R.id.rv_refresh, "field 'rv_refresh'", RecyclerView.class);
    target.rv_like = Utils.findRequiredViewAsType(source, R.id.rv_like, "field 'rv_like'", RecyclerView.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    target.tv_all_discount = Utils.findRequiredViewAsType(source, R.id.tv_all_discount, "field 'tv_all_discount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tv_sub' and method 'onClick'");
    target.tv_sub = Utils.castView(view, R.id.tv_sub, "field 'tv_sub'", TextView.class);
    view2131297364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_shoucang and tv_delete get only a click handler; the fragment has no field for either of
    // them.
    view = Utils.findRequiredView(source, R.id.tv_shoucang, "method 'onClick'");
    view2131297348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    view2131297186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCartFragment target = this.target;
    // A second call fails here instead of reaching the already-cleared view holders below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.btn_login = null;
    target.layout_all_sub = null;
    target.layout_manage = null;
    target.cb_all_sub = null;
    target.cb_all_check = null;
    target.srl_control = null;
    target.tv_cart_none = null;
    target.tv_like = null;
    target.tv_mag = null;
    target.rv_refresh = null;
    target.rv_like = null;
    target.tv_all_price = null;
    target.tv_all_discount = null;
    target.tv_sub = null;

    // Removing the listeners means the views no longer hold anonymous listeners that reference the
    // fragment.
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
    view2131297348.setOnClickListener(null);
    view2131297348 = null;
    view2131297186.setOnClickListener(null);
    view2131297186 = null;
  }
}

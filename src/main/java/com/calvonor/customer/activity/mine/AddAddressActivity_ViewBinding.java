/*
 * Connects AddAddressActivity's annotated fields and its onClick handler to the views of the
 * layout, and later detaches them. The one-argument constructor looks views up under the activity
 * window's decor view. Each required lookup fails if the id is absent or has the wrong type. Views
 * that receive clicks are kept in fields so unbind can remove their listeners, and unbind nulls
 * the target first so a second call fails.
 */
package com.calvonor.customer.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;
import com.calvonor.customer.ui.ClearEditText;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View tvAddressClick;
  private View tvBackClick;
  private View btnAddClick;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", ClearEditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
    target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", ClearEditText.class);
    // tv_address is both a bound field and a click source, so it is looked up once and the same
    // view is used for both.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onClick'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    tvAddressClick = view;
    // All three click sources route to the same onClick, which switches on the view id. The
    // debouncing listener filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cb_default = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cb_default'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    btnAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A null target means unbind already ran, so a repeat call is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_phone = null;
    target.et_address_detail = null;
    target.tv_address = null;
    target.cb_default = null;

    // Listeners are removed so the views no longer reference the activity through these anonymous
    // listeners.
    tvAddressClick.setOnClickListener(null);
    tvAddressClick = null;
    tvBackClick.setOnClickListener(null);
    tvBackClick = null;
    btnAddClick.setOnClickListener(null);
    btnAddClick = null;
  }
}

/*
 * Attaches AddBankCardActivity's annotated view fields and its single onClick handler to the
 * layout, and detaches them in unbind. Views are resolved under the given source view, which by
 * default is the window's decor view. Required lookups fail on a missing or mistyped id. The three
 * clickable views are remembered so their listeners can be cleared, and unbind clears the target
 * first, so calling it twice throws.
 */
package com.calvonor.customer.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;
import com.calvonor.customer.ui.ClearEditText;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  private View tvCodeClick;
  private View tvBackClick;
  private View btnAddClick;

  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    // tv_code is both a bound field and the code button, so the found view is cast for the field
    // and also given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onClick'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    tvCodeClick = view;
    // Every click listener forwards to target.onClick, which dispatches on the view id. Clicks
    // pass through a debouncing listener first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_card_code = Utils.findRequiredViewAsType(source, R.id.et_card_code, "field 'et_card_code'", ClearEditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", ClearEditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", ClearEditText.class);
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
    AddBankCardActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tv_bank = null;
    target.tv_code = null;
    target.et_card_code = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_code = null;

    // Listeners are cleared because each one holds a reference to the activity.
    tvCodeClick.setOnClickListener(null);
    tvCodeClick = null;
    tvBackClick.setOnClickListener(null);
    tvBackClick = null;
    btnAddClick.setOnClickListener(null);
    btnAddClick = null;
  }
}

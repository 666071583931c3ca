/*
 * Ties SetNewPasswordActivity to its layout: the constructor assigns the two password fields and
 * the hint view, and routes the back and confirm buttons to the activity's onClick. unbind clears
 * those fields and listeners and can run only once.
 */
package com.calvonor.customer.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;
import com.calvonor.customer.ui.ClearEditText;

public class SetNewPasswordActivity_ViewBinding implements Unbinder {
  private SetNewPasswordActivity target;

  private View tvBackView;
  private View btnOkView;

  public SetNewPasswordActivity_ViewBinding(SetNewPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception when the id is absent; both buttons share onClick, which
   * tells them apart by view id.
   */
  public SetNewPasswordActivity_ViewBinding(final SetNewPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.et_new_psw = Utils.findRequiredViewAsType(source, R.id.et_new_psw, "field 'et_new_psw'", ClearEditText.class);
    target.et_new_psw_1 = Utils.findRequiredViewAsType(source, R.id.et_new_psw_1, "field 'et_new_psw_1'", ClearEditText.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetNewPasswordActivity target = this.target;
    // target is cleared first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_new_psw = null;
    target.et_new_psw_1 = null;
    target.tv_hint = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}

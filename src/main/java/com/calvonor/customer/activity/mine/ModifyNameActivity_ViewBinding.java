/*
 * Wires ModifyNameActivity to its layout with ButterKnife helpers. The name input is looked up by
 * id and stored in the activity, and the OK and back controls get debouncing listeners that
 * forward to the activity's onClick. unbind clears the field and both listeners, and throws if it
 * has already run.
 */
package com.calvonor.customer.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;
import com.calvonor.customer.ui.ClearEditText;

public class ModifyNameActivity_ViewBinding implements Unbinder {
  private ModifyNameActivity target;

  /**
   * The OK and back views are kept only so unbind can remove their listeners.
   */
  private View btnOkView;

  private View tvBackView;

  public ModifyNameActivity_ViewBinding(ModifyNameActivity target) {
    // Binds against the window's decor view, so all ids are resolved in the full activity window.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyNameActivity_ViewBinding(final ModifyNameActivity target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyNameActivity target = this.target;
    // Guards against a second unbind, after which target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}

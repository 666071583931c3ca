/*
 * Connects BankCardActivity to its layout. It stores the sliding recycler view and the add-card
 * LinearLayout in the activity's fields, and forwards clicks on the add and back buttons to
 * onClick. The add view is both a field and a click target, so it is looked up once and then cast.
 * unbind nulls the fields and listeners and may run only once.
 */
package com.calvonor.customer.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;
import com.calvonor.customer.ui.SlideRecyclerView;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  private View viewBtnAdd;
  private View viewTvBack;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    // This form binds against the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", SlideRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onClick'");
    // castView checks that the view found is a LinearLayout and throws with the given description
    // otherwise.
    target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", LinearLayout.class);
    viewBtnAdd = view;
    // Debouncing listener ignores a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.btn_add = null;

    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}

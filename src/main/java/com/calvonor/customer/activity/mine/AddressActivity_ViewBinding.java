/*
 * Connects AddressActivity to its layout. It stores the recycler view in the activity's field and
 * routes clicks on the add and back buttons to the activity's onClick. The button views are kept
 * so that unbind can detach their listeners and drop every reference to the activity.
 */
package com.calvonor.customer.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View viewBtnAdd;
  private View viewTvBack;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // This form binds against the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    // findRequiredView and its typed variant throw if the id is missing from source; the string
    // names the field or method in that error.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    viewBtnAdd = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, then calls onClick.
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
    AddressActivity target = this.target;
    // unbind may run only once: the first call nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;

    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}

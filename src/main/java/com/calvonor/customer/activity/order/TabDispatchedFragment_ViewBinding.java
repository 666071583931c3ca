/*
 * Connects TabDispatchedFragment's three bound view fields to views looked up by id in the given
 * root view, and clears those fields again on unbind. Each lookup is a required one for the named
 * id and type.
 */
package com.calvonor.customer.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvonor.customer.R;

public class TabDispatchedFragment_ViewBinding implements Unbinder {
  private TabDispatchedFragment target;

  @UiThread
  public TabDispatchedFragment_ViewBinding(TabDispatchedFragment target, View source) {
    this.target = target;

    target.rv_refresh = Utils.findRequiredViewAsType(source, R.id.rv_refresh, "field 'rv_refresh'", RecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabDispatchedFragment target = this.target;
    // A second unbind finds target already null and throws, so the binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_refresh = null;
    target.srl_control = null;
    target.ll_no_data = null;
  }
}

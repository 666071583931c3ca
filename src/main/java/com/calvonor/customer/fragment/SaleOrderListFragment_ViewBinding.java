/*
 * Connects SaleOrderListFragment's list, refresh layout and empty-view fields to views found by
 * id, and nulls them in unbind. A second unbind throws IllegalStateException because target has
 * already been cleared.
 */
package com.calvonor.customer.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvonor.customer.R;

public class SaleOrderListFragment_ViewBinding implements Unbinder {
  private SaleOrderListFragment target;

  public SaleOrderListFragment_ViewBinding(SaleOrderListFragment target, View source) {
    this.target = target;

    // Fails with the field name in the message if the layout lacks this id or holds another view
    // type.
    target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SaleOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_order = null;
    target.srl_control = null;
    target.ll_no_data = null;
  }
}

/*
 * Finds the list, refresh layout and empty-state view in the inflated layout and assigns them to
 * the fragment's fields, then clears them on unbind. Each lookup is required, so a layout missing
 * one of the ids fails at bind time instead of leaving a null field.
 */
package com.calvonor.customer.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvonor.customer.R;

public class AppraisalResultListFragment_ViewBinding implements Unbinder {
  private AppraisalResultListFragment target;

  @UiThread
  public AppraisalResultListFragment_ViewBinding(AppraisalResultListFragment target,
      View source) {
    this.target = target;

    target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppraisalResultListFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_order = null;
    target.srl_control = null;
    target.ll_no_data = null;
  }
}

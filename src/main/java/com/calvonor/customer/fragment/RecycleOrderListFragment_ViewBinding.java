/*
 * Looks up three views of a RecycleOrderListFragment inside the given root and writes them into
 * the fragment's fields, and later clears those fields again. The constructor keeps the fragment
 * so that unbind can find it. unbind nulls target before it clears the fields, and that is what
 * lets a repeat call be detected.
 */
package com.calvonor.customer.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvonor.customer.R;

/**
 * Binds RecycleOrderListFragment's list, refresh layout and empty view by id;
 * unbind undoes every assignment and may run only once.
 */
public class RecycleOrderListFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this.
   */
  private RecycleOrderListFragment target;

  public RecycleOrderListFragment_ViewBinding(RecycleOrderListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class. The
    // quoted string names the field in that error.
    target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecycleOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_order = null;
    target.srl_control = null;
    target.ll_no_data = null;
  }
}

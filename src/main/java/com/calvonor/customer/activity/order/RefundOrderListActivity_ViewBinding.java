/*
 * Binds an activity's views and clicks from a root view. The constructor looks up three required
 * views by ID and stores them in the activity's fields. It also gives two views listeners that
 * forward clicks to the activity's onClick. unbind reverses all of this: it nulls the fields and
 * removes both listeners, and it can run only once per binding.
 */
package com.calvonor.customer.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvonor.customer.R;

public class RefundOrderListActivity_ViewBinding implements Unbinder {
  private RefundOrderListActivity target;

  private View view2131297151;

  private View view2131297341;

  /**
   * Searches from the window's decor view, so the layout holding these IDs must already be in the
   * window, or the required-view lookups throw.
   */
  public RefundOrderListActivity_ViewBinding(RefundOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundOrderListActivity_ViewBinding(final RefundOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.rv_refresh = Utils.findRequiredViewAsType(source, R.id.rv_refresh, "field 'rv_refresh'", RecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    // The clickable views are kept in fields only so that unbind can later take their listeners
    // off again.
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131297341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RefundOrderListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding instance is cleared
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_refresh = null;
    target.srl_control = null;
    target.ll_no_data = null;

    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131297341.setOnClickListener(null);
    view2131297341 = null;
  }
}

/*
 * Binds BrowseRecordActivity's refresh layout, list and no-data view from its layout, and sends
 * debounced tv_back and tv_yidu clicks to target.onClick. The constructor that takes only the
 * activity searches its window's decor view. unbind nulls the target first, so a repeat call
 * throws IllegalStateException. It then clears the three fields and removes both click listeners.
 */
package com.calvonor.customer.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvonor.customer.R;

public class BrowseRecordActivity_ViewBinding implements Unbinder {
  private BrowseRecordActivity target;

  /**
   * tv_back view, kept so unbind can detach its listener.
   */
  private View view2131297151;

  /**
   * tv_yidu view, kept so unbind can detach its listener.
   */
  private View view2131297396;

  @UiThread
  public BrowseRecordActivity_ViewBinding(BrowseRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowseRecordActivity_ViewBinding(final BrowseRecordActivity target, View source) {
    this.target = target;

    View view;
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.rv_refresh = Utils.findRequiredViewAsType(source, R.id.rv_refresh, "field 'rv_refresh'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yidu, "method 'onClick'");
    view2131297396 = view;
    // Debounced, so a quick double tap sends a single clear request.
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
    BrowseRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_control = null;
    target.rv_refresh = null;
    target.ll_no_data = null;

    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131297396.setOnClickListener(null);
    view2131297396 = null;
  }
}

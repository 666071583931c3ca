/*
 * Connects MyGuanZhuActivity's three view fields and its back button to views found by id under a
 * root view, and sends back-button clicks to onClick. unbind reverses this once and clears every
 * reference.
 */
package com.calvonor.customer.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvonor.customer.R;

public class MyGuanZhuActivity_ViewBinding implements Unbinder {
  private MyGuanZhuActivity target;

  private View view2131297151;

  public MyGuanZhuActivity_ViewBinding(MyGuanZhuActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyGuanZhuActivity_ViewBinding(final MyGuanZhuActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of another type throws an exception whose message names the field.
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297151 = view;
    // The debouncing listener drops a click that follows too closely on another, so repeated taps
    // call finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyGuanZhuActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_control = null;
    target.recyclerView = null;
    target.ll_no_data = null;

    // The listener is detached so the view no longer holds a reference to the activity.
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
  }
}

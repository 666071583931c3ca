/*
 * Connects a ConserveOrderSelectActivity to its layout: the constructor looks up each required
 * view by id, stores it in the activity's field, and routes clicks on iv_textDel and tv_back to
 * the activity's onClick through debouncing listeners. unbind undoes this by clearing the fields
 * and listeners, and it may run only once per binding.
 */
package com.calvonor.customer.activity.sell;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvonor.customer.R;

public class ConserveOrderSelectActivity_ViewBinding implements Unbinder {
  private ConserveOrderSelectActivity target;

  private View view7f0801b6;

  private View view7f080611;

  public ConserveOrderSelectActivity_ViewBinding(ConserveOrderSelectActivity target) {
    // With no explicit root, views are searched under the activity window's decor view, so the
    // content view has to be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ConserveOrderSelectActivity_ViewBinding(final ConserveOrderSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // iv_textDel is both a field and a click target, so the raw view is also kept here for unbind
    // to detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_textDel, "field 'iv_textDel' and method 'onClick'");
    target.iv_textDel = Utils.castView(view, R.id.iv_textDel, "field 'iv_textDel'", ImageView.class);
    view7f0801b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_back only gets a click listener and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f080611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConserveOrderSelectActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_order = null;
    target.srl_control = null;
    target.ll_no_data = null;
    target.et_search = null;
    target.iv_textDel = null;

    view7f0801b6.setOnClickListener(null);
    view7f0801b6 = null;
    view7f080611.setOnClickListener(null);
    view7f080611 = null;
  }
}

/*
 * Connects SaleOrderSelectActivity's order list, refresh layout, empty-state panel, search box and
 * clear-search icon to its fields, and sends taps on the back view and the clear icon to the
 * activity's single onClick. The constructor finds each view under one root view. It keeps the two
 * clickable views in its own fields so that unbind can remove the same listeners it set.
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

/**
 * Binds SaleOrderSelectActivity's views to its fields and sends the clicks of tv_back and
 * iv_textDel to onClick;
 * unbind undoes every assignment and may run only once.
 */
public class SaleOrderSelectActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; unbind reads a null here as a second call and throws.
   */
  private SaleOrderSelectActivity target;

  private View viewIvTextDel;
  private View viewTvBack;

  /**
   * Searches under the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public SaleOrderSelectActivity_ViewBinding(SaleOrderSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaleOrderSelectActivity_ViewBinding(final SaleOrderSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another class, and the quoted text
    // names the field in that error.
    target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_textDel, "field 'iv_textDel' and method 'onClick'");
    target.iv_textDel = Utils.castView(view, R.id.iv_textDel, "field 'iv_textDel'", ImageView.class);
    viewIvTextDel = view;
    // The debouncing listener filters rapid repeated taps before forwarding to onClick, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field in the activity; only this binding keeps it, for unbind.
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
  public void unbind() {
    SaleOrderSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_order = null;
    target.srl_control = null;
    target.ll_no_data = null;
    target.et_search = null;
    target.iv_textDel = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable.
    viewIvTextDel.setOnClickListener(null);
    viewIvTextDel = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}

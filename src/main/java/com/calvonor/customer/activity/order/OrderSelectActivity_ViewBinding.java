/*
 * Binds the order search screen's list, refresh container, empty-state layout, search box and
 * clear icon into OrderSelectActivity fields. Clicks on the clear icon and the back view go to the
 * activity's onClick. unbind may run only once; it nulls those fields and removes both listeners.
 */
package com.calvonor.customer.activity.order;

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

public class OrderSelectActivity_ViewBinding implements Unbinder {
  private OrderSelectActivity target;

  private View ivTextDelClickView;

  private View tvBackClickView;

  /**
   * The decor view is the lookup root, so the activity's layout must be set before this runs or
   * the required lookups throw.
   */
  public OrderSelectActivity_ViewBinding(OrderSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderSelectActivity_ViewBinding(final OrderSelectActivity target, View source) {
    this.target = target;

    View view;
    target.rv_refresh = Utils.findRequiredViewAsType(source, R.id.rv_refresh, "field 'rv_refresh'", RecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // iv_textDel is both a field and a click source, so the same view is cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_textDel, "field 'iv_textDel' and method 'onClick'");
    target.iv_textDel = Utils.castView(view, R.id.iv_textDel, "field 'iv_textDel'", ImageView.class);
    ivTextDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_back is bound for clicks only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderSelectActivity target = this.target;
    // A second unbind fails here instead of reaching the already-nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_refresh = null;
    target.srl_control = null;
    target.ll_no_data = null;
    target.et_search = null;
    target.iv_textDel = null;

    // Detaching both listeners drops their references to the activity before the views are
    // released.
    ivTextDelClickView.setOnClickListener(null);
    ivTextDelClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
  }
}

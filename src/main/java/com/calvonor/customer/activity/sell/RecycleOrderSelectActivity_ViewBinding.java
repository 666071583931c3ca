/*
 * Connects RecycleOrderSelectActivity's view fields and click handler to the views in its layout,
 * and undoes that on unbind. The constructor looks up each view by id under the source view and
 * sends clicks on the clear and back views to the activity's onClick. unbind sets the fields to
 * null and detaches both click listeners, and calling it a second time throws.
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

public class RecycleOrderSelectActivity_ViewBinding implements Unbinder {
  private RecycleOrderSelectActivity target;

  private View ivTextDelView;
  private View tvBackView;

  public RecycleOrderSelectActivity_ViewBinding(RecycleOrderSelectActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public RecycleOrderSelectActivity_ViewBinding(final RecycleOrderSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // The description strings name the field or method in the error that is raised when a required
    // view is missing.
    target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_textDel, "field 'iv_textDel' and method 'onClick'");
    target.iv_textDel = Utils.castView(view, R.id.iv_textDel, "field 'iv_textDel'", ImageView.class);
    // Kept so that unbind can detach this listener later.
    ivTextDelView = view;
    // DebouncingOnClickListener filters out repeated clicks that come in quick succession before
    // it passes them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_back is bound only to the click handler and has no field of its own.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecycleOrderSelectActivity target = this.target;
    // Setting target to null right after this check marks the binding as used up, so a second call
    // to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_order = null;
    target.srl_control = null;
    target.ll_no_data = null;
    target.et_search = null;
    target.iv_textDel = null;

    ivTextDelView.setOnClickListener(null);
    ivTextDelView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}

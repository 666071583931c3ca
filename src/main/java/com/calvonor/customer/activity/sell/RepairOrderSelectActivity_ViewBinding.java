/*
 * Connects a RepairOrderSelectActivity to its views: the constructor looks up each view by id in
 * the given root, stores it in the activity's fields, and sends clicks on the delete icon and the
 * back button to the activity's onClick. unbind reverses this by nulling the fields and removing
 * both click listeners. It can be called only once per binding.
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

public class RepairOrderSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null target means the bindings are already cleared.
   */
  private RepairOrderSelectActivity target;

  /**
   * Kept only so unbind can detach this view's click listener after the activity's own field is
   * cleared.
   */
  private View ivTextDelView;

  /**
   * tv_back has no field on the activity, so this reference is the only way unbind can reach it.
   */
  private View tvBackView;

  public RepairOrderSelectActivity_ViewBinding(RepairOrderSelectActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set before
    // this constructor runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public RepairOrderSelectActivity_ViewBinding(final RepairOrderSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text only names the field in that error message.
    target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // A single lookup serves both the field and the click binding, so the error text names both
    // uses.
    view = Utils.findRequiredView(source, R.id.iv_textDel, "field 'iv_textDel' and method 'onClick'");
    target.iv_textDel = Utils.castView(view, R.id.iv_textDel, "field 'iv_textDel'", ImageView.class);
    ivTextDelView = view;
    // Debouncing drops a second click that comes in before the first has been handled, which keeps
    // a double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RepairOrderSelectActivity target = this.target;
    // A second unbind call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_order = null;
    target.srl_control = null;
    target.ll_no_data = null;
    target.et_search = null;
    target.iv_textDel = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    ivTextDelView.setOnClickListener(null);
    ivTextDelView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}

/*
 * Connects KefuActivity to its layout with ButterKnife helpers. The service list is looked up by
 * id and stored in the activity. The back, phone and online controls each get a debouncing
 * listener that forwards to the activity's single onClick, where the view id chooses the action.
 * unbind clears the field and all three listeners, and throws if it has already run.
 */
package com.calvonor.customer.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class KefuActivity_ViewBinding implements Unbinder {
  private KefuActivity target;

  /**
   * The three stored views exist only so unbind can detach their listeners; the activity itself
   * has no fields for them.
   */
  private View tvBackView;

  private View llPhoneView;

  private View llOnlineView;

  public KefuActivity_ViewBinding(KefuActivity target) {
    // Searches the whole window's decor view for the required ids.
    this(target, target.getWindow().getDecorView());
  }

  public KefuActivity_ViewBinding(final KefuActivity target, View source) {
    this.target = target;

    View view;
    target.rv_service = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rv_service'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_online, "method 'onClick'");
    llOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KefuActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_service = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llOnlineView.setOnClickListener(null);
    llOnlineView = null;
  }
}

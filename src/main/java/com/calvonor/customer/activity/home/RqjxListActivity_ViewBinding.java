/*
 * Binds RqjxListActivity's views. The constructor looks up the recycler view and the back button
 * in a source view, which defaults to the window's decor view. Back-button clicks are routed
 * through a debouncing listener to the activity's onClick. unbind clears both and may run only
 * once.
 */
package com.calvonor.customer.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class RqjxListActivity_ViewBinding implements Unbinder {
  private RqjxListActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view2131297151;

  public RqjxListActivity_ViewBinding(RqjxListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RqjxListActivity_ViewBinding(final RqjxListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RqjxListActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131297151.setOnClickListener(null);
    view2131297151 = null;
  }
}

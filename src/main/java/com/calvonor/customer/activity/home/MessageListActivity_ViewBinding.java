/*
 * Binds MessageListActivity's refresh layout and recycler view and routes clicks on tv_yidu and
 * tv_back to its onClick. The one-argument constructor uses the window's decor view as the root.
 * unbind clears the fields and removes both listeners, and throws if it is called twice.
 */
package com.calvonor.customer.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvonor.customer.R;
import com.calvonor.customer.ui.PowerfulRecyclerView;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View view2131297396;

  private View view2131297151;

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    // Looks up R.id.recyclerview, which must be a PowerfulRecyclerView or the lookup fails with an
    // error naming powerfulRecyclerView.
    target.powerfulRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'powerfulRecyclerView'", PowerfulRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_yidu, "method 'onClick'");
    view2131297396 = view;
    // The debounced listener passes the tapped view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
  @CallSuper
  public void unbind() {
    MessageListActivity target = this.target;
    // Guards against a second unbind after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_control = null;
    target.powerfulRecyclerView = null;

    // Both listeners are removed so the views stop calling into the unbound activity.
    view2131297396.setOnClickListener(null);
    view2131297396 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
  }
}

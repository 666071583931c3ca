/*
 * Connects SellOrderPayActivity to its layout. The constructor looks up the price and time labels
 * and the two payment radio buttons into the activity's fields. It also attaches click listeners
 * to the share, submit and back views, each of which calls the activity's onClick; unbind reverses
 * all of this and may be called only once.
 */
package com.calvonor.customer.activity.sell;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class SellOrderPayActivity_ViewBinding implements Unbinder {
  private SellOrderPayActivity target;

  private View tvShareView;
  private View btnSubView;
  private View tvBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public SellOrderPayActivity_ViewBinding(SellOrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call fails on a missing or wrongly typed view, so the layout must contain
   * all seven ids used here.
   */
  public SellOrderPayActivity_ViewBinding(final SellOrderPayActivity target, View source) {
    this.target = target;

    View view;
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rb_zfb = Utils.findRequiredViewAsType(source, R.id.rb_zfb, "field 'rb_zfb'", RadioButton.class);
    target.rb_wx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'rb_wx'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    tvShareView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // submit does not start two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sub, "method 'onClick'");
    btnSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    SellOrderPayActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_price = null;
    target.tv_time = null;
    target.rb_zfb = null;
    target.rb_wx = null;

    // Removing the listeners and dropping the references means these views no longer hold the
    // activity.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    btnSubView.setOnClickListener(null);
    btnSubView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}

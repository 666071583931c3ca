/*
 * Connects SellActivity's brand grid to its field and sends taps on five views (back, customer
 * service, recycle, consignment and orders) to onClick. None of the five clickable views is an
 * activity field. The binding keeps each one in its own field because unbind needs the same view
 * objects to remove their listeners.
 */
package com.calvonor.customer.activity.sell;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

/**
 * Binds SellActivity's brand list and sends the clicks of its entries to onClick;
 * unbind undoes every assignment and may run only once.
 */
public class SellActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first by unbind; a second call finds null here and throws.
   */
  private SellActivity target;

  private View viewTvBack;
  private View viewTvKefu;
  private View viewLlRecycle;
  private View viewLlSale;
  private View viewTvOrder;

  /**
   * Looks up views under the decor view, so the activity's content view must already be set.
   */
  public SellActivity_ViewBinding(SellActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SellActivity_ViewBinding(final SellActivity target, View source) {
    this.target = target;

    View view;
    // Throws when rv_brand is absent or not a RecyclerView, and the quoted text names the field in
    // that error.
    target.rv_brand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'rv_brand'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
    // The debouncing listener filters rapid repeated taps; onClick tells the five views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onClick'");
    viewTvKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recycle, "method 'onClick'");
    viewLlRecycle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sale, "method 'onClick'");
    viewLlSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onClick'");
    viewTvOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SellActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is nulled so the activity no longer refers to the grid after unbind.
    target.rv_brand = null;

    // Each anonymous listener captures target, so all five are detached to release the activity
    // from these views.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvKefu.setOnClickListener(null);
    viewTvKefu = null;
    viewLlRecycle.setOnClickListener(null);
    viewLlRecycle = null;
    viewLlSale.setOnClickListener(null);
    viewLlSale = null;
    viewTvOrder.setOnClickListener(null);
    viewTvOrder = null;
  }
}

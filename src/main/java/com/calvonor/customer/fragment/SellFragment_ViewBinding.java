/*
 * Binds img_msg to SellFragment and sets debounced click listeners on img_msg and tv_search that
 * forward to onClick. It keeps both views so that unbind can remove their listeners and drop the
 * references. unbind works only once.
 */
package com.calvonor.customer.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class SellFragment_ViewBinding implements Unbinder {
  private SellFragment target;

  private View imgMsgView;

  private View tvSearchView;

  public SellFragment_ViewBinding(SellFragment target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View so that one reference serves both the typed field and the
    // listener. castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_msg, "field 'img_msg' and method 'onClick'");
    target.img_msg = Utils.castView(view, R.id.img_msg, "field 'img_msg'", ImageView.class);
    imgMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // tv_search has no field in SellFragment, only the click binding, so it is kept only in
    // tvSearchView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SellFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_msg = null;

    // Clearing the listeners stops later clicks from reaching a fragment whose bindings have been
    // released.
    imgMsgView.setOnClickListener(null);
    imgMsgView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}

/*
 * Wires WantBuyActivity's layout to its fields and clicks, following ButterKnife's
 * generated-binding pattern. The two-argument constructor looks up each required view under source
 * and stores the typed views into the activity's fields. It hooks five views to the activity's
 * single onClick and keeps its own reference to each. unbind may run once after binding: it nulls
 * the activity's fields and detaches and drops those five views.
 */
package com.calvonor.customer.activity.sell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class WantBuyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private WantBuyActivity target;

  private View tvMoreView;

  private View ivAddView;

  private View tvBackView;

  private View tvKefuView;

  private View btnSubmitView;

  @UiThread
  public WantBuyActivity_ViewBinding(WantBuyActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WantBuyActivity_ViewBinding(final WantBuyActivity target, View source) {
    this.target = target;

    View view;
    target.rv_brand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'rv_brand'", RecyclerView.class);
    // findRequiredView throws if the id is absent, naming the field and method in its message. The
    // same View is then cast for the field and kept so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    tvMoreView = view;
    // Every listener forwards to target.onClick, which dispatches on the clicked view's id.
    // ButterKnife's debouncing drops a click that arrives before the previous one has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_model = Utils.findRequiredViewAsType(source, R.id.et_model, "field 'et_model'", EditText.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.et_depict = Utils.findRequiredViewAsType(source, R.id.et_depict, "field 'et_depict'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", LinearLayout.class);
    // tv_back, tv_kefu and btn_submit have no field on the activity, so only this binding
    // references them.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onClick'");
    tvKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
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
    WantBuyActivity target = this.target;
    // A second unbind fails here instead of dereferencing the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_brand = null;
    target.tv_more = null;
    target.et_name = null;
    target.et_model = null;
    target.et_price = null;
    target.et_depict = null;
    target.iv_add = null;
    target.ll_img = null;

    // Listeners are detached before the references are dropped, so a late click cannot reach the
    // released activity.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}

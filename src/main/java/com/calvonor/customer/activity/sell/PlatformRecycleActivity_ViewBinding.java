/*
 * Assigns fourteen view fields of PlatformRecycleActivity from one source view and gives ten
 * clickable views a listener each. Every listener calls the activity's single onClick, which must
 * branch on view id. Lookups run in a fixed order, and the first missing id or mismatched view
 * class throws IllegalStateException naming that field, leaving later fields unset. The
 * one-argument constructor uses the window's decor view, so the content view must be set first.
 */
package com.calvonor.customer.activity.sell;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

/**
 * Binds PlatformRecycleActivity's form views to its fields and sends their clicks to onClick;
 * unbind undoes every assignment and may run only once.
 */
public class PlatformRecycleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, which uses a null value as its already-cleared
   * flag.
   */
  private PlatformRecycleActivity target;

  /**
   * Each view that has a listener, whether or not it is also a field, gets a handle here so unbind
   * can detach that listener. tv_back, tv_kefu and tv_protocol exist only here.
   */
  private View viewRbXb;
  private View viewRbWb;
  private View viewRbZb;
  private View viewTvMore;
  private View viewBtnSubmit;
  private View viewImgClose;
  private View viewTvRealName;
  private View viewTvBack;
  private View viewTvKefu;
  private View viewTvProtocol;

  /**
   * Binding against the decor view finds ids anywhere in the activity's window.
   */
  public PlatformRecycleActivity_ViewBinding(PlatformRecycleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlatformRecycleActivity_ViewBinding(final PlatformRecycleActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    // Each of the three radio buttons gets its own listener, so onClick learns by id which of
    // rb_xb, rb_wb or rb_zb was tapped.
    view = Utils.findRequiredView(source, R.id.rb_xb, "field 'rb_xb' and method 'onClick'");
    target.rb_xb = Utils.castView(view, R.id.rb_xb, "field 'rb_xb'", RadioButton.class);
    viewRbXb = view;
    // Each listener holds the final target captured here, not this.target. Clicks would keep
    // reaching the activity after unbind nulls the field, so only replacing the listener stops
    // them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_wb, "field 'rb_wb' and method 'onClick'");
    target.rb_wb = Utils.castView(view, R.id.rb_wb, "field 'rb_wb'", RadioButton.class);
    viewRbWb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_zb, "field 'rb_zb' and method 'onClick'");
    target.rb_zb = Utils.castView(view, R.id.rb_zb, "field 'rb_zb'", RadioButton.class);
    viewRbZb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
    target.rv_brand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'rv_brand'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // check is bound as a plain field with no listener, so taps on it do not reach onClick through
    // this binding.
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_remind = Utils.findRequiredViewAsType(source, R.id.rl_remind, "field 'rl_remind'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onClick'");
    target.img_close = Utils.castView(view, R.id.img_close, "field 'img_close'", ImageView.class);
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_real_name, "field 'tv_real_name' and method 'onClick'");
    target.tv_real_name = Utils.castView(view, R.id.tv_real_name, "field 'tv_real_name'", TextView.class);
    viewTvRealName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_back, tv_kefu and tv_protocol are found without castView because the activity has no
    // field for them; only the click is wired.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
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
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    viewTvProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlatformRecycleActivity target = this.target;
    // Reading target into a local and then nulling the field makes a second unbind throw here,
    // rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any use of the activity's view fields throws NullPointerException.
    // Nothing should call unbind while the activity still uses its views.
    target.tv_title = null;
    target.et_price = null;
    target.ll_price = null;
    target.rb_xb = null;
    target.rb_wb = null;
    target.rb_zb = null;
    target.rv_image = null;
    target.rv_brand = null;
    target.tv_more = null;
    target.check = null;
    target.btn_submit = null;
    target.rl_remind = null;
    target.img_close = null;
    target.tv_real_name = null;

    // Listeners go last. Each one keeps the captured activity reachable from its view until it is
    // replaced, and all ten are removed here.
    viewRbXb.setOnClickListener(null);
    viewRbXb = null;
    viewRbWb.setOnClickListener(null);
    viewRbWb = null;
    viewRbZb.setOnClickListener(null);
    viewRbZb = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewTvRealName.setOnClickListener(null);
    viewTvRealName = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvKefu.setOnClickListener(null);
    viewTvKefu = null;
    viewTvProtocol.setOnClickListener(null);
    viewTvProtocol = null;
  }
}

/*
 * Binds the seconds-kill goods detail screen's views to fields of SecondsKillGoodsDetailActivity
 * and routes taps to its single onClick method, using ButterKnife's Utils lookups against a root
 * view. The constructor looks up each view, casts it to the declared type and assigns it to the
 * activity. It then attaches a DebouncingOnClickListener to seven clickable views and keeps each
 * of them in a private field. unbind reverses this: it nulls the activity's view fields, detaches
 * the listeners from the kept views and drops them. Every lookup is required, so the constructor
 * fails if the layout lacks any of these views, and unbind may run only once per binding.
 */
package com.calvonor.customer.activity.goods;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;
import com.calvonor.customer.ui.CountDownTextView;

public class SecondsKillGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is what marks the
   * bindings as already cleared.
   */
  private SecondsKillGoodsDetailActivity target;

  /**
   * Views kept only so unbind can remove their click listeners; each of these seven fields holds
   * one of the clickable views wired in the constructor.
   */
  private View view2131296714;

  private View view2131296682;

  private View view2131296674;

  private View view2131296681;

  private View view2131297307;

  private View view2131297151;

  private View view2131296764;

  public SecondsKillGoodsDetailActivity_ViewBinding(SecondsKillGoodsDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view has to be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SecondsKillGoodsDetailActivity_ViewBinding(final SecondsKillGoodsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails when the id is absent or the view has another type;
    // the description string names the field in that failure.
    target.layout_all = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'layout_all'", NestedScrollView.class);
    target.tv_brandName = Utils.findRequiredViewAsType(source, R.id.tv_brandName, "field 'tv_brandName'", TextView.class);
    target.head_container = Utils.findRequiredViewAsType(source, R.id.head_container, "field 'head_container'", LinearLayout.class);
    target.tv_head_indicator = Utils.findRequiredViewAsType(source, R.id.tv_head_indicator, "field 'tv_head_indicator'", TextView.class);
    target.tv_realPrice = Utils.findRequiredViewAsType(source, R.id.tv_realPrice, "field 'tv_realPrice'", TextView.class);
    target.tv_originalPrice = Utils.findRequiredViewAsType(source, R.id.tv_originalPrice, "field 'tv_originalPrice'", TextView.class);
    // A view that is both a field and a click target is found once and cast for the field, and the
    // same instance keeps the listener so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_quality, "field 'tv_quality' and method 'onClick'");
    target.tv_quality = Utils.castView(view, R.id.tv_quality, "field 'tv_quality'", TextView.class);
    view2131297307 = view;
    // The debouncing listener collapses rapid repeated taps before forwarding, so one burst of
    // taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, so the activity has to tell the views apart
        // by the clicked view's id.
        target.onClick(p0);
      }
    });
    target.tv_goodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName, "field 'tv_goodName'", TextView.class);
    target.tv_commentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'tv_commentNum'", TextView.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    target.tv_detailImage = Utils.findRequiredViewAsType(source, R.id.tv_detailImage, "field 'tv_detailImage'", TextView.class);
    target.rv_like = Utils.findRequiredViewAsType(source, R.id.rv_like, "field 'rv_like'", RecyclerView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_mstime_text = Utils.findRequiredViewAsType(source, R.id.tv_mstime_text, "field 'tv_mstime_text'", TextView.class);
    target.tv_tixing = Utils.findRequiredViewAsType(source, R.id.tv_tixing, "field 'tv_tixing'", TextView.class);
    // tv_mstime is cast to the custom CountDownTextView, so the layout must use that class for
    // this id or the cast fails.
    target.tv_mstime = Utils.findRequiredViewAsType(source, R.id.tv_mstime, "field 'tv_mstime'", CountDownTextView.class);
    target.ll_shoucang = Utils.findRequiredViewAsType(source, R.id.ll_shoucang, "field 'll_shoucang'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_car, "field 'll_add_car' and method 'onClick'");
    target.ll_add_car = Utils.castView(view, R.id.ll_add_car, "field 'll_add_car'", LinearLayout.class);
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy, "field 'll_buy' and method 'onClick'");
    target.ll_buy = Utils.castView(view, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tixing, "field 'll_tixing' and method 'onClick'");
    target.ll_tixing = Utils.castView(view, R.id.ll_tixing, "field 'll_tixing'", LinearLayout.class);
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_back, ll_car and ll_kefu are click targets only: the activity has no field for them, and
    // the private view fields here are the only references unbind uses to detach them.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car, "method 'onClick'");
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'onClick'");
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecondsKillGoodsDetailActivity target = this.target;
    // Reading target and clearing it before any other step makes a second unbind throw instead of
    // running on a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity sees null.
    target.layout_all = null;
    target.tv_brandName = null;
    target.head_container = null;
    target.tv_head_indicator = null;
    target.tv_realPrice = null;
    target.tv_originalPrice = null;
    target.tv_quality = null;
    target.tv_goodName = null;
    target.tv_commentNum = null;
    target.tv_rate = null;
    target.tv_detailImage = null;
    target.rv_like = null;
    target.tv_4 = null;
    target.tv_mstime_text = null;
    target.tv_tixing = null;
    target.tv_mstime = null;
    target.ll_shoucang = null;
    target.ll_add_car = null;
    target.ll_buy = null;
    target.ll_tixing = null;

    // Removing each listener drops the anonymous listener, which captured target, from the view it
    // was set on.
    view2131297307.setOnClickListener(null);
    view2131297307 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
  }
}

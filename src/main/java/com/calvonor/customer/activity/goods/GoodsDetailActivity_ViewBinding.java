/*
 * Copies views from a source view tree into fields of a GoodsDetailActivity and sends taps on nine
 * views to its onClick through debouncing listeners. The constructor does every lookup at once and
 * fails on the first required view it cannot find. Each clicked view is also kept in a field here,
 * because six of them have no field on the activity. unbind reverses the work by clearing the
 * activity's fields and detaching every listener. It may run only once; a second call throws.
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

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is how a repeated unbind is detected.
   */
  private GoodsDetailActivity target;

  /**
   * Each view field here holds one click-bound view so unbind can detach its listener later, even
   * after the activity's own fields are nulled.
   */
  private View view2131296682;

  private View view2131296674;

  private View view2131296681;

  private View view2131297307;

  private View view2131297313;

  private View view2131296754;

  private View view2131297151;

  private View view2131297346;

  private View view2131296714;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Searches the whole window from the decor view, so the layout must already be in place when
    // this runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is not in the tree or the view has another class; the
    // quoted text only names the member in that error.
    target.layout_all = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'layout_all'", NestedScrollView.class);
    target.head_container = Utils.findRequiredViewAsType(source, R.id.head_container, "field 'head_container'", LinearLayout.class);
    target.tv_head_indicator = Utils.findRequiredViewAsType(source, R.id.tv_head_indicator, "field 'tv_head_indicator'", TextView.class);
    target.tv_realPrice = Utils.findRequiredViewAsType(source, R.id.tv_realPrice, "field 'tv_realPrice'", TextView.class);
    target.tv_originalPrice = Utils.findRequiredViewAsType(source, R.id.tv_originalPrice, "field 'tv_originalPrice'", TextView.class);
    // Found untyped first so the same view can be cast into the activity field and also given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_quality, "field 'tv_quality' and method 'onClick'");
    target.tv_quality = Utils.castView(view, R.id.tv_quality, "field 'tv_quality'", TextView.class);
    view2131297307 = view;
    // The debouncing listener drops a tap that comes while an earlier one is still pending, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_goodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName, "field 'tv_goodName'", TextView.class);
    target.tv_commentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'tv_commentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rate, "field 'tv_rate' and method 'onClick'");
    target.tv_rate = Utils.castView(view, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    view2131297313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_detailImage = Utils.findRequiredViewAsType(source, R.id.tv_detailImage, "field 'tv_detailImage'", TextView.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    target.rv_like = Utils.findRequiredViewAsType(source, R.id.rv_like, "field 'rv_like'", RecyclerView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shoucang, "field 'll_shoucang' and method 'onClick'");
    target.ll_shoucang = Utils.castView(view, R.id.ll_shoucang, "field 'll_shoucang'", LinearLayout.class);
    view2131296754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for clicks only, so the activity gets no field and the field here is the only
    // reference kept.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    view2131297346 = view;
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
    view = Utils.findRequiredView(source, R.id.ll_add_car, "method 'onClick'");
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy, "method 'onClick'");
    view2131296681 = view;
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
    GoodsDetailActivity target = this.target;
    // Fails fast on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from keeping the old view tree reachable
    // through its fields.
    target.layout_all = null;
    target.head_container = null;
    target.tv_head_indicator = null;
    target.tv_realPrice = null;
    target.tv_originalPrice = null;
    target.tv_quality = null;
    target.tv_goodName = null;
    target.tv_commentNum = null;
    target.tv_rate = null;
    target.tv_detailImage = null;
    target.rv_comment = null;
    target.rv_like = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.ll_shoucang = null;

    // Each anonymous listener holds the activity, so it is detached before the reference is
    // dropped; otherwise the views would keep the activity reachable.
    view2131297307.setOnClickListener(null);
    view2131297307 = null;
    view2131297313.setOnClickListener(null);
    view2131297313 = null;
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131297346.setOnClickListener(null);
    view2131297346 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
  }
}

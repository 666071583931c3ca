/*
 * Connects AppraisalMainActivity to its layout. It fills twelve of the activity's fields with
 * views and routes clicks from ll_bottom, tv_back, tv_record and iv_jdtd to onClick; of these
 * four, only ll_bottom is also a field. unbind clears both the fields and the listeners, and it
 * can run only once.
 */
package com.calvonor.customer.activity.sell;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvonor.customer.R;
import com.calvonor.customer.ui.CustomLinearLayout;

public class AppraisalMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call can be detected.
   */
  private AppraisalMainActivity target;

  /**
   * Kept only so unbind can detach the listener. tv_back, tv_record and iv_jdtd have no field on
   * the activity, so these are the only references to them.
   */
  private View llBottomView;

  private View tvBackView;

  private View tvRecordView;

  private View ivJdtdView;

  public AppraisalMainActivity_ViewBinding(AppraisalMainActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AppraisalMainActivity_ViewBinding(final AppraisalMainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the description
    // string names the field in that error.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_ratio = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'tv_ratio'", TextView.class);
    target.tv_left_ratio = Utils.findRequiredViewAsType(source, R.id.tv_left_ratio, "field 'tv_left_ratio'", TextView.class);
    target.tv_right_ratio = Utils.findRequiredViewAsType(source, R.id.tv_right_ratio, "field 'tv_right_ratio'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.iv_rectangle = Utils.findRequiredViewAsType(source, R.id.iv_rectangle, "field 'iv_rectangle'", ImageView.class);
    target.iv_prompt = Utils.findRequiredViewAsType(source, R.id.iv_prompt, "field 'iv_prompt'", ImageView.class);
    // ll_bottom is both stored as a CustomLinearLayout field and given a click handler, so it is
    // looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom' and method 'onClick'");
    target.ll_bottom = Utils.castView(view, R.id.ll_bottom, "field 'll_bottom'", CustomLinearLayout.class);
    llBottomView = view;
    // Repeated quick taps are dropped before onClick runs, so the child screen is not started
    // twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onClick'");
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jdtd, "method 'onClick'");
    ivJdtdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppraisalMainActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so the activity no longer holds its views after
    // unbind.
    target.topView = null;
    target.tv_num = null;
    target.tv_ratio = null;
    target.tv_left_ratio = null;
    target.tv_right_ratio = null;
    target.progressBar = null;
    target.iv_rectangle = null;
    target.iv_prompt = null;
    target.ll_bottom = null;
    target.tv_jifen = null;
    target.rv_order = null;
    target.srl_control = null;

    // Removes each listener before dropping the view, so no view keeps the activity reachable
    // through its anonymous listener.
    llBottomView.setOnClickListener(null);
    llBottomView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    ivJdtdView.setOnClickListener(null);
    ivJdtdView = null;
  }
}

/*
 * Fills ten view fields of AppraisalResultActivity by id from a source view. Taps on tv_appraisal
 * and tv_back go through listeners into the activity's single onClick, which tells them apart by
 * view id. The one-argument constructor searches the activity's decor view, so its layout must be
 * set before binding. A missing id, or a view of the wrong class, throws IllegalStateException
 * naming the field.
 */
package com.calvonor.customer.activity.sell;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

/**
 * Binds AppraisalResultActivity's views to its fields and sends the clicks of tv_back and
 * tv_appraisal to onClick;
 * unbind undoes every assignment and may run only once.
 */
public class AppraisalResultActivity_ViewBinding implements Unbinder {
  private AppraisalResultActivity target;

  /**
   * Held only so unbind can detach the listeners. tv_back is not stored on the activity, so
   * viewTvBack is its only reference here.
   */
  private View viewTvAppraisal;
  private View viewTvBack;

  public AppraisalResultActivity_ViewBinding(AppraisalResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppraisalResultActivity_ViewBinding(final AppraisalResultActivity target, View source) {
    this.target = target;

    View view;
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.img_status = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'img_status'", ImageView.class);
    target.tv_pinlei = Utils.findRequiredViewAsType(source, R.id.tv_pinlei, "field 'tv_pinlei'", TextView.class);
    target.tv_brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tv_brand'", TextView.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    // tv_appraisal needs both a field and a listener, so it is found once with findRequiredView
    // and then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_appraisal, "field 'tv_appraisal' and method 'onClick'");
    target.tv_appraisal = Utils.castView(view, R.id.tv_appraisal, "field 'tv_appraisal'", TextView.class);
    viewTvAppraisal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppraisalResultActivity target = this.target;
    // A null target means unbind already ran. The field is cleared before the views, so a repeat
    // call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_head = null;
    target.tv_name = null;
    target.tv_time = null;
    target.img_status = null;
    target.tv_pinlei = null;
    target.tv_brand = null;
    target.rv_img = null;
    target.ll_result = null;
    target.tv_result = null;
    target.tv_appraisal = null;

    // Setting each listener to null drops the listener object and, with it, the activity it
    // captured.
    viewTvAppraisal.setOnClickListener(null);
    viewTvAppraisal = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}

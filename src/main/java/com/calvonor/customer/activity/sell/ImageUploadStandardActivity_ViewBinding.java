/*
 * Finds, under a root view, the three tab layouts, the pager, the three content TextViews, the
 * three label TextViews and the back view of ImageUploadStandardActivity, and stores all but the
 * back view in its fields. The tabs and the back view send clicks to the activity's onClick
 * through debouncing listeners. unbind clears the fields, removes those four listeners and may run
 * only once.
 */
package com.calvonor.customer.activity.sell;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class ImageUploadStandardActivity_ViewBinding implements Unbinder {

    /**
     * Nulled by unbind; a null value marks the bindings as already cleared.
     */
    private ImageUploadStandardActivity target;

    /**
     * The search root is the window's decor view, so the activity's layout must already be set
     * when this runs.
     */
    public ImageUploadStandardActivity_ViewBinding(ImageUploadStandardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id, or a view of the wrong class, throws IllegalStateException at once; the quoted
     * description names the field or method in the message.
     */
    public ImageUploadStandardActivity_ViewBinding(final ImageUploadStandardActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_xb, "field 'rl_xb' and method 'onClick'");
        target.rl_xb = Utils.castView(view, R.id.rl_xb, "field 'rl_xb'", RelativeLayout.class);
        boundRlXb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wb, "field 'rl_wb' and method 'onClick'");
        target.rl_wb = Utils.castView(view, R.id.rl_wb, "field 'rl_wb'", RelativeLayout.class);
        boundRlWb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_zb, "field 'rl_zb' and method 'onClick'");
        target.rl_zb = Utils.castView(view, R.id.rl_zb, "field 'rl_zb'", RelativeLayout.class);
        boundRlZb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These views are only stored; they get no listener and so no bound field.
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.tv_xb = Utils.findRequiredViewAsType(source, R.id.tv_xb, "field 'tv_xb'", TextView.class);
        target.tv_wb = Utils.findRequiredViewAsType(source, R.id.tv_wb, "field 'tv_wb'", TextView.class);
        target.tv_zb = Utils.findRequiredViewAsType(source, R.id.tv_zb, "field 'tv_zb'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        // tv_back has no activity field; it is looked up only to route its clicks.
        view= Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        boundTvBack = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // this.target is cleared before anything else, so a repeated call fails at the null check.
        ImageUploadStandardActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rl_xb = null;
        target.rl_wb = null;
        target.rl_zb = null;
        target.pager = null;
        target.tv_xb = null;
        target.tv_wb = null;
        target.tv_zb = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;

        // Each listener holds the activity, so it is removed from its view before the view
        // reference is dropped.
        boundRlXb.setOnClickListener(null);
        boundRlXb = null;
        boundRlWb.setOnClickListener(null);
        boundRlWb = null;
        boundRlZb.setOnClickListener(null);
        boundRlZb = null;
        boundTvBack.setOnClickListener(null);
        boundTvBack = null;
    }

    /**
     * Kept only so unbind can reach the views whose listeners it must remove.
     */
    private View boundRlXb;

    private View boundRlWb;

    private View boundRlZb;

    private View boundTvBack;
}

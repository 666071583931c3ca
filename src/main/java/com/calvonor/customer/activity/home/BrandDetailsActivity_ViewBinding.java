/*
 * Connects BrandDetailsActivity's view fields and click handling to its layout. The constructor
 * looks up each bound id in the source view, casts the view to the field's type and stores it on
 * the target. It also attaches debouncing click listeners to the four clickable ids, and these
 * forward the click to target.onClick. unbind reverses this by nulling every field and detaching
 * the listeners, and it may run only once per binding.
 */
package com.calvonor.customer.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvonor.customer.R;

public class BrandDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private BrandDetailsActivity target;

    /**
     * Views are kept here only so unbind can detach their listeners without looking the ids up
     * again.
     */
    private View viewIvClose;
    private View viewTvFollow;
    private View viewTvBack;
    private View viewLlXl;

    @UiThread
    public BrandDetailsActivity_ViewBinding(BrandDetailsActivity target) {
        // Uses the window's decor view as the root so any id in the activity's content can be
        // found; the layout must already be set for the lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrandDetailsActivity_ViewBinding(final BrandDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type; the
        // description string names the field in that error message.
        target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_topicIntroduceImg = Utils.findRequiredViewAsType(source, R.id.iv_topicIntroduceImg, "field 'iv_topicIntroduceImg'", ImageView.class);
        target.iv_brandLogo = Utils.findRequiredViewAsType(source, R.id.iv_brandLogo, "field 'iv_brandLogo'", ImageView.class);
        target.tv_brandName = Utils.findRequiredViewAsType(source, R.id.tv_brandName, "field 'tv_brandName'", TextView.class);
        target.tv_goodTotal = Utils.findRequiredViewAsType(source, R.id.tv_goodTotal, "field 'tv_goodTotal'", TextView.class);
        // tv_follow is both a field and a click target, so it is looked up once, cast into the
        // field, and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onClick'");
        target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
        viewTvFollow = view;
        // The debouncing listener drops a click that arrives right after another, so a quick
        // double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_brandStory = Utils.findRequiredViewAsType(source, R.id.tv_brandStory, "field 'tv_brandStory'", TextView.class);
        target.iv_xl = Utils.findRequiredViewAsType(source, R.id.iv_xl, "field 'iv_xl'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rv_tab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rv_tab'", RecyclerView.class);
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
        target.ll_hot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'll_hot'", LinearLayout.class);
        // ll_xl has no field; only its click listener is attached.
        view = Utils.findRequiredView(source, R.id.ll_xl, "method 'onClick'");
        viewLlXl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        viewTvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandDetailsActivity target = this.target;
        // A second call throws because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl_control = null;
        target.nestedScrollView = null;
        target.rl_top = null;
        target.tv_title = null;
        target.iv_topicIntroduceImg = null;
        target.iv_brandLogo = null;
        target.tv_brandName = null;
        target.tv_goodTotal = null;
        target.tv_follow = null;
        target.tv_brandStory = null;
        target.iv_xl = null;
        target.recyclerView = null;
        target.rv_tab = null;
        target.recyclerView1 = null;
        target.ll_hot = null;

        // Detaching the listeners releases the anonymous listeners, each of which holds a
        // reference to the activity.
        viewTvFollow.setOnClickListener(null);
        viewTvFollow = null;
        viewLlXl.setOnClickListener(null);
        viewLlXl = null;
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}

/*
 * Looks up the views of ConserveRepairListActivity by id under a root view, stores them in the
 * activity's fields, and sends clicks from the two radio buttons, the ten row layouts and the back
 * and search views to the activity's single onClick, which tells them apart by view id. All
 * binding happens in the constructor, so the views must already be in place when it is built.
 * unbind reverses this: it clears the activity's fields, detaches every listener and drops its own
 * references. It may run only once per instance.
 */
package com.calvonor.customer.activity.sell;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

/**
 * Implements ButterKnife's Unbinder, so a caller holding this object can undo all bindings through
 * that interface.
 */
public class ConserveRepairListActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields receive the views. unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private ConserveRepairListActivity target;

    /**
     * Uses the window's decor view as the search root, so each id is looked up across the whole
     * window; the activity's layout must already be set when this runs.
     */
    public ConserveRepairListActivity_ViewBinding(ConserveRepairListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws IllegalStateException if the id is missing under source, and
     * castView throws if the view is not of the requested class; the quoted description names the
     * field or method in that error. Each view that gets a click handler is also kept in a bound
     * field, so unbind can remove the listener later.
     */
    public ConserveRepairListActivity_ViewBinding(final ConserveRepairListActivity target, View source) {
        this.target = target;

        // Holder reused for each looked-up view; every block overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.rb_conserve, "field 'rb_conserve' and method 'onClick'");
        target.rb_conserve = Utils.castView(view, R.id.rb_conserve, "field 'rb_conserve'", RadioButton.class);
        boundRbConserve = view;
        // The anonymous listener captures target, so while it stays attached the view keeps the
        // activity reachable; unbind detaches it for that reason. DebouncingOnClickListener drops
        // clicks that arrive after a click and before it re-enables itself, so fast repeat taps do
        // not all reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_repair, "field 'rb_repair' and method 'onClick'");
        target.rb_repair = Utils.castView(view, R.id.rb_repair, "field 'rb_repair'", RadioButton.class);
        boundRbRepair = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ll_repair is only stored and gets no click handler, so it has no bound field and unbind
        // only nulls it.
        target.ll_repair = Utils.findRequiredViewAsType(source, R.id.ll_repair, "field 'll_repair'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_repair_all, "field 'rl_repair_all' and method 'onClick'");
        target.rl_repair_all = Utils.castView(view, R.id.rl_repair_all, "field 'rl_repair_all'", RelativeLayout.class);
        boundRlRepairAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_repair_dwx, "field 'rl_repair_dwx' and method 'onClick'");
        target.rl_repair_dwx = Utils.castView(view, R.id.rl_repair_dwx, "field 'rl_repair_dwx'", RelativeLayout.class);
        boundRlRepairDwx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_repair_wxz, "field 'rl_repair_wxz' and method 'onClick'");
        target.rl_repair_wxz = Utils.castView(view, R.id.rl_repair_wxz, "field 'rl_repair_wxz'", RelativeLayout.class);
        boundRlRepairWxz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_repair_ywc, "field 'rl_repair_ywc' and method 'onClick'");
        target.rl_repair_ywc = Utils.castView(view, R.id.rl_repair_ywc, "field 'rl_repair_ywc'", RelativeLayout.class);
        boundRlRepairYwc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_repair_yqx, "field 'rl_repair_yqx' and method 'onClick'");
        target.rl_repair_yqx = Utils.castView(view, R.id.rl_repair_yqx, "field 'rl_repair_yqx'", RelativeLayout.class);
        boundRlRepairYqx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two ViewPagers and the two LinearLayouts are bound the same way as ll_repair, with
        // no listener.
        target.repair_pager = Utils.findRequiredViewAsType(source, R.id.repair_pager, "field 'repair_pager'", ViewPager.class);
        target.ll_conserve = Utils.findRequiredViewAsType(source, R.id.ll_conserve, "field 'll_conserve'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_conserve_all, "field 'rl_conserve_all' and method 'onClick'");
        target.rl_conserve_all = Utils.castView(view, R.id.rl_conserve_all, "field 'rl_conserve_all'", RelativeLayout.class);
        boundRlConserveAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_conserve_dyh, "field 'rl_conserve_dyh' and method 'onClick'");
        target.rl_conserve_dyh = Utils.castView(view, R.id.rl_conserve_dyh, "field 'rl_conserve_dyh'", RelativeLayout.class);
        boundRlConserveDyh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_conserve_yhz, "field 'rl_conserve_yhz' and method 'onClick'");
        target.rl_conserve_yhz = Utils.castView(view, R.id.rl_conserve_yhz, "field 'rl_conserve_yhz'", RelativeLayout.class);
        boundRlConserveYhz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_conserve_ywc, "field 'rl_conserve_ywc' and method 'onClick'");
        target.rl_conserve_ywc = Utils.castView(view, R.id.rl_conserve_ywc, "field 'rl_conserve_ywc'", RelativeLayout.class);
        boundRlConserveYwc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_conserve_yqx, "field 'rl_conserve_yqx' and method 'onClick'");
        target.rl_conserve_yqx = Utils.castView(view, R.id.rl_conserve_yqx, "field 'rl_conserve_yqx'", RelativeLayout.class);
        boundRlConserveYqx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.conserve_pager = Utils.findRequiredViewAsType(source, R.id.conserve_pager, "field 'conserve_pager'", ViewPager.class);
        // tv_back and tv_search are not assigned to any activity field; they are looked up only to
        // attach the click route, so unbind reaches them only through boundTvBack and
        // boundTvSearch.
        view= Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        boundTvBack = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        boundTvSearch = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling this.target before any other work means a repeated call
        // fails at the null check instead of clearing the fields again.
        ConserveRepairListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these lines the activity holds no reference to any of the bound views.
        target.rb_conserve = null;
        target.rb_repair = null;
        target.ll_repair = null;
        target.rl_repair_all = null;
        target.rl_repair_dwx = null;
        target.rl_repair_wxz = null;
        target.rl_repair_ywc = null;
        target.rl_repair_yqx = null;
        target.repair_pager = null;
        target.ll_conserve = null;
        target.rl_conserve_all = null;
        target.rl_conserve_dyh = null;
        target.rl_conserve_yhz = null;
        target.rl_conserve_ywc = null;
        target.rl_conserve_yqx = null;
        target.conserve_pager = null;

        // Each listener is removed before its reference is dropped; dropping the field alone would
        // leave the listener, and the activity it captured, attached to the view.
        boundRbConserve.setOnClickListener(null);
        boundRbConserve = null;
        boundRbRepair.setOnClickListener(null);
        boundRbRepair = null;
        boundRlRepairAll.setOnClickListener(null);
        boundRlRepairAll = null;
        boundRlRepairDwx.setOnClickListener(null);
        boundRlRepairDwx = null;
        boundRlRepairWxz.setOnClickListener(null);
        boundRlRepairWxz = null;
        boundRlRepairYwc.setOnClickListener(null);
        boundRlRepairYwc = null;
        boundRlRepairYqx.setOnClickListener(null);
        boundRlRepairYqx = null;
        boundRlConserveAll.setOnClickListener(null);
        boundRlConserveAll = null;
        boundRlConserveDyh.setOnClickListener(null);
        boundRlConserveDyh = null;
        boundRlConserveYhz.setOnClickListener(null);
        boundRlConserveYhz = null;
        boundRlConserveYwc.setOnClickListener(null);
        boundRlConserveYwc = null;
        boundRlConserveYqx.setOnClickListener(null);
        boundRlConserveYqx = null;
        boundTvBack.setOnClickListener(null);
        boundTvBack = null;
        boundTvSearch.setOnClickListener(null);
        boundTvSearch = null;
    }

    /**
     * These fields keep the clickable views only for unbind; each is set once in the constructor
     * and nulled once in unbind.
     */
    private View boundRbConserve;

    private View boundRbRepair;

    private View boundRlRepairAll;

    private View boundRlRepairDwx;

    private View boundRlRepairWxz;

    private View boundRlRepairYwc;

    private View boundRlRepairYqx;

    private View boundRlConserveAll;

    private View boundRlConserveDyh;

    private View boundRlConserveYhz;

    private View boundRlConserveYwc;

    private View boundRlConserveYqx;

    private View boundTvBack;

    private View boundTvSearch;
}

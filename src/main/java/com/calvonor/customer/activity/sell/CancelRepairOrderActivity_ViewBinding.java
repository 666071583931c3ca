/*
 * Connects CancelRepairOrderActivity's annotated fields and click handler to its layout: the
 * constructor looks up each view by id, assigns it to the matching field, and attaches a
 * DebouncingOnClickListener that forwards to onClick on the five clickable views. Those five views
 * are also kept in private fields so that unbind can detach their listeners after clearing the
 * activity's references. Construct it once the layout is set, and call unbind at most once, since
 * a second call throws.
 */
package com.calvonor.customer.activity.sell;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class CancelRepairOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are written; unbind sets it to null, which also marks the bindings as
     * cleared.
     */
    private CancelRepairOrderActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners; each field holds the view
     * looked up just before its assignment.
     */
    private View view2131297151;
    private View view2131297183;
    private View view2131296336;
    private View view2131296366;
    private View view2131296955;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set when this runs.
     */
    public CancelRepairOrderActivity_ViewBinding(CancelRepairOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CancelRepairOrderActivity_ViewBinding(final CancelRepairOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if a view is missing or of the wrong class; the quoted text
        // names the field in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_pinlei = Utils.findRequiredViewAsType(source, R.id.tv_pinlei, "field 'tv_pinlei'", TextView.class);
        target.tv_pinpai = Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'tv_pinpai'", TextView.class);
        target.tv_leixing = Utils.findRequiredViewAsType(source, R.id.tv_leixing, "field 'tv_leixing'", TextView.class);
        target.tv_fwxm = Utils.findRequiredViewAsType(source, R.id.tv_fwxm, "field 'tv_fwxm'", TextView.class);
        target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
        target.sp_reason = Utils.findRequiredViewAsType(source, R.id.sp_reason, "field 'sp_reason'", Spinner.class);
        target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
        target.ll_reason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'll_reason'", LinearLayout.class);
        target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
        target.layout_kuaidi = Utils.findRequiredViewAsType(source, R.id.layout_kuaidi, "field 'layout_kuaidi'", LinearLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        // Views that are both fields and click targets are looked up once, cast to the field's
        // type, then wired to the same onClick.
        view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'btn_add_address' and method 'onClick'");
        target.btn_add_address = Utils.castView(view, R.id.btn_add_address, "field 'btn_add_address'", TextView.class);
        view2131296336 = view;
        // Each listener passes the clicked view on, and onClick switches on its id to choose the
        // action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_modify, "field 'rl_modify' and method 'onClick'");
        target.rl_modify = Utils.castView(view, R.id.rl_modify, "field 'rl_modify'", RelativeLayout.class);
        view2131296955 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_back, tv_customer and btn_submit have no field in the activity; they are looked up
        // only to receive the click listener.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view2131297151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_customer, "method 'onClick'");
        view2131297183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        view2131296366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CancelRepairOrderActivity target = this.target;
        // Checking and clearing target first makes a second unbind fail at once instead of
        // touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_pinlei = null;
        target.tv_pinpai = null;
        target.tv_leixing = null;
        target.tv_fwxm = null;
        target.ll_image = null;
        target.sp_reason = null;
        target.ll_info = null;
        target.ll_reason = null;
        target.ll_address = null;
        target.layout_kuaidi = null;
        target.tv_name = null;
        target.tv_address = null;
        target.btn_add_address = null;
        target.rl_modify = null;

        // Listeners are removed so the views no longer hold callbacks that refer to the activity.
        view2131296336.setOnClickListener(null);
        view2131296336 = null;
        view2131296955.setOnClickListener(null);
        view2131296955 = null;
        view2131297151.setOnClickListener(null);
        view2131297151 = null;
        view2131297183.setOnClickListener(null);
        view2131297183 = null;
        view2131296366.setOnClickListener(null);
        view2131296366 = null;
    }
}

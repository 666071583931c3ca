/*
 * Assigns the activity's annotated view fields by looking up each id under a root view, and routes
 * clicks on five views to the activity's onClick through DebouncingOnClickListener wrappers. The
 * constructor must run after the activity's layout is set, because every lookup is required and
 * throws if an id is missing. unbind reverses the work: it nulls the fields, detaches the
 * listeners and refuses a second call.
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

public class CancelConserveOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private CancelConserveOrderActivity target;

    /**
     * Kept so unbind can remove the listeners it set, including those on tv_back, tv_customer and
     * btn_submit, which have no fields in the activity.
     */
    private View viewBtnAddAddress;
    private View viewRlModify;
    private View viewTvBack;
    private View viewTvCustomer;
    private View viewBtnSubmit;

    public CancelConserveOrderActivity_ViewBinding(CancelConserveOrderActivity target) {
        // The single-argument form uses the window's decor view as the search root, so every view
        // in the activity layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public CancelConserveOrderActivity_ViewBinding(CancelConserveOrderActivity target, View source) {
        this.target = target;

        // Each required lookup throws with the quoted description if the id is absent or the view
        // is not of the given class.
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
        // btn_add_address and rl_modify are both stored in fields and given click listeners, so
        // one lookup serves both and is then cast to the field's type.
        View view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'btn_add_address' and method 'onClick'");
        target.btn_add_address = Utils.castView(view, R.id.btn_add_address, "field 'btn_add_address'", TextView.class);
        viewBtnAddAddress = view;
        // The debouncing wrapper drops repeat clicks that arrive in quick succession before
        // forwarding the view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);

            }
        });
        view = Utils.findRequiredView(source, R.id.rl_modify, "field 'rl_modify' and method 'onClick'");
        target.rl_modify = Utils.castView(view, R.id.rl_modify, "field 'rl_modify'", RelativeLayout.class);
        viewRlModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);

            }
        });
        // Views bound only for their click handler are looked up but never stored in the activity.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        viewTvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);

            }
        });
        view = Utils.findRequiredView(source, R.id.tv_customer, "method 'onClick'");
        viewTvCustomer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);

            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);

            }
        });
    }

    @Override
    public void unbind() {
        CancelConserveOrderActivity target = this.target;
        // A second unbind finds target null and throws.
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

        // Listeners are removed so the views no longer hold the activity through the wrapper
        // closures.
        viewBtnAddAddress.setOnClickListener(null);
        viewBtnAddAddress = null;
        viewRlModify.setOnClickListener(null);
        viewRlModify = null;
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        viewTvCustomer.setOnClickListener(null);
        viewTvCustomer = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}

/*
 * Connects CancelRecycleOrderActivity to its layout by looking up each view by id under a root
 * view and storing it in the activity's package-visible fields. Five of those views also get a
 * debounced click listener that forwards to the activity's onClick. The five views are kept in
 * this object so that unbind can detach their listeners later. unbind nulls every bound field and
 * listener and may run only once per binding.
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

public class CancelRecycleOrderActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the binding as already released.
     */
    private CancelRecycleOrderActivity target;

    /**
     * References to the clickable views, held only so that unbind can remove their listeners.
     */
    private View view2131296336;
    private View view2131296955;
    private View view2131297151;
    private View view2131297183;
    private View view2131296366;

    public CancelRecycleOrderActivity_ViewBinding(CancelRecycleOrderActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public CancelRecycleOrderActivity_ViewBinding(final CancelRecycleOrderActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at once if the layout has no view with that id or if the view
        // is of another type, rather than leaving a null field.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_pinlei = Utils.findRequiredViewAsType(source, R.id.tv_pinlei, "field 'tv_pinlei'", TextView.class);
        target.tv_pinpai = Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'tv_pinpai'", TextView.class);
        target.tv_qwjg = Utils.findRequiredViewAsType(source, R.id.tv_qwjg, "field 'tv_qwjg'", TextView.class);
        target.ll_image = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'll_image'", LinearLayout.class);
        target.sp_reason = Utils.findRequiredViewAsType(source, R.id.sp_reason, "field 'sp_reason'", Spinner.class);
        target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
        target.ll_reason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'll_reason'", LinearLayout.class);
        target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
        target.layout_kuaidi = Utils.findRequiredViewAsType(source, R.id.layout_kuaidi, "field 'layout_kuaidi'", LinearLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        // btn_add_address and rl_modify are both stored as fields and made clickable; the other
        // clickable views only get a listener.
        view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'btn_add_address' and method 'onClick'");
        target.btn_add_address = Utils.castView(view, R.id.btn_add_address, "field 'btn_add_address'", TextView.class);
        view2131296336 = view;
        // The debouncing listener drops rapid repeat taps and otherwise passes the clicked view to
        // onClick, which switches on its id.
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
        CancelRecycleOrderActivity target = this.target;
        // A second call throws instead of silently doing nothing, because target was already
        // cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_pinlei = null;
        target.tv_pinpai = null;
        target.tv_qwjg = null;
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

        // Removing each listener frees the anonymous listeners and the activity they capture
        // before the view references are dropped.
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

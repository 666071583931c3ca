/*
 * Connects a SellExpressActivity to its layout. The constructor looks up two TextViews and a
 * LinearLayout by resource ID and stores them in the activity's fields. It then attaches debounced
 * click listeners to three views, and each listener forwards to the activity's single onClick.
 * Those three views are kept in private fields so unbind can detach their listeners. unbind may
 * run only once after construction; it clears the activity's view fields and the listeners so the
 * binding no longer references the activity.
 */
package com.calvonor.customer.activity.sell;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class SellExpressActivity_ViewBinding implements Unbinder {
    private SellExpressActivity target;
    private View view2131297151;
    private View view2131296562;
    private View view2131297183;

    /**
     * Binds views and click listeners to target. Uses the window's decor view as
     * source of lookup.
     *
     * @param target Activity to bind.
     */
    public SellExpressActivity_ViewBinding(SellExpressActivity target) {
        // The window's decor view is the root of the activity's view tree, so any ID in the
        // content view can be found from it. The activity must already have its content view set,
        // or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds views and click listeners to the fields and methods of target.
     *
     * @param target Activity to bind.
     * @param source View root on which IDs will be looked up.
     */
    public SellExpressActivity_ViewBinding(final SellExpressActivity target, View source) {
        this.target = target;

        View view;
        target.tv_send_name = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tv_send_name'", TextView.class);
        target.tv_send_code = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
        target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
        // A required lookup throws if the ID is absent from source, so a layout missing any of
        // these views fails here rather than later in onClick.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view2131297151 = view;
        // All three listeners call the same target.onClick, which must tell them apart by the
        // clicked view's ID. The debouncing listener drops a repeated click that arrives while one
        // is still being delivered.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_copy, "method 'onClick'");
        view2131296562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_customer, "method 'onClick'");
        view2131297183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SellExpressActivity target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_send_name = null;
        target.tv_send_code = null;
        target.ll_info = null;

        // Removing each listener drops the anonymous class, which captured target, from the view.
        view2131297151.setOnClickListener(null);
        view2131297151 = null;
        view2131296562.setOnClickListener(null);
        view2131296562 = null;
        view2131297183.setOnClickListener(null);
        view2131297183 = null;
    }
}

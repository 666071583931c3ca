/*
 * Binds the RecyclerView, the refresh layout and the empty-data view of a TabUndispatchedFragment,
 * looking each one up by id in the given view, and sets them back to null on unbind.
 * findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.calvonor.customer.activity.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvonor.customer.R;

public class TabUndispatchedFragment_ViewBinding implements Unbinder {
    private TabUndispatchedFragment target;

    @UiThread
    public TabUndispatchedFragment_ViewBinding(TabUndispatchedFragment target, View source) {
        this.target = target;

        target.rv_refresh = Utils.findRequiredViewAsType(source, R.id.rv_refresh, "field 'rv_refresh'", RecyclerView.class);
        target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TabUndispatchedFragment target = this.target;
        // The target is cleared before the fields, so a second unbind call throws here instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_refresh = null;
        target.srl_control = null;
        target.ll_no_data = null;
    }
}

package com.calvonor.customer.adapter.bg;

import android.view.View;
import android.view.ViewGroup;

/**
 * Click on a child view registered with BGAViewHolderHelper.setItemChildClickListener.
 */
public interface BGAOnItemChildClickListener {
    void onItemChildClick(ViewGroup parent, View childView, int position);
}

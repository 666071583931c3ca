package com.calvonor.customer.adapter.bg;

import android.view.View;
import android.view.ViewGroup;

/**
 * Click on a whole row of a BGARecyclerViewAdapter.
 */
public interface BGAOnRVItemClickListener {
    void onRVItemClick(ViewGroup parent, View itemView, int position);
}

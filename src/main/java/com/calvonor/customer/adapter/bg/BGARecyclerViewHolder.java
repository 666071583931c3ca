/*
 * Wraps one inflated row, creates its BGAViewHolderHelper and makes the whole row clickable. The
 * listener is fetched from the adapter on each click, so a listener set later still applies.
 */
package com.calvonor.customer.adapter.bg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of BGARecyclerViewAdapter. A row click goes to the adapter's BGAOnRVItemClickListener
 * with the holder's current adapter position.
 */
public class BGARecyclerViewHolder extends RecyclerView.ViewHolder {

    private final BGARecyclerViewAdapter<?> mAdapter;
    private final BGAViewHolderHelper mViewHolderHelper;

    public BGARecyclerViewHolder(BGARecyclerViewAdapter<?> adapter, View itemView) {
        super(itemView);
        mAdapter = adapter;
        mViewHolderHelper = new BGAViewHolderHelper(adapter, this);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BGAOnRVItemClickListener listener = mAdapter.getOnRVItemClickListener();
                int position = getAdapterPosition();
                // The position is NO_POSITION while the row is being removed or the adapter has
                // pending changes, and such clicks are dropped.
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onRVItemClick(mAdapter.getRecyclerView(), v, position);
                }
            }
        });
    }

    public BGAViewHolderHelper getViewHolderHelper() {
        return mViewHolderHelper;
    }
}

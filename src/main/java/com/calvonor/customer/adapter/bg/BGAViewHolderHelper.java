/*
 * One helper exists for each holder, so its view cache belongs to a single row and lasts across
 * rebinds of that row.
 */
package com.calvonor.customer.adapter.bg;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Finds and caches the views of one row, sets texts and routes child clicks to the adapter's
 * BGAOnItemChildClickListener.
 */
public class BGAViewHolderHelper {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final BGARecyclerViewAdapter<?> mAdapter;
    private final BGARecyclerViewHolder mHolder;

    public BGAViewHolderHelper(BGARecyclerViewAdapter<?> adapter, BGARecyclerViewHolder holder) {
        mAdapter = adapter;
        mHolder = holder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A found view is cached by id; a missing one is not, so each later call searches the row
        // again and returns null.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mHolder.itemView.findViewById(viewId);
            if (view != null) {
                mViews.put(viewId, view);
            }
        }
        // Unchecked cast: a caller expecting the wrong view type gets a ClassCastException where
        // it assigns the result.
        return (T) view;
    }

    public BGAViewHolderHelper setText(int viewId, CharSequence text) {
        // viewId must exist in the row and be a TextView; returning this lets calls chain.
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    /**
     * A click on this child reports the RecyclerView, the child and the row's current position.
     */
    public void setItemChildClickListener(int viewId) {
        View view = getView(viewId);
        // A child id missing from the row is skipped without error.
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BGAOnItemChildClickListener listener = mAdapter.getOnItemChildClickListener();
                int position = mHolder.getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemChildClick(mAdapter.getRecyclerView(), v, position);
                }
            }
        });
    }
}

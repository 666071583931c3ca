/*
 * Supplies RecyclerView rows from its own model list. Subclasses fill each row in fillData and may
 * register clickable children in setItemChildListener, which runs once per created row. Each
 * holder gets a BGAViewHolderHelper that caches the row's views. Click listeners are stored here
 * and read by holders and helpers when a click happens, so they take effect whether they are set
 * before or after the rows exist.
 */
package com.calvonor.customer.adapter.bg;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of models. Every row uses the default item layout, whose id is
 * also the view type, so changing it and setting the adapter again recreates the rows.
 */
public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewHolder> {

    protected Context mContext;
    private final RecyclerView mRecyclerView;
    private List<M> mData = new ArrayList<>();
    private int mDefaultItemLayoutId;
    private BGAOnRVItemClickListener mOnRVItemClickListener;
    private BGAOnItemChildClickListener mOnItemChildClickListener;

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int defaultItemLayoutId) {
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        mDefaultItemLayoutId = defaultItemLayoutId;
    }

    /**
     * Sends no notification; rows already created keep the old layout.
     */
    public void setDefaultItemLayoutId(int defaultItemLayoutId) {
        mDefaultItemLayoutId = defaultItemLayoutId;
    }

    @Override
    public int getItemViewType(int position) {
        return mDefaultItemLayoutId;
    }

    @Override
    public BGARecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType, inflated without attaching so the
        // RecyclerView can add it itself.
        BGARecyclerViewHolder holder = new BGARecyclerViewHolder(this,
                LayoutInflater.from(mContext).inflate(viewType, parent, false));
        setItemChildListener(holder.getViewHolderHelper(), viewType);
        return holder;
    }

    /**
     * Runs once for each new row; subclasses register clickable children here.
     */
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
    }

    @Override
    public void onBindViewHolder(BGARecyclerViewHolder holder, int position) {
        fillData(holder.getViewHolderHelper(), position, mData.get(position));
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Returns the live list, not a copy; changing it directly needs a matching notify call.
     */
    public List<M> getData() {
        return mData;
    }

    /**
     * Replaces the rows with a copy of data; null clears them.
     */
    public void setData(List<M> data) {
        mData = data == null ? new ArrayList<M>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /**
     * Appends data after the current rows.
     */
    public void addMoreData(List<M> data) {
        // Null or empty input changes nothing and sends no notification.
        if (data == null || data.isEmpty()) {
            return;
        }
        // With 10 rows and 5 new ones, start is 10 and rows 10 to 14 are announced as inserted.
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void setOnRVItemClickListener(BGAOnRVItemClickListener listener) {
        mOnRVItemClickListener = listener;
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /**
     * Package-private; BGARecyclerViewHolder and BGAViewHolderHelper read it at click time.
     */
    BGAOnRVItemClickListener getOnRVItemClickListener() {
        return mOnRVItemClickListener;
    }

    BGAOnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    RecyclerView getRecyclerView() {
        return mRecyclerView;
    }
}

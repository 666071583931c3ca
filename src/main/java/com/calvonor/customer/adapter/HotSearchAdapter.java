/*
 * Plain RecyclerView adapter for keyword strings. Each row inflates item_search and shows one
 * string, and a tap on its text passes that string to the registered OnItemClickListener. ref
 * swaps in a whole new list and redraws every row.
 */
package com.calvonor.customer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvonor.customer.R;

import java.util.List;

public class HotSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> datas;
    private Context mContext;
    public OnItemClickListener onItemClickListener;

    public HotSearchAdapter(List<String> datas, Context mContext) {
        this.datas = datas;
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list reference as given, and notifyDataSetChanged rebinds all rows
     * because no finer change information is known.
     */
    public void ref(List<String> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout attributes on the root of item_search are not
        // applied when the view is created.
        return new MyHolder(View.inflate(mContext, R.layout.item_search, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextView textView = ((MyHolder) holder).tv_content;
        textView.setText(datas.get(position));

        // Each bind replaces the text view's previous listener with a fresh one. With no
        // OnItemClickListener set, a tap does nothing.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(datas.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, both from the constructor and from ref.
        return datas.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tv_content;

        public MyHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String keyword);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}

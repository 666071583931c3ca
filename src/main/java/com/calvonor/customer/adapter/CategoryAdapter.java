/*
 * Single-choice category list. A SparseBooleanArray maps positions to a selected flag, starting
 * with position 0 selected. onBindViewHolder styles each row's text as selected with white text or
 * unselected with black text. setItemChecked moves the selection.
 */
package com.calvonor.customer.adapter;

import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.Category;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

    private SparseBooleanArray mBooleanArray;

    /**
     * Starts at 0 to match the selection placed at position 0 in the constructor.
     */
    private int mLastCheckedPosition = 0;

    public CategoryAdapter(List<Category> data) {
        super(R.layout.item_category_single, data);
        // The size is only a capacity hint; any position never put reads as false.
        mBooleanArray = new SparseBooleanArray(data.size());
        mBooleanArray.put(0, true);
    }


    @Override
    protected void convert(BaseViewHolder helper, Category item) {
        helper.setText(R.id.textView, item.getClassName());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TextView tv = holder.getView(R.id.textView);
        // Positions never set read false, so only those explicitly set true look selected.
        if (!mBooleanArray.get(position)) {
            tv.setSelected(false);
            tv.setTextColor(Color.parseColor("#000000"));
        } else {
            tv.setSelected(true);
            tv.setTextColor(Color.parseColor("#ffffff"));
        }
    }


    public void setItemChecked(int checkedPosition) {
        // Choosing the position that is already selected returns without any redraw.
        if (mLastCheckedPosition == checkedPosition){
            return;
        }
        mBooleanArray.put(checkedPosition, true);
        // Example: moving from 0 to 3 sets 3 true and 0 false, rebinds all rows, and records 3 as
        // the last checked position.
        if (mLastCheckedPosition > -1) {
            mBooleanArray.put(mLastCheckedPosition, false);
            notifyItemChanged(mLastCheckedPosition);
        }
        notifyDataSetChanged();
        mLastCheckedPosition = checkedPosition;
    }
}

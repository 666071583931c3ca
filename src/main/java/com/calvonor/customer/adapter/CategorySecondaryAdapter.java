/*
 * Renders each second-level category as a title over a nested three-column grid of its third-level
 * categories. Every call to fillData builds a new CategoryThreeAdapter and a new grid layout
 * manager for the row's inner RecyclerView.
 */
package com.calvonor.customer.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.calvonor.customer.R;
import com.calvonor.customer.adapter.bg.BGARecyclerViewAdapter;
import com.calvonor.customer.adapter.bg.BGAViewHolderHelper;
import com.calvonor.customer.bean.Category;

public class CategorySecondaryAdapter extends BGARecyclerViewAdapter<Category> {

    /**
     * Holds only the adapter made for the most recently bound row.
     */
    private CategoryThreeAdapter categoryThreeAdapter;
    private Context context;
    public CategorySecondaryAdapter(Context context,RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_category_secondary);
        this.context=context;
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, final Category item) {
        helper.setText(R.id.text_title, item.getClassName());
        RecyclerView mRecyclerViewList = helper.getView(R.id.recyclerview_list);
        // A fresh adapter for each bind replaces whatever a recycled row's inner list showed
        // before.
        categoryThreeAdapter = new CategoryThreeAdapter(item.getTypeList(),context);
        // Three columns per grid row. The context passed in is used for the layout manager and for
        // the inner adapter.
        mRecyclerViewList.setLayoutManager(new GridLayoutManager(context,3));
        mRecyclerViewList.setAdapter(categoryThreeAdapter);
        mRecyclerViewList.setItemAnimator(new DefaultItemAnimator());

    }
}

/*
 * Shows category names as tabs, each a quarter of the screen width less 32dp. The selected tab's
 * text is larger, and the divider after the last tab is hidden. setSelectIndex moves the highlight
 * and rebinds every item.
 */
package com.calvonor.customer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvonor.customer.R;
import com.calvonor.customer.adapter.bg.BGARecyclerViewAdapter;
import com.calvonor.customer.adapter.bg.BGAViewHolderHelper;
import com.calvonor.customer.bean.Category;

public class BrandTabAdapter extends BGARecyclerViewAdapter<Category> {
    private Context mContext;
    int width;

    public BrandTabAdapter(Context context, RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_brand_tab);
        this.mContext = context;
        //获取手机屏的宽

        DisplayMetrics dm2 = context.getResources().getDisplayMetrics();
        float dp = context.getResources().getDisplayMetrics().density;
        // At 1080 px and density 3: 32*3+0.5 truncates to 96, so width is 984 and each tab is 246
        // px.
        width = dm2.widthPixels - (int) (32 * dp + 0.5f);

    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, Category model) {

        TextView tv_tab_title = helper.getView(R.id.tv_tab_title);
        // The name is trimmed, so surrounding spaces do not affect the tab text.
        tv_tab_title.setText(model.getClassName().trim());
        // Both branches set a size, measured in sp, so recycled tabs never keep an old highlight.
        if (selectIndex == position) {
            tv_tab_title.setTextSize(16);
        } else {
            tv_tab_title.setTextSize(14);
        }
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tv_tab_title.getLayoutParams(); //取控件当前的布局参数
        linearParams.width = width / 4;// 控件的宽设为可用宽度的四分之一
        tv_tab_title.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        View view = helper.getView(R.id.view);
        // Only the last item hides its divider; the others set it visible again, which undoes a
        // recycled last row.
        if (position == getItemCount() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts at 0, so the first tab is highlighted before any call to setSelectIndex.
     */
    private int selectIndex = 0;

    /**
     * The index is not checked; a value outside the list highlights no tab. notifyDataSetChanged
     * rebinds every row so the old tab loses its size.
     */
    public void setSelectIndex(int index) {
        this.selectIndex = index;
        notifyDataSetChanged();
    }
}

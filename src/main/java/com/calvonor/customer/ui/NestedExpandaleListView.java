/*
 * Expandable list that measures itself to the full height of its rows, for use inside a scrolling
 * parent.
 */
package com.calvonor.customer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class NestedExpandaleListView extends ExpandableListView {

    public NestedExpandaleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec holds, as its top two bits hold the
     * mode.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //重新定义高度数值
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        //重新设置测量值,否则listview显示不了多大数据
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

}

/*
 * Draws one filter type's options as checkboxes, with each box's state and text taken from isCheck
 * and getSubTpyeName. When a box turns checked, it reports to the listener and then stores the
 * tapped index in position. It does not uncheck the other boxes itself; the listener passed in by
 * GoodsListConditionAdapter clears the other flags and refreshes the grid.
 */
package com.calvonor.customer.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.ConditionsChildBean;

import java.util.List;

public class GoodsListConditionChildAdapter  extends BaseQuickAdapter<ConditionsChildBean,BaseViewHolder> {
    private Context context;

    // 记录选中项的position
    private int position;

    /**
     * Called with no null check, so the constructor must receive a non-null listener.
     */
    private GoodsListConditionAdapter.OnItemGoodsClickListener onItemGoodsClickListener;
    public GoodsListConditionChildAdapter(int position,List<ConditionsChildBean> list, Context context,GoodsListConditionAdapter.OnItemGoodsClickListener onItemGoodsClickListener) {
        super(R.layout.item_goods_list_conditions_child,list);
        this.context=context;
        this.position=position;
        this.onItemGoodsClickListener=onItemGoodsClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionsChildBean item) {
        ((CheckBox) helper.getView(R.id.tv_conditions_name)).setOnCheckedChangeListener(null);
        // The listener was removed just before, so setting the state of a recycled box does not
        // fire the previous item's listener.
        helper.setChecked(R.id.tv_conditions_name,item.isCheck());
        helper.setText(R.id.tv_conditions_name,item.getSubTpyeName());
        CheckBox cb=(CheckBox)helper.getView(R.id.tv_conditions_name);
        cb.setChecked(item.isCheck());
        cb.setText(item.getSubTpyeName());
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only a change to checked is reported; unchecking a box is not passed on.
                if (b) {
                    // The first argument is the value held in position: the constructor's value
                    // until the first check, then the last checked option's index.
                    onItemGoodsClickListener.onItemGoodsClick( GoodsListConditionChildAdapter.this.position,helper.getAdapterPosition());
                    GoodsListConditionChildAdapter.this.position=helper.getAdapterPosition();
                }

            }
        });

}}

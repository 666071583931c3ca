/*
 * Shows one row per filter type: a title and a three-column nested RecyclerView of the type's
 * options, backed by a new GoodsListConditionChildAdapter. A tap on an option makes it the only
 * checked option of that type, redraws the nested grid, and reports (outer row position, option
 * index) to the listener given to the constructor. Selection is kept in each ConditionsChildBean's
 * isCheck flag, so rebinding a row redraws the same choice.
 */
package com.calvonor.customer.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.ConditionsBean;
import com.calvonor.customer.bean.ConditionsChildBean;

import java.util.List;

public class GoodsListConditionAdapter extends BaseQuickAdapter<ConditionsBean,BaseViewHolder> {

    private Context context;

    private OnItemGoodsClickListener onItemGoodsClickListener;
    /**
     * Overwritten on every convert, so it holds only the child adapter of the row bound most
     * recently.
     */
    private GoodsListConditionChildAdapter goodsListConditionChildAdapter;

    public GoodsListConditionAdapter(List<ConditionsBean> lists, Context context,OnItemGoodsClickListener onItemGoodsClickListener) {
        super(R.layout.item_goods_list_conditions,lists);
        this.onItemGoodsClickListener=onItemGoodsClickListener;
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionsBean item) {
        helper.setText(R.id.tv_title,item.getTypeName());

        final RecyclerView rvConditionsName=(RecyclerView) helper.getView(R.id.rv_conditions_name);

        List<ConditionsChildBean> list=item.getTypeList();
        // The callback below captures this list, so it clears and sets the flags of the same beans
        // that the nested grid draws.
        final List<ConditionsChildBean> finalList=list;


        // The outer row position becomes the child adapter's initial position value.
        goodsListConditionChildAdapter=new GoodsListConditionChildAdapter(helper.getAdapterPosition(), list, context,new OnItemGoodsClickListener() {
            @Override
            public void onItemGoodsClick(int groupPosition,  int childPosition) {
                // Single choice: only the tapped index keeps isCheck true, and every other option
                // of this type is cleared, then the grid is refreshed.
                for(int i=0;i<finalList.size();i++){
                    if(childPosition==i){
                        finalList.get(i).setCheck(true);
                    }else{
                        finalList.get(i).setCheck(false);
                    }
                }
                // notifyDataSetChanged makes the child adapter re-run convert, which redraws every
                // checkbox from the isCheck flags just written.
                rvConditionsName.getAdapter().notifyDataSetChanged();
                if (onItemGoodsClickListener != null) {
                    // The position is read at tap time rather than bind time; the groupPosition
                    // value sent by the child adapter is ignored.
                    onItemGoodsClickListener.onItemGoodsClick(helper.getAdapterPosition(), childPosition);
                }

            }
        });
        // A fresh three-column GridLayoutManager is installed on each bind.
        rvConditionsName.setLayoutManager(new GridLayoutManager(context, 3));
        // The tag marks a RecyclerView that already has the spacing decoration; without it, each
        // rebind of a recycled row would add another decoration and the gaps would grow.
        if (rvConditionsName.getTag(R.id.rv_conditions_name) == null) {
            rvConditionsName.setTag(R.id.rv_conditions_name, Boolean.TRUE);
            rvConditionsName.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    //第一个参数是左间隔，第二个是上间隔，第三个是右间隔，第四个是下间隔，单位是像素px
                    outRect.set(0, 0, 15, 20);
                }
            });
        }

        // Each bind attaches a new child adapter built for this row's list.
        rvConditionsName.setAdapter(goodsListConditionChildAdapter);
        rvConditionsName.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * groupPosition is the outer row index and childPosition is the option's index within that
     * row.
     */
    public interface OnItemGoodsClickListener {
        void onItemGoodsClick( int groupPosition, int childPosition);
    }
}

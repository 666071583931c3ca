/*
 * Shows recycle product categories as selectable rows. The background reflects each bean's
 * isCheck, the text is the class name, and taps on ll_item reach the host through
 * BaseQuickAdapter's child-click listener.
 */
package com.calvonor.customer.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.SellClassBean;

import java.util.List;

/**
 * 回收产品分类列表适配器
 */
public class SellClassAdapter extends BaseQuickAdapter<SellClassBean, BaseViewHolder> {

    public SellClassAdapter(List<SellClassBean> data) {
        super(R.layout.item_sell_class, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SellClassBean item) {
        LinearLayout llItem= helper.getView(R.id.ll_item);
        // Both branches assign a background, so a recycled row never keeps another item's checked
        // state. A changed isCheck shows only after the adapter is notified.
        if(item.isCheck()) {
            llItem.setBackgroundResource(R.drawable.sell_pinlei_bg_on);
        }else{
            llItem.setBackgroundResource(R.drawable.sell_pinlei_bg_pre);
        }
        helper.addOnClickListener(R.id.ll_item)
            .setText(R.id.tv_className,item.getClassName());
    }


}

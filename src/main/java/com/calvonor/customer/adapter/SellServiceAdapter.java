/*
 * Shows each SellServiceBean as a selectable row in item_sell_service. The background tracks
 * isCheck, the text is the service name, and a tap on ll_item reaches the host through the
 * child-click listener, so toggling selection is left to the caller.
 */
package com.calvonor.customer.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.SellServiceBean;

import java.util.List;

/**
 * 回收提供的服务列表适配器
 */
public class SellServiceAdapter extends BaseQuickAdapter<SellServiceBean, BaseViewHolder> {

    public SellServiceAdapter(List<SellServiceBean> data) {
        super(R.layout.item_sell_service, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SellServiceBean item) {
        LinearLayout llItem = helper.getView(R.id.ll_item);
        // Selection is read from the bean at every bind, so a flipped isCheck appears only after a
        // refresh. Because both branches set a background, recycled rows stay correct.
        if (item.isCheck()) {
            llItem.setBackgroundResource(R.drawable.sell_pinlei_bg_on);
        } else {
            llItem.setBackgroundResource(R.drawable.sell_pinlei_bg_pre);
        }
        helper.addOnClickListener(R.id.ll_item)
                .setText(R.id.tv_serviceName, item.getServiceName());
    }


}

/*
 * Fills each purchase-request row with status text from DataConversionUtil, a prefixed brand name,
 * the certificate number and the accepted price, and registers the row for child clicks. The view
 * button appears only for status "2".
 */
package com.calvonor.customer.adapter;

import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.WantBuyBean;
import com.calvonor.customer.utils.DataConversionUtil;

import java.util.List;

/**
 *  求购订单列表适配器
 */

public class WantBuyOrderAdapter extends BaseQuickAdapter<WantBuyBean, BaseViewHolder> {


    public WantBuyOrderAdapter(List<WantBuyBean> data) {
        super(R.layout.item_want_buy_order, data);

    }

    @Override
    public void convert(BaseViewHolder helper, WantBuyBean item) {
        helper.setText(R.id.status,DataConversionUtil.wantBuyStatus(item.getStatus()))
                .setText(R.id.brand_name,"求购品牌 "+item.getBrandName())
                .setText(R.id.tv_model,item.getGoodCertificateNo())
                .setText(R.id.tv_price,"￥"+item.getAcceptPrice())
                .addOnClickListener(R.id.ll_item);
        Button btn_view = helper.getView(R.id.btn_view);
        // The button is hidden first and shown only for status "2", so a recycled row from a
        // status-"2" item does not keep it visible.
        btn_view.setVisibility( View.GONE);
        if("2".equals(item.getStatus())){
            btn_view.setVisibility( View.VISIBLE);
        }
    }
}

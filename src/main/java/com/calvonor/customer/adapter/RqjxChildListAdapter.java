/*
 * Binds each GoodsDetailBean to one item_rqjxchild_list row: a two-digit rank, then name, brand,
 * scan count and yen-prefixed price, and an icon that Glide loads from BASE_URL_IMG joined with
 * the bean's icon path.
 */
package com.calvonor.customer.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.bg.BGARecyclerViewAdapter;
import com.calvonor.customer.adapter.bg.BGAViewHolderHelper;
import com.calvonor.customer.bean.GoodsDetailBean;
import com.calvonor.customer.config.ApiConfig;

import java.text.DecimalFormat;

public class RqjxChildListAdapter extends BGARecyclerViewAdapter<GoodsDetailBean> {
    public RqjxChildListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_rqjxchild_list);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, GoodsDetailBean model) {
        // The rank is one-based and zero-padded by the "00" pattern, so position 0 shows "01" and
        // position 11 shows "12". From position 99 on it simply shows three digits, such as "100".
        helper.setText(R.id.tv_index,""+new DecimalFormat("00").format(position+1));
        helper.setText(R.id.tv_goodName,model.getGoodName());
        helper.setText(R.id.tv_brandName,model.getBrandName());
        helper.setText(R.id.tv_scanCount,model.getScanCount());
        helper.setText(R.id.tv_price,"￥"+model.getRealPrice());
        Glide.with(mContext).load(ApiConfig.BASE_URL_IMG+model.getGoodIcon()).into((ImageView) helper.getView(R.id.iv_goodIcon));

    }
}

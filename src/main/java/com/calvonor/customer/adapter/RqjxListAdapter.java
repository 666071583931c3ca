/*
 * Binds each ClassRqjx to one item_rqjx_list row showing class name, brand and a yen-prefixed
 * price, plus an icon that Glide loads from BASE_URL_IMG joined with the bean's relative icon
 * path.
 */
package com.calvonor.customer.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.bg.BGARecyclerViewAdapter;
import com.calvonor.customer.adapter.bg.BGAViewHolderHelper;
import com.calvonor.customer.bean.ClassRqjx;
import com.calvonor.customer.config.ApiConfig;

public class RqjxListAdapter extends BGARecyclerViewAdapter<ClassRqjx> {

    public RqjxListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_rqjx_list);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, ClassRqjx model) {
        helper.setText(R.id.tv_className,model.getClassName());
        helper.setText(R.id.tv_brandName,model.getBrandName());
        helper.setText(R.id.tv_price,"￥"+model.getRealPrice());

        // No RequestOptions are applied here, so this load gets no error drawable and no cache
        // settings, unlike the adapters that share an options object.
        Glide.with(mContext).load(ApiConfig.BASE_URL_IMG+model.getGoodIcon()).into((ImageView) helper.getView(R.id.iv_goodIcon));

    }
}

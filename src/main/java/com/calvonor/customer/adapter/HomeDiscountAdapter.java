/*
 * Fills item_home_discount rows from DiscountData. Glide loads the icon with its default options,
 * and the name, discount description and price description are copied unchanged into three text
 * views.
 */
package com.calvonor.customer.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.bg.BGARecyclerViewAdapter;
import com.calvonor.customer.adapter.bg.BGAViewHolderHelper;
import com.calvonor.customer.bean.DiscountData;
import com.calvonor.customer.config.ApiConfig;

public class HomeDiscountAdapter extends BGARecyclerViewAdapter<DiscountData> {

    public HomeDiscountAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_home_discount);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, DiscountData model) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_goodIcon);
        // The icon path is appended directly to the base image address; a null path ends the URL
        // with the text "null".
        Glide.with(mContext).load(ApiConfig.BASE_URL_IMG+model.getGoodIcon()).into(imageView);

        helper.setText(R.id.tv_goodName,model.getGoodName());
        helper.setText(R.id.tv_discountdes,model.getDiscountDes());
        helper.setText(R.id.tv_pricedes,model.getPriceDes());
    }

}

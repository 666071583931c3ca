/*
 * Lists ProductBrand entries, each showing its name and a circular logo that Glide loads from the
 * base image address plus the logo path. Two child views of every row are registered for
 * child-click handling.
 */
package com.calvonor.customer.adapter;

import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.bg.BGARecyclerViewAdapter;
import com.calvonor.customer.adapter.bg.BGAViewHolderHelper;
import com.calvonor.customer.bean.ProductBrand;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.ui.CircleImageView;

public class GuanZhuAdapter extends BGARecyclerViewAdapter<ProductBrand> {

    public GuanZhuAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_brand_list);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, ProductBrand model) {
        CircleImageView imageLogo = (CircleImageView) helper.getView(R.id.img_head);
        helper.setText(R.id.tv_brandName, model.getName());
        Glide.with(mContext).load(ApiConfig.BASE_URL_IMG + model.getLogo()).into(imageLogo);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // The base registration runs first, then lin_cart and tv_guanzhu are added to the helper
        // so taps on them are handled as child clicks.
        super.setItemChildListener(helper, viewType);

        helper.setItemChildClickListener(R.id.lin_cart);
        helper.setItemChildClickListener(R.id.tv_guanzhu);
    }
}

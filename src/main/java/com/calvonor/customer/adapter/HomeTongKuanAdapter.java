/*
 * Shows StarData entries in item_home_tongkuan rows. Each row has a title, a subtitle, a main
 * image and a head image, both images fetched by Glide from the base image address. btn_look is
 * registered for child clicks.
 */
package com.calvonor.customer.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.bg.BGARecyclerViewAdapter;
import com.calvonor.customer.adapter.bg.BGAViewHolderHelper;
import com.calvonor.customer.bean.StarData;
import com.calvonor.customer.config.ApiConfig;

public class HomeTongKuanAdapter extends BGARecyclerViewAdapter<StarData> {

    public HomeTongKuanAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_home_tongkuan);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, StarData model) {
        helper.setText(R.id.tv_subTitle, model.getSubTitle());
        helper.setText(R.id.tv_title, model.getTitle());

        ImageView ivMian = (ImageView) helper.getView(R.id.iv_mian);
        // Both images load with Glide's defaults, with no error placeholder or cache settings,
        // unlike the adapters here that apply a RequestOptions.
        Glide.with(mContext).load(ApiConfig.BASE_URL_IMG + model.getMianImage()).into(ivMian);

        ImageView imgHead = (ImageView) helper.getView(R.id.img_head);
        Glide.with(mContext).load(ApiConfig.BASE_URL_IMG + model.getSubImage()).into(imgHead);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // The base registration is kept, and btn_look is added to it.
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.btn_look);
    }
}

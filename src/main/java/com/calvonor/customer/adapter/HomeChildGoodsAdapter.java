/*
 * Binds GoodsDetailBean items into a layout supplied by the caller, which must contain every id
 * read here. Each row shows the name, the real price, the original price struck through and the
 * icon loaded from the base image address.
 */
package com.calvonor.customer.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.bg.BGARecyclerViewAdapter;
import com.calvonor.customer.adapter.bg.BGAViewHolderHelper;
import com.calvonor.customer.bean.GoodsDetailBean;
import com.calvonor.customer.config.ApiConfig;

public class HomeChildGoodsAdapter extends BGARecyclerViewAdapter<GoodsDetailBean> {

    public HomeChildGoodsAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, GoodsDetailBean model) {
        helper.setText(R.id.tv_goodName, model.getGoodName());
        helper.setText(R.id.tv_realPrice, "￥" + model.getRealPrice());

        TextView tv_originalPrice = (TextView) helper.getView(R.id.tv_originalPrice);
        tv_originalPrice.setText("￥" + model.getOriginalPrice());
        TextPaint tp_originalPrice = tv_originalPrice.getPaint();
        // setFlags replaces the paint's flags instead of adding to them, leaving only
        // strike-through and anti-aliasing. Rebinding a recycled view therefore always gives the
        // same result.
        tp_originalPrice.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


        ImageView imageView = (ImageView) helper.getView(R.id.iv_goodIcon);
        Glide.with(mContext).load(ApiConfig.BASE_URL_IMG + model.getGoodIcon()).into(imageView);
    }
}

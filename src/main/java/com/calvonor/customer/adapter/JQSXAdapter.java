/*
 * Fills item_jqsx_goods rows from a GoodsDetailBean. Name and real price are shown as text, the
 * original price with strike-through and anti-aliasing, and Glide loads the icon from the base
 * image address with default options.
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

public class JQSXAdapter extends BGARecyclerViewAdapter<GoodsDetailBean> {


    public JQSXAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_jqsx_goods);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, GoodsDetailBean model) {
        helper.setText(R.id.tv_goodName, model.getGoodName());
        helper.setText(R.id.tv_realPrice, "￥" + model.getRealPrice());

        TextView tv_originalPrice = (TextView) helper.getView(R.id.tv_originalPrice);
        tv_originalPrice.setText("￥" + model.getOriginalPrice());
        TextPaint tp_originalPrice = tv_originalPrice.getPaint();
        // The flags are assigned, not OR-ed, so any other paint flags on this view are cleared on
        // each bind and every rebind gives the same result.
        tp_originalPrice.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


        ImageView imageView = (ImageView) helper.getView(R.id.iv_goodIcon);
        Glide.with(mContext).load(ApiConfig.BASE_URL_IMG + model.getGoodIcon()).into(imageView);
    }


}

/*
 * Binds goods to a recommendation item: name, real price and struck-through original price, each
 * price prefixed with ￥, plus the icon loaded from the image base URL joined to the goods icon
 * path.
 */
package com.calvonor.customer.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.bg.BGARecyclerViewAdapter;
import com.calvonor.customer.adapter.bg.BGAViewHolderHelper;
import com.calvonor.customer.bean.GoodsDetailBean;
import com.calvonor.customer.config.ApiConfig;

public class BktjAdapter extends BGARecyclerViewAdapter<GoodsDetailBean> {


    public BktjAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_bktj_goods);
    }


    @Override
    public void fillData(BGAViewHolderHelper helper, int position, GoodsDetailBean model) {
        helper.setText(R.id.tv_goodName, model.getGoodName());
        helper.setText(R.id.tv_realPrice, "￥" + model.getRealPrice());
        TextView tv_originalPrice = helper.getView(R.id.tv_originalPrice);
        tv_originalPrice.setText("￥" + model.getOriginalPrice());
        // setFlags replaces every paint flag with just anti-aliasing and strike-through, so the
        // original price is drawn crossed out.
        tv_originalPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        // mContext comes from BGARecyclerViewAdapter; a relative icon path is joined to the base
        // URL with no separator added.
        Glide.with(mContext)
                .load(ApiConfig.BASE_URL_IMG + model.getGoodIcon())
                .into((ImageView) helper.getView(R.id.iv_goodIcon));

    }
}

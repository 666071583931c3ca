/*
 * Binds rows of `GoodsDetailBean` into a RecyclerView through the `BGARecyclerViewAdapter` base,
 * using the `item_orderdateils_goods_list` layout. Each bind looks up the icon view and strikes
 * through the original-price text. It does not set any text or image from the model.
 */
package com.calvonor.customer.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.bg.BGARecyclerViewAdapter;
import com.calvonor.customer.adapter.bg.BGAViewHolderHelper;
import com.calvonor.customer.bean.GoodsDetailBean;

/**
 * describe：订单详情
 */

public class OrderDetailsGoodsListAdapter extends BGARecyclerViewAdapter<GoodsDetailBean> {
    /**
     * Shared Glide options: `wxx` as the error image, fit-center scaling, no memory cache, and
     * disk caching of decoded resources.
     */
    RequestOptions options = new RequestOptions()
            .error(R.mipmap.wxx)
            .fitCenter()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

    public OrderDetailsGoodsListAdapter(RecyclerView recyclerView) {
        // The RecyclerView is handed to the base adapter together with the row layout it inflates.
        super(recyclerView, R.layout.item_orderdateils_goods_list);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, GoodsDetailBean model) {
        ImageView img = helper.getView(R.id.iv_goodIcon);

        // 原价加删除线
        TextView textView = helper.getView(R.id.tv_originalPrice);
        // The strikethrough flag is added to the paint's existing flags. It runs
        // on every bind because row views are reused.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}

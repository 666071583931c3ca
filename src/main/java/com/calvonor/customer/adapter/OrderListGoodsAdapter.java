/*
 * Binds each goods line in an order-list row: it loads the goods image from the image base URL and
 * sets the title, attribute text, price and "X n" quantity. `OrderListAdapter` creates one
 * instance per bound order for its nested goods list.
 */
package com.calvonor.customer.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.OrderGoodsBean;
import com.calvonor.customer.config.ApiConfig;

import java.util.List;

public class OrderListGoodsAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {
    /**
     * Created with each adapter instance: `wxx` on load error, fit-center, no memory cache, and
     * disk caching of decoded resources.
     */
    RequestOptions options = new RequestOptions()
            .error(R.mipmap.wxx)
            .fitCenter()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

    public OrderListGoodsAdapter(@Nullable List<OrderGoodsBean> data) {
        super(R.layout.item_order_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsBean item) {
        ImageView img = helper.getView(R.id.goods_img);
        // The stored image path is appended to `ApiConfig.BASE_URL_IMG` to form the load URL.
        Glide.with(mContext).load(ApiConfig.BASE_URL_IMG + item.getImgUrl()).apply(options).into(img);
        // Quantity is shown as "X " followed by the raw amount string, for example "X 2".
        helper.setText(R.id.goods_title, item.getGoodsName())
                .setText(R.id.goods_attr, item.getDescribeGoods())
                .setText(R.id.goods_price, item.getPrice())
                .setText(R.id.goods_amount_text, "X " + item.getAmountGoods());
    }
}

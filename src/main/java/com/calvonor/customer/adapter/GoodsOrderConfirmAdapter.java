/*
 * Binds read-only CartGoodsBean rows on the order confirmation screen: the image, the goods name,
 * the description and the price. No click targets are registered.
 */
package com.calvonor.customer.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.CartGoodsBean;
import com.calvonor.customer.config.ApiConfig;

import java.util.List;

public class GoodsOrderConfirmAdapter extends BaseQuickAdapter<CartGoodsBean,BaseViewHolder> {

    RequestOptions options;
    /**
     * No Context is taken; Glide uses the mContext inherited from BaseQuickAdapter.
     */
    public GoodsOrderConfirmAdapter( List<CartGoodsBean> list) {
        super(R.layout.item_order_confirm_goods,list);
        options = new RequestOptions()
                .error(R.mipmap.wxx)
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartGoodsBean item) {
        ImageView img=helper.getView(R.id.goods_img);
        Glide.with(mContext).load( ApiConfig.BASE_URL_IMG+item.getImgUrl()).apply(options).into(img);
        // String concatenation turns the price into text with no ￥ sign, unlike the other goods
        // adapters.
        helper.setText(R.id.goods_title,item.getGoodsName()).setText( R.id.goods_attr,item.getDescribeGoods())
               .setText(R.id.goods_price,""+item.getPrice());
    }
}

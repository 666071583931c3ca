/*
 * Binds GoodsListBean items into a layout the caller chooses. Each row shows a Glide-loaded icon,
 * a struck-through original price, name followed by quality, and the real price. Any layout passed
 * in must contain iv_goodIcon, tv_originalPrice, tv_goodName and tv_realPrice.
 */
package com.calvonor.customer.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.GoodsListBean;
import com.calvonor.customer.config.ApiConfig;

import java.util.List;

public class SecoudsKillGoodsLikeAdapter extends BaseQuickAdapter<GoodsListBean,BaseViewHolder> {
    /**
     * One options instance is shared by all rows: error image wxx, fit-center, no memory cache,
     * and decoded resources cached on disk.
     */
    RequestOptions options = new RequestOptions()
            .error(R.mipmap.wxx)
            .fitCenter()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

    /**
     * The constructor takes the list first and the layout second, which is the reverse of the
     * super call's order.
     */
    public SecoudsKillGoodsLikeAdapter(List<GoodsListBean> list, int layoutResId) {
        super(layoutResId, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        ImageView imageView = helper.getView(R.id.iv_goodIcon);
        Glide.with(mContext).load(ApiConfig.BASE_URL_IMG + item.getGoodIcon()).apply(options).into(imageView);
        TextView price = helper.getView(R.id.tv_originalPrice);
        price.setText("￥"+ item.getOriginalPrice());
        // Strike-through is added to the existing paint flags, so the original price is
        // drawn struck out beside the real price.
        price.getPaint().setFlags(price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Name and quality are joined by three spaces, so name "A" with quality "B" shows "A   B".
        // setText returns the helper, which lets both texts be set in one chain.
        helper.setText(R.id.tv_goodName, item.getGoodName()+"   "+  item.getQuality()).setText(R.id.tv_realPrice,"￥"+item.getRealPrice());

    }
}

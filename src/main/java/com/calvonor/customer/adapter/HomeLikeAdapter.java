/*
 * Binds GoodsDetailBean items into item_home_like rows, showing name, real price and original
 * price as plain text and loading the icon with Glide under the options field.
 */
package com.calvonor.customer.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.bg.BGARecyclerViewAdapter;
import com.calvonor.customer.adapter.bg.BGAViewHolderHelper;
import com.calvonor.customer.bean.GoodsDetailBean;
import com.calvonor.customer.config.ApiConfig;

public class HomeLikeAdapter extends BGARecyclerViewAdapter<GoodsDetailBean> {

    /**
     * Created once per adapter and reused by every bind. The wxx mipmap replaces a failed image,
     * fitCenter scales it, the memory cache is skipped and decoded resources are cached on disk.
     */
    RequestOptions options = new RequestOptions()
            .error(R.mipmap.wxx)
            .fitCenter()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

    public HomeLikeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_home_like);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, GoodsDetailBean model) {
        helper.setText(R.id.tv_goodName, model.getGoodName());
        helper.setText(R.id.tv_realPrice, "￥" + model.getRealPrice());

        TextView tv_originalPrice = helper.getView(R.id.tv_originalPrice);
        // Unlike the other goods adapters in this package, no strike-through flag is set on this
        // price.
        tv_originalPrice.setText("￥" + model.getOriginalPrice());

        ImageView imageView = (ImageView) helper.getView(R.id.iv_goodIcon);
        Glide.with(mContext).load(ApiConfig.BASE_URL_IMG + model.getGoodIcon()).apply(options).into(imageView);
    }
}

/*
 * Binds GoodsListBean cards into a layout the caller chooses. Each card shows the icon, the
 * original price with a strike-through, the name followed by the quality, and the real price.
 * There are no click registrations here.
 */
package com.calvonor.customer.adapter;

import android.content.Context;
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

public class GoodsLikeAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {
    Context context;
    RequestOptions options;
    int width = 0;

    /**
     * layoutResId lets one binding serve several layouts, and each of them must contain every view
     * id used in convert.
     */
    public GoodsLikeAdapter(Context context, List<GoodsListBean> lst, int layoutResId) {
        super(layoutResId, lst);
        this.context = context;
        // wxx on load error, fit-centre scaling, no memory cache, and the transformed resource
        // cached on disk.
        options = new RequestOptions()
                .error(R.mipmap.wxx)
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {

        ImageView treasure_imgView = (ImageView) helper.getView(R.id.iv_goodIcon);
        // The icon path is appended to BASE_URL_IMG whole.
        Glide.with(context).load(ApiConfig.BASE_URL_IMG + item.getGoodIcon()).apply(options).into(treasure_imgView);

        TextView tv = helper.getView(R.id.tv_originalPrice);
        tv.setText("￥" + item.getOriginalPrice());
        // The strike-through flag is added to the existing paint flags.
        tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//加删除线
        // Name and quality are joined by three spaces, so "Oil" and "1L" show as "Oil   1L".
        helper.setText(R.id.tv_goodName, item.getGoodName() + "   " + item.getQuality())
                .setText(R.id.tv_realPrice, "￥" + item.getRealPrice());
    }


}

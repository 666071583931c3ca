/*
 * Binds GoodsListBean search results into a layout chosen by the caller. fillData loads the
 * product icon through Glide with the shared options. It then shows the original price struck
 * through, and the name followed by quality and the real price.
 */
package com.calvonor.customer.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.bg.BGARecyclerViewAdapter;
import com.calvonor.customer.adapter.bg.BGAViewHolderHelper;
import com.calvonor.customer.bean.GoodsListBean;
import com.calvonor.customer.config.ApiConfig;

import java.util.List;

public class GoodsSearcAdapter extends BGARecyclerViewAdapter<GoodsListBean> {


    List<GoodsListBean> datas;
    /**
     * Shared by every bind. A failed load shows the wxx mipmap, the image is scaled with
     * fitCenter, the memory cache is bypassed and only the decoded resource is kept on disk.
     */
    RequestOptions options = new RequestOptions()
            .error(R.mipmap.wxx)
            .fitCenter()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

    public GoodsSearcAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, GoodsListBean model) {
        ImageView view = (ImageView) helper.getView(R.id.iv_goodIcon);
        // The URL is the base image address with the bean's icon path appended directly; a null
        // path ends the URL with the text "null".
        Glide.with(mContext).load(ApiConfig.BASE_URL_IMG+model.getGoodIcon()).apply(options).into(view);

        TextView tv_originalPrice = (TextView) helper.getView(R.id.tv_originalPrice);
        tv_originalPrice.setText("￥" + model.getOriginalPrice());
        TextPaint tp_originalPrice = tv_originalPrice.getPaint();
        // Strike-through is added to the existing paint flags of this view.
        tp_originalPrice.setFlags(tp_originalPrice.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Name and quality are joined by three spaces.
        helper.setText(R.id.tv_goodName, model.getGoodName() + "   " + model.getQuality())
                .setText(R.id.tv_realPrice, "￥" + model.getRealPrice());
    }


}

/*
 * Binds browse-history goods into rows of a quick-adapter list. Each row loads the goods image
 * with Glide from the image base URL plus the goods icon path, shows the original price struck
 * through next to the real price, and registers the cart area as a child-click target. A date
 * header is shown only on the first row of each run of equal creation times, found by comparing
 * the row with the one before it in the list field.
 */
package com.calvonor.customer.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.CollectionGoodsBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.utils.DateTimeHelper;

import java.util.List;

public class BrowseRecordAdapter extends BaseQuickAdapter<CollectionGoodsBean, BaseViewHolder> {

    private Context context;
    /**
     * Read in convert to find the previous row's creation time, so it has to hold the same rows,
     * in the same order, that the adapter shows.
     */
    List<CollectionGoodsBean> list;
    RequestOptions options;
    public BrowseRecordAdapter(Context context, List<CollectionGoodsBean> list) {
        super(R.layout.item_goods_list_browserecord, list);
        this.context = context;
        this.list = list;
        // Options shared by every image load: an error drawable when loading fails, fit-center
        // scaling, no memory cache, and disk caching of the decoded resource only.
        options = new RequestOptions()
                .error(R.mipmap.wxx)
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    @Override
    protected void convert(BaseViewHolder holder, final CollectionGoodsBean bean) {
        ImageView imageView = holder.getView(R.id.goods_img);
        Glide.with(context).load(ApiConfig.BASE_URL_IMG + bean.getGoodIcon()).apply(options).into(imageView);
        TextView textView = holder.getView(R.id.tv_price_old);
        textView.setText("￥" + bean.getOriginalPrice());
        // ORs the strike-through bit into the paint's existing flags, so the other flags stay set.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.setText(R.id.goods_title, bean.getGoodName())
                .setText(R.id.tv_quality, bean.getQuality())
                .setText(R.id.tv_price, "￥" + bean.getRealPrice())
                .addOnClickListener(R.id.lin_cart);
        TextView tv_date = holder.getView(R.id.tv_date);
        String lastCreateTime;
        // Position 0 has no previous row, so it gets an empty previous time and always shows its
        // date. Example: creation times A, A, B show the date on rows 0 and 2 and hide it on row
        // 1.
        if (holder.getAdapterPosition() > 0) {
            lastCreateTime = list.get(holder.getAdapterPosition() - 1).getCreatedTime();
        } else {
            lastCreateTime = "";
        }
        // The full creation-time strings are compared exactly, not the formatted month-day text.
        if (!"".equals(lastCreateTime) && lastCreateTime.equals(bean.getCreatedTime())) {//日期
            tv_date.setVisibility(View.GONE);
        } else {
            tv_date.setVisibility(View.VISIBLE);
            // The visible header shows only month and day, formatted by DateTimeHelper.
            tv_date.setText(DateTimeHelper.formatToString(bean.getCreatedTime(), "MM月dd日"));
        }
    }

    /**
     * Replaces the list used for the previous-row lookup, then rebinds every row.
     */
    public void notifyDataSetChanged(List<CollectionGoodsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

}

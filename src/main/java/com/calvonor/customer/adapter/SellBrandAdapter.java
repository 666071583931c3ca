/*
 * Lays out recycle brands as tiles three to a row. The tile width is computed once from the screen
 * width, and the height is a fixed fraction of it. Each tile shows its logo and name, with a
 * background chosen by isCheck. A tap on ll_item reaches the host through the child-click
 * listener; selection state lives only in the beans.
 */
package com.calvonor.customer.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.SellBrandBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.utils.UIUtils;

import java.util.List;

/**
 * 回收品牌列表适配器
 */
public class SellBrandAdapter extends BaseQuickAdapter<SellBrandBean, BaseViewHolder> {

    Context mContext;

    RequestOptions options;

    /**
     * Tile width in pixels, fixed at construction, so a later change in screen width does not
     * resize tiles.
     */
    int width=0;

    public SellBrandAdapter(Context context, List<SellBrandBean> data) {
        super(R.layout.item_sell_brand, data);
        this.mContext = context;
        options = new RequestOptions()
                .error(R.mipmap.wxx)
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        // Screen width minus 45dp, split into three with integer division. For example, a 1080 px
        // screen at density 3 gives (1080 - 135) / 3 = 315.
        width = (mContext.getResources().getDisplayMetrics().widthPixels- UIUtils.dip2px(45))/3;
    }

    @Override
    public void convert(BaseViewHolder helper, SellBrandBean item) {
        LinearLayout llItem= helper.getView(R.id.ll_item);
        // The cast requires ll_item's parent to be a LinearLayout; any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams) llItem.getLayoutParams();   //取控件当前的布局参数
        params.width=width;
        // The height is 0.444 of the width, truncated, so a width of 315 gives 139.
        params.height=(int) (width*0.444);
        llItem.setLayoutParams(params);

        // Both branches set the background, so a recycled tile drops the previous item's checked
        // look.
        if(item.isCheck()) {
            llItem.setBackgroundResource(R.drawable.sell_pinlei_bg_on);
        }else{
            llItem.setBackgroundResource(R.drawable.sell_pinlei_bg_pre);
        }
        ImageView iv_brandLogo = helper.getView(R.id.iv_brandLogo);
        Glide.with(mContext).load(ApiConfig.BASE_URL_IMG +item.getBrandImage()).apply(options).into(iv_brandLogo);

        helper.addOnClickListener(R.id.ll_item)
                .setText(R.id.tv_brandName,item.getBrandName());
    }


}

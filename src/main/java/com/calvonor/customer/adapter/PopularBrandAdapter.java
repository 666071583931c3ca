/*
 * Binds each popular brand as an image and a brand name. The image loads from the image base URL
 * with 4dp rounded corners on all four sides. The constructor stores the passed context in the
 * class's own `mContext` field, which `convert` then uses for Glide.
 */
package com.calvonor.customer.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.PopularBrandBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.ui.banner.GlideRoundedCornersTransform;
import com.calvonor.customer.utils.UIUtils;

import java.util.List;

public class PopularBrandAdapter extends BaseQuickAdapter<PopularBrandBean, BaseViewHolder> {
    /**
     * Set from the constructor argument. Glide loads in `convert` use this value.
     */
    Context mContext;
    RequestOptions options;
    RequestOptions myOptions;

    public PopularBrandAdapter(Context context, @Nullable List<PopularBrandBean> data) {
        super(R.layout.item_popular_brand, data);
        mContext = context;
        // These options are built alongside `myOptions`, but `convert` applies `myOptions`.
        options = new RequestOptions()
                .error(R.mipmap.wxx)
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        // 4dp is converted to pixels via `UIUtils.dip2px` and rounds all corners. It is applied as
        // an optional transform, so Glide can skip it for resources it cannot transform.
        myOptions = new RequestOptions().optionalTransform(new GlideRoundedCornersTransform(UIUtils.dip2px(4), GlideRoundedCornersTransform.CornerType.ALL));
    }

    @Override
    public void convert(BaseViewHolder helper, PopularBrandBean model) {
        ImageView img = helper.getView(R.id.img);
        // The brand icon path is relative and is prefixed with `ApiConfig.BASE_URL_IMG`.
        Glide.with(mContext).load(ApiConfig.BASE_URL_IMG + model.getGoodIcon()).apply(myOptions).into(img);
        helper.setText(R.id.name, model.getBrandName());
    }
}

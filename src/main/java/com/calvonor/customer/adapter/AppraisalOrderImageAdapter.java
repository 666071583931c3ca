/*
 * Shows goods photos as square tiles whose side is computed once from the screen width; each item
 * is a relative path appended to the image base URL.
 */
package com.calvonor.customer.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.config.ApiConfig;

import java.util.List;

public class AppraisalOrderImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context mContext;
    RequestOptions options;
    int width = 0;

    public AppraisalOrderImageAdapter(Context mContext, @Nullable List<String> data) {
        super(R.layout.item_appraisal_order_image, data);
        this.mContext = mContext;
        options = new RequestOptions()
                .error(R.mipmap.wxx)
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        DisplayMetrics dm2 = mContext.getResources().getDisplayMetrics();
        float dp = mContext.getResources().getDisplayMetrics().density;
        // Screen width less 120dp rounded to pixels, split three ways: at 1080 px and density 3,
        // 120*3+0.5 gives 360, and (1080-360)/3 is 240 px.
        width = (dm2.widthPixels - (int) (120 * dp + 0.5f)) / 3;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.img);
        // The cast requires the image's parent in the item layout to be a LinearLayout; width and
        // height both get the same value, which keeps the tile square.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) img.getLayoutParams();
        lp.width = width;
        lp.height = width;
        img.setLayoutParams(lp);
        Glide.with(mContext)
                .load(ApiConfig.BASE_URL_IMG + item)
                .apply(options)
                .into(img);

    }


}

/*
 * Sizes each brand logo in an item_home_child_brand row to a third of the screen width left after
 * a fixed 75 dp margin, with a height of 0.444 times that width. The size is computed once in the
 * constructor and applied on every bind before Glide loads the logo.
 */
package com.calvonor.customer.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.bg.BGARecyclerViewAdapter;
import com.calvonor.customer.adapter.bg.BGAViewHolderHelper;
import com.calvonor.customer.bean.Brand;
import com.calvonor.customer.config.ApiConfig;

public class HomeChildBrandAdapter extends BGARecyclerViewAdapter<Brand> {

    int width = 0;
    RequestOptions options;

    public HomeChildBrandAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_home_child_brand);

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        float density = mContext.getResources().getDisplayMetrics().density;
        int screenWidth = dm.widthPixels;

        // 75 dp is converted to pixels with rounding. For example, a 1080 px screen at density 3
        // gives 75*3+0.5 = 225.5, cast to 225, so width = (1080-225)/3 = 285.
        width = (screenWidth - (int) (75 * density + 0.5f)) / 3;

        options = new RequestOptions()
                .error(R.mipmap.wxx)
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, Brand model) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_brandLogo);

        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        // With width 285 the height is (int)(285*0.444) = 126. The params object belongs to the
        // view and is set back so the new size takes effect.
        params.height = (int) (width * 0.444);

        imageView.setLayoutParams(params);

        Glide.with(mContext).load(ApiConfig.BASE_URL_IMG + model.getBrandLogo()).apply(options).into(imageView);
    }

}

/*
 * Fills each row of an appraisal-order list with avatar, user name, time, brand, scan count, a
 * status badge and a three-column grid of goods photos. Relative avatar paths are prefixed with
 * the image base URL. The photos arrive as one comma-separated string that is split and handed to
 * AppraisalOrderImageAdapter. Taps on the row container go to the child click listener.
 */
package com.calvonor.customer.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.AppraisalBean;
import com.calvonor.customer.config.ApiConfig;

import java.util.Arrays;
import java.util.List;

public class AppraisalOrderAdapter extends BaseQuickAdapter<AppraisalBean, BaseViewHolder> {
    Context mContext;
    RequestOptions options;

    public AppraisalOrderAdapter(Context mContext, @Nullable List<AppraisalBean> data) {
        super(R.layout.item_appraisal_order, data);
        this.mContext = mContext;
        // A failed load shows the default head image; memory caching is skipped, so each bind
        // decodes again from the disk cache.
        options = new RequestOptions()
                .error(R.mipmap.mrtx)
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    @Override
    public void convert(BaseViewHolder helper, AppraisalBean item) {
        String path = item.getAvatar();
        // A path containing "http" is used as is; anything else, null included, gets BASE_URL_IMG
        // prepended, so a null avatar becomes the base URL followed by "null".
        if (path != null && path.contains("http")) {
        } else {
            path = ApiConfig.BASE_URL_IMG + path;
        }
        Glide.with(mContext)
                .load(path)
                .apply(options)
                .into((ImageView) helper.getView(R.id.img_head));
        helper.setText(R.id.tv_name, item.getUsername())
                .setText(R.id.tv_time, item.getCreatedTime())
                .setText(R.id.tv_brand, " " + item.getBrandName())
                .setText(R.id.tv_count, " " + item.getScanCount())
                .addOnClickListener(R.id.ll_item);

        ImageView status = helper.getView(R.id.img_status);
        // Statuses "1" to "3" each pick a badge; any other value, null included, sets resource 0
        // so a recycled row loses its old badge.
        if ("1".equals(item.getStatus())) {
            status.setBackgroundResource(R.mipmap.appraisal_status1);
        } else if ("2".equals(item.getStatus())) {
            status.setBackgroundResource(R.mipmap.appraisal_status2);
        } else if ("3".equals(item.getStatus())) {
            status.setBackgroundResource(R.mipmap.appraisal_status3);
        } else {
            status.setBackgroundResource(0);
        }
        RecyclerView recyclerView = helper.getView(R.id.rv_img);
        // For "a.jpg,b.jpg" the split gives a two-item list shown in a fresh three-column grid;
        // the grid is frozen so it does not scroll inside the row. An empty or null value sets the
        // adapter to null, which clears images a recycled row still shows.
        if (item.getGoodIcon() != null && !"".equals(item.getGoodIcon())) {
            List<String> list = Arrays.asList(item.getGoodIcon().split(","));
            AppraisalOrderImageAdapter mAdapter = new AppraisalOrderImageAdapter(mContext, list);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(mAdapter);
            recyclerView.setLayoutFrozen(true);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        } else {
            recyclerView.setAdapter(null);
        }

    }


}

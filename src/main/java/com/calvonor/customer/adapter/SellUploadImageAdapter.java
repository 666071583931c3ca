/*
 * Shows image-upload slots as square grid cells, three across, each sized from the screen width
 * computed once. Each cell shows a tag name and an image taken from the local path first, then the
 * server path, then nothing. Taps on the image reach the host through the child-click listener on
 * the image id.
 */
package com.calvonor.customer.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.SellUploadImageBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.utils.UIUtils;

import java.util.List;

/**
 *  回收上传图片列表适配器
 */

public class SellUploadImageAdapter extends BaseQuickAdapter<SellUploadImageBean, BaseViewHolder> {

    Context mContext;

    RequestOptions options;

    int width = 0;

    public SellUploadImageAdapter(Context context, List<SellUploadImageBean> data) {
        super(R.layout.item_recycle_upload_image, data);
        this.mContext = context;
        // These shared options set no error drawable, unlike the other adapters; they only
        // fit-center, skip the memory cache and keep decoded resources on disk.
        options = new RequestOptions()
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        // Same formula as the brand tiles: a 1080 px screen at density 3 gives (1080 - 135) / 3 =
        // 315 px per side.
        width = (mContext.getResources().getDisplayMetrics().widthPixels- UIUtils.dip2px(45))/3;
    }

    @Override
    public void convert(BaseViewHolder helper, SellUploadImageBean item) {
        ImageView iv_image = helper.getView(R.id.image);
        // A non-empty local path takes priority over the server path. The server path is relative,
        // so it gets BASE_URL_IMG prepended.
        if(item.getLocalUrl()!=null&&!"".equals(item.getLocalUrl())) {
            Glide.with(mContext).load(item.getLocalUrl()).apply(options).into(iv_image);
        }else if(item.getUrl()!=null&&!"".equals(item.getUrl())){
            Glide.with(mContext).load(ApiConfig.BASE_URL_IMG +item.getUrl()).apply(options).into(iv_image);
        }else{
            // With neither path set, the background is cleared and a new Glide load is started
            // into the view. That new load replaces any request the recycled view still held for
            // an earlier item.
            iv_image.setBackgroundResource(0);
            Glide.with(mContext).load("").into(iv_image);
        }
        helper.setText(R.id.name,item.getTagName())
        .addOnClickListener(R.id.image);

        RelativeLayout ii_body = helper.getView(R.id.body);
        // The cast requires the cell to sit directly in a RecyclerView with a GridLayoutManager.
        // Setting the same value for width and height keeps cells square.
        GridLayoutManager.LayoutParams params=(GridLayoutManager.LayoutParams) ii_body.getLayoutParams();   //取控件当前的布局参数
        params.width=width;
        params.height=width;
        ii_body.setLayoutParams(params);

    }


}

/*
 * Binds Comment rows for the goods-detail preview: the avatar, the first comment image, the image
 * count, the user name, the text and a read-only star rating. Taps on the body and on the image
 * are registered as child clicks for the host. All images share one RequestOptions that shows mrtx
 * on error.
 */
package com.calvonor.customer.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.Comment;
import com.calvonor.customer.bean.GoodsListBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.ui.CircleImageView;
import com.calvonor.customer.ui.StarBarView;

import java.util.List;

public class GoodCommentAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {
    List<GoodsListBean> datas;
    RequestOptions options;

    /**
     * The context argument is not stored; Glide uses the mContext inherited from BaseQuickAdapter.
     */
    public GoodCommentAdapter(Context context, List<Comment> datas) {
        super(R.layout.item_gooddetails_comment, datas);
        options = new RequestOptions()
                .error(R.mipmap.mrtx)
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    @Override
    public void convert(BaseViewHolder helper, Comment item) {
        CircleImageView img_head = helper.getView(R.id.img_head);
        ImageView img = helper.getView(R.id.img);
        // For example, "a.jpg,b.jpg,c.jpg" shows a count of 3 and loads BASE_URL_IMG + "a.jpg". An
        // empty string still gives a count of 1.
        String urls[] = item.getCommentmage().split(",");
        String imgUrl4 = item.getUserImage();
        // Any avatar path containing "http" is used as it is; any other path gets the base prefix,
        // so "u/1.png" becomes BASE_URL_IMG + "u/1.png".
        if (!imgUrl4.contains("http"))//判断是否已http开头的一半url
        {
            imgUrl4 = ApiConfig.BASE_URL_IMG + imgUrl4;
        }
        Glide.with(mContext).load(imgUrl4).apply(options).into(img_head);

        Glide.with(mContext).load(ApiConfig.BASE_URL_IMG + urls[0]).apply(options).into(img);


        helper.setText(R.id.tv_name, item.getUserName()
        )
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_color, "")
                .setText(R.id.imgNum, urls.length + "")
                .addOnClickListener(R.id.body)
                .addOnClickListener(R.id.img);

        StarBarView starBar = helper.getView(R.id.starBar);
        // starLevel must parse as a float; null or non-numeric text throws, and setEnable(false)
        // makes the bar display-only.
        starBar.setStarMark(Float.parseFloat(item.getStarLevel()));
        starBar.setEnable(false);
    }
}

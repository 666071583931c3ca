/*
 * Binds full comment-list rows: the avatar, name, text, a date cut from commentTime, a read-only
 * star rating, a strip holding every comment image, and a like label. Taps on ll_like and on the
 * image strip are registered as child clicks for the host. The image strip is rebuilt from scratch
 * on each bind.
 */
package com.calvonor.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.Comment;
import com.calvonor.customer.bean.GoodsListBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.ui.ChildClickableLinearLayout;
import com.calvonor.customer.ui.CircleImageView;
import com.calvonor.customer.ui.StarBarView;
import com.calvonor.customer.utils.DataConversionUtil;

import java.util.Arrays;
import java.util.List;

public class GoodCommentListAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {

    List<GoodsListBean> datas;
    Context mContent;
    RequestOptions options;

    public GoodCommentListAdapter(Context context, List<Comment> list) {
        super(R.layout.item_gooddetails_comment_list, list);
        mContent = context;
        options = new RequestOptions()
                .error(R.mipmap.mrtx)
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    @Override
    public void convert(BaseViewHolder helper, Comment item) {


        CircleImageView img_head = helper.getView(R.id.img_head);
       String imgUrl4 = item.getUserImage();
        // A path containing "http" anywhere is used as a full URL; any other path is prefixed with
        // BASE_URL_IMG.
        if (!imgUrl4.contains("http"))//判断是否已http开头的一半url
        {
            imgUrl4 = ApiConfig.BASE_URL_IMG + imgUrl4;
        }
        Glide.with(mContext).load(imgUrl4).apply(options).into(img_head);

        helper.setText(R.id.tv_name, item.getUserName()
        )
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCommentTime().substring(0, 11))
                .addOnClickListener(R.id.ll_like)
                .addOnClickListener(R.id.ll_comment_image);

        StarBarView starBar = helper.getView(R.id.starBar);
        // starLevel must parse as a float; setEnable(false) turns the bar into a display.
        starBar.setStarMark(Float.parseFloat(item.getStarLevel()));
        starBar.setEnable(false);

        // Arrays.asList returns a fixed-size view over the split array; it is only iterated here.
        List<String> dataList = Arrays.asList(item.getCommentmage().split(","));

        ChildClickableLinearLayout ll_comment_imgs = helper.getView(R.id.ll_comment_image);
        // The strip stays registered as a child-click target, and its own children are marked not
        // clickable.
        ll_comment_imgs.setChildClickable(false);
        // Holders are recycled, so old image views are removed first; otherwise images would pile
        // up across binds.
        ll_comment_imgs.removeAllViews();
        for (String url : dataList) {
            // One inflated view per URL, loaded without the shared options, so no error
            // placeholder applies. An empty image field still adds one view for the bare base URL.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_refund_url_img, null);
            ImageView picture = view.findViewById(R.id.img);
            Glide.with(mContext).load(ApiConfig.BASE_URL_IMG +url).into(picture);
            ll_comment_imgs.addView(view);
        }

        TextView tv_likeNum = helper.getView(R.id.tv_likeNum);

        // When isLike is 0 the label text takes the place of the count. Any other value shows
        // likeNum, turned into a string and formatted by DataConversionUtil.likeNum.
        if (item.getIsLike() == 0) {
            tv_likeNum.setText("点赞");
        } else {
            tv_likeNum.setText(DataConversionUtil.likeNum("" + item.getLikeNum()));
        }
    }
}

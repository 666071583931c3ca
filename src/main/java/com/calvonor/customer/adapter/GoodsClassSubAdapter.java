/*
 * Binds ClassSub items: the class name, the getEnName text, and an image loaded from BASE_URL_IMG
 * plus typeImage. The body view is registered as a child-click target for the host.
 */
package com.calvonor.customer.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.ClassSub;
import com.calvonor.customer.config.ApiConfig;

import java.util.List;

public class GoodsClassSubAdapter extends BaseQuickAdapter<ClassSub, BaseViewHolder> {

    private Context context;

    public GoodsClassSubAdapter(List<ClassSub> lst, Context context) {
        super(R.layout.item_goods_class_sub, lst);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassSub item) {

        helper.setText(R.id.tv_classname, item.getClassName())
                .setText(R.id.tv_endName, item.getEnName())
                .addOnClickListener(R.id.body);

        ImageView imageView = (ImageView) helper.getView(R.id.iv_img);

        // Uses the stored context and no RequestOptions, so there is no error placeholder and
        // Glide's default caching applies.
        Glide.with(context).load(ApiConfig.BASE_URL_IMG + item.getTypeImage())
                .into(imageView);
    }

}

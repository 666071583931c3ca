/*
 * Shows third-level categories as titled image tiles. The image loads with Glide from the image
 * base URL plus the category's image path, and tapping it opens GoodsListActivity with the class
 * id under "classType" and the class name under "name".
 */
package com.calvonor.customer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.goods.GoodsListActivity;
import com.calvonor.customer.bean.Category;
import com.calvonor.customer.config.ApiConfig;

import java.util.List;

public class CategoryThreeAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {
    private Context context;

    public CategoryThreeAdapter(List<Category> data,Context context) {
        super(R.layout.item_category_three, data);
        // The stored context is used both for Glide loads and to start the goods list activity.
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Category item) {
        helper.setText(R.id.text_title, item.getClassName());
        ImageView iv_view = helper.getView(R.id.iv_view);
        // Only the image view is given a click listener; the title text has none.
        iv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,GoodsListActivity.class).putExtra("classType",item.getClassId()).putExtra("name",item.getClassName()));
            }
        });
        // No request options are applied, so Glide's defaults for caching and scaling hold here.
        Glide.with(context).load(ApiConfig.BASE_URL_IMG + item.getTypeImage()).into(iv_view);
    }
}

/*
 * Binds each repair order. It shows the first of its comma-separated images, the brand, category
 * and service names, the final price when present, and a status label. The insure button and the
 * free badge are reset and then shown only for specific status and `isFree` values, so recycled
 * rows do not keep a previous order's state.
 */
package com.calvonor.customer.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.RepairOrderBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.utils.DataConversionUtil;

import java.util.List;

public class RepairOrderAdapter extends BaseQuickAdapter<RepairOrderBean, BaseViewHolder> {
    Context mContext;
    RequestOptions options;

    public RepairOrderAdapter(Context context, @Nullable List<RepairOrderBean> data) {
        super(R.layout.item_repair_order, data);
        mContext = context;
        options = new RequestOptions()
                .error(R.mipmap.wxx)
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    @Override
    public void convert(BaseViewHolder helper, RepairOrderBean model) {
        ImageView img = helper.getView(R.id.goods_image);
        // Only the first comma-separated image is loaded: "a.jpg,b.jpg" loads the base URL plus
        // "a.jpg". An input of only commas yields no entries and an empty URL.
        String[] split = model.getGoodIcon().split(",");
        String icon = "";
        if (split.length > 0) {
            icon = ApiConfig.BASE_URL_IMG + split[0];
        }
        Glide.with(mContext).load(icon).apply(options).into(img);

        // An empty final price leaves the price text blank. Otherwise it gets a yuan prefix, for
        // example "80" shows "￥80".
        helper.setText(R.id.brand_name, model.getBrandName())
                .setText(R.id.class_name, model.getCateoryName())
                .setText(R.id.server_name, model.getServiceName())
                .setText(R.id.price, "".equals(model.getFinalPrice()) ? "" : "￥" + model.getFinalPrice())
                .setText(R.id.status, DataConversionUtil.repairOrderStatus(model.getStatus()))
                .addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.btn_insure);
        Button btn_insure = helper.getView(R.id.btn_insure);
        // Hidden by default, then shown only for status "8" or "13".
        btn_insure.setVisibility(View.GONE);
        if ("8".equals(model.getStatus()) || "13".equals(model.getStatus())) {
            btn_insure.setVisibility(View.VISIBLE);
        }
        ImageView freeImg = helper.getView(R.id.free_image);
        // The free badge shows only when `isFree` is exactly "1".
        if ("1".equals(model.getIsFree())) {
            freeImg.setVisibility(View.VISIBLE);
        } else {
            freeImg.setVisibility(View.GONE);
        }

    }
}

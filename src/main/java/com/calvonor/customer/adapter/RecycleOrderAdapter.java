/*
 * Binds each recycling order. It shows the first of its comma-separated images, a status label,
 * category and brand, the expected price, and either a platform price range or a final offer. The
 * bottom price row and its divider depend on whether any platform price exists. All buttons are
 * registered as click targets, reset to hidden, then switched on by the order status; statuses 11
 * and 12 also force the bottom row back into view.
 */
package com.calvonor.customer.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.RecycleOrderBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.utils.DataConversionUtil;

import java.util.List;

public class RecycleOrderAdapter extends BaseQuickAdapter<RecycleOrderBean, BaseViewHolder> {
    Context mContext;
    RequestOptions options;

    public RecycleOrderAdapter(Context context, @Nullable List<RecycleOrderBean> data) {
        super(R.layout.item_recycle_order, data);
        mContext = context;
        options = new RequestOptions()
                .error(R.mipmap.wxx)
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    @Override
    public void convert(BaseViewHolder helper, RecycleOrderBean model) {
        ImageView img = helper.getView(R.id.goods_image);
        // `goodIcon` is a comma-separated list and only its first entry is loaded: "a.jpg,b.jpg"
        // loads the base URL plus "a.jpg". An empty string splits to one empty entry and loads the
        // bare base URL. A string of only commas splits to no entries, so an empty URL is loaded.
        String[] split = model.getGoodIcon().split(",");
        String icon = "";
        if (split.length > 0) {
            icon = ApiConfig.BASE_URL_IMG + split[0];
        }
        Glide.with(mContext).load(icon).apply(options).into(img);
        helper.setText(R.id.status, DataConversionUtil.recycleOrderStatus(model.getStatus()))
                .setText(R.id.brand_name, model.getCateoryName() + " " + model.getBrandName())
                .setText(R.id.expect_price, model.getExpectedPrice())
                .addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.btn_cancel)
                .addOnClickListener(R.id.btn_agree)
                .addOnClickListener(R.id.btn_relaunch)
                .addOnClickListener(R.id.btn_logistics)
                .addOnClickListener(R.id.btn_insure)
                .addOnClickListener(R.id.btn_certificate);

        TextView platform_price = helper.getView(R.id.platform_price);
        RelativeLayout rl_bottom = helper.getView(R.id.rl_bottom);
        View view = helper.getView(R.id.view);

        // When both the lowest and final prices are empty strings, there is nothing to quote, so
        // the bottom row and divider are hidden. A null lowest price does not match `""` and falls
        // through to the else branch.
        if ("".equals(model.getLowestPrice()) && "".equals(model.getFinalPrice())) {
            rl_bottom.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            platform_price.setText("");
        } else {
            rl_bottom.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            // With no final price the estimate range is shown, for example lowest "100" and
            // highest "200" give "平台估价：￥100-200". Otherwise the final offer alone is shown.
            if (model.getFinalPrice() == null || "".equals(model.getFinalPrice())) {
                platform_price.setText("平台估价：￥" + model.getLowestPrice() + "-" + model.getHighestPrice());
            } else {
                platform_price.setText("平台出价：￥" + model.getFinalPrice());
            }
        }
        Button btn_cancel = helper.getView(R.id.btn_cancel);
        Button btn_agree = helper.getView(R.id.btn_agree);
        Button btn_relaunch = helper.getView(R.id.btn_relaunch);
        Button btn_logistics = helper.getView(R.id.btn_logistics);
        Button btn_insure = helper.getView(R.id.btn_insure);
        Button btn_certificate = helper.getView(R.id.btn_certificate);
        // All buttons are hidden before the status check because row views are reused.
        btn_cancel.setVisibility(View.GONE);
        btn_agree.setVisibility(View.GONE);
        btn_relaunch.setVisibility(View.GONE);
        btn_logistics.setVisibility(View.GONE);
        btn_insure.setVisibility(View.GONE);
        btn_certificate.setVisibility(View.GONE);

        // Statuses 2 and 5 offer cancel and agree, 3 offers logistics, 8 the certificate, and 6
        // logistics and insure. Any other status leaves every button hidden.
        if ("2".equals(model.getStatus()) || "5".equals(model.getStatus())) {
            btn_cancel.setVisibility(View.VISIBLE);
            btn_agree.setVisibility(View.VISIBLE);
        } else if ("3".equals(model.getStatus())) {
            btn_logistics.setVisibility(View.VISIBLE);
        } else if ("3".equals(model.getStatus())) {
            btn_logistics.setVisibility(View.VISIBLE);
        } else if ("8".equals(model.getStatus())) {
            btn_certificate.setVisibility(View.VISIBLE);
        } else if ("11".equals(model.getStatus()) || "12".equals(model.getStatus())) {
            // For 11 and 12 the bottom row and divider are forced visible even if the price check
            // above hid them, so the relaunch button can be seen.
            rl_bottom.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            btn_relaunch.setVisibility(View.VISIBLE);
        } else if ("6".equals(model.getStatus())) {
            btn_logistics.setVisibility(View.VISIBLE);
            btn_insure.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Binds each goods line of one order's detail screen. It loads the goods image, fills in the text
 * and registers click targets for three buttons. The order's trade status, confirm time and system
 * time are passed once to the constructor and shared by every row. Each bind then uses them, with
 * the row's own refund status, to decide whether the after-sale button, the refund progress label
 * and the warranty button show.
 */
package com.calvonor.customer.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.OrderGoodsBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.utils.DateTimeHelper;

import java.util.List;

public class OrderDetailGoodsAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {
    /**
     * Built once in the constructor and reused for every row. A failed load shows the `wxx`
     * placeholder. Images are fit-centered, skip the memory cache and are disk-cached as decoded
     * resources.
     */
    RequestOptions options;
    String tradeStatus, confirmTime, systemTime;

    public OrderDetailGoodsAdapter(String tradeStatus, String confirmTime, String systemTime, @Nullable List<OrderGoodsBean> data) {
        super(R.layout.item_order_detail_goods, data);
        this.tradeStatus = tradeStatus;
        this.confirmTime = confirmTime;
        this.systemTime = systemTime;
        options = new RequestOptions()
                .error(R.mipmap.wxx)
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsBean item) {
        ImageView img = helper.getView(R.id.goods_img);
        // The item's image path is relative and is prefixed with `ApiConfig.BASE_URL_IMG` before
        // loading.
        Glide.with(mContext).load(ApiConfig.BASE_URL_IMG + item.getImgUrl()).apply(options).into(img);
        helper.setText(R.id.goods_title, item.getGoodsName())
                .setText(R.id.goods_attr, item.getDescribeGoods())
                .setText(R.id.goods_price, item.getPrice())
                .setText(R.id.goods_amount_text, "X " + item.getAmountGoods())
                .addOnClickListener(R.id.btn_apply_sale)
                .addOnClickListener(R.id.btn_warranty)
                .addOnClickListener(R.id.btn_refund_status);

        TextView tv = helper.getView(R.id.btn_refund_status);
        Button btn = helper.getView(R.id.btn_apply_sale);

        // Only trade statuses 2, 3, 4, 6, 8 and 9 can offer after-sales. Any other status hides
        // the apply button outright.
        if ("2".equals(tradeStatus)
                || "3".equals(tradeStatus)
                || "4".equals(tradeStatus)
                || "6".equals(tradeStatus)
                || "8".equals(tradeStatus)
                || "9".equals(tradeStatus)) {
            btn.setVisibility(View.VISIBLE);
            // A null, empty or "0" refund status means no refund exists, so the apply button stays
            // and the progress label is hidden.
            if (item.getRefundStatus() == null || "".equals(item.getRefundStatus()) || "0".equals(item.getRefundStatus())) {
                tv.setVisibility(View.GONE);
            } else {
                // Once a refund exists, the apply button gives way to the progress label. Its text
                // is the success wording for refund status "6" and the view-progress wording for
                // any other value.
                btn.setVisibility(View.GONE);
                tv.setVisibility(View.VISIBLE);
                if ("6".equals(item.getRefundStatus())) {
                    tv.setText("退款成功");
                } else {
                    tv.setText("查看进度");
                }
            }
            // Only runs when a confirm time is present. It can hide the apply button even when no
            // refund exists.
            if (!"".equals(confirmTime)) {
                String currentTime = DateTimeHelper.formatToString(systemTime, "yyyy-MM-dd HH:mm:ss");
                // The system time is formatted as `yyyy-MM-dd HH:mm:ss` and compared with the
                // value `getLastWeekDate` derives from the confirm time. A true result from
                // `compare_date` hides the apply button.
                if (DateTimeHelper.compare_date(DateTimeHelper.getLastWeekDate(confirmTime), currentTime)) {
                    btn.setVisibility(View.GONE);
                }
            }
        } else {
            btn.setVisibility(View.GONE);
        }
        Button btn2 = helper.getView(R.id.btn_warranty);
        // The warranty button is independent of refunds and shows only for trade statuses 4 and 6.
        if ("4".equals(tradeStatus) || "6".equals(tradeStatus)) {
            btn2.setVisibility(View.VISIBLE);
        } else {
            btn2.setVisibility(View.GONE);
        }
    }
}

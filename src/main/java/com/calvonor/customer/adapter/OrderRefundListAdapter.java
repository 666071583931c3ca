/*
 * Binds each refund record in the refund list. Every row is built from the first goods entry of
 * the record: its image, name, attributes, unit price and quantity, with the refund price and a
 * status label taken from that entry's refund status. The row and the schedule button are
 * registered as child click targets.
 */
package com.calvonor.customer.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.OrdeRefundDetailBean;
import com.calvonor.customer.bean.OrderGoodsBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.utils.DataConversionUtil;

import java.util.List;

public class OrderRefundListAdapter extends BaseQuickAdapter<OrdeRefundDetailBean, BaseViewHolder> {
    private Context context;
    RequestOptions options;

    public OrderRefundListAdapter(Context context, @Nullable List<OrdeRefundDetailBean> data) {
        super(R.layout.item_order_refund_list, data);
        this.context = context;
        // Glide options shared by all rows: `wxx` on error, fit-center, no memory cache, disk
        // caching of decoded resources.
        options = new RequestOptions()
                .error(R.mipmap.wxx)
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    @Override
    protected void convert(BaseViewHolder item, OrdeRefundDetailBean data) {
        ImageView img = item.getView(R.id.goods_img);
        // Only the first goods entry is shown. A record with an empty goods list throws
        // `IndexOutOfBoundsException` here.
        OrderGoodsBean orderGoodsBean = data.getGoods().get(0);
        Glide.with(mContext).load(ApiConfig.BASE_URL_IMG + orderGoodsBean.getImgUrl()).apply(options).into(img);
        // The status label maps the goods entry's refund status through `orderRefundStatus`, not
        // the order's trade status. The price shown is the refund price with a yuan sign, for
        // example "￥ 50".
        item.setText(R.id.tv_order_id, "订单编号：" + data.getId())
                .setText(R.id.tv_order_status, DataConversionUtil.orderRefundStatus(orderGoodsBean.getRefundStatus()))
                .setText(R.id.goods_title, orderGoodsBean.getGoodsName())
                .setText(R.id.goods_attr, orderGoodsBean.getDescribeGoods())
                .setText(R.id.goods_price, orderGoodsBean.getPrice())
                .setText(R.id.goods_amount_text, "X " + orderGoodsBean.getAmountGoods())
                .setText(R.id.tv_price, "￥ " + orderGoodsBean.getRefundPrice())
                .addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.btn_schedule);
    }
}

/*
 * Binds CouponsBean items into item_coupon rows with the same text fields as the selectable coupon
 * list. Each row is then styled from its start code: "0" gets a pressed background, while "1" and
 * "2" get the normal background plus one of two stamp images.
 */
package com.calvonor.customer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.CouponsBean;

import java.util.List;

public class MyCouponAdapter extends BaseQuickAdapter<CouponsBean, BaseViewHolder> {

    public MyCouponAdapter(List<CouponsBean> data) {
        super(R.layout.item_coupon, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CouponsBean item) {
        // Start and end times each need at least 11 characters, since substring(0, 11) keeps only
        // that prefix and throws on shorter strings.
        helper.setText(R.id.tv_couponName, item.getCouponName())
                .setText(R.id.tv_date, item.getUseStartTime().substring(0, 11) + "-" + item.getUseEndTime().substring(0, 11))
                .setText(R.id.tv_couponDes, item.getCouponDes())
                .setText(R.id.tv_faceValue, item.getFaceValue())
                .setText(R.id.tv_useRuleFull, "满￥" + item.getUseRuleFull() + "可用");
        RelativeLayout linearLayout = helper.getView(R.id.ll_root);
        TextView textView = helper.getView(R.id.tv_go);
        ImageView img = helper.getView(R.id.img);

        // tv_go is hidden here, and every branch hides it again, so this method never shows it.
        textView.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);


        // getStart must be non-null. For a value other than "0", "1" or "2", the background and
        // img keep whatever an earlier bind of this recycled row set.
        if (item.getStart().equals("0")) {
            linearLayout.setBackgroundResource(R.mipmap.icon_coupon_bg_press);
            textView.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
        } else if (item.getStart().equals("1")) {
            linearLayout.setBackgroundResource(R.mipmap.icon_coupon_bg);
            textView.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
            img.setBackgroundResource(R.mipmap.icon_coupon_ysy);
        } else if (item.getStart().equals("2")) {
            linearLayout.setBackgroundResource(R.mipmap.icon_coupon_bg);
            textView.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
            img.setBackgroundResource(R.mipmap.icon_coupon_ygq);
        }

    }
}

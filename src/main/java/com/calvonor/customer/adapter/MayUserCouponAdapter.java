/*
 * Binds CouponsBean items into item_coupon_may_user rows showing name, validity range,
 * description, face value and spending rule. A check mark appears for chosen coupons, and taps on
 * ll_root are reported as child clicks.
 */
package com.calvonor.customer.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.CouponsBean;

import java.util.List;

public class MayUserCouponAdapter extends BaseQuickAdapter<CouponsBean, BaseViewHolder> {

    public MayUserCouponAdapter(List<CouponsBean> data) {
        super(R.layout.item_coupon_may_user, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CouponsBean item) {
        // Both times need at least 11 characters or substring throws. A "YYYY-MM-DD hh:mm:ss"
        // value keeps "YYYY-MM-DD ", trailing space included.
        helper.setText(R.id.tv_couponName, item.getCouponName())
                .setText(R.id.tv_date, item.getUseStartTime().substring(0, 11) + "-" + item.getUseEndTime().substring(0, 11))
                .setText(R.id.tv_couponDes, item.getCouponDes())
                .setText(R.id.tv_faceValue, item.getFaceValue())
                .setText(R.id.tv_useRuleFull, "满￥" + item.getUseRuleFull() + "可用")
                .addOnClickListener(R.id.ll_root);
        ImageView imageView = helper.getView(R.id.iv_choose);
        // Visibility is set in both branches, so a recycled row never keeps the previous check
        // state.
        if (item.isCheck()) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}

/*
 * Lists bank cards with bank name, card id in parentheses and a marker shown only for status "1".
 * Taps on the body go to the child click listener. The delete view reports the card id to a
 * separately registered listener; when none is set, the tap does nothing.
 */
package com.calvonor.customer.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.BankCardBean;

import java.util.List;

public class BankCardAdapter extends BaseQuickAdapter<BankCardBean, BaseViewHolder> {
    Context mContext;

    public BankCardAdapter(Context mContext, @Nullable List<BankCardBean> data) {
        super(R.layout.item_bank_card_list, data);
        this.mContext = mContext;
    }

    /**
     * Holds a GoodsCollectionAdapter.OnButtonClickListener, the same type that
     * setOnButtonClickListener accepts.
     */
    private GoodsCollectionAdapter.OnButtonClickListener onButtonClickListener;

    @Override
    protected void convert(BaseViewHolder helper, final BankCardBean item) {
        TextView tv_mr = helper.getView(R.id.tv_mr);
        // Both branches set visibility, so a recycled row never keeps an earlier card's marker.
        if ("1".equals(item.getStatus())) {
            tv_mr.setVisibility(View.VISIBLE);
        } else {
            tv_mr.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name, item.getCardBank())
                .setText(R.id.tv_code, "(" + item.getCardId() + ")")
                .addOnClickListener(R.id.body);
        LinearLayout tv_delete = helper.getView(R.id.tv_delete);
        // A new listener is set on each bind and captures that row's item, so a recycled row
        // reports the card it currently shows; the id is turned into text by string concatenation.
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onDeleteClick("" + item.getId());
                }
            }
        });

    }

    public void setOnButtonClickListener(GoodsCollectionAdapter.OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        public void onDeleteClick(String bankId);
    }
}

/*
 * Binds flash-sale goods rows and turns button and row taps into callbacks whose type code depends
 * on selectIndex, which setItemChecked sets. With selectIndex 0, both taps report type 0. For any
 * other index, the button reports 1 and the row reports 2, and the button's look follows the
 * bean's isNotice flag. setItemChecked rebinds every row, so labels and callbacks follow the new
 * index.
 */
package com.calvonor.customer.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvonor.customer.R;
import com.calvonor.customer.adapter.bg.BGARecyclerViewAdapter;
import com.calvonor.customer.adapter.bg.BGAViewHolderHelper;
import com.calvonor.customer.bean.SecondsKillGoodsDetailBean;
import com.calvonor.customer.config.ApiConfig;

public class SecongdsKillGoodsListAdapter extends BGARecyclerViewAdapter<SecondsKillGoodsDetailBean> {
/**
 * A value of 0 selects the purchase mode; any other value selects the reminder mode.
 */
int selectIndex=0;
    public SecongdsKillGoodsListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_secondskillgoods);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, final SecondsKillGoodsDetailBean bean) {
        helper.setText(R.id.tv_goodName,bean.getGoodName());
        helper.setText(R.id.tv_brandName,bean.getBrandName());
        helper.setText(R.id.tv_realPrice,"￥"+bean.getRealPrice());
        Glide.with(mContext).load(ApiConfig.BASE_URL_IMG+bean.getGoodIcon()).into((ImageView) helper.getView(R.id.iv_goodIcon));
        TextView btn_go=helper.getView(R.id.btn_go);
        LinearLayout ll_root=helper.getView(R.id.ll_root);
        // The nested ternary gives three states. selectIndex 0 shows the pressed category
        // background with "去抢购". Otherwise, isNotice "0" shows "提醒我", and any other isNotice shows
        // "取消提醒" with the pressed button background. getIsNotice must be non-null outside mode 0,
        // because equals is called on it.
        btn_go.setBackgroundResource(selectIndex==0?R.drawable.circle_category_text_bg_press:bean.getIsNotice().equals("0") ?R.drawable.circle_miaosha_qianggou_btn_bg:R.drawable.circle_miaosha_qianggou_btn_bg_press);
        btn_go.setText(selectIndex==0?"去抢购":bean.getIsNotice().equals("0") ?"提醒我":"取消提醒");
        // Listeners are replaced on every bind so they capture this row's bean, which is declared
        // final for that reason. The callback field is read at tap time, so a listener set after
        // binding still receives the tap.
        btn_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemBtnClickListener!=null){
                    if(selectIndex==0){
                        onItemBtnClickListener.onItemBtnClick(bean,0);
                    }else {
                        onItemBtnClickListener.onItemBtnClick(bean,1);
                    }
                }
            }
        });
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemBtnClickListener!=null){
                    if(selectIndex==0){
                        onItemBtnClickListener.onItemBtnClick(bean,0);
                    }else {
                        onItemBtnClickListener.onItemBtnClick(bean,2);
                    }
                }
            }
        });
    }

    /**
     * The argument is stored as the mode index and the whole list is rebound, so every button
     * label and type code updates together.
     */
    public void setItemChecked(int position) {
       selectIndex=position;
       notifyDataSetChanged();
    }

    /**
     * When this is null, taps are ignored.
     */
    public OnItemBtnClickListener onItemBtnClickListener;

    /**
     * The type codes are 0 for either tap in purchase mode, 1 for the button and 2 for the row in
     * reminder mode.
     */
    public interface OnItemBtnClickListener{
        public void onItemBtnClick(SecondsKillGoodsDetailBean bean, int type);
    }
    public void setOnItemBtnClickListener(OnItemBtnClickListener onItemBtnClickListener) {
        this.onItemBtnClickListener = onItemBtnClickListener;
    }
}

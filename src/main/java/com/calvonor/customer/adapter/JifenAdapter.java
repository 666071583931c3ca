/*
 * Lists JifenBean records in item_jifen_list rows. The icon is chosen from the type code, and each
 * row shows the type text, the creation time and the amount with a sign.
 */
package com.calvonor.customer.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.JifenBean;

import java.util.List;

public class JifenAdapter extends BaseQuickAdapter<JifenBean, BaseViewHolder> {

    public JifenAdapter(List<JifenBean> data) {
        super(R.layout.item_jifen_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JifenBean item) {
        String num = item.getNum();
        ImageView imageView = helper.getView(R.id.img_type);
        // Types "1", "4" and "5" share one icon, while "2" and "3" each have their own. Any other
        // type, or null, leaves the background as a recycled row last set it.
        if ("1".equals(item.getType())){
            imageView.setBackgroundResource(R.mipmap.icon_jifen_dh);
        } else if ("2".equals(item.getType())){
            imageView.setBackgroundResource(R.mipmap.icon_jifen_qd);
        } else if ("3".equals(item.getType())){
            imageView.setBackgroundResource(R.mipmap.icon_jifen_dk);
        } else if ("4".equals(item.getType())){
            imageView.setBackgroundResource(R.mipmap.icon_jifen_dh);
        } else if ("5".equals(item.getType())){
            imageView.setBackgroundResource(R.mipmap.icon_jifen_dh);
        }
        // num must be non-null. A value with no minus sign anywhere gets a leading plus, so "10"
        // shows "+10" and "-5" stays "-5".
        if (!num.contains("-")){
            num = "+"+num;
        }
        helper.setText(R.id.tv_type,item.getTypeVal())
                .setText(R.id.tv_tiem,item.getCreatedTime())
                .setText(R.id.tv_value,num);
    }
}

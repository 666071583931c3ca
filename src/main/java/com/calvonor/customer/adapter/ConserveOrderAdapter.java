/*
 * Binds ConserveOrderBean rows into item_conserve_order. Each row shows the first image from a
 * comma-separated icon list, the brand, category and service names, the price and a status text
 * produced by DataConversionUtil. Clicks on the row body and on btn_insure are registered as child
 * clicks that BaseQuickAdapter passes to the host. The button appears only for status "8" or "13",
 * and the free badge appears only when isFree is "1".
 */
package com.calvonor.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.ConserveOrderBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.utils.DataConversionUtil;

import java.util.List;

public class ConserveOrderAdapter extends BaseQuickAdapter<ConserveOrderBean,BaseViewHolder> {


    Context mContext;
    RequestOptions options;
    public ConserveOrderAdapter(Context mContext, List<ConserveOrderBean> list) {
        super(R.layout.item_conserve_order,list);
        this.mContext=mContext;
        // Shared by every row: the wxx image on load error, fit-centre scaling, no memory cache,
        // and a disk cache of the transformed resource.
        options = new RequestOptions()
                .error(R.mipmap.wxx)
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }


    @Override
    public void convert(BaseViewHolder helper, ConserveOrderBean item) {
        ImageView imgView= (ImageView)helper.getView(R.id.goods_image);
        // For example, "a.jpg,b.jpg" gives BASE_URL_IMG + "a.jpg". Splitting any string yields at
        // least one element, so an empty icon string loads the base URL on its own.
        String[] imgs=item.getGoodIcon().split(",");//图片不是纯网络地址有些用自己的
        String img="";
        if(imgs.length>0){
            img=ApiConfig.BASE_URL_IMG +imgs[0];
        }
        Glide.with(mContext).load(img).apply(options).into( imgView);

        helper.setText(R.id.brand_name,item.getBrandName())
                .setText(R.id.class_name,item.getCateoryName())
                .setText(R.id.server_name,item.getServiceName())
                .setText(R.id.price,"".equals(item.getFinalPrice())?"":"￥"+item.getFinalPrice())
                .setText(R.id.status         , DataConversionUtil.conserveOrderStatus(item.getStatus()))
                .addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.btn_insure);
        Button btn=helper.getView(R.id.btn_insure);
        // Reset to GONE on every bind because holders are recycled; without this a button shown
        // for an earlier item would stay visible.
        btn.setVisibility(View.GONE);
        if("8".equals(item.getStatus())||"13".equals(item.getStatus())){
            btn.setVisibility(View.VISIBLE);
        }

        ImageView imageView=helper.getView(R.id.free_image);//是否免费
        // Both branches set visibility, so a recycled holder cannot keep a badge from an earlier
        // item.
        if("1".equals(item.getIsFree())){
            imageView.setVisibility(View.VISIBLE);
        }else{
            imageView.setVisibility(View.GONE);
        }
    }


}

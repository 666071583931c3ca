/*
 * Fills each item_sale_order row from a SaleOrderBean: the first of its comma-separated images,
 * the status text, category and brand, and a price area whose content depends on which prices are
 * set and on the status code. Every action button is hidden first and then some are shown for the
 * status string. Row and button clicks go to the host through BaseQuickAdapter's child-click
 * listener, keyed by view id. Views are recycled, so each text or visibility that one status
 * changes is reset on every bind.
 */
package com.calvonor.customer.adapter;

import android.content.Context;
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
import com.calvonor.customer.bean.SaleOrderBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.utils.DataConversionUtil;
import com.calvonor.customer.utils.DateTimeHelper;

import java.util.List;

/**
 *   我的回收订单列表适配器
 */

public class SaleOrderAdapter extends BaseQuickAdapter<SaleOrderBean, BaseViewHolder> {
    Context mContext;

    RequestOptions options;

    public SaleOrderAdapter(Context context, List<SaleOrderBean> data) {
        super(R.layout.item_sale_order, data);
        this.mContext = context;
        // Shared Glide options: R.mipmap.wxx on failure, fit-center scaling, no memory cache, and
        // decoded resources kept on disk.
        options = new RequestOptions()
                .error(R.mipmap.wxx)
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    @Override
    public void convert(BaseViewHolder helper, SaleOrderBean item) {
        ImageView imageView = helper.getView(R.id.goods_image);
        // Only the first path is shown, so "a.jpg,b.jpg" gives BASE_URL_IMG + "a.jpg". A string
        // made only of commas splits to an empty array and leaves url empty.
        String[] img = item.getGoodIcon().split(",");
        String url = "";
        if (img.length>0) {
            url = ApiConfig.BASE_URL_IMG + img[0];
        }
        Glide.with(mContext).load(url).apply(options).into(imageView);

        // These ids are what the host's child-click listener sees for the row and its buttons.
        helper.setText(R.id.status,DataConversionUtil.saleOrderStatus(item.getStatus()))
                .setText(R.id.brand_name,item.getCateoryName()+" "+item.getBrandName())
                .setText(R.id.expect_price,item.getExpectedPrice())
                .addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.btn_cancel)
                .addOnClickListener(R.id.btn_agree)
                .addOnClickListener(R.id.btn_relaunch)
                .addOnClickListener(R.id.btn_logistics)
                .addOnClickListener(R.id.btn_insure);
        TextView platformPrice = helper.getView(R.id.platform_price);
        RelativeLayout rlBottom = helper.getView(R.id.rl_bottom);
        View view = helper.getView(R.id.view);
        TextView tvPrompt = helper.getView(R.id.tv_prompt);
        // The first bind of a holder saves the prompt's layout text in the view's tag, and every
        // bind restores it. This is needed because the status "7" branch overwrites the prompt,
        // and a recycled view would otherwise keep that text.
        if (tvPrompt.getTag(R.id.tv_prompt) == null) {
            tvPrompt.setTag(R.id.tv_prompt, tvPrompt.getText());
        }
        tvPrompt.setText((CharSequence) tvPrompt.getTag(R.id.tv_prompt));
        // The agree time is the start date, with the created time as the fallback when it is
        // empty. It drives both the days-sold label and the 30-day cancel rule below.
        String time=item.getAgreeTime();
        if("".equals(time)){
            time=item.getCreatedTime();
        }
        // When both lowest and final price are empty, the bottom bar, divider and price label are
        // cleared. Statuses "11" and "12" turn the bar and divider back on further down.
        if("".equals(item.getLowestPrice())&&"".equals(item.getFinalPrice())){
            rlBottom.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            platformPrice.setText("");
        }else{
            rlBottom.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            // For status "7" the label shows days elapsed since time. A non-empty final price then
            // replaces the expected price and changes the prompt text.
            if("7".equals(item.getStatus())){
                platformPrice.setText("已出售："+ DateTimeHelper.getTimeDifferenceDate(time,item.getCurrentTime())+"天");
                if(!"".equals(item.getFinalPrice())){
                    helper.setText(R.id.expect_price,item.getFinalPrice());
                    helper.setText(R.id.tv_prompt,"平台出价");
                }
            }else{
                // A final price takes precedence. Without one, the estimate shows a range: lowest
                // 100 and highest 150 gives "平台估价：￥100-150".
                if(item.getFinalPrice()!=null&&!"".equals(item.getFinalPrice())){
                    platformPrice.setText("平台出价：￥"+item.getFinalPrice());
                }else{
                    platformPrice.setText("平台估价：￥"+item.getLowestPrice()+"-"+item.getHighestPrice());
                }
            }
        }
        Button btnCancel = helper.getView(R.id.btn_cancel);
        Button btnAgree = helper.getView(R.id.btn_agree);
        Button btnRelaunch = helper.getView(R.id.btn_relaunch);
        Button btnLogistics = helper.getView(R.id.btn_logistics);
        Button btnInsure = helper.getView(R.id.btn_insure);
        Button btnCertificate = helper.getView(R.id.btn_certificate);
        Button btnRecycle = helper.getView(R.id.btn_recycle);
        // All seven buttons are hidden before the status checks, so a recycled row never keeps
        // buttons from an earlier item.
        btnCancel.setVisibility(View.GONE);
        btnAgree.setVisibility(View.GONE);
        btnRelaunch.setVisibility(View.GONE);
        btnLogistics.setVisibility(View.GONE);
        btnInsure.setVisibility(View.GONE);
        btnCertificate.setVisibility(View.GONE);
        btnRecycle.setVisibility(View.GONE);

        // Status "2" or "5" shows cancel and agree; "3" shows logistics; "8" certificate; "11" or
        // "12" relaunch; "6" logistics and insure; "7" recycle. Any other status leaves every
        // button hidden.
        if("2".equals(item.getStatus())||"5".equals(item.getStatus())) {
            btnCancel.setVisibility(View.VISIBLE);
            btnAgree.setVisibility(View.VISIBLE);
        }else if("3".equals(item.getStatus())) {
            btnLogistics.setVisibility(View.VISIBLE);
        }else if("3".equals(item.getStatus())) {
            btnLogistics.setVisibility(View.VISIBLE);
        }else if("8".equals(item.getStatus())) {
            btnCertificate.setVisibility(View.VISIBLE);
        }else if("11".equals(item.getStatus())||"12".equals(item.getStatus())) {
            rlBottom.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            btnRelaunch.setVisibility(View.VISIBLE);
        }else if("6".equals(item.getStatus())) {
            btnLogistics.setVisibility(View.VISIBLE);
            btnInsure.setVisibility(View.VISIBLE);
        }else if("7".equals(item.getStatus())) {
            btnRecycle.setVisibility(View.VISIBLE);
            // The cancel button gets its new label and appears only once 30 or more days have
            // passed, so 29 keeps it hidden and 30 shows it. Integer.parseInt throws if the
            // difference text is not a plain integer.
            if(Integer.parseInt(DateTimeHelper.getTimeDifferenceDate(time,item.getCurrentTime()))>=30){
                btnCancel.setText("取消订单");
                btnCancel.setVisibility(View.VISIBLE);
            }
        }
    }
}

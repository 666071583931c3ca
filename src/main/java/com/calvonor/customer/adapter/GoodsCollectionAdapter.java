/*
 * Binds saved-goods rows: the icon, the original price with a strike-through, the name, the
 * quality and the real price. The lin_cart tap goes through BaseQuickAdapter's child-click
 * mechanism. The tv_delete container gets its own OnClickListener, which passes the item's goods
 * id as text to the OnButtonClickListener set through setOnButtonClickListener.
 */
package com.calvonor.customer.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.CollectionGoodsBean;
import com.calvonor.customer.config.ApiConfig;

import java.util.List;

public class GoodsCollectionAdapter extends BaseQuickAdapter<CollectionGoodsBean, BaseViewHolder> {

    /**
     * wxx image on error, fit-centre scaling, no memory cache, and the transformed resource kept
     * on disk.
     */
    RequestOptions options;
    private Context context;
    /**
     * Optional: while it is null, taps on delete do nothing.
     */
    private OnButtonClickListener onButtonClickListener ;

    public GoodsCollectionAdapter(Context context, List<CollectionGoodsBean> list) {
        super(R.layout.item_goods_list_collection, list);
        this.context = context;
        options = new RequestOptions()
                .error(R.mipmap.wxx)
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionGoodsBean item) {

        ImageView img=helper.getView(R.id.goods_img);
        // The icon path is appended whole, not split on commas as in other adapters.
        Glide.with(context).load(ApiConfig.BASE_URL_IMG+item.getGoodIcon())
                .apply(options).into(img);
        TextView tv=helper.getView(R.id.tv_price_old);
        tv.setText("￥"+item.getOriginalPrice());
        // The strike-through flag is added to the existing paint flags.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//加删除线
        helper.setText(R.id.goods_title,item.getGoodName()).
                setText(R.id.tv_quality,item.getQuality()).
                setText(R.id.tv_price,"￥"+item.getRealPrice())
                .addOnClickListener(R.id.lin_cart)
        ;
        LinearLayout btn=(LinearLayout) helper.getView(R.id.tv_delete);
        // A new listener is set on every bind and replaces the one on the recycled view, so it
        // always refers to the item currently bound.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onButtonClickListener != null) {
                    // String concatenation turns the id into text, for example 42 becomes "42".
                    onButtonClickListener.onDeleteClick(item.getGoodId()+"");
                }
            }
        });

    }


    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * 删除按钮点击回调，参数为商品id
     */
    public interface OnButtonClickListener {
        /**
         * Despite its name, the parameter carries the goods id as text, not a list position.
         */
        public void onDeleteClick( String positions);

    }

}

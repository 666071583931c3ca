/*
 * Shows cart goods in a RecyclerView and keeps each CartGoodsBean in mList in step with its row.
 * Binding restores the check box without firing its listener, caps the shown and stored quantity
 * at the stock amount, and shows a discount line only when the discount is positive. The quantity
 * buttons read the count from the row's text, keep it between 1 and the stock amount, and write it
 * back to both the text and the bean before reporting it through OnAmountClickListener. Check
 * changes go to OnCheckClickListener, and taps on the image, title, attributes or price go to
 * OnItemClickListener.
 */
package com.calvonor.customer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.CartGoodsBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.utils.UIUtils;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

    /**
     * Each onCreateViewHolder call overwrites this field, so it holds only the most recently
     * created holder.
     */
    ViewHolder viewHolder;
    private Context context;

    /**
     * Check state and quantities are written into these beans, so any caller holding the same list
     * sees the edits.
     */
    public List<CartGoodsBean> mList;
    private OnAmountClickListener onAmountClickListener;
    private OnCheckClickListener onCheckClickListener;
    private OnItemClickListener mListener;
    RequestOptions options;

    public CartAdapter(Context context, List<CartGoodsBean> mList, OnItemClickListener mListener, OnAmountClickListener onAmountClickListener,
                       OnCheckClickListener onCheckClickListener) {
        this.context = context;
        this.mList = mList;
        this.onAmountClickListener = onAmountClickListener;
        this.onCheckClickListener = onCheckClickListener;
        this.mListener = mListener;
        // The 400 by 400 override decodes every image at that size, whatever the view's size.
        options = new RequestOptions()
                .error(R.mipmap.wxx)
                .override(400, 400)
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the root layout params from the XML are not
        // applied against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_cart_list, null);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // The old listener is removed before setChecked because a recycled holder still carries
        // the listener from its previous row. That listener would otherwise write this row's state
        // into another bean and call OnCheckClick.
        viewHolder.cb_goods.setOnCheckedChangeListener(null);
        if (mList.get(position).isCheck()) {
            viewHolder.cb_goods.setChecked(true);
        } else {
            viewHolder.cb_goods.setChecked(false);
        }
        // Every listener here captures the bound position and uses it to index mList. It keeps
        // acting on that index until the row is rebound.
        viewHolder.cb_goods.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mList.get(position).setCheck(true);
                } else {
                    mList.get(position).setCheck(false);
                }
                // Called on every toggle, after the bean's check flag is updated, with the goods
                // id and the current amount.
                onCheckClickListener.OnCheckClick(mList.get(position).getGoodsId(), mList.get(position).getAmountGoods());
            }
        });
        Glide.with(context).load(ApiConfig.BASE_URL_IMG + mList.get(position).getImgUrl()).apply(options).into(viewHolder.goods_img);
        viewHolder.goods_title.setText(mList.get(position).getGoodsName());
        viewHolder.goods_attr.setText(mList.get(position).getDescribeGoods());
        viewHolder.goods_price.setText(String.format("%s", mList.get(position).getPrice()));
        String goodsCount;
        // Example: amount 5 with stock 3 shows 3 and stores 3 in the bean, without calling
        // OnAmountClickListener.
        if (mList.get(position).getAmountGoods() > mList.get(position).getStockAmount()) {// 数量超过库存时按库存显示
            goodsCount = "" + mList.get(position).getStockAmount();
            mList.get(position).setAmountGoods(mList.get(position).getStockAmount());
        } else {
            goodsCount = "" + mList.get(position).getAmountGoods();
        }
        viewHolder.goods_amount_text.setText(goodsCount);
        // A discount of zero or less hides the line. Otherwise the description is followed by the
        // amount with two decimals, so 2.5 shows as 2.50.
        if (mList.get(position).getDiscountPrice() > 0) {
            viewHolder.tv_discount.setVisibility(View.VISIBLE);
            viewHolder.tv_discount.setText(mList.get(position).getDiscountDes() + "￥" +
                    String.format("%.2f", mList.get(position).getDiscountPrice()));
        } else {
            viewHolder.tv_discount.setVisibility(View.GONE);
        }

        // The image, title, attributes and price each report the same item click with the bound
        // position and bean.
        viewHolder.goods_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(v, position, mList.get(position));
            }
        });
        viewHolder.goods_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(v, position, mList.get(position));
            }
        });
        viewHolder.goods_attr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(v, position, mList.get(position));
            }
        });
        viewHolder.goods_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(v, position, mList.get(position));
            }
        });
        viewHolder.img_subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is parsed from the shown text, which binding set from the capped
                // amount.
                int count = Integer.parseInt(viewHolder.goods_amount_text.getText().toString());
                // At 1 the decrement does nothing, so this button never takes the quantity below
                // one. A shown count below 1 is reset to 1 without notifying the listener.
                if (count == 1) {
                    return;
                }
                if (count < 1) {
                    mList.get(position).setAmountGoods(1);// 默认一件
                    viewHolder.goods_amount_text.setText(1 + "");
                    return;
                }
                // Example: 3 becomes 2 in both the text and the bean, and OnAmountClick then
                // receives 2.
                count--;
                viewHolder.goods_amount_text.setText(count + "");
                mList.get(position).setAmountGoods(count);
                onAmountClickListener.OnAmountClick(v, position, mList.get(position), count);
            }
        });
        viewHolder.img_add.setOnClickListener(new View.OnClickListener() {// 添加
            @Override
            public void onClick(final View v) {
                System.out.println("库存==" + mList.get(position).getStockAmount());
                int count = Integer.parseInt(viewHolder.goods_amount_text.getText().toString());
                // A count above stock is pulled back to the stock amount with a toast and no
                // callback. A count equal to stock only shows the toast.
                if (count > mList.get(position).getStockAmount()) {// 数量大于库存量时不加
                    UIUtils.shortToast("已达最大库存量");
                    count = mList.get(position).getStockAmount();
                    mList.get(position).setAmountGoods(count);
                    viewHolder.goods_amount_text.setText(count + "");
                    return;
                }
                if (count == mList.get(position).getStockAmount()) {// 已达库存量时不加
                    UIUtils.shortToast("已达最大库存量");
                    return;
                }
                // Example: count 2 with stock 5 becomes 3 and is reported with 3.
                count++;
                mList.get(position).setAmountGoods(count);
                viewHolder.goods_amount_text.setText(count + "");
                onAmountClickListener.OnAmountClick(v, position, mList.get(position), count);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, CartGoodsBean bean);
    }

    public interface OnAmountClickListener {
        void OnAmountClick(View view, int position, CartGoodsBean bean, int count);
    }

    public interface OnCheckClickListener {
        /**
         * count is the bean's amount at the moment the box is toggled.
         */
        void OnCheckClick(String goodsId, int count);
    }

    /**
     * ButterKnife.bind fills these fields through the generated
     * CartAdapter$ViewHolder_ViewBinding, which assigns them directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_goods)
        CheckBox cb_goods;
        @BindView(R.id.goods_img)
        ImageView goods_img;
        @BindView(R.id.goods_title)
        TextView goods_title;
        @BindView(R.id.goods_attr)
        TextView goods_attr;
        @BindView(R.id.goods_price)
        TextView goods_price;
        @BindView(R.id.tv_discount)
        TextView tv_discount;
        @BindView(R.id.goods_amount_text)
        TextView goods_amount_text;
        @BindView(R.id.img_subtract)
        ImageView img_subtract;
        @BindView(R.id.img_add)
        ImageView img_add;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}

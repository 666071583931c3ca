/*
 * Binds each order of the order list. Each row gets a nested, non-scrolling list of the order's
 * goods, the total item count, a status label, the price and a set of action buttons. All action
 * buttons are registered as child click targets. Which buttons show is decided per bind from the
 * order's trade status, and for status 3 from its send way. Every button is first reset to hidden
 * so that recycled rows carry nothing over from a previous order.
 */
package com.calvonor.customer.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.OrderDetailBean;
import com.calvonor.customer.bean.OrderGoodsBean;
import com.calvonor.customer.utils.DataConversionUtil;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderDetailBean, BaseViewHolder> {
    /**
     * Replaced on every bind, so it always holds the adapter of the most recently bound row.
     */
    OrderListGoodsAdapter orderListGoodsAdapter;
    private Context context;

    public OrderListAdapter(Context context, @Nullable List<OrderDetailBean> data) {
        super(R.layout.item_order_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder item, OrderDetailBean data) {
        RecyclerView rvRefresh = item.getView(R.id.rv_refresh);
        List<OrderGoodsBean> list = data.getGoods();
        // A new goods adapter is created for every bind, backed by this order's goods list.
        orderListGoodsAdapter = new OrderListGoodsAdapter(list);
        rvRefresh.setLayoutManager(new GridLayoutManager(context, 1));
        // The decoration forces zero offsets around every goods row. It is added again each time
        // the row is bound.
        rvRefresh.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, 0);
            }
        });
        rvRefresh.setAdapter(orderListGoodsAdapter);
        // Freezing the nested list stops it from scrolling or taking touches of its own. The goods
        // then show as a static block inside the outer row.
        rvRefresh.setLayoutFrozen(true);
        rvRefresh.setItemAnimator(new DefaultItemAnimator());
        // Sums the quantity strings of all goods, for example "2" and "3" give 5. A quantity that
        // is not an integer makes `parseInt` throw out of `convert`.
        int amount = 0;
        for (OrderGoodsBean bean : list) {
            amount = amount + Integer.parseInt(bean.getAmountGoods());
        }
        String tradeStatus = data.getTradeStatus();
        item.setText(R.id.tv_order_id, "订单编号：" + data.getId())
                .setText(R.id.tv_order_status, DataConversionUtil.orderStatus(tradeStatus))
                .setText(R.id.tv_amount, amount + "")
                .addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.btn_cancel)
                .addOnClickListener(R.id.btn_sure_pay)
                .addOnClickListener(R.id.btn_detel)
                .addOnClickListener(R.id.btn_delivery)
                .addOnClickListener(R.id.btn_view_logistics)
                .addOnClickListener(R.id.btn_confirm_receipt)
                .addOnClickListener(R.id.btn_store_self)
                .addOnClickListener(R.id.btn_to_evaluate)
                .addOnClickListener(R.id.btn_view_evaluate);


        //实付价格为0时显示商品价格，不为0显示实付
        if ("0.00".equals(DataConversionUtil.getPrice(data.getPayPrice()))) {
            // Both branches pass the raw price through `DataConversionUtil.getPrice` and prefix
            // the yuan sign.
            item.setText(R.id.tv_price, "￥" + DataConversionUtil.getPrice(data.getActualPrice()));
        } else {
            item.setText(R.id.tv_price, "￥" + DataConversionUtil.getPrice(data.getPayPrice()));
        }


        Button btn_cancel = item.getView(R.id.btn_cancel);
        Button btn_sure_pay = item.getView(R.id.btn_sure_pay);
        Button btn_view_logistics = item.getView(R.id.btn_view_logistics);
        Button btn_confirm_receipt = item.getView(R.id.btn_confirm_receipt);
        Button btn_store_self = item.getView(R.id.btn_store_self);
        Button btn_to_evaluate = item.getView(R.id.btn_to_evaluate);
        Button btn_detel = item.getView(R.id.btn_detel);
        Button btn_delivery = item.getView(R.id.btn_delivery);
        Button btn_view_evaluate = item.getView(R.id.btn_view_evaluate);
        LinearLayout layout_btn = item.getView(R.id.layout_btn);
        // Every button is hidden and the button bar shown before the status switch, because row
        // views are reused. Each status branch then only switches on what it needs.
        btn_cancel.setVisibility(View.GONE);
        btn_sure_pay.setVisibility(View.GONE);
        btn_view_logistics.setVisibility(View.GONE);
        btn_confirm_receipt.setVisibility(View.GONE);
        btn_store_self.setVisibility(View.GONE);
        btn_to_evaluate.setVisibility(View.GONE);
        btn_detel.setVisibility(View.GONE);
        btn_delivery.setVisibility(View.GONE);
        btn_view_evaluate.setVisibility(View.GONE);
        layout_btn.setVisibility(View.VISIBLE);
        // Status 1 shows cancel and pay, and 3 shows logistics and receipt when the send way is
        // "1", else store pickup. Status 6 shows evaluate and 7 shows delete. Statuses 2, 4, 5 and
        // 8 hide the whole bar, and any other value leaves the bar visible with no buttons. The
        // delivery and view-evaluate buttons stay hidden for every status.
        if ("1".equals(tradeStatus)) {
            btn_cancel.setVisibility(View.VISIBLE);
            btn_sure_pay.setVisibility(View.VISIBLE);
        } else if ("2".equals(tradeStatus)) {
            layout_btn.setVisibility(View.GONE);
        } else if ("3".equals(tradeStatus)) {
            if ("1".equals(data.getSendWay())) {
                btn_view_logistics.setVisibility(View.VISIBLE);
                btn_confirm_receipt.setVisibility(View.VISIBLE);
            } else {
                btn_store_self.setVisibility(View.VISIBLE);
            }
        } else if ("4".equals(tradeStatus)) {
            layout_btn.setVisibility(View.GONE);
        } else if ("5".equals(tradeStatus)) {
            layout_btn.setVisibility(View.GONE);
        } else if ("6".equals(tradeStatus)) {
            btn_to_evaluate.setVisibility(View.VISIBLE);
        } else if ("7".equals(tradeStatus)) {
            btn_detel.setVisibility(View.VISIBLE);
        } else if ("8".equals(tradeStatus)) {
            layout_btn.setVisibility(View.GONE);
        }
    }
}

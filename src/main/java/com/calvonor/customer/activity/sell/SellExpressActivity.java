/*
 * Shows the courier name, waybill number and tracking steps of an order, all taken from two intent
 * extras, and builds one row per trace into ll_info. Rows are added from the last trace to the
 * first. When the shipment state is "3", the first row added is marked as signed. A single onClick
 * copies the waybill number or opens the customer-service screen.
 */
package com.calvonor.customer.activity.sell;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.mine.KefuActivity;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.OrderExpressBean;
import com.calvonor.customer.bean.OrderExpressDetailBean;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 回收、寄卖、养护、维修订单的物流信息：快递公司、运单号和物流轨迹（最新的在上）
 */
public class SellExpressActivity extends BaseActivity {

    @BindView(R.id.tv_send_name)
    TextView tv_send_name;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;

    /**
     * Null when the order's express JSON was empty.
     */
    OrderExpressBean orderExpressBean;
    /**
     * Shown as passed in the intent; a missing extra leaves the label empty.
     */
    String sendKdName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sell_express;
    }

    @Override
    protected void init() {
        // Both extras are read once, before any rows are built.
        sendKdName = getIntent().getStringExtra("sendKdName");
        orderExpressBean = (OrderExpressBean) getIntent().getSerializableExtra("OrderExpressBean");

        initInfo();
    }

    private void initInfo() {
        tv_send_name.setText(sendKdName);
        // Without express data only the courier name is shown, and the code label and trace list
        // stay as laid out.
        if (orderExpressBean == null) {
            return;
        }
        tv_send_code.setText(orderExpressBean.getLogisticCode());
        List<OrderExpressDetailBean> traces = orderExpressBean.getTraces();
        // A shipment with no trace list keeps its waybill number but adds no rows.
        if (traces == null) {
            return;
        }
        // Walks from the last trace down to index 0, so the list's last entry becomes the top row;
        // with three traces, for example, the rows show indexes 2, 1 and 0.
        for (int size = traces.size() - 1; size >= 0; size--) {
            OrderExpressDetailBean bean = traces.get(size);
            // No parent is given, so the row gets its layout parameters from ll_info when addView
            // attaches it.
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_order_express_info, null);
            TextView tv_date = itemView.findViewById(R.id.tv_date);
            TextView tv_time = itemView.findViewById(R.id.tv_time);
            TextView tv_state = itemView.findViewById(R.id.tv_state);
            TextView tv_info = itemView.findViewById(R.id.tv_info);
            ImageView iv_image = itemView.findViewById(R.id.iv_image);

            // AcceptTime is "yyyy-MM-dd HH:mm:ss": the date shows as "MM-dd" and the time as " HH:mm".
            String acceptTime = bean.getAcceptTime();
            tv_date.setText(acceptTime.substring(5, 10));
            tv_time.setText(acceptTime.substring(acceptTime.indexOf(" "), acceptTime.indexOf(" ") + 6));
            tv_info.setText(bean.getAcceptStation());
            // Only the top row of a signed shipment (state "3") gets the done icon and the signed
            // label; every other row gets the in-transit icon.
            if ("3".equals(orderExpressBean.getState()) && size == traces.size() - 1) {
                iv_image.setBackgroundResource(R.mipmap.order_express_ywc);
                tv_state.setText("已签收");
                tv_state.setVisibility(View.VISIBLE);
            } else {
                tv_state.setVisibility(View.GONE);
                iv_image.setBackgroundResource(R.mipmap.order_express_ysz);
            }
            ll_info.addView(itemView);
        }
    }

    @Override
    @OnClick({R.id.tv_back, R.id.img_copy, R.id.tv_customer})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.img_copy:
                // The copy action does nothing when there is no express data, and otherwise hands
                // the waybill number to the inherited copyToClipboard.
                if (orderExpressBean != null) {
                    copyToClipboard(orderExpressBean.getLogisticCode());
                }
                break;
            case R.id.tv_customer:
                startActivity(new Intent(this, KefuActivity.class));
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Red status bar, with a white navigation bar whose icons are dark so they stay visible.
        ImmersionBar.with(this)
                .statusBarColor(R.color.base_red_color)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }
}

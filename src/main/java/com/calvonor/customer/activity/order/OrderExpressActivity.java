/*
 * Shows an order's shipment tracking: init reads a courier name and an OrderExpressBean from the
 * launching intent, then initInfo fills the two header texts and inflates one row per trace into
 * ll_info. Rows are added from the last trace to the first. onClick handles the three ids that
 * OrderExpressActivity_ViewBinding wires.
 */
package com.calvonor.customer.activity.order;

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

public class OrderExpressActivity extends BaseActivity {

    /**
     * Assigned by OrderExpressActivity_ViewBinding; initInfo reads them, so binding has to happen
     * before init runs.
     */
    TextView tv_send_name;
    TextView tv_send_code;
    LinearLayout ll_info;

    OrderExpressBean orderExpressBean ;
    String sendKdName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_express;
    }

    @Override
    protected void init() {
        sendKdName = getIntent().getStringExtra("sendKdName");
        // The intent must carry OrderExpressBean, since initInfo dereferences it and its trace
        // list without a null check; a missing sendKdName only leaves the name text empty.
        orderExpressBean = (OrderExpressBean) getIntent().getSerializableExtra("OrderExpressBean");

        initInfo();
    }

    private void initInfo() {
        tv_send_name.setText(sendKdName);
        tv_send_code.setText(orderExpressBean.getLogisticCode());
        List<OrderExpressDetailBean> traces = orderExpressBean.getTraces();
        // Walks traces backwards, so the list's last element becomes the top row in ll_info; an
        // empty list adds no rows.
        for (int size= traces.size()-1 ;size>=0;size--){
            OrderExpressDetailBean bean = traces.get(size);
            View itemView = LayoutInflater.from(OrderExpressActivity.this).inflate(R.layout.item_order_express_info,null);
            TextView tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            TextView tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            TextView tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            TextView tv_info = (TextView) itemView.findViewById(R.id.tv_info);
            ImageView iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            itemView.findViewById(R.id.v_line);

            String acceptTime = bean.getAcceptTime();
            // acceptTime must be shaped like yyyy-MM-dd HH:mm:ss: characters 5 to 10 give MM-dd,
            // and the six characters from the first space give " HH:mm" with its leading space; a
            // shorter string or one without a space makes substring throw.
            String date = acceptTime.substring(5,10);
            String time = acceptTime.substring(acceptTime.indexOf(" "),acceptTime.indexOf(" ")+6);
            tv_date.setText(date);
            tv_time.setText(time);
            tv_info.setText(bean.getAcceptStation());
            // When the state equals "3", only the first row drawn, which is the last trace, gets
            // the finished icon and the 已签收 label; every other row hides tv_state.
            if ("3".equals(orderExpressBean.getState()) && size == traces.size()-1){
                int i = R.mipmap.order_express_ywc;
                iv_image.setBackgroundResource(i);
                tv_state.setText("已签收");
                tv_state.setVisibility(View.VISIBLE);
            }else {
                tv_state.setVisibility(View.GONE);
                int i = R.mipmap.order_express_ysz;
                iv_image.setBackgroundResource(i);
            }
            ll_info.addView(itemView);
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_copy_code:
                //复制到剪切板
                copyToClipboard(orderExpressBean.getLogisticCode());
                break;
            case R.id.tv_customer:
                startActivity(new Intent(OrderExpressActivity.this,KefuActivity.class));
                break;

        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.base_red_color)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }
}

/*
 * Loads the warranty record for a goods id and shows the product name, order id, warranty period,
 * description and a status label. init reads both ids from the intent and sends the request. On
 * success the productWarranty object is parsed into orderWarrantyBean and initInfo fills the
 * views. Any fault or parse failure only shows a toast, leaving the screen open with empty views.
 */
package com.calvonor.customer.activity.order;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvonor.customer.R;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.OrderWarrantyBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.OrderSubscribe;
import com.calvonor.customer.utils.DateTimeHelper;
import com.calvonor.customer.utils.UIUtils;

import java.util.Date;

import org.json.JSONObject;

public class OrderWarrantyActivity extends BaseActivity {
    TextView tv_name, tv_id, tv_state, tv_time, tv_des;
    String goodsId = "";
    String orderId = "";
    /**
     * Set only in the success callback; initInfo reads it and must not run before then.
     */
    OrderWarrantyBean orderWarrantyBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_warranty;
    }

    @Override
    protected void init() {
        goodsId = getIntent().getStringExtra("goodsId");
        orderId = getIntent().getStringExtra("orderId");
        getOrderWarranty();
    }

    private void initInfo() {
        tv_name.setText(orderWarrantyBean.getProductName());
        tv_id.setText(orderId);
        // substring(0, 11) keeps the first eleven characters of each time, which for the
        // "yyyy-MM-dd HH:mm:ss" layout is the date plus the following space. A shorter string
        // throws, and the try in onSuccess catches it.
        tv_time.setText(orderWarrantyBean.getStartTime().substring(0, 11) + "-" + orderWarrantyBean.getEndTime().substring(0, 11));
        tv_des.setText(orderWarrantyBean.getDes());
        // The current time is formatted in the same pattern as the record's times, so all three
        // strings can be passed to compare_date.
        String now = DateTimeHelper.formatToString(new Date(), "yyyy-MM-dd HH:mm:ss");
        // The branches are tried in order: "under warranty" when both checks pass, otherwise
        // "expired" when the end-time check passes, otherwise "not started".
        if (DateTimeHelper.compare_date(orderWarrantyBean.getStartTime(), now) && DateTimeHelper.compare_date(now, orderWarrantyBean.getEndTime())) {
            tv_state.setText("质保中");
        } else if (DateTimeHelper.compare_date(orderWarrantyBean.getEndTime(), now)) {
            tv_state.setText("已过期");
        } else {
            tv_state.setText("未开始");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    private void getOrderWarranty() {

        // The request sends only goodsId; orderId is used only for display.
        OrderSubscribe.getOrderWarranty(ApiConfig.getOrderWarranty, goodsId, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String object) {
                try {
                    JSONObject jsonObject = new JSONObject(object);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("productWarranty");
                    orderWarrantyBean = new Gson().fromJson(jsonObject1.toString(), OrderWarrantyBean.class);
                    // initInfo runs inside the try, so a missing field or a short time string also
                    // ends in the load-failed toast.
                    initInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                    UIUtils.shortToast("质保信息加载失败");
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }
}

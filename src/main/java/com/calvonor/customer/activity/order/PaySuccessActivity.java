package com.calvonor.customer.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvonor.customer.R;
import com.calvonor.customer.base.BaseActivity;

/**
 * 支付成功：shows the paid amount passed as the double extra "allPrice".
 */
public class PaySuccessActivity extends BaseActivity {

    /**
     * Assigned by PaySuccessActivity_ViewBinding, so these must stay non-private.
     */
    TextView tv_amount;
    ImageView tv_img;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void init() {
        double allPrice = getIntent().getDoubleExtra("allPrice", 0);
        tv_amount.setText("￥" + String.format("%.2f", allPrice));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
            case R.id.btn_insure:
                finish();
                break;
        }
    }
}

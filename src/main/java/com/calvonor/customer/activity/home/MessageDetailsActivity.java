package com.calvonor.customer.activity.home;

import android.view.View;
import android.widget.TextView;

import com.calvonor.customer.R;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.MessageBean;

/**
 * 消息详情：shows the content of the MessageBean passed in the Intent. The list screen marks it
 * read itself.
 */
public class MessageDetailsActivity extends BaseActivity {

    /**
     * Assigned by MessageDetailsActivity_ViewBinding, so it must stay non-private.
     */
    TextView tv_content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_details;
    }

    @Override
    protected void init() {
        MessageBean messageBean = (MessageBean) getIntent().getSerializableExtra("MessageBean");
        if (messageBean != null) {
            tv_content.setText(messageBean.getNoticeContent());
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
}

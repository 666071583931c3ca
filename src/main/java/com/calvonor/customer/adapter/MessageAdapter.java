package com.calvonor.customer.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.MessageBean;
import com.calvonor.customer.config.AppConfig;

import java.util.List;

/**
 * Notice row with content and send time. A dot marks the read state.
 */
public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public MessageAdapter(List<MessageBean> data) {
        super(R.layout.layout_item_message, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.tv_content, item.getNoticeContent());
        helper.setText(R.id.tv_time, item.getSendTime());
        helper.addOnClickListener(R.id.ll_item);
        View view = helper.getView(R.id.v_isRead);

        // getIsRead() must not be null. "1" (read) hides the dot; an unread row adds one to
        // AppConfig.UnReadMsgNum on every bind.
        if (item.getIsRead().equals("1")) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            AppConfig.UnReadMsgNum++;
        }
    }
}

/*
 * Lists Topic items in item_dropdown, each showing only its topic name in the tag view.
 */
package com.calvonor.customer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.Topic;

import java.util.List;

public class DropDowmMenuAdapter extends BaseQuickAdapter<Topic, BaseViewHolder> {


    public DropDowmMenuAdapter(List<Topic> lst) {
        super(R.layout.item_dropdown, lst);
    }

    @Override
    protected void convert(BaseViewHolder helper, Topic item) {
        helper.setText(R.id.tag, item.getTopicName()
        );

    }

    @Override
    public void onBindViewHolder(com.chad.library.adapter.base.BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
    }
}

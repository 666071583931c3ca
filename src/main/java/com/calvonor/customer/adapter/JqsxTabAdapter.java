/*
 * Shows Topic names as at most four tabs. The selected tab gets a highlight color and a visible
 * line view. select starts at 0, and setItemChecked moves it and redraws every tab.
 */
package com.calvonor.customer.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.Topic;

import java.util.List;

public class JqsxTabAdapter extends BaseQuickAdapter<Topic, BaseViewHolder> {

    private int select = 0;

    public JqsxTabAdapter(List<Topic> data) {
        super(R.layout.item_jqsx_tab, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, Topic model) {
        holder.setText(R.id.tv_tab_title, model.getTopicName());
    }

    @Override
    public int getItemCount() {
        // Caps whatever count the base adapter reports at 4. With 6 topics only the first 4 rows
        // appear; with 3, all 3 do.
        if (super.getItemCount() <= 4) {
            return super.getItemCount();
        } else {
            return 4;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base bind runs first. Color and line visibility are then set in both branches, so a
        // recycled row never keeps the state of its previous position.
        super.onBindViewHolder(holder, position);
        TextView textView = (TextView) holder.getView(R.id.tv_tab_title);
        View view = holder.getView(R.id.line);

        if (select == position) {
            textView.setTextColor(0xFFF80403);
            view.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(0xFF000000);
            view.setVisibility(View.INVISIBLE);
        }
    }

    public void setItemChecked(int position) {
        select = position;
        notifyDataSetChanged();
    }
}

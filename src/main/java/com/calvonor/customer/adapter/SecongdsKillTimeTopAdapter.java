/*
 * Renders the flash-sale session list. Each item shows the session name and a status label: "抢购中"
 * when isBegin is "1", otherwise "即将开始". The position held in select, changed through red, is
 * drawn with 24-size time text and a label background; all others use size 16 and no background.
 */
package com.calvonor.customer.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calvonor.customer.R;
import com.calvonor.customer.adapter.bg.BGARecyclerViewAdapter;
import com.calvonor.customer.adapter.bg.BGAViewHolderHelper;
import com.calvonor.customer.bean.SeckillTime;

/**
 * 秒杀场次时间列表适配器
 */

public class SecongdsKillTimeTopAdapter extends BGARecyclerViewAdapter<SeckillTime> {
    /**
     * The highlighted position, which starts at the first session.
     */
    private int select=0;
    public SecongdsKillTimeTopAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.tab_secondskilltimes_item);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, SeckillTime model) {
        TextView tv_time=helper.getView(R.id.tv_time);
        TextView tv_title=helper.getView(R.id.tv_title);
        // equals is called on getIsBegin, so it must be non-null.
        if (model.getIsBegin().equals("1")){
            tv_title.setText("抢购中");
        }else {
            tv_title.setText("即将开始");
        }
        tv_time.setText(model.getName());
        // Both branches set size, background and colour, so a recycled holder never keeps the
        // highlight.
        if(select==position){
            tv_time.setTextSize(24);
            tv_title.setBackgroundResource(R.drawable.circle_ms_text_bg);
            tv_title.setTextColor(0xfff80403);
        }else{
            tv_time.setTextSize(16);
            tv_title.setBackground(null);
            tv_title.setTextColor(0xffffffff);
        }
    }

    /**
     * Moves the highlight and rebinds the whole list, so the old and new positions both redraw.
     */
    public void red(int position) {
        select=position;
        notifyDataSetChanged();
    }
}

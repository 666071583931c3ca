/*
 * Lists customer-service categories. Each KefuListBean row shows its service name and builds one
 * child row per question inside ll_problem. Tapping a child reports the service name and that
 * question through OnItemClickListener.
 */
package com.calvonor.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.KefuListBean;
import com.calvonor.customer.bean.KefuProblemBean;

import java.util.List;

public class KefuAdapter extends BaseQuickAdapter<KefuListBean, BaseViewHolder> {

    private Context context;
    OnItemClickListener onItemClickListener;

    public KefuAdapter(Context context, List<KefuListBean> data) {
        super(R.layout.item_kefu_list, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final KefuListBean item) {
        helper.setText(R.id.tv_serviceName, item.getServiceName());

        LinearLayout linearLayout = helper.getView(R.id.ll_problem);
        // Holders are recycled, so children added by an earlier bind are removed first. Without
        // this step, questions from several items would pile up in one row.
        linearLayout.removeAllViews();

        // getQueList must return a non-null list; an empty list leaves the container empty.
        List<KefuProblemBean> list = item.getQueList();
        for (int i = 0; i < list.size(); i++) {
            final KefuProblemBean problemBean = list.get(i);

            // Inflated without a parent, so the layout attributes on the root of
            // item_kefu_list_problem are not applied.
            View view = LayoutInflater.from(context).inflate(R.layout.item_kefu_list_problem, null);

            TextView textView = view.findViewById(R.id.tv_title);
            textView.setText(problemBean.getTitle());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item and problemBean are captured for each child. The listener is called
                    // directly, so it must be set before the first tap.
                    onItemClickListener.click(item.getServiceName(), problemBean);
                }
            });
            linearLayout.addView(view);
        }
    }

    public interface OnItemClickListener {
        void click(String type, KefuProblemBean problemBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}

/*
 * Feeds an ExpandableListView where each group is one ConditionsBean titled by getTypeName and
 * owns exactly one child row. That row holds a multi-select AutoFlowLayout of the group's
 * ConditionsChildBean options. Each bind rebuilds the flow layout, re-selects the options whose
 * isCheck is true, and forwards every tap as (group index, option index) to the
 * GetCheckDataListener given to the constructor. The adapter only reads isCheck and never writes
 * it, so a rebind shows whatever flags the beans hold at that moment.
 */
package com.calvonor.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.ConditionsBean;
import com.calvonor.customer.bean.ConditionsChildBean;

import java.util.ArrayList;
import java.util.List;

/**
 * ExpandableListView的适配器
 *
 */
public class  ChooseExpandableListAdapter extends BaseExpandableListAdapter  {
    private Context context;
    private List<ConditionsBean> mData;
    private final LayoutInflater mInflater;

    /**
     * Sized once from the group count at construction, so it does not follow later changes to the
     * list's length.
     */
    public View[] checkView;

    public int[] checkViewPosition;


    public ChooseExpandableListAdapter(Context context, List<ConditionsBean> data,GetCheckDataListener mGetCheckDataListener) {
        this.context = context;
        this.mData = data;
        mInflater = LayoutInflater.from(context);
        // data must be non-null here because data.size() is called directly; the null check in
        // getGroupCount does not cover construction.
        checkView = new View[data.size()];
        checkViewPosition = new int[data.size()];
        this.mGetCheckDataListener=mGetCheckDataListener;
    }

    @Override
    public boolean hasStableIds() {
        // Every id below is 0, so ids are declared unstable.
        return false;
    }



    @Override
    public int getGroupCount() {
        return mData==null?0:mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One child per group: the whole option set of a group lives in a single flow-layout row.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Binding reads mData by index directly instead of going through getGroup or getChild, so
        // returning null from both does not affect drawing.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses a recycled group view when one is supplied and only replaces its title text.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_choose_group, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tv_title);
        textView.setText(mData.get(groupPosition).getTypeName());

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_choose_child, null);
        }
        AutoFlowLayout autoFlowLayout = (AutoFlowLayout) convertView.findViewById(R.id.afl_ah_choose);
        List<String> strings =new ArrayList<>();
        final List<ConditionsChildBean> finalStringList=mData.get(groupPosition).getTypeList();
        // Clears the option views of whatever group this recycled row showed before, so options
        // from two groups are not mixed.
        autoFlowLayout.clearViews();
        autoFlowLayout.setMultiChecked(true);

        // The anonymous FlowAdapter inflates one option view per ConditionsChildBean and labels it
        // with getSubTpyeName.
        autoFlowLayout.setAdapter(new FlowAdapter(finalStringList) {
            @Override
            public View getView( int position) {

                View textView = mInflater.inflate(R.layout.item_goods_list_conditions_child, null);
                TextView tvName=(TextView)textView.findViewById(R.id.tv_conditions_name);
                tvName.setText(finalStringList.get(position).getSubTpyeName());

                return textView;
            }
        });
        // 恢复已选中的条件
        for(int i=0;i<finalStringList.size();i++){
            // Runs after setAdapter so that the option views exist when getChildAt(i) is looked up
            // by the option's index in the list.
            if(finalStringList.get(i).isCheck()){
                autoFlowLayout.getChildAt(i).setSelected(true);
            }
        }

        autoFlowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // groupPosition is captured when the row is bound. position is the tapped option's
                // index within this group.
                mGetCheckDataListener.onCheckDataListener(groupPosition,position);

            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // The child row itself is not selectable; only taps on the flow layout's items are
        // reported.
        return false;
    }

    public void clearView() {

    }


    public interface GetCheckDataListener{
        public void onCheckDataListener(int group, int child);
    }


    /**
     * Set only by the constructor and called with no null check, so a non-null listener must be
     * passed in.
     */
    private   GetCheckDataListener mGetCheckDataListener;

}

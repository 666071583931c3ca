/*
 * Shows three pages of appraisal result lists in a ViewPager, with three tab layouts above it.
 * Each page is an AppraisalResultListFragment built from one entry of titles. Tapping a tab and
 * swiping both end in initRL, which resets all three tabs and highlights the chosen one, so tabs
 * and pager stay in step either way. The view fields are set by AppraisalListActivity_ViewBinding,
 * which also routes the tab, back and search clicks to onClick.
 */
package com.calvonor.customer.activity.sell;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvonor.customer.R;
import com.calvonor.customer.adapter.MyFragmentpagerAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.fragment.AppraisalResultListFragment;
import com.calvonor.customer.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

// 鉴定记录
public class AppraisalListActivity extends BaseActivity {

    /**
     * Tab layout for page 0. Like the other two tabs, its child 0 must be a TextView and child 1
     * the indicator view, because initRL casts and toggles them by index.
     */
    RelativeLayout rl_all;

    RelativeLayout rl_jdz;

    RelativeLayout rl_jdwc;

    ViewPager view_pager;

    /**
     * One fragment is built per entry, so the number of entries sets the number of pages. The same
     * array goes to the adapter, and indexes 0 to 2 must match the tab order used in
     * onPageSelected and onClick.
     */
    String[] titles = new String[]{"0", "1", "2"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appraisal_list;
    }

    @Override
    protected void init() {
        initViewPage();
    }

    private void initViewPage() {
        List<BaseFragment> fragmentsList = new ArrayList<>();

        for (String title : titles) {
            // Each entry is handed to newInstance as the fragment's argument.
            AppraisalResultListFragment fragment = AppraisalResultListFragment.newInstance(title);
            fragmentsList.add(fragment);
        }

        MyFragmentpagerAdapter fragmentpagerAdapter = new MyFragmentpagerAdapter(getSupportFragmentManager(), titles, fragmentsList);
        view_pager.setAdapter(fragmentpagerAdapter);
        // Keeps the tab highlight in step when the user swipes instead of tapping. Positions
        // outside 0 to 2 change nothing.
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    initRL(rl_all);
                } else if (1 == position) {
                    initRL(rl_jdz);
                } else if (2 == position) {
                    initRL(rl_jdwc);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;

            case R.id.rl_all:
                initRL(rl_all);
                // The tab is highlighted before the page changes; when the page does change,
                // onPageSelected runs initRL again for the same tab, which leaves the same result.
                view_pager.setCurrentItem(0);
                break;

            case R.id.rl_jdz:
                initRL(rl_jdz);
                view_pager.setCurrentItem(1);
                break;

            case R.id.rl_jdwc:
                initRL(rl_jdwc);
                view_pager.setCurrentItem(2);
                break;

            case R.id.tv_search:
                startActivity(new Intent(this, AppraisalOrderSelectActivity.class));
                break;
        }
    }

    /**
     * Resets all three tabs to the unselected text color with the indicator hidden, then marks rl.
     * Resetting first means only one tab is highlighted, whichever was marked before. INVISIBLE
     * keeps the indicator's space, so the layout does not shift. rl must be one of the three tab
     * fields.
     */
    private void initRL(RelativeLayout rl) {
        TextView textView1 = (TextView) rl_all.getChildAt(0);
        textView1.setTextColor(Color.parseColor("#5A5A5A"));
        rl_all.getChildAt(1).setVisibility(View.INVISIBLE);

        TextView textView2 = (TextView) rl_jdz.getChildAt(0);
        textView2.setTextColor(Color.parseColor("#5A5A5A"));
        rl_jdz.getChildAt(1).setVisibility(View.INVISIBLE);

        TextView textView4 = (TextView) rl_jdwc.getChildAt(0);
        textView4.setTextColor(Color.parseColor("#5A5A5A"));
        rl_jdwc.getChildAt(1).setVisibility(View.INVISIBLE);

        TextView textView = (TextView) rl.getChildAt(0);
        textView.setTextColor(Color.parseColor("#DD1012"));
        rl.getChildAt(1).setVisibility(View.VISIBLE);
    }

}

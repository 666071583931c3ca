/*
 * Hosts four want-to-buy list pages in a ViewPager, with a row of four tab layouts kept in step in
 * both directions. Tapping a tab highlights it and switches page; swiping fires onPageSelected,
 * which highlights the matching tab. Page i holds WantBuyListFragment.newInstance(titles[i]), so
 * titles fixes both the page count and each fragment's argument. Back and search are handled in
 * the same onClick.
 */
package com.calvonor.customer.activity.sell;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvonor.customer.R;
import com.calvonor.customer.adapter.MyFragmentpagerAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.fragment.BaseFragment;
import com.calvonor.customer.fragment.WantBuyListFragment;

import java.util.ArrayList;
import java.util.List;

public class WantBuyListActivity extends BaseActivity {

    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.rl_zhz)
    RelativeLayout rl_zhz;
    @BindView(R.id.rl_yzd)
    RelativeLayout rl_yzd;
    @BindView(R.id.rl_yqx)
    RelativeLayout rl_yqx;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    /**
     * Order matters: indices 0 to 3 pair with rl_all, rl_zhz, rl_yzd and rl_yqx in onClick and
     * onPageSelected. Each string is also given to the adapter as that page's title.
     */
    String[] titles = {"0", "1", "2", "3"};

    @OnClick({R.id.tv_back, R.id.tv_search, R.id.rl_all, R.id.rl_zhz, R.id.rl_yzd, R.id.rl_yqx})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_search:
                startActivity(new Intent(this, WantBuyOrderSelectActivity.class));
                break;
            // The tab is highlighted first, then the page changes. setCurrentItem to a different
            // page also fires onPageSelected, which re-highlights the same tab with the same
            // result.
            case R.id.rl_all:
                initRL(rl_all);
                view_pager.setCurrentItem(0);
                break;
            case R.id.rl_zhz:
                initRL(rl_zhz);
                view_pager.setCurrentItem(1);
                break;
            case R.id.rl_yzd:
                initRL(rl_yzd);
                view_pager.setCurrentItem(2);
                break;
            case R.id.rl_yqx:
                initRL(rl_yqx);
                view_pager.setCurrentItem(3);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_want_buy_list;
    }

    @Override
    protected void init() {
        initRepairPage();
    }

    private void initRepairPage() {
        // One fragment per title, for example {"0","1","2","3"} builds four fragments created with
        // "0" through "3", in pager order.
        List<BaseFragment> list = new ArrayList<>();
        for (String str : titles) {
            list.add(WantBuyListFragment.newInstance(str));
        }
        MyFragmentpagerAdapter mAdapter = new MyFragmentpagerAdapter(getSupportFragmentManager(), titles, list);
        view_pager.setAdapter(mAdapter);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions outside 0 to 3 leave the tabs unchanged.
                if (position == 0) {
                    initRL(rl_all);
                } else if (1 == position) {
                    initRL(rl_zhz);
                } else if (2 == position) {
                    initRL(rl_yzd);
                } else if (3 == position) {
                    initRL(rl_yqx);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Resets every tab to the unselected colour with its underline INVISIBLE, which keeps the
     * underline's space, then marks the given tab. Each tab's child 0 must be a TextView and child
     * 1 its underline; any other child order throws ClassCastException at the cast.
     */
    private void initRL(RelativeLayout relativeLayout) {
        TextView tv = (TextView) rl_all.getChildAt(0);
        tv.setTextColor(Color.parseColor("#5A5A5A"));
        View line = rl_all.getChildAt(1);
        line.setVisibility(View.INVISIBLE);

        TextView tv1 = (TextView) rl_zhz.getChildAt(0);
        tv1.setTextColor(Color.parseColor("#5A5A5A"));
        View line1 = rl_zhz.getChildAt(1);
        line1.setVisibility(View.INVISIBLE);

        TextView tv2 = (TextView) rl_yzd.getChildAt(0);
        tv2.setTextColor(Color.parseColor("#5A5A5A"));
        View line2 = rl_yzd.getChildAt(1);
        line2.setVisibility(View.INVISIBLE);

        TextView tv3 = (TextView) rl_yqx.getChildAt(0);
        tv3.setTextColor(Color.parseColor("#5A5A5A"));
        View line3 = rl_yqx.getChildAt(1);
        line3.setVisibility(View.INVISIBLE);

        // Applied last so the chosen tab overrides the reset above.
        TextView tv_c = (TextView) relativeLayout.getChildAt(0);
        tv_c.setTextColor(Color.parseColor("#DD1012"));
        View line_c = relativeLayout.getChildAt(1);
        line_c.setVisibility(View.VISIBLE);
    }
}

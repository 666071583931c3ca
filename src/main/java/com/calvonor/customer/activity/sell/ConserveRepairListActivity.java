/*
 * Shows two order lists side by side, one per radio button, each as a five-page ViewPager with a
 * row of five tab layouts above it. Picking a radio button shows one pager and its tab row and
 * hides the other pair. Tapping a tab and swiping to a page both end in the same highlight
 * routine, so the highlighted tab and the pager page stay matched by index 0 to 4. The search
 * entry opens a conserve or a repair selection screen, depending on which radio button is checked.
 * init builds both pagers and needs the bound view fields to be set before it runs.
 */
package com.calvonor.customer.activity.sell;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calvonor.customer.R;
import com.calvonor.customer.adapter.MyFragmentpagerAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.fragment.BaseFragment;
import com.calvonor.customer.fragment.ConserveOrderListFragment;
import com.calvonor.customer.fragment.RepairOrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class ConserveRepairListActivity extends BaseActivity {
    @BindView(R.id.rb_conserve)
    RadioButton rb_conserve;
    @BindView(R.id.rb_repair)
    RadioButton rb_repair;
    @BindView(R.id.ll_conserve)
    LinearLayout ll_conserve;
    @BindView(R.id.ll_repair)
    LinearLayout ll_repair;
    @BindView(R.id.rl_conserve_all)
    RelativeLayout rl_conserve_all;
    @BindView(R.id.rl_conserve_dyh)
    RelativeLayout rl_conserve_dyh;
    @BindView(R.id.rl_conserve_yhz)
    RelativeLayout rl_conserve_yhz;
    @BindView(R.id.rl_conserve_ywc)
    RelativeLayout rl_conserve_ywc;
    @BindView(R.id.rl_conserve_yqx)
    RelativeLayout rl_conserve_yqx;
    @BindView(R.id.rl_repair_all)
    RelativeLayout rl_repair_all;
    @BindView(R.id.rl_repair_dwx)
    RelativeLayout rl_repair_dwx;
    @BindView(R.id.rl_repair_wxz)
    RelativeLayout rl_repair_wxz;
    @BindView(R.id.rl_repair_ywc)
    RelativeLayout rl_repair_ywc;
    @BindView(R.id.rl_repair_yqx)
    RelativeLayout rl_repair_yqx;
    @BindView(R.id.conserve_pager)
    ViewPager conserve_pager;
    @BindView(R.id.repair_pager)
    ViewPager repair_pager;

    /**
     * Each entry becomes one page: it is passed to the fragment's newInstance and is also given to
     * the adapter as the titles. The five entries must line up with the five tab layouts and the 0
     * to 4 branches below, because a sixth page would have no tab to highlight.
     */
    String[] repairTitles = new String[]{"0", "1", "2", "3", "4"};
    String[] saleTitles = new String[]{"0", "1", "2", "3", "4"};


    @Override
    protected int getLayoutId() {
        return R.layout.activity_conserve_repair_list;
    }

    @Override
    protected void init() {
        initConservePage();
        // The two setups are independent, and each touches only its own pager and its own titles
        // array.
        initRepairPage();
    }

    private void initRepairPage() {
        List<BaseFragment> fragments = new ArrayList<>();
        // The fragments are added in the array's order, so page i shows the fragment built from
        // repairTitles[i].
        for (String s : repairTitles) {
            fragments.add(RepairOrderListFragment.newInstance(s));
        }
        // The same array supplies both the titles and the fragment count, which keeps their
        // lengths equal.
        repair_pager.setAdapter(new MyFragmentpagerAdapter(getSupportFragmentManager(), repairTitles, fragments));
        // Only onPageSelected does any work: it keeps the tab highlight in step with swipes. For
        // example, swiping to page 2 calls initRepairRL(rl_repair_wxz).
        repair_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position outside 0 to 4 matches no branch and leaves the current highlight
                // as it is.
                if (position == 0) {
                    initRepairRL(rl_repair_all);
                } else if (1 == position) {
                    initRepairRL(rl_repair_dwx);
                } else if (2 == position) {
                    initRepairRL(rl_repair_wxz);
                } else if (3 == position) {
                    initRepairRL(rl_repair_ywc);
                } else if (4 == position) {
                    initRepairRL(rl_repair_yqx);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Mirrors initRepairPage, but uses saleTitles, ConserveOrderListFragment and the conserve tab
     * row.
     */
    private void initConservePage() {
        List<BaseFragment> fragments = new ArrayList<>();
        for (String s : saleTitles) {
            fragments.add(ConserveOrderListFragment.newInstance(s));
        }
        conserve_pager.setAdapter(new MyFragmentpagerAdapter(getSupportFragmentManager(), saleTitles, fragments));
        conserve_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    initConserveRL(rl_conserve_all);
                } else if (1 == position) {
                    initConserveRL(rl_conserve_dyh);
                } else if (2 == position) {
                    initConserveRL(rl_conserve_yhz);
                } else if (3 == position) {
                    initConserveRL(rl_conserve_ywc);
                } else if (4 == position) {
                    initConserveRL(rl_conserve_yqx);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rb_conserve:
                // The tab row and the pager are always shown or hidden as a pair, so only one list
                // and its tabs are visible at a time.
                ll_conserve.setVisibility(View.VISIBLE);
                conserve_pager.setVisibility(View.VISIBLE);
                ll_repair.setVisibility(View.GONE);
                repair_pager.setVisibility(View.GONE);
                break;
            case R.id.rb_repair:
                ll_conserve.setVisibility(View.GONE);
                conserve_pager.setVisibility(View.GONE);
                ll_repair.setVisibility(View.VISIBLE);
                repair_pager.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_conserve_all:
                // The tab is highlighted first and then the page is moved. If the page actually
                // changes, ViewPager fires onPageSelected, which highlights the same tab a second
                // time with no further effect.
                initConserveRL(rl_conserve_all);
                conserve_pager.setCurrentItem(0);
                break;
            case R.id.rl_conserve_dyh:
                initConserveRL(rl_conserve_dyh);
                conserve_pager.setCurrentItem(1);
                break;
            case R.id.rl_conserve_yhz:
                initConserveRL(rl_conserve_yhz);
                conserve_pager.setCurrentItem(2);
                break;
            case R.id.rl_conserve_ywc:
                initConserveRL(rl_conserve_ywc);
                conserve_pager.setCurrentItem(3);
                break;
            case R.id.rl_conserve_yqx:
                initConserveRL(rl_conserve_yqx);
                conserve_pager.setCurrentItem(4);
                break;
            case R.id.rl_repair_all:
                initRepairRL(rl_repair_all);
                repair_pager.setCurrentItem(0);
                break;
            case R.id.rl_repair_dwx:
                initRepairRL(rl_repair_dwx);
                repair_pager.setCurrentItem(1);
                break;
            case R.id.rl_repair_wxz:
                initRepairRL(rl_repair_wxz);
                repair_pager.setCurrentItem(2);
                break;
            case R.id.rl_repair_ywc:
                initRepairRL(rl_repair_ywc);
                repair_pager.setCurrentItem(3);
                break;
            case R.id.rl_repair_yqx:
                initRepairRL(rl_repair_yqx);
                repair_pager.setCurrentItem(4);
                break;
            case R.id.tv_search:
                // Anything other than a checked rb_conserve, including neither button being
                // checked, opens the repair selection screen.
                if (rb_conserve.isChecked()) {
                    startActivity(new Intent(this, ConserveOrderSelectActivity.class));
                } else {
                    startActivity(new Intent(this, RepairOrderSelectActivity.class));
                }
                break;
        }
    }

    /**
     * Resets all five repair tabs and then highlights rl_temp. Each tab layout must have a
     * TextView as child 0 and a second child at index 1. Otherwise the cast fails, or getChildAt
     * returns null and setVisibility throws.
     */
    private void initRepairRL(RelativeLayout rl_temp) {
        ((TextView)rl_repair_all.getChildAt(0)).setTextColor(Color.parseColor("#5A5A5A"));
        rl_repair_all.getChildAt(1).setVisibility(View.INVISIBLE);
        ((TextView)rl_repair_dwx.getChildAt(0)).setTextColor(Color.parseColor("#5A5A5A"));
        rl_repair_dwx.getChildAt(1).setVisibility(View.INVISIBLE);
        ((TextView)rl_repair_wxz.getChildAt(0)).setTextColor(Color.parseColor("#5A5A5A"));
        rl_repair_wxz.getChildAt(1).setVisibility(View.INVISIBLE);
        ((TextView)rl_repair_ywc.getChildAt(0)).setTextColor(Color.parseColor("#5A5A5A"));
        rl_repair_ywc.getChildAt(1).setVisibility(View.INVISIBLE);
        ((TextView)rl_repair_yqx.getChildAt(0)).setTextColor(Color.parseColor("#5A5A5A"));
        rl_repair_yqx.getChildAt(1).setVisibility(View.INVISIBLE);
        ((TextView)rl_temp.getChildAt(0)).setTextColor(Color.parseColor("#DD1012"));
        rl_temp.getChildAt(1).setVisibility(View.VISIBLE);
    }

    /**
     * Works like initRepairRL, but on the five conserve tabs: it resets them all and then gives
     * rl_temp the selected color and a visible second child, with the same child-layout
     * requirements.
     */
    private void initConserveRL(RelativeLayout rl_temp) {
        ((TextView)rl_conserve_all.getChildAt(0)).setTextColor(Color.parseColor("#5A5A5A"));
        rl_conserve_all.getChildAt(1).setVisibility(View.INVISIBLE);
        ((TextView)rl_conserve_dyh.getChildAt(0)).setTextColor(Color.parseColor("#5A5A5A"));
        rl_conserve_dyh.getChildAt(1).setVisibility(View.INVISIBLE);
        ((TextView)rl_conserve_yhz.getChildAt(0)).setTextColor(Color.parseColor("#5A5A5A"));
        rl_conserve_yhz.getChildAt(1).setVisibility(View.INVISIBLE);
        ((TextView)rl_conserve_ywc.getChildAt(0)).setTextColor(Color.parseColor("#5A5A5A"));
        rl_conserve_ywc.getChildAt(1).setVisibility(View.INVISIBLE);
        ((TextView)rl_conserve_yqx.getChildAt(0)).setTextColor(Color.parseColor("#5A5A5A"));
        rl_conserve_yqx.getChildAt(1).setVisibility(View.INVISIBLE);
        ((TextView)rl_temp.getChildAt(0)).setTextColor(Color.parseColor("#DD1012"));
        rl_temp.getChildAt(1).setVisibility(View.VISIBLE);
    }
}

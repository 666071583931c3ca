/*
 * Shows two sets of order lists, each a ViewPager of fragments with a row of tab layouts above it,
 * and two radio buttons switch between the sets. init builds both pagers. Tapping a tab highlights
 * it and moves its pager, and swiping a pager highlights the matching tab, so the tab row and the
 * page index stay in step both ways. The highlight helpers rely on every tab layout having a
 * TextView as its first child and an indicator view as its second. The bound view fields must be
 * set before init runs, since both setup methods dereference them.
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
import butterknife.OnClick;

import com.calvonor.customer.R;
import com.calvonor.customer.adapter.MyFragmentpagerAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.fragment.BaseFragment;
import com.calvonor.customer.fragment.RecycleOrderListFragment;
import com.calvonor.customer.fragment.SaleOrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class SellOrderListActivity extends BaseActivity {

    @BindView(R.id.rb_sale)
    RadioButton rb_sale;
    @BindView(R.id.rb_recycle)
    RadioButton rb_recycle;
    @BindView(R.id.ll_recycle)
    LinearLayout ll_recycle;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.rl_dqr)
    RelativeLayout rl_dqr;
    @BindView(R.id.rl_yhs)
    RelativeLayout rl_yhs;
    @BindView(R.id.rl_close)
    RelativeLayout rl_close;
    @BindView(R.id.recycle_pager)
    ViewPager recycle_pager;
    @BindView(R.id.ll_sale)
    LinearLayout ll_sale;
    @BindView(R.id.rl_sale_all)
    RelativeLayout rl_sale_all;
    @BindView(R.id.rl_sale_dqr)
    RelativeLayout rl_sale_dqr;
    @BindView(R.id.rl_sale_jsz)
    RelativeLayout rl_sale_jsz;
    @BindView(R.id.rl_sale_ysc)
    RelativeLayout rl_sale_ysc;
    @BindView(R.id.rl_sale_close)
    RelativeLayout rl_sale_close;
    @BindView(R.id.sale_pager)
    ViewPager sale_pager;

    /**
     * Each title string goes to one fragment and also to the adapter, one page per entry in array
     * order, giving four recycle pages at positions 0 to 3.
     */
    String[] recycleTitles={"0","1","2","3"};
    /**
     * Holds the fragments in the same order as recycleTitles; the adapter receives this list and
     * the array together.
     */
    List<BaseFragment> recycleFragmentList=new ArrayList<>();
    /**
     * This array is not in numeric order: position 2 gets "4", and positions 3 and 4 get "2" and
     * "3", so from position 2 on a page's position and its string differ. Its five entries match
     * the five sale tabs handled in onPageSelected and onClick.
     */
    String[] saleTitles={"0","1","4","2","3"};
    List<BaseFragment> saleFragmentList=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sell_order_list;
    }

    @Override
    protected void init() {
        // Both pagers are built up front, so each keeps its fragments while the radio buttons hide
        // it.
        initRecyclePage();
        initSalePage();
    }

    private void initRecyclePage(){
        for (String s : recycleTitles) {
            // The fragment receives the title string itself, so what a page shows depends on that
            // string, not on its page position.
            RecycleOrderListFragment fragment = RecycleOrderListFragment.newInstance(s);
            recycleFragmentList.add(fragment);
        }
        recycle_pager.setAdapter(new MyFragmentpagerAdapter(getSupportFragmentManager(),recycleTitles,recycleFragmentList));
        recycle_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps each page position to its tab in recycleTitles order; for example, a swipe
                // to position 2 highlights rl_yhs.
                if(position==0){
                    initRL(rl_all);
                }else if(1==position){
                    initRL(rl_dqr);
                }else if(2==position){
                    initRL(rl_yhs);
                }else if(3==position){
                    initRL(rl_close);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initSalePage(){
        for (String s : saleTitles) {
            SaleOrderListFragment fragment = SaleOrderListFragment.newInstance(s);
            saleFragmentList.add(fragment);
        }
        sale_pager.setAdapter(new MyFragmentpagerAdapter(getSupportFragmentManager(),saleTitles,saleFragmentList));
        sale_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Same mapping for the five sale pages; for example, a swipe to position 2, whose
                // fragment got "4", highlights rl_sale_jsz.
                if(position==0){
                    initSaleRL(rl_sale_all);
                }else if(1==position){
                    initSaleRL(rl_sale_dqr);
                }else if(2==position){
                    initSaleRL(rl_sale_jsz);
                }else if(3==position){
                    initSaleRL(rl_sale_ysc);
                }else if(4==position){
                    initSaleRL(rl_sale_close);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    @OnClick({R.id.tv_back, R.id.tv_search, R.id.rb_sale, R.id.rb_recycle, R.id.rl_all, R.id.rl_dqr, R.id.rl_yhs, R.id.rl_close, R.id.rl_sale_all, R.id.rl_sale_dqr, R.id.rl_sale_jsz, R.id.rl_sale_ysc, R.id.rl_sale_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_search:
                // The search screen follows the radio buttons: the sale search opens when rb_sale
                // is checked, and the recycle search opens in every other case.
                if(rb_sale.isChecked()){
                    startActivity(new Intent(this,SaleOrderSelectActivity.class));
                }else{
                    startActivity(new Intent(this,RecycleOrderSelectActivity.class));
                }
                break;
            case R.id.rb_sale:
                // Only one tab row and its pager are visible at a time; the hidden pager keeps its
                // current page.
                ll_sale.setVisibility(View.VISIBLE);
                sale_pager.setVisibility(View.VISIBLE);
                ll_recycle.setVisibility(View.GONE);
                recycle_pager.setVisibility(View.GONE);
                break;
            case R.id.rb_recycle:
                ll_sale.setVisibility(View.GONE);
                sale_pager.setVisibility(View.GONE);
                ll_recycle.setVisibility(View.VISIBLE);
                recycle_pager.setVisibility(View.VISIBLE);

                break;
            case R.id.rl_all:
                // The highlight is applied at once. If the page actually changes, setCurrentItem
                // also fires onPageSelected, which applies the same highlight again, so both paths
                // agree.
                initRL(rl_all);
                recycle_pager.setCurrentItem(0);
                break;
            case R.id.rl_dqr:
                initRL(rl_dqr);
                recycle_pager.setCurrentItem(1);
                break;
            case R.id.rl_yhs:
                initRL(rl_yhs);
                recycle_pager.setCurrentItem(2);
                break;
            case R.id.rl_close:
                initRL(rl_close);
                recycle_pager.setCurrentItem(3);
                break;
            case R.id.rl_sale_all:
                initSaleRL(rl_sale_all);
                sale_pager.setCurrentItem(0);
                break;
            case R.id.rl_sale_dqr:
                initSaleRL(rl_sale_dqr);
                sale_pager.setCurrentItem(1);
                break;
            case R.id.rl_sale_jsz:
                initSaleRL(rl_sale_jsz);
                sale_pager.setCurrentItem(2);
                break;
            case R.id.rl_sale_ysc:
                initSaleRL(rl_sale_ysc);
                sale_pager.setCurrentItem(3);
                break;
            case R.id.rl_sale_close:
                initSaleRL(rl_sale_close);
                sale_pager.setCurrentItem(4);
                break;
        }
    }

    /**
     * Resets all four recycle tabs to the unselected text color with their indicators hidden, then
     * marks the passed tab. Because the reset comes first, passing one of the four tabs leaves
     * exactly one highlighted. Each tab's first child must be a TextView or the cast throws.
     */
    private void initRL(RelativeLayout view){
        ((TextView)rl_all.getChildAt(0)).setTextColor(Color.parseColor("#5A5A5A"));
        // INVISIBLE rather than GONE keeps the indicator's space, so the tab layout does not shift
        // when the selection moves.
        rl_all.getChildAt(1).setVisibility(View.INVISIBLE);
        ((TextView)rl_dqr.getChildAt(0)).setTextColor(Color.parseColor("#5A5A5A"));
        rl_dqr.getChildAt(1).setVisibility(View.INVISIBLE);
        ((TextView)rl_yhs.getChildAt(0)).setTextColor(Color.parseColor("#5A5A5A"));
        rl_yhs.getChildAt(1).setVisibility(View.INVISIBLE);
        ((TextView)rl_close.getChildAt(0)).setTextColor(Color.parseColor("#5A5A5A"));
        rl_close.getChildAt(1).setVisibility(View.INVISIBLE);
        ((TextView)view.getChildAt(0)).setTextColor(Color.parseColor("#DD1012"));
        view.getChildAt(1).setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same reset-then-mark pattern over the five sale tabs. Both the sale tab clicks and
     * the sale pager listener call it.
     */
    private void initSaleRL(RelativeLayout view){
        ((TextView)rl_sale_all.getChildAt(0)).setTextColor(Color.parseColor("#5A5A5A"));
        rl_sale_all.getChildAt(1).setVisibility(View.INVISIBLE);
        ((TextView)rl_sale_dqr.getChildAt(0)).setTextColor(Color.parseColor("#5A5A5A"));
        rl_sale_dqr.getChildAt(1).setVisibility(View.INVISIBLE);
        ((TextView)rl_sale_jsz.getChildAt(0)).setTextColor(Color.parseColor("#5A5A5A"));
        rl_sale_jsz.getChildAt(1).setVisibility(View.INVISIBLE);
        ((TextView)rl_sale_ysc.getChildAt(0)).setTextColor(Color.parseColor("#5A5A5A"));
        rl_sale_ysc.getChildAt(1).setVisibility(View.INVISIBLE);
        ((TextView)rl_sale_close.getChildAt(0)).setTextColor(Color.parseColor("#5A5A5A"));
        rl_sale_close.getChildAt(1).setVisibility(View.INVISIBLE);
        ((TextView)view.getChildAt(0)).setTextColor(Color.parseColor("#DD1012"));
        view.getChildAt(1).setVisibility(View.VISIBLE);
    }
}

/*
 * Hosts the order list tabs: init builds one fragment per class in cl and hands them, with titles,
 * to a pager adapter. It then preselects the page given by the intent's position extra, links the
 * PagerSlidingTabStrip to the ViewPager and styles the strip. titles and cl both hold five entries
 * and are passed together to the adapter, and the accepted position range 0..4 follows that count.
 * onClick closes the screen for tv_back and opens OrderSelectActivity for tv_search.
 */
package com.calvonor.customer.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvonor.customer.R;
import com.calvonor.customer.adapter.MyFragmentpagerAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.fragment.BaseFragment;
import com.calvonor.customer.ui.PagerSlidingTabStrip;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 全部订单
 */
public class OrderInquiryActivity extends BaseActivity {

    private TextView tv_back ,tv_search;

    private final String[] titles = { "全部", "待付款", "待发货", "待收货", "已完成" };
    private PagerSlidingTabStrip tabs;
    private DisplayMetrics dm;

    private Class<?>[] cl = { TabAllOrderFragment.class, TabUnpaidFragment.class, TabUndispatchedFragment.class,
            TabDispatchedFragment.class,TabFinishedFragment.class };
    private List<BaseFragment> dataList;

    private int position;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_inquiry;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        setOverflowShowingAlways();
        // Stored for setTabsValue, which converts its dp and sp sizes with these metrics, so it
        // must be read before that call.
        dm = getResources().getDisplayMetrics();
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        dataList = new ArrayList<BaseFragment>();

        for (int i = 0; i < cl.length; i++) {
            // A class whose instance cannot be created yields a null entry here rather than
            // stopping init.
            dataList.add(getFramgment(cl[i]));
        }

        viewPager.setAdapter(new MyFragmentpagerAdapter(getSupportFragmentManager(), titles, dataList));
        //把Tabs和ViewPager关联，而且Tab上的数量和ViewPager中数据数量也是一致的
        position = getIntent().getIntExtra("position",0);
        // Values outside 0..4 leave the pager on its first page; setCurrentItem comes after
        // setAdapter because a ViewPager without an adapter ignores it.
        if (position >=0 && position <=4 ){
            viewPager.setCurrentItem(position);
            tabs.setSelectedPosition(position);
        }

        tabs.setViewPager(viewPager);
        setTabsValue();
    }

    public BaseFragment getFramgment(Class<?> clazz) {
        BaseFragment fragment = null;
        try {
            // newInstance needs an accessible no-argument constructor; on failure the stack trace
            // is printed and null is returned.
            fragment = (BaseFragment) clazz.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return fragment;
    }

    /**
     * 对PagerSlidingTabStrip的属性赋值
     */
    private void setTabsValue() {
        // 设置Tab是自动填充满屏幕的
        tabs.setShouldExpand(true);
        // 设置Tab的分割线是透明的
        tabs.setDividerColor(Color.TRANSPARENT);
        // 设置Tab底部线的高度
        tabs.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
        // 设置Tab Indicator的高度
        tabs.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm));
        // 设置Tab标题文字的大小
        tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, dm));
        // For example at density 3.0 the 1dp underline above becomes 3px and the 4dp indicator
        // 12px, and with scaledDensity 3.0 the 15sp text is 45px; the int casts drop any fraction.
        tabs.setTextColor(Color.parseColor("#000000"));
        // 设置Tab Indicator的颜色
        tabs.setIndicatorColor(Color.parseColor("#F80403"));
        // 设置选中Tab文字的颜色
        tabs.setSelectedTextColor(Color.parseColor("#F80403"));
        // 取消点击Tab时的背景色
        tabs.setTabBackground(0);
    }

    /**
     * 通过反射把sHasPermanentMenuKey设为false，使溢出菜单始终显示
     */
    private void setOverflowShowingAlways() {
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            // The field is looked up by name, so if it is missing or inaccessible the catch below
            // leaves the menu-key behavior unchanged.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            menuKeyField.setAccessible(true);
            menuKeyField.setBoolean(config, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_search:
                startActivity(new Intent(OrderInquiryActivity.this,OrderSelectActivity.class));
                break;
        }
    }

}

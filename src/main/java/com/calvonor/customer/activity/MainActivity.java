/*
 * Builds the four-tab main screen as a pager of four fragments controlled by a radio group. A tab
 * change, whether tapped or asked for through a TablePositionEvent, reaches the pager through the
 * radio group's listener. The event subscription made in init is dropped in onDestroy, and the
 * back key is taken over.
 */
package com.calvonor.customer.activity;

import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calvonor.customer.R;
import com.calvonor.customer.adapter.MyFragmentpagerAdapter;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.base.BaseApplication;
import com.calvonor.customer.eventbus.TablePositionEvent;
import com.calvonor.customer.fragment.BaseFragment;
import com.calvonor.customer.fragment.CategoryFragment;
import com.calvonor.customer.fragment.HomeFragment;
import com.calvonor.customer.fragment.MineFragment;
import com.calvonor.customer.fragment.ShopCartFragment;
import com.calvonor.customer.ui.NoScrollViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:首页框架，底部四个标签：首页 0、分类 1、购物车 2、我的 3
 */
public class MainActivity extends BaseActivity {

    /**
     * Index i of this array is both the tab's pager page and the position a TablePositionEvent
     * names, so it must keep the order in which init adds the fragments.
     */
    private static final int[] TAB_IDS = {R.id.rb_home, R.id.rb_category, R.id.rb_cart, R.id.rb_mine};

    NoScrollViewPager viewPager;
    RadioGroup rg_tab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        viewPager = findViewById(R.id.vp_main);
        rg_tab = findViewById(R.id.rg_tab);
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new CategoryFragment());
        fragments.add(new ShopCartFragment());
        fragments.add(new MineFragment());
        // Page titles come from the radio buttons' own labels, one per tab id, so the pager titles
        // follow the layout's text.
        String[] titles = new String[TAB_IDS.length];
        for (int i = 0; i < TAB_IDS.length; i++) {
            titles[i] = ((RadioButton) findViewById(TAB_IDS[i])).getText().toString();
        }
        viewPager.setAdapter(new MyFragmentpagerAdapter(getSupportFragmentManager(), titles, fragments));
        // 所有页面保持存在：各页在可见时才取数据，但要用到自己的视图
        viewPager.setOffscreenPageLimit(TAB_IDS.length - 1);
        // Maps the checked button back to its index: checking rb_cart, the third id, shows page 2.
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        viewPager.setCurrentItem(i);
                    }
                }
            }
        });
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEventMainThread(TablePositionEvent event) {
        // Checking the button fires the listener above, which moves the pager; a position outside
        // 0 to 3 throws ArrayIndexOutOfBoundsException.
        rg_tab.check(TAB_IDS[event.getPosition()]);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true without calling super, so the default back handling does not finish this
        // activity; what happens instead is up to dblclickExit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseApplication.getApplication().dblclickExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

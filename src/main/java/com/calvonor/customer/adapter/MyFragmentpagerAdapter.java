/*
 * Feeds a fixed list of fragments and their page titles to a ViewPager, with `getItem`, `getCount`
 * and `getPageTitle` all reading by the same position.
 */
package com.calvonor.customer.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.calvonor.customer.fragment.BaseFragment;

import java.util.List;

public class MyFragmentpagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> dataList;

    /**
     * Titles are read by position, so they must line up with `dataList` and be at least as long,
     * or `getPageTitle` throws `ArrayIndexOutOfBoundsException`.
     */
    private String[] titles;

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    public MyFragmentpagerAdapter(FragmentManager fm, String[] titles, List<BaseFragment> dataList) {
        super(fm);
        this.titles = titles;
        this.dataList = dataList;
    }

    @Override
    public Fragment getItem(int position) {
        return dataList.get(position);
    }
}

/*
 * Shows a background image and a swipeable pager of goods, three per page, from data that is
 * stored before the view is built. setData keeps the ClassData in a static field. onCreateView
 * then calls initView, which loads the image, copies and repeats the goods list, and splits it
 * into groups of three. The outer pager adapter builds one three-column RecyclerView page per
 * group. The inner adapter binds that group's goods to the grid cells.
 */
package com.calvonor.customer.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.bean.ClassData;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.ui.PageNumberPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页AD——VIEWPAGE Fragment
 */

public class HomeChildAdViewPagerFragment extends Fragment {


    /**
     * Static, so every instance of this fragment shares the ClassData passed most recently to
     * setData.
     */
    private static ClassData datas;
    private static OnPageSelectedClickListener mOnPageSelectedClickListener;
    private ImageView img_adbg;
    PageNumberPoint  pageNumberPoint;

    List<List<ClassData.GoodsList>> lists;
    private ViewPager viewPager;
    private HomeSecondsKillAdapter homeSecondsKillAdapter;

    public static com.calvonor.customer.fragment.home.HomeChildAdViewPagerFragment newInstance() {
        return new com.calvonor.customer.fragment.home.HomeChildAdViewPagerFragment();

    }

    /**
     * Must run before onCreateView, because initView reads datas without a null check.
     */
    public void setData(ClassData datas) {
        this.datas = datas;
    }

    private void initView(View view) {
        img_adbg=view.findViewById(R.id.img_adbg);
        pageNumberPoint=view.findViewById(R.id.myPoint);

        // The image address is the image base URL followed by the type image path.
        Glide.with(getActivity()).load(ApiConfig.BASE_URL_IMG+datas.getTypeImage()).into(img_adbg);
        viewPager = view.findViewById(R.id.viewpager);
        List<ClassData.GoodsList> goods = new ArrayList<>(datas.getGoodsList());
        // Together with the next line, this doubles the copy twice, so 5 goods become 10 and then
        // 20.
        goods.addAll(new ArrayList<>(goods));
        goods.addAll(new ArrayList<>(goods));
        // The pages are subList views of this local copy, so the copy must not change size
        // after this point.
        lists = groupList(goods);

        // The adapter constructor clears every page-change listener on the pager. Calling
        // addViewPager afterwards means anything it registers is not removed.
        homeSecondsKillAdapter = new HomeSecondsKillAdapter(getContext(), viewPager, lists);
        viewPager.setAdapter(homeSecondsKillAdapter);
        pageNumberPoint.addViewPager(viewPager);
    }


    // 分页
    public static List<List<ClassData.GoodsList>> groupList(List<ClassData.GoodsList> list) {
        // Splits the list into consecutive views of at most three items each. For 20 items, i runs
        // 0, 3, …, 18, and the last group holds 2 items, giving 7 groups. Each group is a subList
        // backed by the input list.
        List<List<ClassData.GoodsList>> listGroup = new ArrayList<>();
        int listSize = list.size();
        for (int i = 0; i < list.size(); i += 3) {
            int count = (i + 3) > listSize ? (listSize - i) : 3;
            listGroup.add(list.subList(i, i + count));
        }

        return listGroup;
    }

    /**
     * With fewer than Numbers items, returns the input list itself, flat and not wrapped. For
     * example, 2 items with Numbers 3 come back as that same list. Otherwise it groups the items
     * the same way as groupList.
     */
    private <T> List<List<T>> getSubList(List list, int Numbers) {
        if (list.size()<Numbers){
            return list;
        }else {
            List<List<T>> listGroup = new ArrayList<List<T>>();
            int listSize = list.size();//原先集合的长度
            for (int i = 0; i < list.size(); i += Numbers) {
                int count = (i + Numbers) > listSize ? (listSize - i) : Numbers;
                listGroup.add(list.subList(i, i + count));
            }
            return listGroup;
        }
    }


    // 最外层viewpager -Adapter
    public class HomeSecondsKillAdapter extends PagerAdapter {
        private int currentPosition = 0;
        private List<List<ClassData.GoodsList>> datas;
        private Context mContext;

        public HomeSecondsKillAdapter(Context context, ViewPager viewPager, List<List<ClassData.GoodsList>> list) {
            mContext = context;
            datas = list;
            viewPager.clearOnPageChangeListeners();
        }

        @Override
        public int getCount() {
            // One page per group of goods.
            return datas.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View packageView = LayoutInflater.from(mContext).inflate(R.layout.item_home_secondskill_child, null);
            RecyclerView recyclerView = packageView.findViewById(R.id.recyclerview);
            // Each page gets its own adapter over that page's group only.
            SecondsKillChildAdapter adapter = new SecondsKillChildAdapter(datas.get(position));

            // Three columns match the group size, so each page shows its goods in a single row.
            recyclerView.setLayoutManager(new GridLayoutManager(HomeChildAdViewPagerFragment.this.getContext(), 3));
            recyclerView.setAdapter(adapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // The inflated view is both added to the container and returned as the page key.
            // isViewFromObject compares by identity, and destroyItem removes this same view.
            container.addView(packageView);
            return packageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        // 最内层 Recycler -Adapter
        class SecondsKillChildAdapter extends BaseQuickAdapter<ClassData.GoodsList, BaseViewHolder> {
            public SecondsKillChildAdapter(List<ClassData.GoodsList> goodsList) {
                super(R.layout.item_home_secondskill_child2, goodsList);
            }

            @Override
            protected void convert(BaseViewHolder helper, ClassData.GoodsList item) {

            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run here so the pager and image are set up before the view is returned.
        View view = inflater.inflate(R.layout.fragment_viewpage_ad_home, null);
        initView(view);
        return view;
    }


    // 回调
    public interface OnPageSelectedClickListener {
        /**
         * Receives the position of a page.
         */
        void onCurrentPage(int position);
    }


    public  void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
    }

}

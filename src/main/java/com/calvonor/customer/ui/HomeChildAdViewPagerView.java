/*
 * Shows a category as a background image above a ViewPager whose pages each hold up to three goods
 * in a three-column grid. A page indicator appears only when there is more than one page. setData
 * drives everything: it splits the goods list into groups of three with groupList, loads the image
 * with Glide and installs a new HomeSecondsKillAdapter built from those groups. Each page inflates
 * its own RecyclerView, and tapping a product icon opens GoodsDetailActivity with that product's
 * goodId.
 */
package com.calvonor.customer.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.goods.GoodsDetailActivity;
import com.calvonor.customer.bean.ClassData;
import com.calvonor.customer.config.ApiConfig;

import java.util.ArrayList;
import java.util.List;

public class HomeChildAdViewPagerView extends LinearLayout {

    private ImageView img_adbg;
    private ViewPager viewPager;
    PageNumberPoint pageNumberPoint;
    /**
     * Set by the three-argument constructor before init runs; setData uses it for Glide and the
     * adapter.
     */
    Context context;
    List<List<ClassData.GoodsList>> lists;
    private ClassData datas;

    private HomeSecondsKillAdapter homeSecondsKillAdapter;

    public HomeChildAdViewPagerView(Context context) {
        this(context, null);
        this.context = context;
    }

    public HomeChildAdViewPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public HomeChildAdViewPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.fragment_viewpage_ad_home, null);
        img_adbg = (ImageView) view.findViewById(R.id.img_adbg);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        pageNumberPoint = (PageNumberPoint) view.findViewById(R.id.myPoint);
        addView(view);
    }

    public void setData(ClassData classData) {
        datas = classData;
        // A null goods list throws NullPointerException inside groupList; an empty one gives zero
        // pages and hides the indicator.
        lists = groupList(datas.getGoodsList());
        // The image URL is the configured image base URL followed by the category's typeImage.
        Glide.with(context).load(ApiConfig.BASE_URL_IMG + datas.getTypeImage()).into(img_adbg);
        homeSecondsKillAdapter = new HomeChildAdViewPagerView.HomeSecondsKillAdapter(context, viewPager, lists);
        viewPager.setAdapter(homeSecondsKillAdapter);
        // A single page needs no indicator, so it is hidden; with two or more pages it is attached
        // to the pager.
        if (lists != null && lists.size() > 1) {
            pageNumberPoint.setVisibility(VISIBLE);
            pageNumberPoint.addViewPager(viewPager);
        } else {
            pageNumberPoint.setVisibility(GONE);
        }

    }


    /**
     * Page position n shows group n of the grouped goods, so getCount equals the number of groups.
     */
    public class HomeSecondsKillAdapter extends PagerAdapter {
        private Context mContext;
        List<List<ClassData.GoodsList>> datas;


        class SecondsKillChildAdapter extends BaseQuickAdapter<ClassData.GoodsList, BaseViewHolder> {
            public SecondsKillChildAdapter(List<ClassData.GoodsList> datas) {
                super(R.layout.item_home_secondskill_child3, datas);

            }

            @Override
            protected void convert(BaseViewHolder helper, final ClassData.GoodsList item) {
                helper.setText(R.id.tv_realPrice, "￥" + item.getRealPrice());
                helper.setText(R.id.tv_goodName, item.getGoodName());
                ImageView imageView = helper.getView(R.id.iv_goodIcon);
                Glide.with(mContext).load(ApiConfig.BASE_URL_IMG + item.getGoodIcon()).into(imageView);
                // The listener captures this item, so each rebinding replaces it with the current
                // row's product.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                        intent.putExtra("goodId", item.getGoodId());
                        mContext.startActivity(intent);

                    }
                });

                ImageView imageView_xsg = helper.getView(R.id.iv_xsg);
                ImageView imageView_rx = helper.getView(R.id.iv_rx);
                // Both badges are set visible or gone on every bind because bound views are
                // reused, and a badge left visible would otherwise carry over to another product.
                if (item.isLimited()) {
                    imageView_xsg.setVisibility(VISIBLE);
                } else {
                    imageView_xsg.setVisibility(GONE);
                }
                if (item.isHot()) {
                    imageView_rx.setVisibility(VISIBLE);
                } else {
                    imageView_rx.setVisibility(GONE);
                }
            }
        }

        private int currentPosition = 0;

        public HomeSecondsKillAdapter(Context context, ViewPager viewPager, List<List<ClassData.GoodsList>> lists) {
            mContext = context;
            datas = lists;
            // Removes every page-change listener registered on the pager before the new adapter is
            // installed, so repeated setData calls start from a pager with none.
            viewPager.clearOnPageChangeListeners();

        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // matches them.
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // Inflated without a parent and added to the container below, so destroyItem can
            // remove the same view later.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_home_secondskill_child, null);

            RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerview);
            SecondsKillChildAdapter two_adapter = new SecondsKillChildAdapter(datas.get(position));
            // Three columns means a group of three goods fills one row.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.setAdapter(two_adapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            container.addView(inflate);

            return inflate;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 通过集合中的subList()方法每3个分为一组
     *
     * @param list
     * @return
     */
    public static List<List<ClassData.GoodsList>> groupList(List<ClassData.GoodsList> list) {
        // Builds consecutive groups of three as subList views over the given list, so the groups
        // reflect that list rather than holding separate copies. Example: seven goods give ranges
        // [0,3), [3,6) and [6,7).
        List<List<ClassData.GoodsList>> groupedList = new ArrayList<>();
        int itemPerPage = 3;
        int totalSize = list.size();
        int fromIndex, toIndex;
        for (fromIndex = 0; fromIndex < list.size(); fromIndex = toIndex) {
            toIndex = fromIndex + itemPerPage;
            if (toIndex > totalSize) {
                // Only the last short group shrinks itemPerPage. With seven items, at fromIndex 6
                // toIndex is 9, so itemPerPage becomes 1 and the group is [6,7); fromIndex then
                // jumps to 9 and the loop ends.
                itemPerPage = totalSize - fromIndex;
            }

            groupedList.add(list.subList(fromIndex, fromIndex + itemPerPage));
        }
        return groupedList;
    }

    /**
     * 将集合分组
     *
     * @param list
     * @param num
     * @param <T>
     * @return
     */
    private <T> List<List<T>> getSubList(List list, int num) {
        // A list shorter than num is returned as it is through an unchecked conversion, so its
        // elements are the original items rather than sublists.
        if (list.size() < num) {
            return list;
        }
        List<List<T>> subLists = new ArrayList<>();
        int itemPerPage = num;
        int totalSize = list.size();
        int fromIndex, toIndex;
        // Same grouping as groupList, but with a group size of num instead of three.
        for (fromIndex = 0; fromIndex < list.size(); fromIndex = toIndex) {
            toIndex = fromIndex + itemPerPage;
            if (toIndex > totalSize) {
                itemPerPage = totalSize - fromIndex;
            }
            subLists.add(list.subList(fromIndex, fromIndex + itemPerPage));
        }
        return subLists;
    }
}

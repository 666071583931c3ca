/*
 * Shows a list of goods as swiped pages of up to three items, with page dots when there is more
 * than one page. newInstance stores a copy of the list in the fragment arguments. initView reads
 * that list back, splits it with groupList into groups of at most three and hands the groups to a
 * pager adapter. Each page is a three-column grid showing prices, name and image, and tapping an
 * image opens the detail screen for that item's seckillId.
 */
package com.calvonor.customer.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvonor.customer.R;
import com.calvonor.customer.activity.goods.SecondsKillGoodsDetailActivity;
import com.calvonor.customer.bean.GoodsDetailBean;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.ui.PageNumberPoint;

import java.util.ArrayList;
import java.util.List;

public class HomeChildViewPagerFragment extends Fragment{
    List<List<GoodsDetailBean>> lists;
    PageNumberPoint pageNumberPoint;
    private ViewPager viewPager;
    private HomeSecondsKillAdapter homeSecondsKillAdapter;
    private static OnPageSelectedClickListener mOnPageSelectedClickListener;
    /**
     * Read in initView from the fragment arguments that newInstance sets, so each instance, and
     * one that the system recreates, shows its own list.
     */
    private List<GoodsDetailBean> datas;
    /**
     * Wrapping the list in a new ArrayList puts a serializable copy in the bundle, so later
     * changes to the caller's list don't reach the fragment.
     */
    public static HomeChildViewPagerFragment newInstance(List<GoodsDetailBean> adverts){
        HomeChildViewPagerFragment fragment=new HomeChildViewPagerFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("datas",new ArrayList<GoodsDetailBean>(adverts));
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView(View view){
        viewPager=(ViewPager) view.findViewById(R.id.viewpager);
        pageNumberPoint = (PageNumberPoint) view.findViewById(R.id.myPoint);
        datas=(List<GoodsDetailBean>) getArguments().getSerializable("datas");
        // groupList returns subList views over datas rather than copies, so datas must not change
        // size while the pages are shown.
        lists=groupList(datas);
        // The adapter is created before addViewPager is called below, so the listener clearing in
        // its constructor runs first.
        homeSecondsKillAdapter=new HomeSecondsKillAdapter(getContext(),viewPager,lists);
        // Keeps up to three pages on each side of the current one alive instead of rebuilding them
        // on every swipe.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(homeSecondsKillAdapter);
        // With zero or one page there is nothing to swipe between, so the dots are hidden; seven
        // items give three pages and the dots show.
        if (lists!=null&&lists.size()>1){
            pageNumberPoint.setVisibility(View.VISIBLE);
            pageNumberPoint.addViewPager(viewPager);
        }else {
            pageNumberPoint.setVisibility(View.GONE);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_viewpage_home,null);
        initView(view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each page is a plain view holding a grid for one group, and that view itself serves as the
     * page key.
     */
    public class HomeSecondsKillAdapter extends PagerAdapter{
        private Context mContext;
        private int currentPosition = 0;

        List<List<GoodsDetailBean>>  datas;

        public HomeSecondsKillAdapter(Context mContext, ViewPager viewPager, List<List<GoodsDetailBean>>  datas){
            this.mContext=mContext;
            this.datas=datas;
            // Removes every page-change listener already on the pager, whoever registered it.
            viewPager.clearOnPageChangeListeners();//清除滑动监听
        }

        @Override
        public int getCount() {
            return datas.size();
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated view as the key, so an identity comparison is
            // enough.
            return view==object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View v= LayoutInflater.from(mContext).inflate(R.layout.item_home_secondskill_child,null);

            RecyclerView recyclerView=(RecyclerView)v.findViewById(R.id.recyclerview);
            SecondsKillChildAdapter adapter=new SecondsKillChildAdapter(datas.get(position));
            // Three columns match groupList's group size of three, so each page fills one row.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
            recyclerView.setAdapter(adapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // The page is added to the container here and removed in destroyItem; the pager
            // expects both steps.
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        class SecondsKillChildAdapter extends BaseQuickAdapter<GoodsDetailBean, BaseViewHolder> {


          public SecondsKillChildAdapter(List<GoodsDetailBean> list){
              super(R.layout.item_home_secondskill_child2,list);
          }

            @Override
            protected void convert(BaseViewHolder baseViewHolder, final GoodsDetailBean item) {
                TextView textView=(TextView)baseViewHolder.getView(R.id.tv_originalPrice);
                // Strike-through is added to the paint's existing flags.
                textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                baseViewHolder.setText(R.id.tv_realPrice,"￥"+item.getRealPrice());
                baseViewHolder.setText(R.id.tv_originalPrice,"￥"+item.getOriginalPrice());
                baseViewHolder.setText(R.id.tv_goodName,item.getGoodName());
                ImageView imageView=(ImageView)baseViewHolder.getView(R.id.iv_goodIcon);
                // The image address is the fixed image base URL followed by the item's icon path.
                Glide.with(mContext).load(ApiConfig.BASE_URL_IMG+item.getGoodIcon()).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, SecondsKillGoodsDetailActivity.class);
                        intent.putExtra("seckillId",item.getSeckillId());
                        // This is the enclosing fragment's startActivityForResult, so the result
                        // for request code 1 comes back to this fragment.
                        startActivityForResult(intent,1);
                    }
                });
            }
        }
    }

    /**
     * Splits datas into consecutive groups of three, the last group holding what is left. For
     * seven items, i=0 gives 0 to 3 and i=3 gives 3 to 6. At i=6 the end 9 passes 7, so toIndex
     * becomes 1 and the last group is 6 to 7, giving sizes 3, 3 and 1. An empty list gives no
     * groups.
     */
    public static List<List<GoodsDetailBean>> groupList(List<GoodsDetailBean> datas) {
        List<List<GoodsDetailBean>> list = new ArrayList<>();
        int total = datas.size();
        int n = 3;
        int maxSize = n;
        // With three or fewer items one group holds all of them; for two items maxSize is 2 and
        // the only group is 0 to 2.
        if (total <= n) {
            maxSize = total;
        }
        for (int i = 0; i < datas.size(); i+=n) {
            int toIndex=i + maxSize;
            // Here toIndex becomes a length rather than an end index, which is why the subList
            // below adds it to i; i plus that length equals total.
            if(toIndex>total){
                toIndex=total-i;
            }
            if (i + maxSize > total) {
                list.add(datas.subList(i, i+toIndex));
                break;
            } else {
                list.add(datas.subList(i, i + maxSize));
            }
        }
        return list;
    }

    public interface OnPageSelectedClickListener{
        void onCurrentPage(int position);
    }


}

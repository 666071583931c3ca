/*
 * Shows a goods detail's images in a ViewPager, one ImageView per path. newInstance copies the
 * paths into the arguments and keeps the two listeners in fields. onCreateView reads the paths
 * back, defaulting to an empty list, and attaches BannerAdapter. Page changes are reported as a
 * 1-based page number, and taps as the tapped image's 0-based index.
 */
package com.calvonor.customer.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calvonor.customer.R;
import com.calvonor.customer.config.ApiConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipeable images at the top of a goods detail screen. Reports the shown page (1-based) and the
 * tapped image (0-based index) to its listeners.
 */
public class GoodsDetailBannerFragment extends Fragment {

    /**
     * Set in onCreateView before the adapter is attached and never null after that, so
     * BannerAdapter reads it without checks.
     */
    private ArrayList<String> goodImages;
    private OnPageSelectedClickListener onPageSelectedClickListener;
    private OnItemClickListener onItemClickListener;

    public static GoodsDetailBannerFragment newInstance(List<String> goodImages,
                                                        OnPageSelectedClickListener onPageSelectedClickListener,
                                                        OnItemClickListener onItemClickListener) {
        GoodsDetailBannerFragment fragment = new GoodsDetailBannerFragment();
        Bundle bundle = new Bundle();
        // goodImages must not be null, since the ArrayList copy constructor throws on null. The
        // copy also gives putStringArrayList the ArrayList it needs.
        bundle.putStringArrayList("goodImages", new ArrayList<>(goodImages));
        fragment.setArguments(bundle);
        // The listeners are held only in fields, not in the arguments, so only this instance has
        // them. Either may be null, and each is checked before it is called.
        fragment.onPageSelectedClickListener = onPageSelectedClickListener;
        fragment.onItemClickListener = onItemClickListener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_detail_banner, container, false);
        // Missing arguments and a missing list both end as an empty list, which shows zero pages.
        goodImages = getArguments() == null ? null : getArguments().getStringArrayList("goodImages");
        if (goodImages == null) {
            goodImages = new ArrayList<>();
        }
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.vp_banner);
        viewPager.setAdapter(new BannerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (onPageSelectedClickListener != null) {
                    // Turns the pager's 0-based index into a page number: the second image,
                    // position 1, reports 2.
                    onPageSelectedClickListener.onCurrentPage(position + 1);
                }
            }
        });
        return view;
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return goodImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a page matches only
            // its own view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String path = goodImages.get(position);
            // Any path containing "http" loads as given; any other is appended to
            // ApiConfig.BASE_URL_IMG, so "a/1.jpg" becomes BASE_URL_IMG + "a/1.jpg".
            Glide.with(GoodsDetailBannerFragment.this)
                    .load(path.contains("http") ? path : ApiConfig.BASE_URL_IMG + path)
                    .into(imageView);
            // position is final, so each click reports the index of the image the view was created
            // for.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            // The view must be added to container here, and destroyItem removes the same object
            // when the pager drops the page.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnPageSelectedClickListener {
        void onCurrentPage(int currentPage);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

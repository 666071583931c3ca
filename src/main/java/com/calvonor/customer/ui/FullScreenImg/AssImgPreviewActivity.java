/*
 * Reads a list of image paths and a start index from the intent, shows each path as a page of a
 * ViewPager, and keeps a label of the form current/total in step with the page. The adapter builds
 * pages on demand, and tapping any page closes the activity. Subclasses can use images and tvIndex
 * once super.onCreate has returned.
 */
package com.calvonor.customer.ui.FullScreenImg;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvonor.customer.R;
import com.calvonor.customer.config.ApiConfig;

import java.util.ArrayList;

/**
 * Full-screen, swipeable preview of images (extras "goodImages" and "currentIndex"); a tap closes
 * it.
 */
public class AssImgPreviewActivity extends AppCompatActivity {

    /**
     * Never null after onCreate: a missing extra becomes an empty list.
     */
    protected ArrayList<String> images;
    protected TextView tvIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_preview);
        images = getIntent().getStringArrayListExtra("goodImages");
        if (images == null) images = new ArrayList<>();
        // Defaults to the first image when the extra is absent.
        int current = getIntent().getIntExtra("currentIndex", 0);
        tvIndex = findViewById(R.id.tv_index);
        ViewPager viewPager = findViewById(R.id.vp_preview);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The object for each page is its ImageView, so an identity test is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(AssImgPreviewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                String path = images.get(position);
                Glide.with(AssImgPreviewActivity.this)
                        .load(path.contains("http") ? path : ApiConfig.BASE_URL_IMG + path).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes a page the pager no longer keeps; it is the ImageView that
                // instantiateItem returned.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Selecting the page the pager already shows, such as index 0, fires no onPageSelected, so
        // showIndex is also called directly.
        viewPager.setCurrentItem(current);
        showIndex(current);
    }

    private void showIndex(int position) {
        // One-based: position 2 with 5 images shows 3/5.
        tvIndex.setText((position + 1) + "/" + images.size());
    }
}

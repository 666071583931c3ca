package com.calvonor.customer.ui.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: a ViewPager of Glide-loaded images that loops endlessly and turns pages on a timer.
 * Configure with initBanner(..) and the add* calls, then finishConfig(). In gallery mode the
 * neighbouring pages peek in at the sides, shrunk by ZoomPageTransformer.
 */
public class BannerViewPager extends FrameLayout {

    /**
     * With more than one image the pager offers this many rounds of the images, starting in the
     * middle, so it can be swiped either way for a long time.
     */
    private static final int LOOP_ROUNDS = 1000;

    private ViewPager mViewPager;
    private List<String> mUrls = new ArrayList<>();
    private boolean mGallery;
    private int mPageMarginDp;
    private int mSidePaddingDp;
    private int mIntervalSeconds;
    private int mRoundCornersPx;
    private OnClickBannerListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mTimerRunning;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            if (mViewPager == null || mViewPager.getAdapter() == null || mUrls.size() < 2) {
                return;
            }
            int next = mViewPager.getCurrentItem() + 1;
            if (next >= mViewPager.getAdapter().getCount()) {
                mViewPager.setCurrentItem(middleStart(), false);
            } else {
                mViewPager.setCurrentItem(next, true);
            }
            mHandler.postDelayed(this, mIntervalSeconds * 1000L);
        }
    };

    public interface OnClickBannerListener {
        void onBannerClick(int position);
    }

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts a new configuration with full image URLs; gallery turns on the zooming side pages.
     * Any pager from an earlier configuration is removed.
     */
    public BannerViewPager initBanner(List<String> urls, boolean gallery) {
        stopTimer();
        removeAllViews();
        mUrls = new ArrayList<>(urls);
        mGallery = gallery;
        mPageMarginDp = 0;
        mSidePaddingDp = 0;
        mIntervalSeconds = 0;
        mRoundCornersPx = 0;
        mViewPager = new ViewPager(getContext());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    /**
     * pageMargin is the gap between pages (negative overlaps them), sidePadding the inset of the
     * current page from both sides; both in dp.
     */
    public BannerViewPager addPageMargin(int pageMargin, int sidePadding) {
        mPageMarginDp = pageMargin;
        mSidePaddingDp = sidePadding;
        return this;
    }

    /**
     * Turns to the next page every given number of seconds.
     */
    public BannerViewPager addStartTimer(int seconds) {
        mIntervalSeconds = seconds;
        return this;
    }

    /**
     * Corner radius of every image in pixels; 0 keeps square corners.
     */
    public BannerViewPager addRoundCorners(int radiusPx) {
        mRoundCornersPx = radiusPx;
        return this;
    }

    public BannerViewPager finishConfig() {
        int padding = dp(mSidePaddingDp);
        mViewPager.setPadding(padding, 0, padding, 0);
        mViewPager.setClipToPadding(false);
        mViewPager.setPageMargin(dp(mPageMarginDp));
        if (mGallery) {
            setClipChildren(false);
            mViewPager.setClipChildren(false);
            mViewPager.setOffscreenPageLimit(2);
            mViewPager.setPageTransformer(false, new ZoomPageTransformer());
        }
        mViewPager.setAdapter(new BannerAdapter());
        if (mUrls.size() > 1) {
            mViewPager.setCurrentItem(middleStart(), false);
        }
        startTimer();
        return this;
    }

    public void addBannerListener(OnClickBannerListener listener) {
        mListener = listener;
    }

    private int middleStart() {
        return mUrls.size() * (LOOP_ROUNDS / 2);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void startTimer() {
        stopTimer();
        if (mViewPager != null && mUrls.size() > 1 && mIntervalSeconds > 0) {
            mTimerRunning = true;
            mHandler.postDelayed(mNextPage, mIntervalSeconds * 1000L);
        }
    }

    private void stopTimer() {
        mTimerRunning = false;
        mHandler.removeCallbacks(mNextPage);
    }

    /**
     * The timer waits while a finger is on the banner and starts over when it lifts.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopTimer();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startTimer();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mTimerRunning) {
            startTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTimer();
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.size() > 1 ? mUrls.size() * LOOP_ROUNDS : mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int realPosition = position % mUrls.size();
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RequestOptions options = mRoundCornersPx > 0
                    ? new RequestOptions().transform(new GlideRoundedCornersTransform(mRoundCornersPx, GlideRoundedCornersTransform.CornerType.ALL))
                    : new RequestOptions().centerCrop();
            Glide.with(imageView).load(mUrls.get(realPosition)).apply(options).into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onBannerClick(realPosition);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

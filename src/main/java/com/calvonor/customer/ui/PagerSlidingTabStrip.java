/*
 * Keeps one TextView tab per adapter page in a horizontal LinearLayout inside this scroll view,
 * and draws the indicator, underline and dividers itself in onDraw. setViewPager registers
 * PageListener and rebuilds the tabs. After that, the listener feeds the page position and swipe
 * offset into mCurrentPosition and mCurrentPositionOffset, scrolls the row so the current tab
 * stays in view, and redraws. Text colors follow mSelectedPosition, which changes on page
 * selection or through setSelectedPosition, while the indicator follows mCurrentPosition. Setters
 * for values stored on the tab views restyle the tabs; setters for values drawn in onDraw only
 * redraw.
 */
package com.calvonor.customer.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Scrollable row of text tabs for a ViewPager, titled by the adapter's getPageTitle. An indicator
 * bar under the current tab follows the swipe, an underline spans the row and dividers separate
 * the tabs. The selected tab's text uses the selected color. Tapping a tab shows its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * The only child of the scroll view. Tab i is child i, and scrollToChild and onDraw rely on
     * that.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A single instance, so it can be removed from an old pager when a new one is set.
     */
    private final PageListener mPageListener = new PageListener();

    private ViewPager mPager;
    private int mTabCount;
    /**
     * The page the indicator sits on during a swipe; together with mCurrentPositionOffset it
     * places the bar between two tabs.
     */
    private int mCurrentPosition;
    /**
     * How far the swipe has moved from mCurrentPosition towards the next tab, as a fraction
     * starting at 0.
     */
    private float mCurrentPositionOffset;
    /**
     * The tab whose text uses the selected color. It changes on page selection, not during a
     * swipe.
     */
    private int mSelectedPosition;
    /**
     * The last scroll target, so a scrollToChild call that gives the same result skips scrollTo.
     */
    private int mLastScrollX;

    private int mIndicatorColor = 0xFF666666;
    private int mUnderlineColor = 0x1A000000;
    private int mDividerColor = 0x1A000000;
    private boolean mShouldExpand;
    private int mIndicatorHeight;
    private int mUnderlineHeight;
    private final int mDividerPadding;
    private final int mDividerWidth;
    private final int mTabPadding;
    private final int mScrollOffset;
    private int mTabTextSize;
    private int mTabTextColor = 0xFF666666;
    private int mSelectedTabTextColor = 0xFF666666;
    private int mTabBackgroundResId;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Lets the tab row stretch across the whole view when the tabs are narrower, which the
        // equal weights of expand mode depend on.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; this turns it on so the bar and lines get drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mTabsContainer);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Each size is converted from dp or sp to pixels here. Example at density 2: the indicator
        // is 16 px tall and each tab gets 48 px of padding on each side.
        mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
        mUnderlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm);
        mDividerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm);
        mDividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        mTabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, dm);
        mScrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, dm);
        mTabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, dm);
        mDividerPaint.setStrokeWidth(mDividerWidth);
    }

    /**
     * The pager must already have its adapter, because the tabs are built from it right away.
     * Calling this again with another pager moves the listener across.
     */
    public void setViewPager(ViewPager pager) {
        if (mPager != null) {
            mPager.removeOnPageChangeListener(mPageListener);
        }
        mPager = pager;
        pager.addOnPageChangeListener(mPageListener);
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        // Tabs are rebuilt from scratch, so their titles and count match the adapter at this
        // moment.
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mPager.getAdapter();
        mTabCount = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < mTabCount; i++) {
            addTab(i, adapter.getPageTitle(i));
        }
        // The indicator and the highlighted text both start on the pager's current page.
        mCurrentPosition = mPager.getCurrentItem();
        mSelectedPosition = mCurrentPosition;
        updateTabStyles();
        // Tab positions are unknown until layout, so scrolling to the current tab waits for the
        // next layout pass. The listener removes itself so it runs only once.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mCurrentPosition = mPager.getCurrentItem();
                scrollToChild(mCurrentPosition, 0);
            }
        });
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setFocusable(true);
        // position is captured separately for each tab, so a tap selects that tab's page.
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPager.setCurrentItem(position);
            }
        });
        tab.setPadding(mTabPadding, 0, mTabPadding, 0);
        // Inserted at its own index, so child order equals page order.
        mTabsContainer.addView(tab, position);
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabCount; i++) {
            View v = mTabsContainer.getChildAt(i);
            // A resource id of 0, the default, clears the background.
            v.setBackgroundResource(mTabBackgroundResId);
            // In expand mode each tab gets zero width and equal weight, so the tabs split the row
            // evenly. Otherwise each tab is as wide as its text plus padding.
            v.setLayoutParams(mShouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                // The size is given in pixels because mTabTextSize was already converted.
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabTextSize);
                tab.setTextColor(i == mSelectedPosition ? mSelectedTabTextColor : mTabTextColor);
            }
        }
    }

    private void scrollToChild(int position, int offset) {
        // Does nothing when there are no tabs or the position has no tab yet.
        if (mTabCount == 0 || position >= mTabsContainer.getChildCount()) {
            return;
        }
        // offset is how far, in pixels, the swipe has moved across the current tab.
        int newScrollX = mTabsContainer.getChildAt(position).getLeft() + offset;
        // Except at the very start, the tab is kept mScrollOffset px from the left edge. For
        // example, a tab at left 300 with offset 40 and a scroll offset of 104 gives scrollX 236.
        if (position > 0 || offset > 0) {
            newScrollX -= mScrollOffset;
        }
        if (newScrollX != mLastScrollX) {
            mLastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn in the layout editor, when there are no tabs, or while the current
        // position has no tab.
        if (isInEditMode() || mTabCount == 0 || mCurrentPosition >= mTabsContainer.getChildCount()) {
            return;
        }
        int height = getHeight();

        mRectPaint.setColor(mIndicatorColor);
        View currentTab = mTabsContainer.getChildAt(mCurrentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // During a swipe the bar is blended between the current tab and the next one. For example,
        // offset 0.25 with tabs spanning 0–100 and 100–260 gives a bar from 25 to 140.
        if (mCurrentPositionOffset > 0f && mCurrentPosition < mTabCount - 1) {
            View nextTab = mTabsContainer.getChildAt(mCurrentPosition + 1);
            lineLeft = mCurrentPositionOffset * nextTab.getLeft() + (1f - mCurrentPositionOffset) * lineLeft;
            lineRight = mCurrentPositionOffset * nextTab.getRight() + (1f - mCurrentPositionOffset) * lineRight;
        }
        // The bar sits on the bottom edge, and the underline drawn next covers its lowest pixels.
        canvas.drawRect(lineLeft, height - mIndicatorHeight, lineRight, height, mRectPaint);

        mRectPaint.setColor(mUnderlineColor);
        // Spans the whole tab row, not just the visible part, because the canvas scrolls with the
        // content.
        canvas.drawRect(0, height - mUnderlineHeight, mTabsContainer.getWidth(), height, mRectPaint);

        mDividerPaint.setColor(mDividerColor);
        // One divider after each tab except the last, inset by mDividerPadding from top and
        // bottom.
        for (int i = 0; i < mTabCount - 1; i++) {
            View tab = mTabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), mDividerPadding, tab.getRight(), height - mDividerPadding, mDividerPaint);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Ignores positions that have no tab yet.
            if (position >= mTabsContainer.getChildCount()) {
                return;
            }
            mCurrentPosition = position;
            mCurrentPositionOffset = positionOffset;
            // Scrolls in step with the swipe; the offset is the swiped fraction of the current
            // tab's width, in pixels.
            scrollToChild(position, (int) (positionOffset * mTabsContainer.getChildAt(position).getWidth()));
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Once the swipe settles, snaps the scroll to the pager's current tab with no offset.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToChild(mPager.getCurrentItem(), 0);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Only the text colors change here; onPageScrolled moves the indicator.
            mSelectedPosition = position;
            updateTabStyles();
        }
    }

    /**
     * Marks the tab whose text uses the selected color.
     */
    public void setSelectedPosition(int position) {
        // The next onPageSelected overwrites this value.
        mSelectedPosition = position;
        updateTabStyles();
    }

    /**
     * Takes effect on the existing tabs right away, and tabs built later get it through
     * updateTabStyles.
     */
    public void setShouldExpand(boolean shouldExpand) {
        mShouldExpand = shouldExpand;
        updateTabStyles();
    }

    /**
     * Values drawn in onDraw need only invalidate; values applied to the tab views go through
     * updateTabStyles.
     */
    public void setDividerColor(int color) {
        mDividerColor = color;
        invalidate();
    }

    public void setUnderlineHeight(int px) {
        mUnderlineHeight = px;
        invalidate();
    }

    public void setIndicatorHeight(int px) {
        mIndicatorHeight = px;
        invalidate();
    }

    /**
     * px is a raw pixel size, not sp.
     */
    public void setTextSize(int px) {
        mTabTextSize = px;
        updateTabStyles();
    }

    public void setTextColor(int color) {
        mTabTextColor = color;
        updateTabStyles();
    }

    public void setIndicatorColor(int color) {
        mIndicatorColor = color;
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        mSelectedTabTextColor = color;
        updateTabStyles();
    }

    /**
     * Applied to every tab; 0 removes the tab backgrounds.
     */
    public void setTabBackground(int resId) {
        mTabBackgroundResId = resId;
        updateTabStyles();
    }
}

/*
 * Draws a row of small circles, one for each page of the attached ViewPager, with the current
 * page's circle in SELECTED_COLOR and the rest in NORMAL_COLOR. addViewPager copies the page count
 * and current page, registers a listener, and requests a new measure and draw. On each page
 * selection the listener updates mCurrent and redraws. onMeasure sizes the view to fit the row,
 * and onDraw centres the row in whatever space the view gets.
 */
package com.calvonor.customer.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page dots for a ViewPager: one dot per page, the current one highlighted. addViewPager must be
 * called after the pager's adapter is set, since the count is read then.
 */
public class PageNumberPoint extends View {

    private static final int NORMAL_COLOR = 0xFFDDDDDD;
    private static final int SELECTED_COLOR = 0xFFF80403;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The radius is 3 dp and the gap 6 dp, converted to pixels once using the display density.
     */
    private final float mRadius;
    private final float mGap;
    private int mCount;
    private int mCurrent;
    private ViewPager mViewPager;

    /**
     * A single listener instance, so addViewPager can remove it from a previous pager before
     * attaching to a new one.
     */
    private final ViewPager.SimpleOnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mCurrent = position;
            invalidate();
        }
    };

    public PageNumberPoint(Context context) {
        this(context, null);
    }

    public PageNumberPoint(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageNumberPoint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mGap = 6 * density;
    }

    public void addViewPager(ViewPager viewPager) {
        // Detaches from the previous pager, so its pages no longer move the highlight.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        // A pager with no adapter gives zero dots and an empty view.
        mCount = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        mCurrent = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(mPageListener);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted width is the dots plus the gaps between them plus padding. For example, 4
        // dots at density 2 give 4*12 + 3*12 = 84 px before padding. resolveSize then fits this to
        // the parent's spec.
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + mCount * 2 * mRadius + Math.max(0, mCount - 1) * mGap);
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * mRadius);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCount == 0) {
            return;
        }
        // The row is centred in the content area even when the view is wider than measured; x
        // starts at the first dot's centre.
        float total = mCount * 2 * mRadius + (mCount - 1) * mGap;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = getPaddingLeft() + (contentWidth - total) / 2f + mRadius;
        // Vertically centred between the top and bottom padding.
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mCurrent ? SELECTED_COLOR : NORMAL_COLOR);
            canvas.drawCircle(x, y, mRadius, mPaint);
            // The next centre is one diameter plus one gap further right.
            x += 2 * mRadius + mGap;
        }
    }
}

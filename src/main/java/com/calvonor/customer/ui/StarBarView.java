/*
 * Draws five star outlines and paints each one's share of mStarMark over it, clipping the fill at
 * that fraction. onMeasure asks for room from the padding, star size and gaps. onSizeChanged fits
 * the star to the real bounds and rebuilds the one shared Path, which onDraw translates to each
 * star's spot. Touches go through markAt, which stores a rounded mark via setStarMark and notifies
 * the listener only on a change.
 */
package com.calvonor.customer.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars showing a mark from 0 to 5, drawn with Paint; partly filled stars are filled
 * from the left. While enabled, touching or dragging along the row sets the mark (to one decimal)
 * and reports it. The stars are as tall as the view's content height, or 16dp when that is not
 * fixed. Starts full, at 5.
 */
public class StarBarView extends View {

    private static final int STAR_COUNT = 5;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;
    private static final int FILL_COLOR = 0xFFFFB400;

    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    /**
     * Default star size and gap in pixels, from 16dp and 4dp rounded to the nearest pixel.
     */
    private final int mDefaultStarSize;
    private final int mStarGap;
    private float mStarSize;
    private float mStarMark = STAR_COUNT;
    private boolean mEnable = true;
    private OnStarChangeListener mOnStarChangeListener;

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    public StarBarView(Context context) {
        this(context, null);
    }

    public StarBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mDefaultStarSize = (int) (16 * density + 0.5f);
        mStarGap = (int) (4 * density + 0.5f);
        mEmptyPaint.setColor(EMPTY_COLOR);
        mFillPaint.setColor(FILL_COLOR);
    }

    public void setStarMark(float mark) {
        // Clamps to 0..5, so out-of-range values show as all empty or all full.
        mStarMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        mOnStarChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int starSize = mDefaultStarSize;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            // With an exact height the star takes the whole content height; e.g. at density 2 a
            // 32px height with no padding asks for a width of 5 * 32 + 4 * 8 = 192px.
            starSize = Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom());
        }
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize + (STAR_COUNT - 1) * mStarGap;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float byHeight = h - getPaddingTop() - getPaddingBottom();
        float byWidth = (w - getPaddingLeft() - getPaddingRight() - (STAR_COUNT - 1) * mStarGap) / (float) STAR_COUNT;
        // Takes the smaller of what the height and the width allow, so a view narrower than
        // requested shrinks the stars rather than cutting off the last one.
        mStarSize = Math.max(0, Math.min(byHeight, byWidth));
        buildStarPath(mStarSize);
    }

    /**
     * A five-pointed star fitted into a size x size square at the origin, point up.
     */
    private void buildStarPath(float size) {
        mStarPath.reset();
        float cx = size / 2f;
        float outer = size / 2f;
        // The inner radius is 40% of the outer, and vertices alternate between them every 36
        // degrees starting straight up. cy sits a tenth of the outer radius low, so the star spans
        // about 0.05 to 0.95 of the size.
        float inner = outer * 0.4f;
        float cy = size / 2f + outer * 0.1f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - mStarSize) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mStarGap);
            canvas.save();
            canvas.translate(left, top);
            canvas.drawPath(mStarPath, mEmptyPaint);
            // Share of star i that is filled; e.g. mark 3.4 fills stars 0 to 2, clips star 3 to
            // 0.4 of its width and leaves star 4 empty. The restore undoes both the translate and
            // the clip.
            float fill = Math.max(0, Math.min(1, mStarMark - i));
            if (fill > 0) {
                canvas.clipRect(0, 0, mStarSize * fill, mStarSize);
                canvas.drawPath(mStarPath, mFillPaint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking the drag, so sliding along the row
                    // keeps adjusting the mark.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                markAt(event.getX());
                return true;
            default:
                return true;
        }
    }

    private void markAt(float x) {
        float step = mStarSize + mStarGap;
        // Guards the division below against a zero or negative step.
        if (step <= 0) {
            return;
        }
        float offset = x - getPaddingLeft();
        int index = (int) Math.floor(offset / step);
        float mark;
        if (index < 0) {
            mark = 0;
        } else if (index >= STAR_COUNT) {
            mark = STAR_COUNT;
        } else {
            // A touch in the gap after a star counts that star as full. With star 32, gap 8 and no
            // padding, x 130 gives index 3 plus 10 / 32, i.e. 3.3125, which rounds to 3.3. x 115
            // gives index 2 plus min(1, 35 / 32), i.e. 3.0.
            mark = index + Math.min(1f, (offset - index * step) / mStarSize);
        }
        mark = Math.round(mark * 10) / 10f;
        // Only a changed mark is stored and reported, so moves within the same tenth do not repeat
        // the callback.
        if (mark != mStarMark) {
            setStarMark(mark);
            if (mOnStarChangeListener != null) {
                mOnStarChangeListener.onStarChange(mStarMark);
            }
        }
    }
}

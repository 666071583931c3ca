/*
 * Slides a row's content left to expose its menu on horizontal drags, while vertical gestures
 * still scroll the list. On ACTION_DOWN onInterceptTouchEvent records the row under the finger in
 * mFlingView along with its menu width. Once a move is mostly horizontal, it sets mIsSlide and
 * takes the gesture, so onTouchEvent moves the row with the finger. On release, onTouchEvent
 * starts mScroller toward fully open or fully closed, and computeScroll applies each frame to
 * mFlingView.
 */
package com.calvonor.customer.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * RecyclerView whose rows slide left to reveal a menu. A row's root is a ViewGroup whose last
 * child is the menu (for example the delete button), laid out just past the right edge; the row
 * scrolls by up to that child's width. Only one row is open at a time, and a touch on another row
 * or a data change closes it.
 */
public class SlideRecyclerView extends RecyclerView {

    private static final int SNAP_VELOCITY = 600;

    private final int mTouchSlop;
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private ViewGroup mFlingView;
    private int mMenuWidth;
    private float mFirstX;
    private float mFirstY;
    private float mLastX;
    private boolean mIsSlide;

    /**
     * Closes the open row on a full data change or removal, since the scrolled row view may then
     * be reused for other items.
     */
    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            closeMenu();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            closeMenu();
        }
    };

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer moves with the adapter, and closeMenu runs before the switch, so no open
        // row or running animation outlives the old data.
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(mDataObserver);
        }
        closeMenu();
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
    }

    /**
     * A recycled row comes back closed.
     */
    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        child.scrollTo(0, 0);
    }

    private void closeMenu() {
        // Stopping the scroller first keeps computeScroll from moving the row out again after it
        // is reset.
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        if (mFlingView != null) {
            mFlingView.scrollTo(0, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        obtainVelocity(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mFirstX = mLastX = x;
                mFirstY = y;
                View child = findChildViewUnder(x, y);
                // Only a ViewGroup with at least two children counts as a slidable row; anything
                // else leaves mFlingView null, which blocks sliding.
                ViewGroup row = child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 1 ? (ViewGroup) child : null;
                // Touching a different row snaps the previously open one shut without animation.
                if (mFlingView != null && mFlingView != row) {
                    mFlingView.scrollTo(0, 0);
                }
                mFlingView = row;
                // The last child's laid-out width caps how far the row can scroll.
                mMenuWidth = row == null ? 0 : row.getChildAt(row.getChildCount() - 1).getWidth();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - mFirstX);
                float dy = Math.abs(y - mFirstY);
                // Sliding starts only when the horizontal distance from the down point beats both
                // the touch slop and the vertical distance, e.g. dx 30 and dy 10 with a slop of
                // 16; otherwise the list handles the move as usual.
                if (mFlingView != null && mMenuWidth > 0 && dx > mTouchSlop && dx > dy) {
                    mIsSlide = true;
                    if (getParent() != null) {
                        // Keeps an enclosing scrolling parent from taking the gesture back
                        // mid-slide.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                releaseVelocity();
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mIsSlide || mFlingView == null) {
            return super.onTouchEvent(e);
        }
        obtainVelocity(e);
        float x = e.getX();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Follows the finger by the change since the last event, clamped to 0..mMenuWidth;
                // e.g. scrollX 50 and a move from x 300 to x 280 give 70.
                int target = (int) (mFlingView.getScrollX() + mLastX - x);
                mFlingView.scrollTo(Math.max(0, Math.min(mMenuWidth, target)), 0);
                mLastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = mVelocityTracker.getXVelocity();
                boolean open;
                // Velocity is in pixels per second, and a negative value means leftward, so a fast
                // left fling opens and a fast right fling closes. A slower release snaps to the
                // nearer end: with a 200px menu, scrollX 110 and velocity -300, 110 >= 100, so the
                // row opens, scrolling the remaining 90px over 200ms.
                if (velocity < -SNAP_VELOCITY) {
                    open = true;
                } else if (velocity > SNAP_VELOCITY) {
                    open = false;
                } else {
                    open = mFlingView.getScrollX() >= mMenuWidth / 2;
                }
                int startX = mFlingView.getScrollX();
                mScroller.startScroll(startX, 0, (open ? mMenuWidth : 0) - startX, 0, 200);
                invalidate();
                mIsSlide = false;
                releaseVelocity();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset() && mFlingView != null) {
            mFlingView.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    private void obtainVelocity(MotionEvent e) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(e);
    }

    private void releaseVelocity() {
        if (mVelocityTracker != null) {
            mVelocityTracker.clear();
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}

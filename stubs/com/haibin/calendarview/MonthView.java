// Stand-in for haibin CalendarView: the month grid base class, written for this project.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one month as six week rows of seven days, Sunday first, with the neighbouring months'
 * days filling the first and last rows. Subclasses draw each day through the three hooks.
 */
public abstract class MonthView extends View {

    static final int ITEM_HEIGHT_DP = 56;

    protected int mItemWidth;
    protected int mItemHeight;
    /** Baseline of the day number, measured from the top of a cell. */
    protected float mTextBaseLine;

    protected Paint mSchemeTextPaint;
    protected Paint mSchemeLunarTextPaint;
    protected Paint mOtherMonthTextPaint;
    protected Paint mOtherMonthLunarTextPaint;
    protected Paint mCurDayTextPaint;
    protected Paint mCurDayLunarTextPaint;
    protected Paint mSelectedPaint;
    protected Paint mSchemePaint;

    private CalendarView owner;
    private final List<Calendar> days = new ArrayList<>();

    public MonthView(Context context) {
        super(context);
        // Cell height, paint colours and text sizes are fixed in this stub, while the library
        // reads them from the CalendarView's XML attributes.
        mItemHeight = dp(ITEM_HEIGHT_DP);
        mSchemeTextPaint = textPaint(0xFF333333, 15);
        mSchemeLunarTextPaint = textPaint(0xFF999999, 10);
        mOtherMonthTextPaint = textPaint(0xFFCCCCCC, 15);
        mOtherMonthLunarTextPaint = textPaint(0xFFCCCCCC, 10);
        mCurDayTextPaint = textPaint(0xFFF80403, 15);
        mCurDayLunarTextPaint = textPaint(0xFFF80403, 10);
        mSelectedPaint = fillPaint(0x50CFCFCF);
        mSchemePaint = fillPaint(0xFFEFEFEF);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private Paint textPaint(int color, float sp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        return paint;
    }

    private static Paint fillPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        return paint;
    }

    /** Fills the grid for month (1-12) of year; marks and selection are read from owner. */
    void setup(CalendarView owner, int year, int month) {
        this.owner = owner;
        days.clear();
        java.util.Calendar cursor = new java.util.GregorianCalendar(year, month - 1, 1);
        // The week always starts on Sunday here, while the library lets the first weekday be set
        // through an attribute.
        cursor.add(java.util.Calendar.DAY_OF_MONTH, 1 - cursor.get(java.util.Calendar.DAY_OF_WEEK));
        // Always six rows of seven, 42 cells. The library can also be set to show only the rows a
        // month needs.
        for (int i = 0; i < 42; i++) {
            Calendar day = new Calendar(cursor.get(java.util.Calendar.YEAR),
                    cursor.get(java.util.Calendar.MONTH) + 1, cursor.get(java.util.Calendar.DAY_OF_MONTH));
            day.setShownIn(month, owner.today());
            days.add(day);
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mItemHeight * 6);
    }

    /** Called before each draw, once the cell size is known. */
    protected void onPreviewHook() {
    }

    /** Draws the selected day's background; returning true lets the scheme still be drawn. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        if (owner == null) {
            return;
        }
        mItemWidth = getWidth() / 7;
        Paint.FontMetrics metrics = mSchemeTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        onPreviewHook();
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            Calendar mark = owner.schemeOf(day);
            boolean hasScheme = mark != null;
            boolean isSelected = day.equals(owner.selected());
            boolean drawScheme = hasScheme;
            if (isSelected) {
                drawScheme = onDrawSelected(canvas, day, x, y, hasScheme) && hasScheme;
            }
            if (drawScheme) {
                if (mark.getSchemeColor() != 0) {
                    mSchemePaint.setColor(mark.getSchemeColor());
                }
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            int column = Math.min(6, (int) (event.getX() / mItemWidth));
            int index = (int) (event.getY() / mItemHeight) * 7 + column;
            if (index >= 0 && index < days.size() && days.get(index).isCurrentMonth()) {
                owner.select(days.get(index));
            }
        }
        return true;
    }
}

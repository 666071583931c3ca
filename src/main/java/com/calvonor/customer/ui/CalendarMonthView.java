/*
 * Draws each day cell of a month calendar for the haibin calendar library. The selected day gets a
 * soft-edged circle, days with a scheme get an icon bitmap, and every day shows its number with
 * the lunar text below it. onPreviewHook sets the circle radius from the cell size before the draw
 * callbacks use it. The constructor switches to a software layer and gives the selected and scheme
 * paints a blur filter, since those paints draw the circle and icon.
 */
package com.calvonor.customer.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.calvonor.customer.R;

public class CalendarMonthView extends MonthView {
    /**
     * The circle radius in pixels. It is recomputed in onPreviewHook whenever the cell size is
     * known.
     */
    private int mRadius;

    public CalendarMonthView(Context context) {
        super(context);
        //兼容硬件加速无效的代码
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        // SOLID blur keeps the shape opaque and adds a 30-pixel glow outside its edge.
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);
        mSchemePaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    protected void onPreviewHook() {
        // Integer division happens before doubling. For a 100x80 cell, min is 80, 80/5 is 16, and
        // the radius is 32.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The circle is centred in the cell. For a cell at (0,0) of size 100x80, it is centred at
        // (50,40).
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth/4;
        int cy = y +mItemHeight/5;
        // The icon is decoded from resources on every scheme-cell draw and placed a quarter of the
        // width and a fifth of the height in from the cell's corner, for example (25,16) in a
        // 100x80 cell.
        canvas.drawBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_zj),cx,cy,
                mSchemePaint);

    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // The day number is lifted by an eighth of the cell
        // height (10px for height 80), while the lunar line sits a tenth below (8px).
        int dayTextOffsetY = y - mItemHeight / 8;
        //颜色
        mSchemeTextPaint.setColor(0xff111112);
        // These colours are reset on every text draw, so they override whatever the library or
        // attributes set earlier.
        mSchemeLunarTextPaint.setColor(0xff6c6c6c);
        mOtherMonthTextPaint.setColor(0xff999999);
        mOtherMonthLunarTextPaint.setColor(0xff999999);
        // The paint is chosen in priority order: today's paint first, then the scheme paint for
        // days in the shown month, then grey for days from neighbouring months.
        canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + dayTextOffsetY,
                calendar.isCurrentDay() ? mCurDayTextPaint :
                        calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        canvas.drawText(calendar.getLunar(), (cx) , mTextBaseLine + y + mItemHeight / 10,
                calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                        calendar.isCurrentMonth() ? mSchemeLunarTextPaint : mOtherMonthLunarTextPaint);

    }
}

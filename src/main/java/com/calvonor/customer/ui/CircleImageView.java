/*
 * Draws the view normally into an offscreen layer, then erases everything outside a circle centred
 * in the view whose diameter is min(width, height). onSizeChanged rebuilds that circle path for
 * each new size. draw fills the path with a paint that removes the pixels already drawn.
 */
package com.calvonor.customer.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView cut to the largest circle centred in the view. Background and image are both cut, so
 * an avatar set with setBackgroundResource or loaded by Glide shows round.
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * DST_OUT clears the destination wherever this paint draws, so filling the outside path leaves
     * only the circle.
     */
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mOutsidePath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // Inverse winding makes the path fill everything except the circle.
        mOutsidePath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mOutsidePath.reset();
        // Example: a 200 by 120 px view gives centre (100, 60) and radius 60.
        mOutsidePath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        mOutsidePath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    public void draw(Canvas canvas) {
        // The layer makes DST_OUT remove only this view's pixels, not what the parent has already
        // drawn underneath.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.drawPath(mOutsidePath, mMaskPaint);
        // Restoring composites the cut layer back onto the canvas.
        canvas.restoreToCount(layer);
    }
}

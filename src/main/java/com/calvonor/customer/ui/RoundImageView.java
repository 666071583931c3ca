/*
 * ImageView that clips its content to a rounded rectangle before drawing. onLayout caches the view
 * size, and onDraw builds a path with straight edges and a curved corner at each of the four
 * corners, clips the canvas to it and then lets ImageView draw the image inside it.
 */
package com.calvonor.customer.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * @Description 自定义圆角
 */

public class RoundImageView extends ImageView {

    public RoundImageView(Context context) {
        this(context,null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Canvas.clipPath on hardware-accelerated canvases needs API 18, so older versions draw
        // this view in a software layer.
        if(Build.VERSION.SDK_INT < 18) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    float width,height;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Views no larger than 12 px in either direction draw without clipping.
        if(width>12&&height>12) {
            Path path = new Path();
            // Each corner curve starts and ends 28 px from the corner along the two edges, using
            // the corner point as the quadratic control point.
            float pointLength = 28;
            path.moveTo(pointLength, 0);
            path.lineTo(width - pointLength, 0);
            path.quadTo(width, 0, width, pointLength);
            path.lineTo(width, height - pointLength);
            path.quadTo(width, height, width - pointLength, height);
            path.lineTo(pointLength, height);
            path.quadTo(0, height, 0, height - pointLength);
            path.lineTo(0, pointLength);
            path.quadTo(0, 0, pointLength, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}

/*
 * Scales and fades ViewPager pages by their offset from the centred page: a page shrinks toward
 * 0.85 and fades toward a configurable alpha as it moves one page away, and stays at those
 * minimums beyond that.
 */
package com.calvonor.customer.ui.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MAX_SCALE = 1f;

    /**
     * Alpha for pages one page or more away; the default of 1 keeps every page fully opaque, so
     * only the scaling is visible.
     */
    private float MIN_ALPHA = 1f;

    public ZoomPageTransformer() {
    }

    public ZoomPageTransformer(float min_alpha) {
        MIN_ALPHA = min_alpha;
    }

    @Override
    public void transformPage(View view, float position) {

        // Pages more than one page to the left are pinned at the minimum scale and alpha.
        if (position < -1) {
            //不可见的 越来越小
            view.setScaleY(MIN_SCALE);
            view.setScaleX(MIN_SCALE);
            //透明度
            view.setAlpha(MIN_ALPHA);
        } else if (position < 1) {
            //从 最小到 1 的变化;
            float scaleFactor = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position));
            // Scale is interpolated linearly from the offset: position 0.5 gives 0.85 + 0.15 × 0.5
            // = 0.925, and position 0 gives 1. The page is then shifted by that many pixels toward
            // the centre, leftward for pages on the right.
            if (position > 0) {
                view.setTranslationX(-scaleFactor);
            } else if (position < 0) {
                view.setTranslationX(scaleFactor);
            }
            view.setScaleY(scaleFactor);
            view.setScaleX(scaleFactor);

            //透明度
            view.setAlpha(MIN_ALPHA + (MAX_SCALE - MIN_ALPHA) * (1 - Math.abs(position)));
        } else {
            //越来越小
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
            view.setAlpha(MIN_ALPHA);
        }
    }
}

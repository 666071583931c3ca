/*
 * Returns the display width in pixels from the resources of the given context.
 */
package com.calvonor.customer.utils;

import android.content.Context;

public class ScreenUtils {

    /**
     * @return 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

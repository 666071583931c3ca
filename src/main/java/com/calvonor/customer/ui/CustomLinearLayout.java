/*
 * Keeps only the bottom system-window inset, zeroing left, top and right before LinearLayout
 * applies the insets, so no padding is added at the top or sides while the bottom still gets room.
 * Both the older fitSystemWindows path and onApplyWindowInsets do this from KitKat on.
 */
package com.calvonor.customer.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

/**
 * 解决全屏显示的小问题
 * 
 */
public class CustomLinearLayout extends LinearLayout {

	public CustomLinearLayout(Context context) {
		super(context);
	}

	public CustomLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected boolean fitSystemWindows(Rect insets) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// Changes the passed Rect in place, so super sees the zeroed sides.
			insets.left = 0;
			insets.top = 0;
			insets.right = 0;
		}
		return super.fitSystemWindows(insets);
	}

	@Override
	public WindowInsets onApplyWindowInsets(WindowInsets insets) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			final int bottomInset = insets.getSystemWindowInsetBottom();
			final WindowInsets newInsets = insets.replaceSystemWindowInsets(0, 0, 0, bottomInset);
			return super.onApplyWindowInsets(newInsets);
		} else {
			return insets;
		}
	}
}

/*
 * Acts as a LinearLayout that can block touch input to all of its children. When childClickable is
 * false, it intercepts every touch event, so children stop receiving gestures.
 */
package com.calvonor.customer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class ChildClickableLinearLayout extends LinearLayout {

    /**
     * Defaults to true, so children behave normally until setChildClickable(false) is called.
     */
    private boolean childClickable = true;

    public ChildClickableLinearLayout(Context context) {
        super(context);
    }

    public ChildClickableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildClickableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChildClickableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true intercepts the event. On a down event, no child sees the gesture, and
        // mid-gesture the children get a cancel.
        return !childClickable;
    }

    /**
     * 设置子控件是否可点击，true 允许点击，false 禁止点击
     */
    public void setChildClickable(boolean childClickable){
        this.childClickable = childClickable;
    }
}

/*
 * An EditText that shows a clear icon in its right compound-drawable slot only while it has focus
 * and holds text, and that empties itself when the icon area is tapped. init takes the icon, hides
 * it, and registers the view as its own focus and text listener. onFocusChange and onTextChanged
 * then share the hasFoucs flag to decide visibility. Focus changes and the trimmed text after each
 * edit are forwarded to optional callbacks.
 */
package com.calvonor.customer.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.calvonor.customer.R;

/**
 * 带清除的EditText
 */

public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * The icon that is swapped in and out of the right slot. It falls back to a resource when the
     * layout sets no right drawable.
     */
    private Drawable mClearDrawable;
    private FocusChangeCallback focusChangeCallback;
    private EditableCallback editableCallback;
    /**
     * Mirrors the current focus, so that text edits made while unfocused do not show the icon.
     */
    private boolean hasFoucs;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public interface EditableCallback {
        void editableNull(String value);
    }

    public void setEditableCallback(EditableCallback editableCallback) {
        this.editableCallback = editableCallback;
    }


    public interface FocusChangeCallback {
        void onFocusChange(Boolean focusChange);
    }

    public void setFocusChangeCallback(FocusChangeCallback focusChangeCallback) {
        this.focusChangeCallback = focusChangeCallback;
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Compound drawables are ordered left, top, right, bottom, so index 2 is the right-hand
        // icon.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.drawable.search_clear_normal);
        }
        // setCompoundDrawables uses each drawable's existing bounds, so the bounds must be set
        // here or the icon would not show.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    public void setHint(String hint) {
        // Wraps the hint in small grey HTML text.
        setHint(Html.fromHtml("<font color=\"#A4A4A4\"><small>"+hint+"</small></font>"));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // The hit area runs from where the right padding plus icon begins to the inner
                // edge of the plain padding. For example, with width 300, total right padding 60
                // and padding 10, a tap counts when x is between 240 and 290.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    // Clearing triggers onTextChanged, which hides the icon while focused, and
                    // afterTextChanged, which reports "" to the callback.
                    this.setText("");
                }
            }
        }
        // The event still reaches EditText, so normal cursor and focus handling carries on after a
        // clear.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFoucs) {
        this.hasFoucs = hasFoucs;
        if (hasFoucs) {
            setClearIconVisible(getText().length() > 0);
            // Gaining focus moves the cursor to the end of the existing text.
            setSelection(getText().length());
        } else {
            setClearIconVisible(false);
        }
        if (focusChangeCallback != null)
            focusChangeCallback.onFocusChange(hasFoucs);
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        // Only the right slot changes, and the left, top and bottom drawables are kept.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        if (hasFoucs) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editableCallback != null) {
            // This is called after every change, not only when the text is empty, and it passes
            // the text with whitespace trimmed.
            editableCallback.editableNull(getText().toString().trim());
        }
    }

}

/*
 * Maps vertical touch positions on a 27-entry index column to letters by splitting the view height
 * into equal slices. onTouchEvent finds the slice under the finger, and only when it differs from
 * mChoose does it notify the listener, update the optional overlay and redraw. onDraw reads
 * mChoose to colour and embolden that entry, and reads mTouching to tint the background. An up or
 * cancel event clears both, so the next touch reports its letter again even when it is the same
 * one.
 */
package com.calvonor.customer.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical index of the letters A to Z followed by "#", each in an equal slice of the height.
 * Touching or sliding over a letter reports it once per change and shows it in the overlay
 * TextView; lifting the finger hides the overlay.
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private static final int TEXT_COLOR = 0xFF666666;
    private static final int CHOSEN_COLOR = 0xFFF80403;
    private static final int TOUCH_BACKGROUND = 0x22000000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mMaxTextSize;
    /**
     * Index into LETTERS of the highlighted entry, or -1 while no finger is down.
     */
    private int mChoose = -1;
    private boolean mTouching;
    private TextView mTextDialog;
    private OnTouchingLetterChangedListener mListener;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Upper bound for the letter size: 12sp converted to pixels, so it follows the user's font
        // scale.
        mMaxTextSize = 12 * getResources().getDisplayMetrics().scaledDensity;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTouching) {
            canvas.drawColor(TOUCH_BACKGROUND);
        }
        float slice = getHeight() / (float) LETTERS.length;
        // On short views the letters shrink to 80% of a slice; e.g. a 540px tall bar gives 20px
        // slices, so text is at most 16px.
        mPaint.setTextSize(Math.min(mMaxTextSize, slice * 0.8f));
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // ascent is negative, so this offset centres the glyph box vertically within its slice.
        float baselineOffset = (slice - fm.ascent - fm.descent) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? CHOSEN_COLOR : TEXT_COLOR);
            mPaint.setFakeBoldText(i == mChoose);
            canvas.drawText(LETTERS[i], getWidth() / 2f, slice * i + baselineOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Maps y to a slice; e.g. height 540 and y 300 give 300 / 540 * 27 = 15, the letter P.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            mTouching = false;
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
            invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            mTouching = true;
            invalidate();
        }
        // The y >= 0 test is needed because the int cast truncates toward zero, so a y just above
        // the top would otherwise land on index 0.
        if (index != mChoose && index >= 0 && index < LETTERS.length && event.getY() >= 0) {
            mChoose = index;
            if (mListener != null) {
                mListener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(LETTERS[index]);
                mTextDialog.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
        return true;
    }
}

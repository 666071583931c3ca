/*
 * On each tick onTick rewrites the TextView with the seconds left and keeps it unclickable and
 * disabled. onFinish restores the retry label and re-enables it. Both do nothing once the activity
 * is finishing.
 */
package com.calvonor.customer.ui;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the "get code" text: disabled with the seconds left, then enabled again.
 */
public class VerificationCountDownTimer extends CountDownTimer {

    private final Activity activity;
    private final TextView textView;

    public VerificationCountDownTimer(Activity activity, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.isFinishing()) return;
        textView.setClickable(false);
        textView.setEnabled(false);
        // Integer division drops the fraction, e.g. 59,400 ms left shows 59.
        textView.setText((millisUntilFinished / 1000) + "s后重新获取");
    }

    @Override
    public void onFinish() {
        if (activity.isFinishing()) return;
        textView.setText("重新获取");
        textView.setClickable(true);
        textView.setEnabled(true);
    }
}

/*
 * Shows a countdown in three two-digit text fields, driven by an Android CountDownTimer that ticks
 * every second. A timer must be created through setMaxTime or initCountDownTimer before
 * startCountDown does anything. Each tick stores the remaining milliseconds in mCurrentTime,
 * reports them to the optional listener and redraws the fields. Pausing cancels the timer but
 * keeps mCurrentTime, and resuming builds a new timer from that value; cancelling clears the
 * paused flag, so a later resume does nothing.
 */
package com.calvonor.customer.ui;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvonor.customer.R;

//倒计时显示的控件
public class CountDownTextView extends LinearLayout {

    private long mCurrentTime = 0;//当前剩余的时间（毫秒）
    private CountDownTimer mCountDownTimer;
    private TextView tv_hh;//小时
    private TextView tv_mm;//分
    private TextView tv_ss;//秒
    private boolean isPause = false;//暂停倒计时
    private CurrentTimeListener mCurrentTimeListener;//每隔1秒豪秒的回调
    /**
     * Only startCountDown reads this, and it refuses to start when the value is 1000 ms or less;
     * the timer itself is created separately.
     */
    private long mMaxTime = 1000 * 60;//设置也多少分钟
    private String mFinishText = "完成";
    /**
     * Still 0 when the constructors call init, so any other layout needs setType afterwards.
     */
    int type = 0;//布局类型

    public String getmFinishText() {
        return mFinishText;
    }

    public void setmFinishText(String mFinishText) {
        this.mFinishText = mFinishText;
    }

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * 监听时间，每隔1秒秒一次毫秒的返回
     *
     * @param mCurrentTimeListener
     */
    public void setCurrentTimeListener(CurrentTimeListener mCurrentTimeListener) {
        this.mCurrentTimeListener = mCurrentTimeListener;
    }

    /**
     * 可设置倒计时的时间（默认为1分钟）
     *
     * @param maxTime 毫秒
     */
    public void setMaxTime(long maxTime) {
        // Stored 400 ms longer than asked: for 60000 the timer runs 60400 ms, and the first tick
        // near 60400 rounds to 60 seconds, shown as 00 01 00.
        this.mMaxTime = maxTime + 400;
        cancelCountDown();
        initCountDownTimer(mMaxTime);
    }

    private void init() {
        View view = null;
        if (type == 0) {
            view = View.inflate(getContext(), R.layout.layout_countdown_textview, null);
        } else if (type == 1) {
            view = View.inflate(getContext(), R.layout.layout_countdown_textview2, null);
        } else {
            view = View.inflate(getContext(), R.layout.layout_countdown_textview2, null);
        }
        tv_hh = (TextView) view.findViewById(R.id.tv_hh);
        tv_mm = (TextView) view.findViewById(R.id.tv_mm);
        tv_ss = (TextView) view.findViewById(R.id.tv_ss);
        addView(view);
    }

    public void setType(int type) {
        this.type = type;
        // The old layout is removed first, otherwise both would be stacked in this LinearLayout.
        removeAllViews();
        init();
    }

    /**
     * 暂停 重开倒计时
     *
     * @param millisInFuture 毫秒
     */
    public void initCountDownTimer(long millisInFuture) {
        // Only replaces the reference: it neither starts the new timer nor cancels the old one, so
        // callers cancel first when one may be running.
        mCountDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long l) {
                //l是剩余多少毫秒
                mCurrentTime = l;
                if (mCurrentTimeListener != null) {
                    mCurrentTimeListener.currentTime(mCurrentTime);
                }
                getCountTimeByLong(l);
                isPause = false;
            }

            @Override
            public void onFinish() {
                mCurrentTime = 0;
                tv_hh.setText("00");
                tv_mm.setText("00");
                tv_ss.setText("00");
            }
        };
    }


    /**
     * 开始倒计时
     */
    public void startCountDown() {
        if (mCountDownTimer != null && mMaxTime > 1000) {
            isPause = false;
            mCountDownTimer.start();
        }
    }

    /**
     * 取消倒计时
     */

    public void cancelCountDown() {
        if (mCountDownTimer != null) {
            isPause = false;
            mCountDownTimer.cancel();

        }

    }


    /**
     * 恢复倒计时
     */

    public void resumeCountDown() {
        // After cancelCountDown or onFinish this does nothing, because those leave the view
        // unpaused or at 0.
        if (mCurrentTime != 0 && isPause) {
            // The new timer restarts from the last ticked remainder, so the time between that tick
            // and the pause is counted again.
            initCountDownTimer(mCurrentTime);
            mCountDownTimer.start();
            isPause = false;
        }
    }


    /**
     * 暂停倒计时
     */

    public void pauseCountDown() {
        // mCurrentTime keeps the last tick's value for resumeCountDown.
        if (!isPause && mCountDownTimer != null) {
            //不是暂停
            isPause = true;
            mCountDownTimer.cancel();

        }
    }

    public long getmCurrentTime() {
        return mCurrentTime;
    }


    /**
     * 返回给控件的倒计时间
     *
     * @param timeRemaining 毫秒
     */


    public void getCountTimeByLong(long timeRemaining) {
        int day = 0;
        int hour = 0;
        int second = 0;
        //round四舍五入
        int totalSeconds = (int) Math.round((timeRemaining / 1000D));

        if (60 * 60 <= totalSeconds) {
            day = totalSeconds / 3600;
            totalSeconds -= day * 3600;
        }
        if (60 <= totalSeconds) {
            hour = totalSeconds / 60;
            totalSeconds -= hour * 60;
        }
        //剩余秒数
        if (totalSeconds >= 0) {
            second = totalSeconds;
        }

        // Values under 10 get a leading zero; from 100 hours on, tv_hh shows three digits.
        if (day < 10) {
            tv_hh.setText("0" + day);
        } else {
            tv_hh.setText("" + day);
        }

        if (hour < 10) {
            tv_mm.setText("0" + hour);
        } else {
            tv_mm.setText("" + hour);
        }

        if (second < 10) {
            tv_ss.setText("0" + second);
        } else {
            tv_ss.setText("" + second);
        }


    }


    public interface CurrentTimeListener {
        void currentTime(long l);
    }
}

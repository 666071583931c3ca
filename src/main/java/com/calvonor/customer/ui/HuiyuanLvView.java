/*
 * Draws a four-step horizontal progress track: four icon bitmaps spaced evenly between side
 * margins along a line through the view's vertical center, each with a text label above and a
 * threshold number (0, 200, 800, 2000) below. setProgress animates mProgress from 0 to a target,
 * and each animation frame calls invalidate so onDraw repaints. onDraw first paints everything
 * with the grey paints, then fills the gaps between icons in proportion to mProgress and redraws
 * each reached label and number with mTvPaint. All positions are in pixels and come from the view
 * size, margin and the first icon's width.
 */
package com.calvonor.customer.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.calvonor.customer.R;

public class HuiyuanLvView extends View {
    private Paint mCircleOutPaint;
    private Paint mCircleInPaint;
    private Paint mLinePaint;
    private Paint mDefaltCircleOutPaint;
    private Paint mDefaltCircleInPaint;
    private Paint mDefaltLinePaint;
    private Paint mDefaltTvPaint;
    private Paint mTvPaint;
    private float mProgress;
    /**
     * Overwritten in every onDraw with half the first icon's width, so the initial 16 plays no
     * part in layout once drawing starts.
     */
    private int circleOutRadius = 16;
    private int circleInRadius = 8;
    /**
     * Horizontal inset in pixels: icons run from margin to width minus margin, while the track
     * line reaches out to margin / 2 on each side.
     */
    private int margin = 80;
    /**
     * Created on the first setProgress call and reused afterwards, so only one update listener is
     * ever attached.
     */
    private android.animation.ValueAnimator animation;

    public HuiyuanLvView(Context context) {
        super(context);
        initView();
    }

    public HuiyuanLvView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HuiyuanLvView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        mCircleOutPaint = new Paint();
        mCircleOutPaint.setStyle(Paint.Style.FILL);
        mCircleOutPaint.setColor(Color.parseColor("#40A5FF"));
        mCircleOutPaint.setAntiAlias(true);

        mCircleInPaint = new Paint();
        mCircleInPaint.setStyle(Paint.Style.FILL);
        mCircleInPaint.setColor(Color.WHITE);
        mCircleInPaint.setAntiAlias(true);

        mLinePaint = new Paint();
        mLinePaint.setColor(0xfff80403);
        mLinePaint.setStrokeWidth(8);
        mDefaltCircleOutPaint = new Paint();
        mDefaltCircleOutPaint.setStyle(Paint.Style.FILL);
        mDefaltCircleOutPaint.setColor(Color.parseColor("#858585"));
        mDefaltCircleOutPaint.setAntiAlias(true);

        mDefaltCircleInPaint = new Paint();
        mDefaltCircleInPaint.setStyle(Paint.Style.FILL);
        mDefaltCircleInPaint.setColor(Color.WHITE);
        mDefaltCircleInPaint.setAntiAlias(true);

        mDefaltLinePaint = new Paint();
        mDefaltLinePaint.setColor(0xffe1e1e1);
        mDefaltLinePaint.setStrokeWidth(8);

        mDefaltTvPaint = new Paint();
        mDefaltTvPaint.setColor(0xffACACAC);
        mDefaltTvPaint.setTextSize(sp2px(getContext(), 12));
        mDefaltTvPaint.setAntiAlias(true);

        mTvPaint = new Paint();
        mTvPaint.setColor(0xff646464);
        mTvPaint.setTextSize(sp2px(getContext(), 12));
        mTvPaint.setAntiAlias(true);
    }

    /**
     * Each call restarts the animation from 0 up to progress over 500 ms, even if an earlier run
     * is still going; progress uses the same units as the 200/800/2000 thresholds.
     */
    public void setProgress(float progress) {
        if (animation == null) {
            animation = ValueAnimator.ofFloat(0, progress);
            animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mProgress = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        // Needed when the animator is reused, since the range passed to ofFloat above only applies
        // to the first call.
        animation.setFloatValues(0, progress);
        animation.setDuration(500);
        animation.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        getSuggestedMinimumWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int mMeasuredHeight = getHeight();
        int mMeasuredWidth = getWidth();
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(),
                R.mipmap.icon_lv_1);
        // One width sets the spacing for all four icons, so the layout assumes they share it.
        circleOutRadius = bitmap.getWidth() / 2;
        // Splits the space left after both margins and four icon widths into three equal gaps;
        // e.g. width 1080, margin 80, icon width 64 (radius 32) gives (1080 - 160 - 256) / 3 = 221
        // with integer division, so icons start at x = 80, 365, 650, 935.
        int circleMargin = (mMeasuredWidth - margin * 2 - circleOutRadius * 8) / 3;
        // Short leading piece in the active paint, from margin / 2 up to the first icon, drawn at
        // every progress value.
        canvas.drawLine(margin / 2, mMeasuredHeight / 2, margin, mMeasuredHeight / 2, mLinePaint);
        // Inactive track from the first icon to width - margin / 2; the icons are drawn after it
        // so they cover it.
        canvas.drawLine(margin, mMeasuredHeight / 2, mMeasuredWidth - margin / 2, mMeasuredHeight / 2, mDefaltLinePaint);
        for (int i = 0; i < 4; i++) {
            switch (i) {
                case 0:
                    bitmap = BitmapFactory.decodeResource(getContext().getResources(),
                            R.mipmap.icon_lv_1);
                    break;
                case 1:
                    bitmap = BitmapFactory.decodeResource(getContext().getResources(),
                            R.mipmap.icon_lv_2);
                    break;
                case 2:
                    bitmap = BitmapFactory.decodeResource(getContext().getResources(),
                            R.mipmap.icon_lv_3);
                    break;
                case 3:
                    bitmap = BitmapFactory.decodeResource(getContext().getResources(),
                            R.mipmap.icon_lv_4);
                    break;
            }
            // x advances one icon width plus one gap per index; y centers the bitmap vertically.
            canvas.drawBitmap(bitmap, margin + i * (circleOutRadius * 2) + i * circleMargin, (mMeasuredHeight - bitmap.getHeight()) / 2, mDefaltCircleInPaint);
        }
        // x is the center of icon i, margin + (2i + 1) * radius + i * gap, minus half the text
        // width; (height - width) / 2 is the icon's top edge when it is as tall as it is wide, and
        // it uses the last decoded bitmap, so the baseline sits 10 px above that edge.
        canvas.drawText("普通会员", margin + (circleOutRadius) - getTextWidth("普通会员"), (mMeasuredHeight - bitmap.getWidth()) / 2 - 10, mTvPaint);
        canvas.drawText("银卡会员", margin + (circleOutRadius) * 3 + circleMargin - getTextWidth("银卡会员"), (mMeasuredHeight - bitmap.getWidth()) / 2 - 10, mDefaltTvPaint);
        canvas.drawText("金卡会员", margin + (circleOutRadius) * 5 + circleMargin * 2 - getTextWidth("金卡会员"), (mMeasuredHeight - bitmap.getWidth()) / 2 - 10, mDefaltTvPaint);
        canvas.drawText("钻石卡会员", margin + (circleOutRadius) * 7 + circleMargin * 3 - getTextWidth("钻石卡会员"), (mMeasuredHeight - bitmap.getWidth()) / 2 - 10, mDefaltTvPaint);

        // Numbers are centered the same way, with their baseline 30 px below the matching bottom
        // edge.
        canvas.drawText("0", margin + (circleOutRadius) - getTextWidth("0"), (mMeasuredHeight + bitmap.getWidth()) / 2 + 30, mTvPaint);
        canvas.drawText("200", margin + (circleOutRadius) * 3 + circleMargin - getTextWidth("200"), (mMeasuredHeight + bitmap.getWidth()) / 2 + 30, mDefaltTvPaint);
        canvas.drawText("800", margin + (circleOutRadius) * 5 + circleMargin * 2 - getTextWidth("800"), (mMeasuredHeight + bitmap.getWidth()) / 2 + 30, mDefaltTvPaint);
        canvas.drawText("2000", margin + (circleOutRadius) * 7 + circleMargin * 3 - getTextWidth("2000"), (mMeasuredHeight + bitmap.getWidth()) / 2 + 30, mDefaltTvPaint);

        // Each branch fills completed gaps in full and the current gap by the fraction of its
        // range; e.g. mProgress 100 fills 100 / 200 of the first gap, about 110 px of a 221 px
        // gap.
        if (mProgress <= 200) {
            canvas.drawLine(margin + (circleOutRadius * 2), mMeasuredHeight / 2, margin + (circleOutRadius * 2) + (mProgress / 200) * circleMargin, mMeasuredHeight / 2, mLinePaint);
        } else if (mProgress > 200 && mProgress <= 800) {
            canvas.drawLine(margin + (circleOutRadius * 2), mMeasuredHeight / 2, margin + (circleOutRadius * 2) + circleMargin, mMeasuredHeight / 2, mLinePaint);
            // Second gap starts at the second icon's right edge and fills (mProgress - 200) / 600
            // of it, so 500 fills half.
            canvas.drawLine(margin + (circleOutRadius * 4) + circleMargin, mMeasuredHeight / 2, margin + (circleOutRadius * 4) + circleMargin + (mProgress - 200) / 600 * circleMargin, mMeasuredHeight / 2, mLinePaint);
        } else if (mProgress > 800 && mProgress <= 2000) {
            canvas.drawLine(margin + (circleOutRadius * 2), mMeasuredHeight / 2, margin + (circleOutRadius * 2) + circleMargin, mMeasuredHeight / 2, mLinePaint);
            canvas.drawLine(margin + (circleOutRadius * 4) + circleMargin, mMeasuredHeight / 2, margin + (circleOutRadius * 4) + circleMargin * 2, mMeasuredHeight / 2, mLinePaint);
            // Third gap uses the 800 to 2000 range: 1400 gives (1400 - 800) / 1200, half the gap.
            canvas.drawLine(margin + (circleOutRadius * 6) + circleMargin * 2, mMeasuredHeight / 2, margin + (circleOutRadius * 6) + circleMargin * 2 + (mProgress - 800) / 1200 * circleMargin, mMeasuredHeight / 2, mLinePaint);
        } else if (mProgress > 2000) {
            canvas.drawLine(margin + (circleOutRadius * 2), mMeasuredHeight / 2, margin + (circleOutRadius * 2) + circleMargin, mMeasuredHeight / 2, mLinePaint);
            canvas.drawLine(margin + (circleOutRadius * 4) + circleMargin, mMeasuredHeight / 2, margin + (circleOutRadius * 4) + circleMargin * 2, mMeasuredHeight / 2, mLinePaint);
            canvas.drawLine(margin + (circleOutRadius * 6) + circleMargin * 2, mMeasuredHeight / 2, margin + (circleOutRadius * 6) + circleMargin * 3, mMeasuredHeight / 2, mLinePaint);
            // Past 2000 the tail after the last icon is filled as well, out to width - margin / 2.
            canvas.drawLine(margin + (circleOutRadius * 8) + circleMargin * 3, mMeasuredHeight / 2, mMeasuredWidth - margin / 2, mMeasuredHeight / 2, mLinePaint);
        }
        // Reached tiers are repainted over their grey text; each early return stops at the first
        // threshold not yet reached, so a value of exactly 200 already counts as reached.
        if (mProgress < 200) {
            return;
        }
        canvas.drawText("银卡会员", margin + (circleOutRadius) * 3 + circleMargin - getTextWidth("银卡会员"), (mMeasuredHeight - bitmap.getWidth()) / 2 - 10, mTvPaint);
        canvas.drawText("200", margin + (circleOutRadius) * 3 + circleMargin - getTextWidth("200"), (mMeasuredHeight + bitmap.getWidth()) / 2 + 30, mTvPaint);

        if (mProgress < 800) {
            return;
        }
        canvas.drawText("金卡会员", margin + (circleOutRadius) * 5 + circleMargin * 2 - getTextWidth("金卡会员"), (mMeasuredHeight - bitmap.getWidth()) / 2 - 10, mTvPaint);
        canvas.drawText("800", margin + (circleOutRadius) * 5 + circleMargin * 2 - getTextWidth("800"), (mMeasuredHeight + bitmap.getWidth()) / 2 + 30, mTvPaint);

        if (mProgress < 2000) {
            return;
        }
        canvas.drawText("钻石卡会员", margin + (circleOutRadius) * 7 + circleMargin * 3 - getTextWidth("钻石卡会员"), (mMeasuredHeight - bitmap.getWidth()) / 2 - 10, mTvPaint);
        canvas.drawText("2000", margin + (circleOutRadius) * 7 + circleMargin * 3 - getTextWidth("2000"), (mMeasuredHeight + bitmap.getWidth()) / 2 + 30, mTvPaint);


    }

    /**
     * Half the width measured with mTvPaint; mDefaltTvPaint is set to the same text size, so this
     * also centers text drawn with it.
     */
    public float getTextWidth(String text) {
        return mTvPaint.measureText(text) / 2;
    }

    /**
     * Scales sp by the display's scaledDensity and rounds by adding 0.5 before truncating; e.g. 12
     * sp at 2.625 gives 31.5, plus 0.5 is 32.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

}

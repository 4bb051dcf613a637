/*
 * Draws a left-anchored bar whose filled width follows mProgress, driven by one ValueAnimator at a
 * time. start() animates from empty towards 0.9 over three seconds, and complete() runs from
 * wherever the bar is to full in 200 ms, then hides it and resets progress; each new animation
 * cancels the previous one.
 */
package com.elvivan.joytalk.view.web;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Thin page-load bar drawn across the top of a web page. start() grows it slowly towards 90%
 * while the page loads; complete() fills it and hides it.
 */
public class CoolIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Filled part, 0..1. */
    private float mProgress;
    private ValueAnimator mAnimator;

    public CoolIndicator(Context context) {
        this(context, null);
    }

    public CoolIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#4CC6BD"));
        setVisibility(INVISIBLE);
    }

    public void start() {
        // Shown after animateTo, whose cancel of a running complete() would hide the bar again.
        animateTo(0f, 0.9f, 3000, false);
        setVisibility(VISIBLE);
    }

    public void complete() {
        animateTo(mProgress, 1f, 200, true);
    }

    /**
     * Cancelling first keeps two animators from writing mProgress at once; cancelling a complete()
     * run still fires its end listener, which hides the bar and zeroes progress.
     */
    private void animateTo(float from, float to, long duration, final boolean hideAtEnd) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(from, to);
        mAnimator.setDuration(duration);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        if (hideAtEnd) {
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    setVisibility(INVISIBLE);
                    mProgress = 0f;
                }
            });
        }
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact height from the parent the bar is 2 dp tall; its width comes from the
        // parent.
        int defaultHeight = (int) (2 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so it no longer updates a view that has left the window.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At progress 0.5 on a 1080 px wide view the filled part spans 540 px from the left edge.
        canvas.drawRect(0, 0, getWidth() * mProgress, getHeight(), mPaint);
    }
}

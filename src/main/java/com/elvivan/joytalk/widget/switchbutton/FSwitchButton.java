/*
 * Draws a pill-shaped on/off switch whose knob position mPosition, from 0 to 1, decides both where
 * the knob sits and the track colour. A click calls setChecked with animation and notification on;
 * setChecked either animates mPosition or sets it at once, updates mChecked right away and reports
 * real changes to the callback.
 */
package com.elvivan.joytalk.widget.switchbutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawn on/off switch: a rounded track, teal when on and grey when off, with a white knob that
 * slides to the right when on. A tap toggles it and tells the callback.
 */
public class FSwitchButton extends View implements SwitchButton {

    private static final int COLOR_ON = Color.parseColor("#4CC6BD");
    private static final int COLOR_OFF = Color.parseColor("#E5E5E5");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mChecked;
    /** Knob position, 0 (off, left) to 1 (on, right). */
    private float mPosition;
    private ValueAnimator mAnimator;
    private OnCheckedChangeCallback mCallback;

    public FSwitchButton(Context context) {
        this(context, null);
    }

    public FSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> setChecked(!mChecked, true, true));
    }

    public void setOnCheckedChangeCallback(OnCheckedChangeCallback callback) {
        mCallback = callback;
    }

    /**
     * @param animate        slide the knob instead of moving it at once
     * @param notifyCallback tell the callback when the state changes
     */
    public void setChecked(boolean checked, boolean animate, boolean notifyCallback) {
        // Stops a running slide so only one animator moves the knob; the new one starts from the
        // current mPosition, so reversing mid-slide continues from where the knob is.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        float target = checked ? 1f : 0f;
        // A view not attached to a window jumps straight to the end position instead of animating.
        if (animate && isAttachedToWindow()) {
            mAnimator = ValueAnimator.ofFloat(mPosition, target);
            mAnimator.setDuration(150);
            mAnimator.addUpdateListener(a -> {
                mPosition = (float) a.getAnimatedValue();
                invalidate();
            });
            mAnimator.start();
        } else {
            mPosition = target;
            invalidate();
        }
        // mChecked changes at once, before any slide finishes; setting the same state again sends
        // no callback.
        boolean changed = mChecked != checked;
        mChecked = checked;
        if (changed && notifyCallback && mCallback != null) {
            mCallback.onCheckedChanged(checked, this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (46 * density), widthMeasureSpec),
                resolveSize((int) (26 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = h / 2;
        mRect.set(left, top, left + w, top + h);
        // The track turns teal once the knob is past halfway, so during a slide the colour flips
        // at the midpoint.
        mPaint.setColor(mPosition >= 0.5f ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        float inset = h / 10;
        float knobRadius = radius - inset;
        // The knob centre travels from one radius in from the left edge to one radius in from the
        // right; with a 46 by 26 track the radius is 13, the knob radius 10.4 and the centre moves
        // from 13 to 33.
        float cx = left + radius + (w - 2 * radius) * mPosition;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, knobRadius, mPaint);
    }
}

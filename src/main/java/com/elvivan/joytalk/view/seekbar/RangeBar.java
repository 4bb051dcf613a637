package com.elvivan.joytalk.view.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slider over whole-number ticks from tickStart to tickEnd (step 1). As a range bar it has two
 * pins, left never right of right; after setSeekPinByValue it is a plain seek bar with one pin,
 * whose value is the right pin value. Each pin shows its value (through the formatter) in a
 * bubble above it. Dragging a pin snaps it to the nearest tick; every change of a pin's tick,
 * by hand or by a set...ByValue call, tells the OnRangeBarChangeListener.
 */
public class RangeBar extends View {

    /**
     * Told when a pin moves to another tick. Indices count ticks from 0 at tickStart; values are
     * the ticks' numbers as text.
     */
    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);
    }

    private float mTickStart = 0;
    private float mTickEnd = 100;
    private int mLeftIndex = 0;
    private int mRightIndex = 100;
    private boolean mIsRangeBar = true;

    private final PinView mLeftPin;
    private final PinView mRightPin;
    private PinView mDraggedPin;
    private OnRangeBarChangeListener mListener;

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mBarPaint.setColor(Color.parseColor("#E5E5E5"));
        mBarPaint.setStrokeWidth(2 * mDensity);
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setColor(Color.parseColor("#4CC6BD"));
        mLinePaint.setStrokeWidth(4 * mDensity);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLeftPin = new PinView(context);
        mRightPin = new PinView(context);
        initPins();
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        mListener = listener;
    }

    public void setFormatter(IRangeBarFormatter formatter) {
        mLeftPin.setFormatter(formatter);
        mRightPin.setFormatter(formatter);
        invalidate();
    }

    public void setTickStart(float tickStart) {
        mTickStart = tickStart;
        clampIndices();
    }

    public void setTickEnd(float tickEnd) {
        mTickEnd = tickEnd;
        clampIndices();
    }

    /**
     * Makes this a range bar with its pins on the ticks nearest to the two values.
     */
    public void setRangePinsByValue(float leftPinValue, float rightPinValue) {
        mIsRangeBar = true;
        mLeftIndex = indexOf(leftPinValue);
        mRightIndex = Math.max(mLeftIndex, indexOf(rightPinValue));
        updatePins();
        notifyListener();
    }

    /**
     * Makes this a one-pin seek bar with its pin on the tick nearest to the value.
     */
    public void setSeekPinByValue(float value) {
        mIsRangeBar = false;
        mLeftIndex = 0;
        mRightIndex = indexOf(value);
        updatePins();
        notifyListener();
    }

    public String getLeftPinValue() {
        return valueOf(mLeftIndex);
    }

    public String getRightPinValue() {
        return valueOf(mRightIndex);
    }

    // ---- ticks ----

    private int tickCount() {
        return Math.max(1, Math.round(mTickEnd - mTickStart) + 1);
    }

    private int indexOf(float value) {
        return Math.max(0, Math.min(tickCount() - 1, Math.round(value - mTickStart)));
    }

    private String valueOf(int index) {
        return String.valueOf(Math.round(mTickStart + index));
    }

    private void clampIndices() {
        int last = tickCount() - 1;
        mRightIndex = Math.max(0, Math.min(mRightIndex, last));
        mLeftIndex = Math.max(0, Math.min(mLeftIndex, mRightIndex));
        updatePins();
    }

    private float barLeft() {
        return 28 * mDensity;
    }

    private float barRight() {
        return getWidth() - 28 * mDensity;
    }

    private float barY() {
        return Math.max(52 * mDensity, getHeight() - 20 * mDensity);
    }

    private float xOf(int index) {
        int count = tickCount();
        if (count <= 1) {
            return barLeft();
        }
        return barLeft() + (barRight() - barLeft()) * index / (count - 1);
    }

    private int nearestIndex(float x) {
        int count = tickCount();
        if (count <= 1 || barRight() <= barLeft()) {
            return 0;
        }
        float fraction = (x - barLeft()) / (barRight() - barLeft());
        return Math.max(0, Math.min(count - 1, Math.round(fraction * (count - 1))));
    }

    // ---- pins ----

    private void initPins() {
        int pinColor = Color.parseColor("#4CC6BD");
        for (PinView pin : new PinView[]{mLeftPin, mRightPin}) {
            pin.init(getContext(), barY(), -1, pinColor, Color.WHITE, 10 * mDensity, pinColor,
                    8 * mDensity, 24 * mDensity, false);
        }
        updatePins();
    }

    private void updatePins() {
        mLeftPin.setX(xOf(mLeftIndex));
        mLeftPin.setXValue(valueOf(mLeftIndex));
        mRightPin.setX(xOf(mRightIndex));
        mRightPin.setXValue(valueOf(mRightIndex));
        invalidate();
    }

    private void notifyListener() {
        if (mListener != null) {
            mListener.onRangeChangeListener(this, mLeftIndex, mRightIndex, getLeftPinValue(), getRightPinValue());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (76 * mDensity), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initPins();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = barY();
        canvas.drawLine(barLeft(), y, barRight(), y, mBarPaint);
        float from = mIsRangeBar ? mLeftPin.getX() : barLeft();
        canvas.drawLine(from, y, mRightPin.getX(), y, mLinePaint);
        if (mIsRangeBar) {
            mLeftPin.draw(canvas);
        }
        mRightPin.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDraggedPin = pickPin(x);
                mDraggedPin.press();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                movePin(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDraggedPin != null) {
                    movePin(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDraggedPin != null) {
                    mDraggedPin.release();
                    mDraggedPin = null;
                    // The pin settles on its tick.
                    updatePins();
                }
                return true;
            default:
                return true;
        }
    }

    private PinView pickPin(float x) {
        if (!mIsRangeBar) {
            return mRightPin;
        }
        float toLeft = Math.abs(x - mLeftPin.getX());
        float toRight = Math.abs(x - mRightPin.getX());
        if (toLeft == toRight) {
            // Both pins on one tick: take the one that can move towards the touch.
            return x < mLeftPin.getX() ? mLeftPin : mRightPin;
        }
        return toLeft < toRight ? mLeftPin : mRightPin;
    }

    /**
     * The dragged pin follows the finger within the bar and never passes the other pin.
     */
    private void movePin(float x) {
        float min = barLeft();
        float max = barRight();
        if (mIsRangeBar) {
            if (mDraggedPin == mLeftPin) {
                max = xOf(mRightIndex);
            } else {
                min = xOf(mLeftIndex);
            }
        }
        float pinX = Math.max(min, Math.min(max, x));
        int index = nearestIndex(pinX);
        boolean changed;
        if (mDraggedPin == mLeftPin) {
            changed = index != mLeftIndex;
            mLeftIndex = index;
        } else {
            changed = index != mRightIndex;
            mRightIndex = index;
        }
        mDraggedPin.setX(pinX);
        mDraggedPin.setXValue(valueOf(index));
        invalidate();
        if (changed) {
            notifyListener();
        }
    }
}

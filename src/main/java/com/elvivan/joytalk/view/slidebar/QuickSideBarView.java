/*
 * Draws the index letters as equal-height rows in a vertical strip and turns a touch or drag into
 * the row under the finger. onTouchEvent maps y to a row, stores it in mChoose, which onDraw reads
 * to highlight it, and reports it to the listener; lifting or cancelling clears the highlight and
 * reports that touching ended.
 */
package com.elvivan.joytalk.view.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical strip of the index letters A to Z; touching or sliding over it reports the letter
 * under the finger to the OnQuickSideBarTouchListener.
 */
public class QuickSideBarView extends View {

    private static final String[] LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".split("");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnQuickSideBarTouchListener mListener;
    /**
     * Row currently highlighted and last reported; -1 means none, so the first touch after a lift
     * always reports its letter, even the same one as before.
     */
    private int mChoose = -1;

    public QuickSideBarView(Context context) {
        this(context, null);
    }

    public QuickSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnQuickSideBarTouchListener(OnQuickSideBarTouchListener listener) {
        mListener = listener;
    }

    private float itemHeight() {
        return (float) getHeight() / LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#FACD08") : Color.parseColor("#666666"));
            // Subtracting the mean of ascent (negative) and descent moves the baseline so each
            // glyph sits centred in its row rather than above the row's middle.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight() * (i + 0.5f) - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Truncating y by the row height picks the row; with a height of 520 px and 26 entries a
        // row is 20 px tall and y = 45 gives row 2. A zero height falls back to row 0, and the
        // clamp below catches a finger dragged above or below the strip.
        int index = getHeight() <= 0 ? 0 : (int) (event.getY() / itemHeight());
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != mChoose) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onLetterChanged(LETTERS[index], index, itemHeight() * (index + 0.5f));
                    }
                    invalidate();
                }
                if (mListener != null) {
                    mListener.onLetterTouching(true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                invalidate();
                if (mListener != null) {
                    mListener.onLetterTouching(false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

/*
 * Draws one seekbar thumb as a circle bitmap centred on its stored x and y and, above it, a
 * background drawable holding the value text. The owner must call init before drawing the label,
 * because init creates both paints and the pin drawable and rescales the bitmap. After that the
 * owner positions the thumb with setX, gives it text with setXValue, and drives press and release
 * from touches, using isInTargetZone to test hits. An optional formatter rewrites the text on
 * every draw, and the text size is recalculated each time to fit the label width.
 */
package com.elvivan.joytalk.view.seekbar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elvivan.joytalk.R;

/**
 * @Description 用于绘制seekbar上圆圈的View
 */
class PinView extends View {
    private static final float MINIMUM_TARGET_RADIUS_DP = 24;
    private static final float DEFAULT_THUMB_RADIUS_DP = 14;

    private ColorFilter mPinFilter;

    private Paint mTextPaint;
    private Paint mCirclePaint;

    private float mDensity;
    private float mMinPinFont = 8;
    private float mMaxPinFont = 24;

    private String mValue;
    private IRangeBarFormatter formatter;

    private Drawable mPin;
    private int mPinRadiusPx;

    // Coordinates on screen
    private float mX, mY;
    private boolean mIsPressed = false;
    private float mTargetRadiusPx;
    private float mTextYPadding;

    private float mPinPaddingV, mPinPaddingH;

    private Resources mRes;

    private Rect mBounds = new Rect();

    private boolean mHasBeenPressed = false;

    private boolean mPinsAreTemporary;

    private float mCircleRadiusPx;

    /**
     * Decoded once per instance at construction; init replaces it with a copy scaled by 20dp
     * divided by the image width.
     */
    private Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_circle_focus);

    public PinView(Context context) {
        super(context);

    }

    public void setFormatter(IRangeBarFormatter f) {
        formatter = f;
    }

    public void init(Context ctx,
                     float y,
                     float pinRadius,
                     int circleColor,
                     int textColor,
                     float circleRadius,
                     int circleColorSelector,
                     final float minPinFont,
                     final float maxPinFont,
                     boolean pinsAreTemporary) {

        mRes = ctx.getResources();
        mPin = ContextCompat.getDrawable(ctx, R.drawable.seek_background);

        mDensity = getResources().getDisplayMetrics().density;
        // Both limits are divided by density so they are in the same units as the ratio in
        // calibrateTextSize, which also divides by density before clamping.
        this.mMinPinFont = minPinFont / mDensity;
        this.mMaxPinFont = maxPinFont / mDensity;

        mPinsAreTemporary = pinsAreTemporary;

        mPinPaddingV = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                15,
                mRes.getDisplayMetrics()));

        mPinPaddingH = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                8,
                mRes.getDisplayMetrics()));

        mCircleRadiusPx = circleRadius;

        mTextYPadding = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                3.5f,
                mRes.getDisplayMetrics()));

        // -1 means no radius was given, so the 14dp default is used; any other value is treated as
        // dp and truncated to whole pixels.
        if (pinRadius == -1) {
            mPinRadiusPx = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    DEFAULT_THUMB_RADIUS_DP,
                    mRes.getDisplayMetrics()));
        } else {
            mPinRadiusPx = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    pinRadius,
                    mRes.getDisplayMetrics()));
        }

        // Only a starting size, since calibrateTextSize resets the text size on every draw.
        final int scaledFontSizePx = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, mRes.getDisplayMetrics()));

        mTextPaint = new Paint();
        mTextPaint.setColor(textColor);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(scaledFontSizePx);


        mCirclePaint = new Paint();
        mCirclePaint.setColor(circleColorSelector);
        mCirclePaint.setAntiAlias(true);

        int pinColor = circleColor;
        mPinFilter = new LightingColorFilter(pinColor, pinColor);

        // The touch zone is never smaller than 24dp; a pin radius larger than that widens it.
        mTargetRadiusPx = Math.max(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MINIMUM_TARGET_RADIUS_DP, mRes.getDisplayMetrics()), mPinRadiusPx);

        mY = y;

        float widthAndHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, mRes.getDisplayMetrics());
        //scale bitmap
        Matrix matrix = new Matrix();
        matrix.postScale(widthAndHeight / bitmap.getWidth(), widthAndHeight / bitmap.getWidth());
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

    }

    /**
     * Only stores x as the drawing centre and leaves the View's own position unchanged.
     */
    @Override
    public void setX(float x) {
        mX = x;
    }

    @Override
    public float getX() {
        return mX;
    }

    public void setXValue(String x) {
        mValue = x;
    }

    @Override
    public boolean isPressed() {
        return mIsPressed;
    }

    public void press() {
        mIsPressed = true;
        // release never clears mHasBeenPressed, so once a temporary pin has been touched its label
        // keeps showing.
        mHasBeenPressed = true;
    }

    public void setSize(float pinRadius, float padding) {
        mPinPaddingV = (int) padding;
        mPinRadiusPx = (int) pinRadius;
        invalidate();
    }

    public void release() {
        mIsPressed = false;
    }

    /**
     * Square of half-side mTargetRadiusPx centred on (mX, mY - mPinPaddingV), around the label
     * rather than the thumb; with radius 48, padding 30 and mY 100, y from 22 to 118 hits.
     */
    public boolean isInTargetZone(float x, float y) {
        return Math.abs(x - mX) <= mTargetRadiusPx &&
                Math.abs(y - mY + mPinPaddingV) <= mTargetRadiusPx;
    }

    @Override
    public void draw(Canvas canvas) {
        //绘制一个圆圈
        canvas.drawBitmap(bitmap, this.mX - bitmap.getWidth() / 2, this.mY - bitmap.getHeight() / 2, mCirclePaint);

        //绘制手指上方的提示数字
        if (mPinRadiusPx > 0 && (mHasBeenPressed || !mPinsAreTemporary)) {
            // Label box spans the pin width plus horizontal padding and ends mPinPaddingV above
            // the thumb centre: with mX 200, mY 300, radius 28 and paddings 16 and 30 it is left
            // 156, top 214, right 244, bottom 270.
            mBounds.set((int) (mX - mPinRadiusPx - mPinPaddingH),
                    (int) mY - 2 * mPinRadiusPx - (int) mPinPaddingV,
                    (int) (mX + mPinRadiusPx + mPinPaddingH),
                    (int) mY - (int) mPinPaddingV);

            mPin.setBounds(mBounds);

            String text = mValue;
            if (formatter != null) {
                text = formatter.format(mValue);
            }

            calibrateTextSize(mTextPaint, text, mBounds.width());
            // mBounds is reused for the text extents, which is safe for the pin because
            // Drawable.setBounds already copied the box.
            mTextPaint.getTextBounds(text, 0, text.length(), mBounds);

            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mPin.draw(canvas);

            canvas.drawText(
                    text,
                    mX, mY - (mPinRadiusPx) - mPinPaddingV + mTextYPadding, mTextPaint);
        }

        super.draw(canvas);
    }

    /**
     * Sets size 10, measures, and scales so the text takes about 80% of width: width 100 and a
     * measured 25 give 32; divided by density 2 that is 16, clamped to the stored limits, then
     * times 2 gives 32px.
     */
    private void calibrateTextSize(Paint mTextPaint, String text, float width) {
        mTextPaint.setTextSize(10);
        float newSize = (8 * width) / mTextPaint.measureText(text);
        newSize /= mDensity;
        if (newSize < mMinPinFont) {
            newSize = mMinPinFont;
        } else if (newSize > mMaxPinFont) {
            newSize = mMaxPinFont;
        }
        mTextPaint.setTextSize(newSize * mDensity);
    }
}

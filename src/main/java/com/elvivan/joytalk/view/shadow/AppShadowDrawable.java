package com.elvivan.joytalk.view.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;

/**
 * Background of AppShadowLayout: the rounded shape, inset on each side by that side's shadow
 * radius, casting a blurred shadow of the given colour, radius and offset. When the child is
 * clipped (isClippedChild) only the shadow outside the shape is drawn, so the child's own
 * background shows inside it; otherwise the shape is filled white under the child.
 * The shadow needs a software layer, which AppShadowLayout sets.
 */
public class AppShadowDrawable extends Drawable {

    private final boolean mClippedChild;
    private final float mLeft, mTop, mRight, mBottom;
    private final RoundRectShape mShape;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mInner = new Rect();

    /**
     * @param side which sides have a shadow (AppShadowLayout's TOP/LEFT/RIGHT/BOTTOM bits); the
     *             per-side radii already hold 0 for the others
     */
    public AppShadowDrawable(boolean isClippedChild, int shadowColor, float shadowRadius,
                             float shadowRadiusLeft, float shadowRadiusTop, float shadowRadiusRight,
                             float shadowRadiusBottom, float shadowDx, float shadowDy, int side,
                             RoundRectShape shape) {
        mClippedChild = isClippedChild;
        mLeft = shadowRadiusLeft;
        mTop = shadowRadiusTop;
        mRight = shadowRadiusRight;
        mBottom = shadowRadiusBottom;
        mShape = shape;
        mPaint.setColor(Color.WHITE);
        if (shadowRadius > 0) {
            mPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        mInner.set((int) (bounds.left + mLeft), (int) (bounds.top + mTop),
                (int) (bounds.right - mRight), (int) (bounds.bottom - mBottom));
        if (mInner.width() <= 0 || mInner.height() <= 0) {
            return;
        }
        canvas.save();
        if (mClippedChild && Build.VERSION.SDK_INT >= 26) {
            canvas.clipOutRect(mInner);
        }
        canvas.translate(mInner.left, mInner.top);
        mShape.resize(mInner.width(), mInner.height());
        mShape.draw(canvas, mPaint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

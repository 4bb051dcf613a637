// Stand-in for ShadowLayout (com.lihang): FrameLayout that draws a rounded card with a soft shadow around its children.
package com.lihang;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.elvivan.joytalk.R;

public class ShadowLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float cornerRadius;
    private final float shadowLimit;
    private final float offsetX;
    private final float offsetY;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Only these six attributes are read; other ShadowLayout attributes, such as
        // hl_shadowHidden, are ignored in this stub.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        int shadowColor = ta.getColor(R.styleable.ShadowLayout_hl_shadowColor, 0x2a000000);
        int background = ta.getColor(R.styleable.ShadowLayout_hl_layoutBackground, Color.WHITE);
        cornerRadius = ta.getDimension(R.styleable.ShadowLayout_hl_cornerRadius, 0);
        shadowLimit = ta.getDimension(R.styleable.ShadowLayout_hl_shadowLimit, 5 * density);
        offsetX = ta.getDimension(R.styleable.ShadowLayout_hl_shadowOffsetX, 0);
        offsetY = ta.getDimension(R.styleable.ShadowLayout_hl_shadowOffsetY, 0);
        ta.recycle();
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint.setColor(background);
        if (shadowLimit > 0) paint.setShadowLayer(shadowLimit, offsetX, offsetY, shadowColor);
        int pad = (int) shadowLimit;
        setPadding(pad + (int) Math.max(0, -offsetX), pad + (int) Math.max(0, -offsetY),
                pad + (int) Math.max(0, offsetX), pad + (int) Math.max(0, offsetY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        super.onDraw(canvas);
    }
}

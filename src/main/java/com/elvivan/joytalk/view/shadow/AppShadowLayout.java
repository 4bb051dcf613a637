/*
 * Reads shadow settings from XML attributes, resolves per-side shadow radii and corner radii, and
 * hands them to an AppShadowDrawable that becomes the layout's background. All resolution happens
 * once in initialize, which the constructor chain calls. The resolved per-side radii also become
 * the layout's padding, so children are inset by the shadow band on each side. The background is
 * assigned in dispatchDraw, after the children have been drawn.
 */
package com.elvivan.joytalk.view.shadow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.elvivan.joytalk.R;

/**
 * 外阴影布局
 */

public class AppShadowLayout extends FrameLayout {

    public static final int SHAPE_RECTANGLE = 0x01;

    public static final int SHAPE_OVAL = 0x10;

    /**
     * Each side flag sits in its own hex digit, so flags OR together, ALL being 0x1111, and
     * mShadowSide is tested against each with a bitwise AND.
     */
    protected static final int TOP = 0x0010;

    protected static final int LEFT = 0x0001;

    protected static final int BOTTOM = 0x1000;

    protected static final int RIGHT = 0x0100;

    protected static final int ALL = TOP | LEFT | BOTTOM | RIGHT;

    /**
     * 阴影颜色
     */
    private int mShadowColor = 0;
    /**
     * 阴影半径
     */
    private float mShadowRadius = 0f;

    /**
     * 左边阴影半径
     */
    private float mShadowRadiusLeft = 0f;

    /**
     * 顶部阴影半径
     */
    private float mShadowRadiusTop = 0f;

    /**
     * 右边阴影半径
     */
    private float mShadowRadiusRight = 0f;

    /**
     * 底部阴影半径
     */
    private float mShadowRadiusBottom = 0f;

    /**
     * 角的弧度
     */
    private float mCornerRadius = 0f;
    /**
     * 左上角弧度
     */
    private float mCornerRadiusTopLeft = 0f;
    /**
     * 右上角弧度
     */
    private float mCornerRadiusTopRight = 0f;

    /**
     * 左下角弧
     */
    private float mCornerRadiusBottomLeft = 0f;
    /**
     * 右下角弧度
     */
    private float mCornerRadiusBottomRight = 0f;

    /**
     * 阴影偏移量
     */
    private float mShadowDx = 0f;

    private float mShadowDy = 0f;
    /**
     * 边所添加阴影类型
     */
    private int mShadowSide = ALL;

    /**
     * 阴影形状
     */
    private int mShadowShape = SHAPE_RECTANGLE;
    /**
     * 阴影Drawable
     */
    private AppShadowDrawable mShadowDrawable;

    public AppShadowLayout(Context context) {
        this(context, null);
    }

    public AppShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppShadowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 分解布局参数
        initialize(attrs);
    }

    private void initialize(AttributeSet attrs) {
        // 布局属性集合
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AppShadowLayout);
        // Defaults to true and is passed unchanged to the shadow drawable.
        boolean isClippedChild = true;
        // 检索布局属性
        if (typedArray != null) {
            mShadowShape = typedArray.getInt(R.styleable.AppShadowLayout_al_shadow_shape, SHAPE_RECTANGLE);
            mShadowRadius = typedArray.getDimension(R.styleable.AppShadowLayout_al_shadow_radius, 0f);
            mShadowRadiusLeft = typedArray.getDimension(R.styleable.AppShadowLayout_al_shadow_radius_left, 0f);
            mShadowRadiusTop = typedArray.getDimension(R.styleable.AppShadowLayout_al_shadow_radius_top, 0f);
            mShadowRadiusRight = typedArray.getDimension(R.styleable.AppShadowLayout_al_shadow_radius_right, 0f);
            mShadowRadiusBottom = typedArray.getDimension(R.styleable.AppShadowLayout_al_shadow_radius_bottom, 0f);
            mShadowColor = typedArray.getColor(R.styleable.AppShadowLayout_al_shadow_color,
                    getContext().getResources().getColor(android.R.color.black));
            mShadowDx = typedArray.getDimension(R.styleable.AppShadowLayout_al_shadow_dx, 0f);
            mShadowDy = typedArray.getDimension(R.styleable.AppShadowLayout_al_shadow_dy, 0f);
            mCornerRadiusTopLeft = typedArray.getDimension(R.styleable.AppShadowLayout_al_shadow_corner_top_left, 0f);
            mCornerRadiusTopRight = typedArray.getDimension(R.styleable.AppShadowLayout_al_shadow_corner_top_right, 0f);
            mCornerRadiusBottomLeft = typedArray.getDimension(R.styleable.AppShadowLayout_al_shadow_corner_bottom_left, 0f);
            mCornerRadiusBottomRight = typedArray.getDimension(R.styleable.AppShadowLayout_al_shadow_corner_bottom_right, 0f);
            mCornerRadius = typedArray.getDimension(R.styleable.AppShadowLayout_al_shadow_corner_radius, 0f);
            mShadowSide = typedArray.getInt(R.styleable.AppShadowLayout_al_shadow_side, ALL);
            isClippedChild = typedArray.getBoolean(6, true);
            typedArray.recycle();
        }

        // 当共用圆弧大于0的时候
        if (mCornerRadius > 0) {
            mCornerRadiusTopLeft = mCornerRadius;
            mCornerRadiusTopRight = mCornerRadius;
            mCornerRadiusBottomLeft = mCornerRadius;
            mCornerRadiusBottomRight = mCornerRadius;
        }

        /**
         * 阴影半径
         */
        final boolean isSymmetrical = mShadowRadius == 0;
        /**
         * 当左阴影半径为0，阴影边上有LEFT类型
         */
        if (mShadowRadiusLeft == 0 && (mShadowSide & LEFT) == LEFT) {
            mShadowRadiusLeft = mShadowRadius;
        } else if (isSymmetrical && mShadowRadius < mShadowRadiusLeft) {
            // 优先选取半径大的做总半径
            mShadowRadius = mShadowRadiusLeft;
        }

        /**
         * 当顶阴影半径为0，阴影边上有TOP类型
         */
        if (mShadowRadiusTop == 0 && (mShadowSide & TOP) == TOP) {
            mShadowRadiusTop = mShadowRadius;
        }
        // 优先选取半径大的做总半径
        if (isSymmetrical && mShadowRadius < mShadowRadiusTop) {
            mShadowRadius = mShadowRadiusTop;
        }

        /**
         * 当右阴影半径为0，阴影边上有RIGHT类型
         */
        if (mShadowRadiusRight == 0 && (mShadowSide & RIGHT) == RIGHT) {
            mShadowRadiusRight = mShadowRadius;
        }
        // 优先选取半径大的做总半径
        if (isSymmetrical && mShadowRadius < mShadowRadiusRight) {
            mShadowRadius = mShadowRadiusRight;
        }

        /**
         * 当底部阴影半径为0，阴影边上有BOTTOM类型
         */
        if (mShadowRadiusBottom == 0 && (mShadowSide & BOTTOM) == BOTTOM) {
            mShadowRadiusBottom = mShadowRadius;
        }
        // 优先选取半径大的做总半径
        if (isSymmetrical && mShadowRadius < mShadowRadiusBottom) {
            mShadowRadius = mShadowRadiusBottom;
        }

        /**
         * 添加四个边的圆角
         */
        float[] outerRadius = new float[8];
        // RoundRectShape takes x and y radius pairs clockwise from the top-left corner, so each
        // corner value fills two slots.
        outerRadius[0] = outerRadius[1] = mCornerRadiusTopLeft;
        outerRadius[2] = outerRadius[3] = mCornerRadiusTopRight;
        outerRadius[4] = outerRadius[5] = mCornerRadiusBottomRight;
        outerRadius[6] = outerRadius[7] = mCornerRadiusBottomLeft;

        // Null inset and inner radii give a solid rounded rectangle with no hole.
        final RoundRectShape shape = new RoundRectShape(outerRadius, null, null);

        // Built once here from the resolved radii, offsets, side mask and shape.
        mShadowDrawable = new AppShadowDrawable(isClippedChild, mShadowColor, mShadowRadius, mShadowRadiusLeft, mShadowRadiusTop,
                mShadowRadiusRight, mShadowRadiusBottom, mShadowDx, mShadowDy, mShadowSide, shape);

        // 使用软件层绘制阴影
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // Each side is inset by its radius truncated to whole pixels, which keeps children out of
        // the shadow band; a radius of 0 gives no inset on that side.
        setPadding((int) mShadowRadiusLeft, (int) mShadowRadiusTop, (int) mShadowRadiusRight, (int) mShadowRadiusBottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * The drawable assigned here is always the single instance built in initialize.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ViewCompat.setBackground(this, mShadowDrawable);
    }

    /**
     * Forwards to the superclass unchanged; initialize relies on it to apply the shadow padding.
     */
    @Override
    public void setPadding(int shadowPaddingLeft, int shadowPaddingTop, int shadowPaddingRight, int shadowPaddingBottom) {
        super.setPadding(shadowPaddingLeft, shadowPaddingTop, shadowPaddingRight, shadowPaddingBottom);
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
    }
}

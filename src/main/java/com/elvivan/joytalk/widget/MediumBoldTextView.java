/*
 * TextView that draws medium-weight text by stroking the glyph outlines: before the normal
 * drawing, onDraw sets the paint to FILL_AND_STROKE with a stroke width equal to weight. The
 * weight comes from the first MediumBoldTextView styleable attribute, with a default of 0.5.
 */
package com.elvivan.joytalk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.elvivan.joytalk.R;

/**
 * 通过描边设置字体加粗
 */
public class MediumBoldTextView extends AppCompatTextView {

    /**
     * Stroke width in pixels, added around each glyph outline; larger values draw heavier text.
     */
    private float     weight;
    private Context   mContext;

    public MediumBoldTextView(Context context) {
        this(context, null);
    }

    public MediumBoldTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediumBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initAttr(attrs);
    }

    private void initAttr(@Nullable AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.MediumBoldTextView);
        // Index 0 is the first attribute of the MediumBoldTextView styleable; 0.5 is used when it
        // is not set.
        weight = typedArray.getFloat(0, 0.5f);
        typedArray.recycle();
    }

    public void setWeight(float weight) {
        this.weight = weight;
        invalidate();//不重新绘制不能生效
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint textPaint = getPaint();
        // Applied on every draw, so a new value from setWeight shows up on the next redraw.
        textPaint.setStrokeWidth(weight);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }
}

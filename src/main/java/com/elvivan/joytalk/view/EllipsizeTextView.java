/*
 * Custom view that wraps and draws a plain string line by line. A collapsed state limited to
 * mMaxLines ends in "..." plus a "See More>" label or bitmap, and an expanded state shows every
 * line. Two LineBreaker instances hold the line ranges for each state: onMeasure fills the active
 * one through breakWidth, measureHeight counts its lines, and onDraw draws those ranges. Any
 * change that affects wrapping must go through requestLayout, because onDraw only reads the ranges
 * from the last measure.
 */
package com.elvivan.joytalk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.elvivan.joytalk.R;

import java.util.ArrayList;
import java.util.List;

public class EllipsizeTextView extends View {
    /**
     * -1 means no line limit, since breakText never holds a line count equal to -1.
     */
    private int mMaxLines = -1;
    private String mText;
    private String mStrEllipsis = "...";
    private String mStrEllipsisMore = "See More>";
    /**
     * Drawable resource id; when above 0 the constructor decodes it into mDrawableMore, which is
     * then drawn instead of the "See More>" text.
     */
    private int mSrcEllipsisMore;
    private LineBreaker mBreakerExpanded;
    private LineBreaker mBreakerCollapsed;
    private TextPaint mTextPaint;
    /**
     * Set in measureHeight; Paint.ascent is negative, so -mAscent is the distance from a line's
     * top to its baseline.
     */
    private int mAscent;
    private Rect mBitmapSrcRect;
    private Rect mBitmapDstRect;
    private Paint mPaint;
    private Bitmap mDrawableMore;
    private int mDrawableMoreWidth;
    private int mDrawableMoreHeight;

    /**
     * Splits a string into inclusive [start, end] character ranges that fit a pixel width, and
     * records whether text was cut off and how wide the last kept line is, so the caller can place
     * the ellipsis right after it.
     */
    private static class LineBreaker {
        private boolean mRequiredEllipsis;
        private ArrayList<int[]> mLines;
        private float mLengthLastLine;
        private float mLengthEllipsis;
        private float mLengthEllipsisMore;

        public LineBreaker() {
            this.mRequiredEllipsis = false;
            this.mLines = new ArrayList();
        }

        /**
         * Expanded mode: no ellipsis, no reserved width and maxLines -1, so every line is kept.
         */
        public int breakText(String text, int limit, TextPaint paint) {
            return breakText(text, null, 0, -1, limit, paint);
        }

        /**
         * EllipsisMoreWidth 是当maxlines等于该行时 ，...See More 所占的长度
         * @param limit  指定行可用的宽度
         */
        public int breakText(String text, String ellipsis, int ellipsisMoreWidth, int maxLines, int limit, TextPaint paint) {
            // All results are reset first, so a null text or an early exit never leaves ranges
            // from an earlier call.
            this.mLines.clear();
            this.mRequiredEllipsis = false;
            this.mLengthLastLine = 0.0F;
            this.mLengthEllipsis = 0.0F;
            this.mLengthEllipsisMore = 0.0F;
            if (text == null) {
                return 0;
            }

            if (limit != -1) {
                int availableWidth = limit;
                if (ellipsis != null) { //可用宽度......占的宽度
                    this.mLengthEllipsis = paint.measureText(ellipsis);
                }
                mLengthEllipsisMore = ellipsisMoreWidth;

                Log.e(getClass().getSimpleName(), "breakText start");
                int line_start = -1;
                float line_width = 0.0F;
                boolean lead_soft_break_allowed = true;
                int j = 0;
                int i = 0;
                // With a single line, that line is also the last, so room for the ellipsis and the
                // more label is taken off at once; e.g. limit 200, ellipsis 12 and label 60 leave
                // 128.
                if (maxLines == 1) {
                    limit = (int) ((float) limit - (this.mLengthEllipsis + this.mLengthEllipsisMore));
                    lead_soft_break_allowed = false;
                }
                for (i = 0; i < text.length(); i++) {
                    if (line_start == -1) {
                        line_start = i;
                    }
                    //达到最大行数
                    if (this.mLines.size() == maxLines) {
                        // This check runs only when another character is reached after maxLines
                        // lines are full, so text that ends exactly on the last line gets no
                        // ellipsis.
                        this.mRequiredEllipsis = true;
                        break;
                    }
                    //这样会性能差
                    float fCharWidth = paint.measureText("" + text.charAt(i));
                    boolean newline = false;
                    // A newline ends the line before itself; the '\n' belongs to no range, and an
                    // empty line yields a range whose end is start - 1, which draws nothing.
                    if (text.charAt(i) == '\n') {
                        newline = true;
                        this.mLines.add(new int[]{line_start, i - 1});
                    } else if (line_width + fCharWidth >= (float) limit) {
                        newline = true; //行换了
                        // otherwise the overflowing character is processed again on the next line
                        if (text.charAt(i) != ' ' && lead_soft_break_allowed) {
                            // A lone character wider than the whole limit stays on its line;
                            // otherwise the line ends before the overflowing character.
                            if (i > line_start) {
                                i--;
                            }
                            this.mLines.add(new int[]{line_start, i});
                        } else {
                            // A space, or any character once soft breaks are off, is always pushed
                            // to the next line, so an overflowing space starts the next line.
                            i--;
                            this.mLines.add(new int[]{line_start, i});
                        }
                    }

                    //换行
                    if (newline) {
                        //最后一行
                        if (this.mLines.size() == maxLines - 1) {
                            // After the second-to-last line the last line's limit shrinks by the
                            // ellipsis and label widths; e.g. limit 300, maxLines 3, ellipsis 12,
                            // label 60: lines one and two get 300, line three 228.
                            j = (int) ((float) limit - (this.mLengthEllipsis + this.mLengthEllipsisMore));
                            limit = j;
                            line_width = 0.0F;
                            line_start = -1;
                            lead_soft_break_allowed = false;
                        } else {
                            line_width = 0.0F;
                            line_start = -1;
                        }
                    } else { //没换行 宽度累加
                        line_width += fCharWidth;
                        // The final character closes the last line here, since no later break will
                        // add it.
                        if (i == text.length() - 1) {
                            this.mLines.add(new int[]{line_start, i});
                        }
                    }
                }


                if (this.mRequiredEllipsis) {
                    int[] lastline = this.mLines.get(this.mLines.size() - 1);
                    // The real substring is measured so onDraw can put "..." directly after the
                    // last drawn glyph.
                    this.mLengthLastLine = paint.measureText(text.substring(lastline[0], lastline[1] + 1));
                }

                Log.e(this.getClass().getSimpleName(), "breakText end");
                // For more than one line this returns the full available width.
                return this.mLines.size() == 0 ? 0 : (this.mLines.size() == 1 ? (int) (paint.measureText(text) + 0.5F) : availableWidth);
            } else {
                // No width limit: the whole text, including any '\n', becomes one range.
                this.mLines.add(new int[]{0, text.length() - 1});
                return (int) (paint.measureText(text) + 0.5F);
            }
        }

        public boolean getRequiredEllipsis() {
            return this.mRequiredEllipsis;
        }

        public List<int[]> getLines() {
            return this.mLines;
        }

        public float getLengthLastEllipsizedLine() {
            return this.mLengthLastLine;
        }

        public float getLengthLastEllipsizedLinePlusEllipsis() {
            // Where the more label starts: after the last line and the "...".
            return this.mLengthLastLine + this.mLengthEllipsis;
        }

        public float getLengthEllipsis() {
            return this.mLengthEllipsis;
        }

        public float getLengthEllipsisMore() {
            return this.mLengthEllipsisMore;
        }
    }

    /**
     * Selects which LineBreaker breakWidth fills and onDraw reads.
     */
    private boolean mExpanded = false;
    private boolean mDrawEllipsizeMoreString = true;
    private int mColorEllipsizeMore = Color.BLUE;
    private boolean mRightAlignEllipsizeMoreString = false;

    public EllipsizeTextView(Context context) {
        this(context, null);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = Color.WHITE;
        // The default size 14 is in pixels, both here and as the attribute fallback, since
        // TextPaint.setTextSize takes pixels.
        int textSize = 14;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EllipsizeTextView);
            mMaxLines = a.getInteger(0, -1);
            mText = a.getString(2);
            textSize = a.getDimensionPixelSize(4, 14);
            color = a.getColor(3, Color.WHITE);
            mSrcEllipsisMore = a.getResourceId(1, 0);
            a.recycle();
        }

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBreakerExpanded = new LineBreaker();
        mBreakerCollapsed = new LineBreaker();
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(color);
        mTextPaint.setTextAlign(Paint.Align.LEFT);

        if (mSrcEllipsisMore > 0) {
            mDrawableMore = BitmapFactory.decodeResource(context.getResources(), mSrcEllipsisMore);
            // The bitmap is scaled into a 13 x 7 dp box whatever its own size, with mBitmapSrcRect
            // covering the whole bitmap.
            mDrawableMoreHeight = dp2px(7);
            mDrawableMoreWidth = dp2px(13);
            mBitmapSrcRect = new Rect(0, 0, mDrawableMore.getWidth(), mDrawableMore.getHeight());
            mBitmapDstRect = new Rect();
        }
    }

    public void setText(String text) {
        mText = text;
        requestLayout();
        invalidate();
    }

    public void setTextSize(int size) {
        mTextPaint.setTextSize(size);
        requestLayout();
        invalidate();
    }

    /**
     * Color does not affect line breaks, so only a redraw is requested.
     */
    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    /**
     * Neither this nor setEllipsisMore requests layout, so a new string is used only from the next
     * measure pass.
     */
    public void setEllipsis(String ellipsis) {
        mStrEllipsis = ellipsis;
    }

    public void setEllipsisMore(String ellipsisMore) {
        mStrEllipsisMore = ellipsisMore;
    }

    public void setMaxLines(int maxLines) {
        mMaxLines = maxLines;
        requestLayout();
        invalidate();
    }

    /**
     * This and the two setters below only store the value; the change shows at the next draw.
     */
    public void setDrawEllipsizeMoreString(boolean drawEllipsizeMoreString){
        mDrawEllipsizeMoreString = drawEllipsizeMoreString;
    }

    public void setColorEllpsizeMore(int color){
        mColorEllipsizeMore = color;
    }

    public void setRightAlignEllipsizeMoreString(boolean rightAlign){
        mRightAlignEllipsizeMoreString = rightAlign;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Width must be measured first: breakWidth fills the active LineBreaker, and measureHeight
        // then counts its lines.
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // The text is broken at the given width, and the view keeps that width whatever the
            // text needs.
            breakWidth(specSize);
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            // Respect AT_MOST value
            result = breakWidth(specSize);
            result = Math.min(result, specSize);
        } else { // UNSPECIFIED
            // No width is given, so the text is not wrapped: a content width of -1 turns wrapping
            // off, and the view takes the text's width.
            result = breakWidth(-1 + getPaddingLeft() + getPaddingRight());
        }
        return result;
    }

    private int measureHeight(int measureSpec) {
        int result = 0;
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        mAscent = (int) mTextPaint.ascent();
        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else {
            // Measure the text
            int lineCount = mExpanded ?
                    mBreakerExpanded.getLines().size() :
                    mBreakerCollapsed.getLines().size();
            // E.g. 3 lines with ascent -11 and descent 3 give 3 * 14 = 42 plus top and bottom
            // padding.
            result = lineCount * (int) (-mAscent + mTextPaint.descent())
                    + getPaddingTop() + getPaddingBottom();

            if (specMode == MeasureSpec.AT_MOST) {
                // Respect AT_MOST value if that was what is called for by measureSpec
                result = Math.min(result, specSize);
            }
        }

        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        LineBreaker breaker;
        List<int[]> lines;
        if (mExpanded) {
            breaker = mBreakerExpanded;
            lines = breaker.getLines();
        } else {
            breaker = mBreakerCollapsed;
            lines = breaker.getLines();
        }
        float x = getPaddingLeft();
        // The first baseline sits one ascent below the top padding.
        float y = getPaddingTop() + -mAscent;
        for (int i = 0; i < lines.size(); i++) {
            int[] range = lines.get(i);
            // drawText's end index is exclusive, hence range[1] + 1.
            canvas.drawText(mText, range[0], range[1] + 1, x, y, mTextPaint);
            // Only the last drawn line of cut-off text gets the ellipsis.
            if (i == lines.size() - 1 && breaker.getRequiredEllipsis()) {

                canvas.drawText(mStrEllipsis, x + breaker.getLengthLastEllipsizedLine(),
                        y, mTextPaint);

                if(mDrawEllipsizeMoreString){
                    // The paint is shared with the text, so its color is saved here and restored
                    // after the label.
                    int color = mTextPaint.getColor();
                    mTextPaint.setColor(mColorEllipsizeMore);
                    if(mRightAlignEllipsizeMoreString){
                        if(mDrawableMore != null){
                            // Right-aligned, the label starts at canvas width minus its reserved
                            // width and both paddings; e.g. width 300, label 60 and paddings of 10
                            // give x 220.
                            mBitmapDstRect.left = (int) (canvas.getWidth() - (breaker.getLengthEllipsisMore() + getPaddingRight() + getPaddingLeft()));
                            // The bitmap's bottom edge sits on the text baseline.
                            mBitmapDstRect.top = (int) (y - mDrawableMoreHeight);
                            mBitmapDstRect.right = mBitmapDstRect.left + mDrawableMoreWidth;
                            mBitmapDstRect.bottom = mBitmapDstRect.top + mDrawableMoreHeight;
                            canvas.drawBitmap(mDrawableMore, mBitmapSrcRect, mBitmapDstRect ,mPaint);
                        }else{
                            canvas.drawText(mStrEllipsisMore, canvas.getWidth() -
                                    (breaker.getLengthEllipsisMore() + getPaddingRight() + getPaddingLeft())
                                    , y, mTextPaint);
                        }
                    }else {
                        if(mDrawableMore != null){
                            mBitmapDstRect.left = (int) (x + breaker.getLengthLastEllipsizedLinePlusEllipsis());
                            mBitmapDstRect.top = (int) (y - mDrawableMoreHeight);
                            mBitmapDstRect.right = mBitmapDstRect.left + mDrawableMoreWidth;
                            mBitmapDstRect.bottom = mBitmapDstRect.top + mDrawableMoreHeight;
                            canvas.drawBitmap(mDrawableMore, mBitmapSrcRect, mBitmapDstRect ,mPaint);
                        }else {
                            canvas.drawText(mStrEllipsisMore, x + breaker.getLengthLastEllipsizedLinePlusEllipsis()
                                    , y, mTextPaint);
                        }
                    }
                    mTextPaint.setColor(color);
                }
            }
            y += -mAscent + mTextPaint.descent();
            // Stops once the baseline passes the bottom edge, since later lines would not be
            // visible.
            if (y > canvas.getHeight()) {
                break;
            }
        }
    }

    public boolean getIsExpanded() {
        return mExpanded;
    }

    /**
     * requestLayout makes onMeasure rebuild the expanded breaker's lines before onDraw uses them.
     */
    public void expand() {
        mExpanded = true;
        requestLayout();
        invalidate();
    }

    public void collapse() {
        mExpanded = false;
        requestLayout();
        invalidate();
    }

    /**
     * Takes the paddings off to get the content width for the breaker and adds them back to the
     * width returned. In collapsed mode the width reserved for the more label is the bitmap's
     * width when one was decoded, otherwise the measured label string.
     */
    private int breakWidth(int width) {
        int breakWidth;
        if (mExpanded) {
            breakWidth = mBreakerExpanded.breakText(mText, width - getPaddingLeft() - getPaddingRight(), mTextPaint);
        } else {
            breakWidth = mBreakerCollapsed.breakText(mText, mStrEllipsis, mDrawableMore == null ?
                            (int) mTextPaint.measureText(mStrEllipsisMore) : mDrawableMoreWidth,
                    mMaxLines, width - getPaddingLeft() - getPaddingRight(), mTextPaint);
        }

        breakWidth += getPaddingLeft() + getPaddingRight();
        return breakWidth;
    }

    private int dp2px(float dp){
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getContext().getResources().getDisplayMetrics());
    }
}

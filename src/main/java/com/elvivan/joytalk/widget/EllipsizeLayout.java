/*
 * Horizontal LinearLayout that shrinks its one ellipsizing TextView so that the other children
 * keep their full width. onMeasure first measures every child at its natural size and adds up
 * their widths and margins. It then caps the text's maximum width at whatever space is left, and
 * finally lets LinearLayout measure again. It falls back to the plain measurement when the width
 * is not exact, when a child has a weight, when there is more than one ellipsizing TextView, when
 * there is none, or when the total width is zero.
 */
package com.elvivan.joytalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 水平方向时限制带ellipsize的TextView宽度，使其余子View完整显示
 */
public class EllipsizeLayout extends LinearLayout {

    public EllipsizeLayout(Context context) {
        this(context, null);
    }

    public EllipsizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getOrientation() != HORIZONTAL
                || MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int w = 0;
        boolean exceed = false;
        TextView text = null;

        for (int i = 0, n = getChildCount(); i < n; i++) {
            if (exceed) {
                break;
            }

            View child = getChildAt(i);
            if (child == null || child.getVisibility() == GONE) {
                continue;
            }

            if (child instanceof TextView) {
                final TextView t = (TextView) child;
                if (t.getEllipsize() != null) {
                    if (text == null) {
                        text = t;
                        // Clearing an earlier cap lets this pass measure the text at its full
                        // natural width.
                        t.setMaxWidth(Integer.MAX_VALUE);
                    } else {
                        // 有多个ellipsize的TextView时不做处理
                        exceed = true;
                    }
                }
            }

            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            final boolean percent = lp.weight > 0;
            // A weighted child ends the loop at the next iteration, and the cap is then skipped.
            exceed |= percent;

            measureChildWithMargins(child, widthMeasureSpec, 0,
                    heightMeasureSpec, 0);

            w += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }

        exceed = exceed || text == null || w == 0;

        final int MAX_WIDTH = MeasureSpec.getSize(widthMeasureSpec);

        if (!exceed) {
            if (w > MAX_WIDTH) {
                // Example: the available width is 300, the total is 360 and the text is 200, so
                // the other children take 160 and the text is capped at 140; if the other children
                // alone exceed 300, the result is negative and the cap becomes 0.
                int lastWidth = MAX_WIDTH - (w - text.getMeasuredWidth());
                text.setMaxWidth(lastWidth < 0 ? 0 : lastWidth);
            }
        }

        // The final measurement applies the new cap to all children.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

/*
 * Base click span that paints its text in the paint's link color with no underline; subclasses
 * supply onClick.
 */
package com.elvivan.joytalk.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class AppClickableSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}

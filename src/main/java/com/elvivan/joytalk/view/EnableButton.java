/*
 * RoundTextView whose background color follows an enabled flag, read from XML and changed through
 * setEnabled; isEnabled reports that same flag.
 */
package com.elvivan.joytalk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import com.flyco.roundview.RoundTextView;
import com.elvivan.joytalk.R;

public class EnableButton extends RoundTextView {
    private int colorEnable;
    private int colorUnEnable;
    private boolean enable;

    /**
     * Only this XML constructor exists; when the attributes are absent the colors fall back to
     * black and the flag to false.
     */
    public EnableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.EnableButton);
            enable = ta.getBoolean(2,false);
            colorEnable = ta.getColor(0,Color.BLACK);
            colorUnEnable = ta.getColor(1,Color.BLACK);
            ta.recycle();
        }
        setEnabled(enable);
    }

    @Override
    public void setEnabled(boolean enabled) {
        enable = enabled;
        if(enabled){
            getDelegate().setBackgroundColor(colorEnable);
        }else{
            getDelegate().setBackgroundColor(colorUnEnable);
        }
    }

    @Override
    public boolean isEnabled(){
        return enable;
    }
}

/*
 * Background for a title area whose bottom image is chosen by a mode value: 1 selects the
 * bg_comm_header_bottom_gary drawable and any other value the white one. The mode comes from the
 * XML attribute at construction, or later from setBgMode, which AppTitleBar calls with its own
 * mode.
 */
package com.elvivan.joytalk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvivan.joytalk.R;

public class AppTitleBgView extends FrameLayout {

    /**
     * Only read during init; setBgMode applies a new mode to the image but does not store it here.
     */
    private int colorMode;

    private ImageView bottomBg;

    public AppTitleBgView(@NonNull Context context) {
        super(context);
        init(context,null);
    }

    public AppTitleBgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    private void init(Context context ,  AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.view_app_title_bg_view, this);
        bottomBg = findViewById(R.id.bottomBg);

        if(attrs != null){
            TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.AppTitleBgView);
            colorMode = array.getInt(0,0);
            array.recycle();
        }

        setBgMode(colorMode);
    }

    public void setBgMode(int colorMode) {
        if (colorMode == 1) {
            bottomBg.setImageResource(R.drawable.bg_comm_header_bottom_gary);
        }else {
            bottomBg.setImageResource(R.drawable.bg_comm_header_bottom_white);
        }
    }
}

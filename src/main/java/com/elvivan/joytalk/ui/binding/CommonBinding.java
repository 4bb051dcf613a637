/*
 * Static helpers that each take a view and a value. They set an image resource, switch a view
 * between VISIBLE and GONE, parse a colour string into a text colour, or load an image URL through
 * Glide with center-crop. Exceptions from a bad resource or colour string are caught rather than
 * passed on.
 */
package com.elvivan.joytalk.ui.binding;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class CommonBinding {

    public static void setSrc(ImageView view, int resSrc) {
        try {
            view.setImageResource(resSrc);
        } catch (Exception e) {
            new Throwable("资源错误");
        }
    }

    public static void visible(View view, boolean visibility) {
        // false gives GONE, so the view also gives up its layout space instead of leaving a gap.
        view.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public static void visible(TextView textView, String textColor) {
        try {
            textView.setTextColor(Color.parseColor(textColor));
        } catch (Exception e) {
            new Throwable("色值错误");
        }
    }

    public static void visible(ImageView imageView, String imgUrl) {
        Glide.with(imageView).load(imgUrl).centerCrop().into(imageView);
    }
}

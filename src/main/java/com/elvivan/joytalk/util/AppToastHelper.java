/*
 * Shows custom toasts. init() stores the application context and computes the paddings through
 * UIHelper, and show() and showLong() read that static state, so init() must run first or they
 * throw. Each call builds a new TextView with white text on the toast background, wraps it in a
 * new Toast, and cancels the toast this helper showed last before showing its own.
 */
package com.elvivan.joytalk.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.elvivan.joytalk.R;

public class AppToastHelper {
    /**
     * This is the application context, taken in init(), and every TextView and Toast here is built
     * from it.
     */
    private static Context mContext;
    private static Toast mLastToast;
    private static int mPaddingVertical;
    private static int mPaddingHorizontal;

    public static void init(Context context) {
        mContext = context.getApplicationContext();
        mPaddingVertical = UIHelper.dpToPx(22);
        mPaddingHorizontal = UIHelper.dpToPx(12);
    }

    public static synchronized void show(@StringRes int resId) {
        if (mContext == null)
            throw new IllegalArgumentException("ToastUtils Context is not init");
        String result = mContext.getString(resId);
        show(result);
    }

    public static synchronized void show(String result) {
        if (mContext == null)
            throw new IllegalArgumentException("ToastUtils Context is not init");

        TextView textView = new TextView(mContext);
        textView.setText(result);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.bg_toast);
        textView.setShadowLayer(2.75f, 0, 0, Color.parseColor("#BB000000"));
        // Left and right padding is a fixed 80 px, while top and bottom both use
        // mPaddingHorizontal as set in init().
        textView.setPadding(80, mPaddingHorizontal, 80, mPaddingHorizontal);

        final Toast toast = new Toast(mContext);

        // Centered on screen and pushed down by mPaddingVertical pixels.
        toast.setGravity(Gravity.CENTER, 0, mPaddingVertical);
        toast.setView(textView);
        toast.setDuration(Toast.LENGTH_SHORT);
        textView.setText(result);
        // A failure in cancel or show is only printed, and mLastToast then keeps pointing at the
        // earlier toast.
        try {
            if (mLastToast != null) mLastToast.cancel();
            toast.show();
            mLastToast = toast;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showLong(String result) {
        if (mContext == null)
            throw new IllegalArgumentException("ToastUtils Context is not init");

        TextView textView = new TextView(mContext);
        textView.setText(result);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundResource(R.drawable.bg_toast);
        textView.setShadowLayer(2.75f, 0, 0, Color.parseColor("#BB000000"));
        textView.setPadding(80, 20, 80, 20);
        final Toast toast = new Toast(mContext);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Sits 250 px above the bottom edge, and the LENGTH_LONG set below overrides the short
        // duration set above.
        toast.setGravity(Gravity.BOTTOM, 0, 250);
        toast.setView(textView);
        toast.setDuration(Toast.LENGTH_LONG);
        textView.setText(result);
        try {
            if (mLastToast != null) mLastToast.cancel();
            toast.show();
            mLastToast = toast;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

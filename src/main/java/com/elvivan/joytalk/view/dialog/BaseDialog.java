package com.elvivan.joytalk.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Base of the app's custom dialogs. The subclass builds its content in onCreateView and wires it
 * in onViewCreated (both run once, on the first show); setUiBeforeShow runs on every show, after
 * the view exists, and usually sets the width through widthScale.
 * <p>
 * Views: the window holds mRootView (a FrameLayout), which holds mContentWrapper (a vertical
 * LinearLayout), which holds mContentView, the subclass's view.
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    protected Context mContext;
    /** The view returned by onCreateView. */
    protected View mContentView;
    /** Direct parent of mContentView; its parent is a FrameLayout. */
    protected LinearLayout mContentWrapper;
    protected FrameLayout mRootView;
    /** Part of the screen width the dialog takes; 0 keeps the content's own width. */
    private float mWidthScale = 0;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    public abstract View onCreateView();

    /**
     * Called once, right after onCreateView, with its result.
     */
    public void onViewCreated(View view) {
    }

    /**
     * Called on every show, after the views are built and before the dialog appears.
     */
    public abstract void setUiBeforeShow();

    /**
     * @param widthScale part of the screen width, for example 0.85f; 1 is the full width
     */
    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        applyWidth();
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mRootView = new FrameLayout(mContext);
        mContentWrapper = new LinearLayout(mContext);
        mContentWrapper.setOrientation(LinearLayout.VERTICAL);
        mContentWrapper.setGravity(Gravity.CENTER_HORIZONTAL);
        mRootView.addView(mContentWrapper, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mContentView = onCreateView();
        mContentWrapper.addView(mContentView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(mRootView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        onViewCreated(mContentView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforeShow();
        applyWidth();
    }

    /**
     * Window gravity of this dialog; subclasses that sit on an edge return another one.
     */
    protected int getWindowGravity() {
        return Gravity.CENTER;
    }

    private void applyWidth() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        int width = mWidthScale <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (mContext.getResources().getDisplayMetrics().widthPixels * mWidthScale);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(getWindowGravity());
    }
}

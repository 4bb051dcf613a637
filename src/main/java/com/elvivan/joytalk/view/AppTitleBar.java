/*
 * Title bar that inflates its layout through view binding, pushes its inner bar down by the status
 * bar height, sets the title and the background mode of its AppTitleBgView child, and wires the
 * back icon to the hosting Activity. An optional layout can be inflated into the right-hand
 * container from XML or later through setRightLayoutId. The visibility and click listener of that
 * container are also set from outside.
 */
package com.elvivan.joytalk.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.databinding.ViewAppTitleBarBinding;
import com.elvivan.joytalk.util.UIHelper;

public class AppTitleBar extends ConstraintLayout {

    private String titleValue;

    @LayoutRes
    private int rightLayoutId;

    /**
     * Passed to AppTitleBgView.setBgMode; from XML it falls back to 1 (gray bottom), but when
     * built in code it stays 0 (white bottom).
     */
    private int colorMode;

    private ViewAppTitleBarBinding binding;

    public AppTitleBar(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public AppTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    private void init(Context context, @Nullable AttributeSet attrs){
        binding = ViewAppTitleBarBinding.inflate(LayoutInflater.from(context), this);

        if(attrs != null){
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppTitleBar);
            colorMode = a.getInt(0, 1);
            titleValue = a.getString(2);
            rightLayoutId = a.getResourceId(1, 0);
            a.recycle();
        }

        ConstraintLayout.LayoutParams params = (LayoutParams) binding.bar.getLayoutParams();
        // The layout editor preview gets a fixed 20 px top margin instead of the status bar height
        // from UIHelper.
        if (isInEditMode()) {
            params.topMargin = 20;
        } else {
            params.topMargin = UIHelper.getStatusBarHeight(context);
        }

        binding.bar.setLayoutParams(params);

        binding.title.setText(titleValue);

        AppTitleBgView bgView = findViewById(R.id.bgView);
        bgView.setBgMode(colorMode);

        View back = findViewById(R.id.iv_back);
        back.setOnClickListener(l -> {
            // Only a context that is itself an Activity is handled; if the view was inflated with
            // a wrapping context, the click does nothing.
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        });

        if (rightLayoutId != 0) {
            setRightLayoutId(rightLayoutId);
        }

    }

    public void setTitle(String title){
        binding.title.setText(title);
    }

    /**
     * View.inflate with a root attaches the new views to rightLayout, so each call appends another
     * copy rather than replacing the current content; an id of 0 is ignored.
     */
    public void setRightLayoutId(@LayoutRes int rightLayoutId){
        if(rightLayoutId != 0){
            inflate(getContext(),rightLayoutId, binding.rightLayout);
        }
    }

    public void setRightViewVisibility(boolean visible) {
        if (visible) {
            binding.rightLayout.setVisibility(VISIBLE);
        } else {
            // GONE also removes the container's space from the layout, unlike INVISIBLE.
            binding.rightLayout.setVisibility(GONE);
        }
    }

    public void setRightClickListener(OnClickListener listener) {
        binding.rightLayout.setOnClickListener(listener);
    }

}

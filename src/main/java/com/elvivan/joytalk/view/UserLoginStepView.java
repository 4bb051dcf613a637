/*
 * Shows progress through the signup steps as a progress bar, with an indicator image above it that
 * sits over the current step. init reads step, step count and indicator width from XML and sets up
 * the bar; onSizeChanged then moves the indicator once the width is known.
 */
package com.elvivan.joytalk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.databinding.UserLoginStepViewBinding;

//用户登录步骤的提示View
public class UserLoginStepView extends LinearLayout {

    private UserLoginStepViewBinding binding;

    /**
     * Defaults used only when no attributes are passed; with attributes, a missing step count
     * falls back to 10 instead.
     */
    private int step = 1;
    private int allStep = 11;
    private int tipWidth;

    public UserLoginStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        binding = UserLoginStepViewBinding.inflate(LayoutInflater.from(context), this);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.userLoginStep);
            // Styleable entries are read by raw index, so these indices must match the attribute
            // order in R.styleable.userLoginStep.
            step = typedArray.getInt(1, 1);
            allStep = typedArray.getInt(0, 10);
            tipWidth = typedArray.getDimensionPixelSize(2, 10);
            typedArray.recycle();
        }

        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) binding.stepImg.getLayoutParams();
        linearLayoutParams.width = tipWidth;
        binding.stepImg.setLayoutParams(linearLayoutParams);

        setOrientation(VERTICAL);
        binding.progress.setMax(allStep);
        setStep(step);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The offset is the step's share of the width, minus half the indicator so it is centered;
        // integer division applies. Example: width 1000, 10 steps, step 3, indicator 20 gives 100
        // * 3 - 10 = 290.
        super.onSizeChanged(w, h, oldw, oldh);
        //根据当前指示步骤，计算出指示的偏移长度
        float stepDistance = (w / allStep) * step - tipWidth / 2;
        //代码修改指示点的view的偏移
        LinearLayout.LayoutParams stepLayoutParams = (LinearLayout.LayoutParams) binding.stepImg.getLayoutParams();
        stepLayoutParams.leftMargin = (int) stepDistance;
        binding.stepImg.setLayoutParams(stepLayoutParams);

    }

    /**
     * Only the progress bar changes; the step field used for the indicator offset keeps its value
     * from init.
     */
    public void setStep(int step) {
        binding.progress.setProgress(step);
    }

}

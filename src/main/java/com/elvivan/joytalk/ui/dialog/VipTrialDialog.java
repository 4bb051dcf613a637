/*
 * Dialog offering a VIP trial. Its button first runs the optional OnClickCall set by
 * setOnClickCall and then closes, so the caller decides what the trial action does.
 */
package com.elvivan.joytalk.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.elvivan.joytalk.databinding.VipTrialDialogBinding;
import com.elvivan.joytalk.view.dialog.BaseDialog;

public class VipTrialDialog extends BaseDialog<VipTrialDialog> {

    VipTrialDialogBinding binding;

    public VipTrialDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        binding = VipTrialDialogBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        binding.ivButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, the button only dismisses the dialog.
                if (mOnClickCall != null) {
                    mOnClickCall.onClick();
                }
                dismiss();
            }
        });
    }

    public interface OnClickCall {
        void onClick();
    }

    /**
     * Read at tap time, so a callback set after the dialog is shown still takes effect.
     */
    OnClickCall mOnClickCall;

    public void setOnClickCall(OnClickCall onClickCall) {
        this.mOnClickCall = onClickCall;
    }

    @Override
    public void setUiBeforeShow() {
        widthScale(1);
    }
}

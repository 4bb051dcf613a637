/*
 * A bottom dialog whose cancel button only closes it and whose confirm button closes it and then
 * opens UserVerifyActivity through its static show helper. onCreateView inflates the view binding
 * and onViewCreated wires both buttons to it, so the binding field must be set before
 * onViewCreated runs; setUiBeforeShow passes 1 to widthScale.
 */
package com.elvivan.joytalk.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.elvivan.joytalk.databinding.AppUpdateEduDialogBinding;
import com.elvivan.joytalk.ui.activity.UserVerifyActivity;
import com.elvivan.joytalk.view.dialog.BottomBaseDialog;

public class AppUpdateEduDialog extends BottomBaseDialog<AppUpdateEduDialog> {

    public AppUpdateEduDialog(Context context) {
        super(context);
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    private AppUpdateEduDialogBinding binding;

    @Override
    public View onCreateView() {
        binding = AppUpdateEduDialogBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        binding.tvCancel.setOnClickListener(view12 -> dismiss());
        binding.comfirm.setOnClickListener(view1 -> {
            dismiss();
            UserVerifyActivity.show(mContext);
        });
    }

    @Override
    public void setUiBeforeShow() {
        widthScale(1f);
    }

}

/*
 * Prompt dialog that sends the user to the verification screen: the submit view opens
 * UserVerifyActivity and then closes the dialog. The layout comes from a view binding inflated
 * with the dialog's own context.
 */
package com.elvivan.joytalk.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.elvivan.joytalk.databinding.UserVerifyDialogBinding;
import com.elvivan.joytalk.ui.activity.UserVerifyActivity;
import com.elvivan.joytalk.view.dialog.BaseDialog;

public class UserVerifyTipDialog extends BaseDialog<UserVerifyTipDialog> {

    UserVerifyDialogBinding binding;

    public UserVerifyTipDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        binding = UserVerifyDialogBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // binding is assigned in onCreateView, and this handler assumes that ran first.
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserVerifyActivity.show(mContext);
                dismiss();
            }
        });
    }

    @Override
    public void setUiBeforeShow() {
    }
}

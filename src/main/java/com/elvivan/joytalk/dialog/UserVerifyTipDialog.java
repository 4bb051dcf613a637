/*
 * Shows a full-width, bottom-anchored prompt only when the logged-in account lacks identity
 * verification. showDialog is the only way to open it, because show() is overridden to do nothing.
 * Submit opens UserVerifyActivity and closes the prompt; close only dismisses.
 */
package com.elvivan.joytalk.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.UserVerifyDialogBinding;
import com.elvivan.joytalk.ui.activity.UserVerifyActivity;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.view.dialog.BaseDialog;

public class UserVerifyTipDialog extends BaseDialog<UserVerifyTipDialog> implements DialogInterface.OnShowListener {

    UserVerifyDialogBinding binding;
    private UserInfoData    userInfoData;

    public UserVerifyTipDialog(Context context) {
        super(context);
    }

    /**
     * @return true 已经认证
     */
    public boolean showDialog() {
        userInfoData = AppAccountHelper.get().getAccountInfo();
        // Verification needs both flags. For example, an ID card that is verified but a photo that
        // is not gives false, so the prompt is shown.
        boolean identifyIdCard = userInfoData.getIdentifyIdCard() && userInfoData.getIdentifyPhoto();
        if(!identifyIdCard) {
            // Calls the superclass directly, because this class's own show() is a no-op.
            super.show();
        }
        return identifyIdCard;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both -1 values are MATCH_PARENT, so the content fills the dialog and, with zero padding,
        // rests on the bottom edge.
        mContentWrapper.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        mContentWrapper.setGravity(Gravity.BOTTOM);
        getWindow().setGravity(Gravity.BOTTOM);
        mContentWrapper.setPadding(0, 0, 0, 0);
    }

    /**
     * Left empty so that callers must go through showDialog and its verification check.
     */
    @Override
    public void show() {
        //do nothing
    }

    @Override
    public View onCreateView() {
        binding = UserVerifyDialogBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        binding.tvSubmit.setOnClickListener(v -> {
            UserVerifyActivity.show(mContext);
            dismiss();
        });
        binding.close.setOnClickListener(v -> dismiss());
        // Registers itself for the show event; onShow currently does nothing.
        this.setOnShowListener(this);
    }

    @Override
    public void setUiBeforeShow() {
        widthScale(1f);
    }

    @Override
    public void onShow(DialogInterface dialog) {
    }

}

/*
 * Builds a chainable confirmation dialog. Each setter stores a title, body, button label or
 * listener in a field and returns the same instance. Nothing reaches the views until
 * setUiBeforeShow copies those fields into the binding that onCreateView inflated. A non-empty
 * know text switches the dialog to a single acknowledge button that only dismisses. Otherwise
 * confirm and cancel buttons are shown, and each runs its optional listener before dismissing.
 */
package com.elvivan.joytalk.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.elvivan.joytalk.databinding.AppConfirmDialogBinding;
import com.elvivan.joytalk.util.UIHelper;
import com.elvivan.joytalk.view.dialog.BaseDialog;

/**
 * 确认弹框
 */
public class AppConfirmDialog extends BaseDialog<AppConfirmDialog> {

    /**
     * Defaults used when title, confirmText or cancelText is never called; content and the know
     * text start as null.
     */
    private String mTitle = "提示";
    private String mContent;
    private String mConfirmText = "确定";
    private String mCancelText = "取消";
    /**
     * When non-empty, this selects the single-button mode in setUiBeforeShow; null or "" keeps the
     * confirm and cancel pair.
     */
    private String mKnowText;

    OnConfirmListener mConfirmListener;
    OnCancelListener mCancelListener;

    public AppConfirmDialog(Context context) {
        super(context);
    }

    AppConfirmDialogBinding binding;

    public AppConfirmDialog title(String title) {
        mTitle = title;
        return this;
    }

    public AppConfirmDialog content(String content) {
        mContent = content;
        return this;
    }

    public AppConfirmDialog confirmText(String confirmText) {
        mConfirmText = confirmText;
        return this;
    }

    /**
     * Applies one flag to both back-key cancelling and touch-outside cancelling, so passing false
     * leaves the buttons as the only way to close the dialog from those inputs.
     */
    public AppConfirmDialog cancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);
        return this;
    }

    /**
     * Sets label and listener together. The one-argument overload changes only the label, and
     * listener() changes only the listener.
     */
    public AppConfirmDialog confirmText(String confirmText, OnConfirmListener listener) {
        mConfirmText = confirmText;
        mConfirmListener = listener;
        return this;
    }

    public AppConfirmDialog cancelText(String cancelText, OnCancelListener listener) {
        mCancelText = cancelText;
        mCancelListener = listener;
        return this;
    }

    public AppConfirmDialog knowText(String knowText) {
        mKnowText = knowText;
        return this;
    }

    public AppConfirmDialog listener(OnConfirmListener listener) {
        mConfirmListener = listener;
        return this;
    }

    @Override
    public View onCreateView() {
        // setUiBeforeShow writes into this binding, so it depends on this method having run first.
        binding = AppConfirmDialogBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // The bottom padding equals the status bar height measured from mContext, which lifts the
        // content by that amount.
        mContentView.setPadding(0, 0, 0, UIHelper.getStatusBarHeight(mContext));

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it still sees the dialog open; with no
                // listener the tap just closes the dialog.
                if (mCancelListener != null) {
                    mCancelListener.onCancel();
                }
                dismiss();
            }
        });

        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfirmListener != null) {
                    mConfirmListener.onConfirm();
                }
                dismiss();
            }
        });

        // The acknowledge button calls no listener and only closes the dialog.
        binding.tvGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void setUiBeforeShow() {
        widthScale(0.8f);
        // TextUtils.isEmpty treats null and "" alike, so knowText("") still gives the confirm and
        // cancel buttons.
        if (!TextUtils.isEmpty(mKnowText)) {
            binding.tvConfirm.setVisibility(View.GONE);
            binding.tvCancel.setVisibility(View.GONE);
            binding.tvGet.setVisibility(View.VISIBLE);
        } else {
            binding.tvConfirm.setVisibility(View.VISIBLE);
            binding.tvCancel.setVisibility(View.VISIBLE);
            binding.tvGet.setVisibility(View.GONE);
        }
        // All five texts are assigned regardless of mode, so the hidden buttons still receive
        // their labels.
        binding.tvTitle.setText(mTitle);
        binding.tvContent.setText(mContent);
        binding.tvConfirm.setText(mConfirmText);
        binding.tvCancel.setText(mCancelText);
        binding.tvGet.setText(mKnowText);
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }
}

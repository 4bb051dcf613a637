/*
 * A full-width bottom dialog with a cancel button and a confirm button. confirmDialog stores the
 * confirm callback and returns the dialog so that calls can be chained. Confirm dismisses the
 * dialog and then calls the callback; cancel only dismisses.
 */
package com.elvivan.joytalk.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.elvivan.joytalk.databinding.AppSignoutDialogBinding;
import com.elvivan.joytalk.view.dialog.BottomBaseDialog;

/**
 * 注销
 */
public class AppSignoutDialog extends BottomBaseDialog<AppSignoutDialog> {

    private OnConfirmListener mConfirmListener;
    private OnCancelListener mCancelListener;

    private AppSignoutDialogBinding binding;

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public AppSignoutDialog(Context context) {
        super(context);
    }

    /**
     * 设置点击回调
     *
     * @param listener listener
     * @return AppSignoutDialog
     */

    public AppSignoutDialog confirmDialog(OnConfirmListener listener) {
        // A null listener is allowed; confirm then just closes the dialog.
        mConfirmListener = listener;
        return this;
    }

    /**
     * 提示之前要执行的UI操作
     */
    @Override
    public void setUiBeforeShow() {
        widthScale(1f);
    }

    /**
     * 创建提示窗口
     *
     * @return View
     */
    @Override
    public View onCreateView() {
        binding = AppSignoutDialogBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    /**
     * 提示窗口创建完成，设置点击事件
     *
     * @param view view
     */
    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Cancel closes the dialog without calling any callback.
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.comfirm.setOnClickListener(v -> {
            // Dismisses first, so the listener runs after the dismiss call has been made.
            dismiss();
            if (mConfirmListener != null) {
                mConfirmListener.onConfirm();
            }
        });
    }
}

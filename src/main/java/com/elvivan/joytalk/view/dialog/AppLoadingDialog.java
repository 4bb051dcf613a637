package com.elvivan.joytalk.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.elvivan.joytalk.databinding.AppDialogLoadingBinding;

/**
 * Small centred progress dialog with an optional line of text under the spinner (app_dialog_loading).
 */
public class AppLoadingDialog extends Dialog {

    private AppDialogLoadingBinding binding;
    private CharSequence mText;

    public AppLoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = AppDialogLoadingBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        showText();
    }

    /**
     * Text under the spinner; empty hides the line. It may be set before or while showing.
     */
    public void setText(CharSequence text) {
        mText = text;
        showText();
    }

    private void showText() {
        if (binding == null) {
            return;
        }
        binding.tipTextView.setText(mText);
        binding.tipTextView.setVisibility(TextUtils.isEmpty(mText) ? View.GONE : View.VISIBLE);
    }
}

/*
 * Shows a centred text-entry dialog with a title, an input field and Save and Cancel buttons. The
 * setters only store the line count, length limit, title and initial text. show() applies them
 * after super.show() has run onCreate and inflated the binding. onCreate configures the window,
 * the back key and the two buttons. Save passes non-empty input to the ContentCallback and closes
 * the dialog, while Cancel and Back just close it.
 */
package com.elvivan.joytalk.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.databinding.AppEditTextDialogBinding;
import com.elvivan.joytalk.util.AppSystemHelper;
import com.elvivan.joytalk.util.AppToastHelper;
import com.elvivan.joytalk.util.UIHelper;

public class AppEditTextDialog extends Dialog {
    private int mLine = 1;
    private String mContent;
    private String mTitle;
    /**
     * A value of -1, or any value up to 0, means no length limit; show() installs a filter only
     * for positive values.
     */
    private int mMaxLength=-1;

    ContentCallback mContentCallback;

    AppEditTextDialogBinding binding;

    public void setLine(int line) {
        mLine = line;
    }

    public void setMaxLength(int maxLength) {
        this.mMaxLength = maxLength;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setContentCallback(ContentCallback callback) {
        mContentCallback = callback;
    }

    public AppEditTextDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before content is added, which is why this precedes
        // setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setWindowAnimations(R.style.Dialog_Alpha_Anim);
        // Asks for the soft keyboard whenever the window takes focus; show() also requests it
        // explicitly.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setCanceledOnTouchOutside(true);
        window.setGravity(Gravity.CENTER_VERTICAL);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding = AppEditTextDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        WindowManager.LayoutParams attributes = window.getAttributes();
        // Widens the dialog to the full screen width by editing the window's layout parameters in
        // place.
        attributes.width = (int) UIHelper.getScreenWidth();

        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true keeps the back event from the dialog's own back handling and
                // dismisses directly; every other key returns false and falls through.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = binding.etInput.getText().toString();
                // Empty input shows a toast and keeps the dialog open. Whitespace-only text counts
                // as non-empty and is passed on.
                if (TextUtils.isEmpty(s)) {
                    AppToastHelper.show("请输入内容");
                    return;
                }
                if (mContentCallback != null) {
                    mContentCallback.onContent(s);
                }
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // super.show() creates the dialog on first display, so binding is non-null only after this
        // call; every view update below depends on that order.
        super.show();
        binding.etInput.setLines(mLine);
        // For example, setMaxLength(10) installs LengthFilter(10), so typed or preset text is cut
        // at 10 characters. Nothing here removes the filter on later shows.
        if(mMaxLength>0){
            InputFilter[] filters={new InputFilter.LengthFilter(mMaxLength)};
            binding.etInput.setFilters(filters);
        }
        binding.tvTitle.setText(mTitle);
        // Set after the filter, so a preset text longer than the limit is truncated as well.
        binding.etInput.setText(mContent);
        binding.etInput.setFocusable(true);
        binding.etInput.setFocusableInTouchMode(true);
        binding.etInput.requestFocus();
        AppSystemHelper.showSoftKeyboard(getContext(), binding.etInput);
    }

    public interface ContentCallback {
        void onContent(String content);
    }
}

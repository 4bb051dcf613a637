/*
 * Shows a centered dialog with a title and a text field, and hands the entered text to a callback
 * when the user saves. The setters only store values in fields. onCreate sets up the window and
 * wires the back key, cancel and save. show copies the stored line count, length limit, title and
 * preset text into the views each time it is called. show calls super.show() first because
 * Dialog.show() runs onCreate on the first display, and that is where binding is created. Save
 * rejects empty input with a toast; otherwise it calls the callback if one is set and dismisses.
 */
package com.elvivan.joytalk.dialog;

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
    /**
     * Line count for the input field, applied on every show rather than once in onCreate.
     */
    private int mLine = 1;
    /**
     * -1 means no limit; show installs a LengthFilter only when this is above zero, so 0 also
     * leaves input unlimited.
     */
    private int mMaxLength = -1;
    private String mTitle;
    private String mContent;
    /**
     * Optional; save still dismisses when it is null.
     */
    ContentCallback mContentCallback;

    AppEditTextDialogBinding binding;

    public AppEditTextDialog(Context context) {
        super(context);
    }

    public void setLine(int line) {
        mLine = line;
    }

    public void setMaxLength(int maxLength) {
        mMaxLength = maxLength;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setContentCallback(ContentCallback contentCallback) {
        mContentCallback = contentCallback;
    }

    /**
     * AppEditTextTipDialog also uses this type for its result.
     */
    public interface ContentCallback {
        void onContent(String content);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setWindowAnimations(R.style.Dialog_Alpha_Anim);
        // Asks for the soft keyboard to be shown whenever the dialog window gains focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setCanceledOnTouchOutside(true);
        window.setGravity(Gravity.CENTER_VERTICAL);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding = AppEditTextDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) UIHelper.getScreenWidth();

        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Every back key event closes the dialog and is consumed by returning true; other
                // keys go to default handling.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = binding.etInput.getText().toString();
                // TextUtils.isEmpty only catches null or zero length, so input made only of
                // spaces, such as " ", is still sent.
                if (TextUtils.isEmpty(content)) {
                    AppToastHelper.show("请输入内容");
                    return;
                }
                if (mContentCallback != null) {
                    mContentCallback.onContent(content);
                }
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Applied here so that setters called between shows take effect on the next display.
        binding.etInput.setLines(mLine);
        // setFilters replaces any filters already on the field; once a limit has been set, a later
        // show with mMaxLength <= 0 keeps the earlier filter because nothing clears it.
        if (mMaxLength > 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(mMaxLength)};
            binding.etInput.setFilters(filters);
        }
        binding.tvTitle.setText(mTitle);
        // Overwrites whatever was typed during the previous showing; a null mContent shows an
        // empty field.
        binding.etInput.setText(mContent);
        binding.etInput.setFocusable(true);
        binding.etInput.setFocusableInTouchMode(true);
        binding.etInput.requestFocus();
        // Called after requestFocus so the keyboard opens for the focused input field.
        AppSystemHelper.showSoftKeyboard(getContext(), binding.etInput);
    }
}

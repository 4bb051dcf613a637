/*
 * Collects a line of comment text in a dialog pinned to the bottom of the screen over a
 * transparent background, and passes it to an OnClick callback. onCreate styles the window and
 * wires the send button and back key. show opens the dialog and, 200 ms later, focuses the input
 * and raises the soft keyboard. dismiss hides the keyboard before closing. Set the callback before
 * the user can press send: without one, the text is never delivered and the dialog stays open.
 */
package com.elvivan.joytalk.ui.feed.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.util.AppSystemHelper;
import com.elvivan.joytalk.util.AppToastHelper;
import com.elvivan.joytalk.util.UIHelper;

public class FeedCommentDialog extends Dialog {

    EditText mEditText;
    TextView mTvSend;

    /**
     * Receives the typed text. It may stay null, in which case send does nothing past the empty
     * check.
     */
    OnClick mOnClick;

    public FeedCommentDialog(Context context) {
        super(context, R.style.Dialog_Transparent);
    }

    public void setOnClick(OnClick onClick) {
        mOnClick = onClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because a window feature requested after content is
        // added makes Android throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setWindowAnimations(R.style.Dialog_Alpha_Anim);
        setCanceledOnTouchOutside(true);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setContentView(R.layout.feed_comment_dialog);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Widens the window's attributes to the screen width that UIHelper reports.
        layoutParams.width = (int) UIHelper.getScreenWidth();

        mEditText = findViewById(R.id.et_input);
        mTvSend = findViewById(R.id.tv_send);
        mTvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEditText.getText().toString();
                // Zero-length text shows a toast and keeps the dialog open. TextUtils.isEmpty does
                // not trim, so text made only of spaces passes.
                if (TextUtils.isEmpty(content)) {
                    AppToastHelper.show("请输入内容");
                    return;
                }
                // The dialog closes only after the callback has received the text, and only when a
                // callback is set.
                if (mOnClick != null) {
                    mOnClick.onClick(content);
                    dismiss();
                }
            }
        });

        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed and routed through the overridden dismiss, so the keyboard is
                // hidden before the window goes.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // The 200 ms delay gives the dialog time to appear before focus is requested. The
        // no-argument Handler binds to the calling thread's looper, so show must be called on a
        // thread that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mEditText.setFocusable(true);
                mEditText.setFocusableInTouchMode(true);
                mEditText.requestFocus();
                AppSystemHelper.showSoftKeyboard(getContext(), mEditText);
            }
        }, 200);
    }

    @Override
    public void dismiss() {
        // Send, back and an outside touch all pass through here, because cancel also ends in
        // dismiss.
        AppSystemHelper.hideSoftKeyboard(getContext(), mEditText);
        super.dismiss();
    }

    public interface OnClick {
        void onClick(String content);
    }


}

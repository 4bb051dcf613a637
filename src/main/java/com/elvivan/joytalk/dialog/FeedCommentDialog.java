/*
 * Bottom-anchored input dialog with a transparent background: the send button passes non-empty
 * text to the registered OnClick and closes the dialog, while empty text only shows a toast. show
 * opens the dialog and, 200 ms later, focuses the input and raises the soft keyboard; dismiss
 * hides the keyboard before closing, and the back key goes through that same dismiss. The views
 * are looked up in onCreate, which the first show triggers, so the delayed focus step and dismiss
 * rely on that having happened.
 */
package com.elvivan.joytalk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.util.AppSystemHelper;
import com.elvivan.joytalk.util.AppToastHelper;
import com.elvivan.joytalk.util.UIHelper;

public class FeedCommentDialog extends Dialog {

    public FeedCommentDialog(Context context) {
        super(context, R.style.Dialog_Transparent);
    }

    /**
     * Bound in onCreate, so it stays null until the dialog has been created; the delayed focus
     * task and dismiss both use it.
     */
    EditText mEditText;
    TextView mTvSend;
    OnClick mOnClick;

    public interface OnClick {
        void onClick(String content);
    }

    public void setOnClick(OnClick onClick) {
        mOnClick = onClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.Dialog_Alpha_Anim);
        this.setCanceledOnTouchOutside(true);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setContentView(R.layout.feed_comment_dialog);
        // Stretches the dialog to the full screen width reported by UIHelper.
        window.getAttributes().width = (int) UIHelper.getScreenWidth();
        mEditText = (EditText) this.findViewById(R.id.et_input);
        mTvSend = (TextView) this.findViewById(R.id.tv_send);
        mTvSend.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = mEditText.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    AppToastHelper.show("请输入内容");
                    return;
                }
                // Without a registered OnClick the text is not sent and the dialog is not closed.
                if (mOnClick != null) {
                    mOnClick.onClick(s);
                    dismiss();
                }
            }
        });
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                // Back is consumed here so it goes through the overridden dismiss and hides the
                // keyboard; other keys return false and get default handling.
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
        new Handler().postDelayed(new Runnable() {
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
        AppSystemHelper.hideSoftKeyboard(this.getContext(), mEditText);
        super.dismiss();
    }
}

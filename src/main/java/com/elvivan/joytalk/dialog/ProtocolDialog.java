/*
 * Shows a centred consent dialog whose text comes from a string resource, with two keyword titles
 * turned into taps that open pages in WebActivity. Agree and refuse both store the outcome through
 * AppConfig.setIsProtocolShow, notify the optional OnAction and dismiss. setUiBeforeShow narrows
 * the dialog to a fraction of the width.
 */
package com.elvivan.joytalk.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.AppConfig;
import com.elvivan.joytalk.databinding.SplashProtocolDialogBinding;
import com.elvivan.joytalk.ui.web.WebActivity;
import com.elvivan.joytalk.util.SpanableHelper;
import com.elvivan.joytalk.view.dialog.BaseDialog;

public class ProtocolDialog extends BaseDialog<ProtocolDialog> {

    /**
     * Read only at button-tap time; if it is left null, the buttons just store the choice and
     * dismiss.
     */
    public void setAction(OnAction action) {
        mAction = action;
    }

    public interface OnAction {
        void onAgree(boolean isAgree);
    }

    private OnAction mAction;
    SplashProtocolDialogBinding binding;

    public ProtocolDialog(Context context) {
        super(context);
    }


    @Override public View onCreateView() {
        binding = SplashProtocolDialogBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override public void onViewCreated(View inflate) {
        super.onViewCreated(inflate);
        // Spans are added to this mutable copy of the resource text. The keywords passed below are
        // the parts that become clickable, in the colour given.
        SpannableStringBuilder builder = new SpannableStringBuilder(mContext.getString(R.string.splash_protocol_tip));
        SpanableHelper.setKeyWordClickable(builder, "《用户协议》", Color.parseColor("#2B5EEF"),
            new ClickableSpan() {
                @Override public void onClick(View view) {
                    WebActivity.show(mContext,
                        "http://img.app.example/data/userAgree.html",
                        "用户协议");
                }

                // Overriding without calling super skips the default link styling, so the only
                // change made here is turning the underline off.
                @Override public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            });
        SpanableHelper.setKeyWordClickable(builder, "《隐私政策》", Color.parseColor("#2B5EEF"),
            new ClickableSpan() {
                @Override public void onClick(View view) {
                    WebActivity.show(mContext,
                        "http://img.app.example/data/secretAgree.html",
                        "隐私政策");
                }

                @Override public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            });
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan objects; without
        // it the keywords would not respond.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvContent.setText(builder);
        binding.tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The choice is stored before the callback runs, so the callback already sees the
                // saved value; refusing stores false the same way.
                AppConfig.setIsProtocolShow(true);
                if (mAction != null) {
                    mAction.onAgree(true);
                }
                dismiss();
            }
        });
        binding.tvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                AppConfig.setIsProtocolShow(false);
                if (mAction != null) {
                    mAction.onAgree(false);
                }
                dismiss();
            }
        });


    }

    @Override
    public void setUiBeforeShow() {
        // Sets the dialog to 0.85 of the width before it is shown.
        widthScale(0.85f);
    }
}

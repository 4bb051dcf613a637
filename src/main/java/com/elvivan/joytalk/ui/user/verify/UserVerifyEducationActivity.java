/*
 * Form for the first education-verification type: a single code is submitted through
 * viewModel.verifyEducation. The screen closes whenever mVerifyEducationLiveData emits. The type
 * dialog switches to UserVerifyEduAboardActivity when type 1 is picked, finishing this screen so
 * only one of the pair stays open. The tip text is built like the sibling screen's, with the
 * education URL opened in WebActivity.
 */
package com.elvivan.joytalk.ui.user.verify;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseViewModelActivity;
import com.elvivan.joytalk.databinding.UserVerifyEducationActivityBinding;
import com.elvivan.joytalk.ui.dialog.TypeDialog;
import com.elvivan.joytalk.ui.user.UserViewModel;
import com.elvivan.joytalk.ui.web.WebActivity;
import com.elvivan.joytalk.util.AppToastHelper;
import com.elvivan.joytalk.util.SpanableHelper;
import com.elvivan.joytalk.util.UIHelper;

public class UserVerifyEducationActivity extends BaseViewModelActivity<UserVerifyEducationActivityBinding, UserViewModel> {

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, UserVerifyEducationActivity.class));
        // No transition animation, so swapping with the sibling education screen looks in-place.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void initView() {
        super.initView();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.llAboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TypeDialog typeDialog = new TypeDialog(mActivity);
                typeDialog.setTypeClick(new TypeDialog.TypeClick() {
                    @Override
                    public void onTypeClick(TypeDialog.TypeData typeData) {
                        // Only type 1 acts; choosing any other type keeps this screen.
                        if (typeData.getType() == 1) {
                            UserVerifyEduAboardActivity.show(mActivity);
                            finish();
                        }
                    }
                });
                // The offset is converted from 80 dp to pixels for the anchor at llAboard.
                typeDialog.showVerifyEduType(binding.llAboard, UIHelper.dpToPx(80));
            }
        });

        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In this layout the code field is the view bound as etName.
                String code = binding.etName.getText().toString();
                // Only emptiness is checked; whitespace passes and goes to verifyEducation
                // unchanged.
                if (TextUtils.isEmpty(code)) {
                    AppToastHelper.show("请输入验证码");
                } else {
                    viewModel.verifyEducation(code);
                }
            }
        });

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(getString(R.string.verify_edu_tip));
        // Required for the ClickableSpan in the tip to respond to taps.
        binding.tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvTip.setText(SpanableHelper.setKeyWordClickable(stringBuilder, getString(R.string.verify_edu_url), getResources().getColor(R.color.app_primary_color), new ClickableSpan() {
            @Override
            public void onClick(View v) {
                WebActivity.show(mActivity, getString(R.string.verify_edu_url), "学历认证");
            }
        }));

    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);

        viewModel.mVerifyEducationLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // Closes regardless of whether the value is true or false.
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

    }
}

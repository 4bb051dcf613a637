/*
 * Form for the second education-verification type: the user enters a name and a certificate
 * number, which go to viewModel.verifyEduAboard. The screen closes on any emission of
 * mVerifyEducationLiveData. A type dialog lets the user switch to UserVerifyEducationActivity;
 * this screen then finishes, so the two screens replace each other rather than stacking. The tip
 * text carries a tappable link that opens the verification URL in WebActivity.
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
import com.elvivan.joytalk.databinding.UserVerifyAboardActivityBinding;
import com.elvivan.joytalk.ui.dialog.TypeDialog;
import com.elvivan.joytalk.ui.user.UserViewModel;
import com.elvivan.joytalk.ui.web.WebActivity;
import com.elvivan.joytalk.util.AppToastHelper;
import com.elvivan.joytalk.util.SpanableHelper;
import com.elvivan.joytalk.util.UIHelper;

public class UserVerifyEduAboardActivity extends BaseViewModelActivity<UserVerifyAboardActivityBinding, UserViewModel> {

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, UserVerifyEduAboardActivity.class));
        // Disabling the transition animation makes switching between the two education screens
        // look like an in-place change.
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
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = binding.etName.getText().toString();
                String number = binding.etNumber.getText().toString();
                // Name is checked before number, so only the first empty field is toasted;
                // TextUtils.isEmpty rejects only null or zero length, so whitespace passes.
                if (TextUtils.isEmpty(name)) {
                    AppToastHelper.show("请输入认证人姓名");
                } else if (TextUtils.isEmpty(number)) {
                    AppToastHelper.show("请输入认证书编号");
                } else {
                    viewModel.verifyEduAboard(name, number);
                }
            }
        });

        binding.llAboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TypeDialog typeDialog = new TypeDialog(mActivity);
                typeDialog.setTypeClick(new TypeDialog.TypeClick() {
                    @Override
                    public void onTypeClick(TypeDialog.TypeData typeData) {
                        // Only type 0 acts; any other selection leaves this screen open.
                        if (typeData.getType() == 0) {
                            UserVerifyEducationActivity.show(mActivity);
                            finish();
                        }
                    }
                });
                // The 80 dp value is converted to pixels before it is passed to the dialog.
                typeDialog.showVerifyEduType(binding.llAboard, UIHelper.dpToPx(80));
            }
        });

        // The URL string is passed both as the keyword within the tip text and as the page
        // WebActivity loads.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(getString(R.string.verify_edu_aboard_tip));
        // A TextView needs LinkMovementMethod for a ClickableSpan to receive taps.
        binding.tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvTip.setText(SpanableHelper.setKeyWordClickable(stringBuilder, getString(R.string.verify_edu_aboard_url), getResources().getColor(R.color.app_primary_color), new ClickableSpan() {
            @Override
            public void onClick(View v) {
                WebActivity.show(mActivity, getString(R.string.verify_edu_aboard_url), "学历认证");
            }
        }));

    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);

        viewModel.mVerifyEducationLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // Finishes on any emitted value, true or false.
                finish();
            }
        });
    }
}

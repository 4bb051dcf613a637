/*
 * Runs the same ID check as the plain verification screen, with extra gating. The submit button is
 * enabled only while both fields hold text, the back key is swallowed, and a skip button records a
 * flag in AppAccountHelper and closes the screen. Success and failure results both go to
 * postIDVerifyResult, and any other result only shows a toast. Whatever postIDVerifyResultLiveData
 * then emits opens the result screen and finishes this one.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.elvivan.joytalk.base.BaseActivity;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.base.type.DialogAction;
import com.elvivan.joytalk.data.VerifyResultBean;
import com.elvivan.joytalk.databinding.UserVerifyIdLoginActivityBinding;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppToastHelper;
import com.elvivan.joytalk.util.EventUtils;
import com.elvivan.joytalk.util.face.AppFaceHelper;

public class UserVerifyIDLoginActivity extends BaseVMActivity<UserVerifyIdLoginActivityBinding, UserViewModel> implements TextWatcher {
    public static void show(Context context) {
        context.startActivity(new Intent(context, UserVerifyIDLoginActivity.class));
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initView() {
        super.initView();

        // The back key is consumed in onKeyDown, so this button and a posted result are the only
        // ways off the screen.
        binding.skip.setOnClickListener(v -> {
            AppAccountHelper.get().setSkipRealName(true);
            finish();
        });

        // One watcher instance is attached to both fields, and afterTextChanged re-reads both, so
        // it does not matter which field changed.
        binding.etId.addTextChangedListener(this);
        binding.etName.addTextChangedListener(this);

        binding.tvSubmit.setOnClickListener(v -> {
            String id = binding.etId.getText().toString();
            String name = binding.etName.getText().toString();

            viewModel.getDialogActionMutableLiveData().setValue(DialogAction.SHOW);
            AppFaceHelper.getInstance().checkId(mActivity, name, id, new AppFaceHelper.IDAuthCallback() {
                @Override
                public void onIDAuth(AppFaceHelper.RESULT result, String token, String error_code, String msg) {
                    // The dialog is closed as soon as the callback arrives, whatever the result.
                    // The observer in initLife also sends DISMISS.
                    viewModel.getDialogActionMutableLiveData().setValue(DialogAction.DISMISS);
                    // Unlike the other verification screen, VERIFY_FAIL is also sent on through
                    // postIDVerifyResult. Any other RESULT value shows a toast and leaves the user
                    // here to retry.
                    if (result == AppFaceHelper.RESULT.VERIFY_SUCCESS || result == AppFaceHelper.RESULT.VERIFY_FAIL) {
                        viewModel.postIDVerifyResult(token, error_code, msg);
                    } else {
                        AppToastHelper.show("认证失败");
                    }
                }
            });


        });

    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        viewModel.postIDVerifyResultLiveData.observe(this, new Observer<VerifyResultBean>() {
            @Override
            public void onChanged(VerifyResultBean verifyResultBean) {
                viewModel.getDialogActionMutableLiveData().setValue(DialogAction.DISMISS);
                UserVerifyResultActivity.show(UserVerifyIDLoginActivity.this, verifyResultBean);
                if (verifyResultBean.isSuccess()) {
                    //注册页面 实名认证页面
                    EventUtils.event(EventUtils.EventEnum.EVENT_USER_REGISTER_NAME_VERIFICATION_PAGE);
                }
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the back key as handled, so the activity does not close. All other
        // keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Whitespace counts as text because TextUtils.isEmpty only checks length. For example, name
     * "A" with an empty ID greys the button and disables it, and once the ID has any character,
     * the button turns to the enabled colour and becomes clickable.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String name = binding.etName.getText().toString();
        String id = binding.etId.getText().toString();
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(id)) {
            binding.tvSubmit.getDelegate().setBackgroundColor(Color.parseColor("#4CC6BD"));
            binding.tvSubmit.setEnabled(true);
        } else {
            binding.tvSubmit.getDelegate().setBackgroundColor(Color.parseColor("#E9E9E9"));
            binding.tvSubmit.setEnabled(false);
        }
    }
}

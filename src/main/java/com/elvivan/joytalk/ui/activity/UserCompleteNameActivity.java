/*
 * Collects a nickname from a text field as one profile step and saves it. Each text change copies
 * the text into mCompleteData and enables submit once it has at least two characters. Submit calls
 * editUserInfo, the edit result triggers getUserInfo, and the next "user_info" bus event finishes
 * the screen.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.base.I.SimpleTextListener;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.UserCompleteNameViewBinding;
import com.elvivan.joytalk.ui.vm.UserViewModel;

public class UserCompleteNameActivity extends BaseVMActivity<UserCompleteNameViewBinding, UserViewModel> {
    public static void show(Context context) {
        Intent intent = new Intent(context, UserCompleteNameActivity.class);
        context.startActivity(intent);
    }

    private UserInfoData mCompleteData = new UserInfoData();

    @Override
    protected void initView() {
        super.initView();
        binding.etName.addTextChangedListener(new SimpleTextListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The nickname is copied on every change, so submit always sends the field's
                // current text.
                mCompleteData.setNickName(s.toString());
                // Requires at least two characters: "A" leaves submit disabled, while "Al" enables
                // it.
                binding.tvSubmit.setEnabled(binding.etName.getText().length() > 1);
            }
        });

        binding.tvSubmit.setOnClickListener(view -> {
            if (binding.tvSubmit.isEnabled()) {
                // The enabled check mirrors the length rule, so a press is ignored while the name
                // is shorter than two characters.
                viewModel.editUserInfo(mCompleteData);
            }
        });
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        viewModel.mEditUserInfoLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A completed edit only triggers a reload; closing waits for the reloaded info.
                viewModel.getUserInfo();
            }
        });
        LiveEventBus.get("user_info", UserInfoData.class).observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                // Any "user_info" event on the bus closes the screen, whatever its payload.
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
        // Returning true consumes the back key, so it does not close this step.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

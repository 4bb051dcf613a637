/*
 * Runs a profile-completion step where the user picks a gender. Two tiles act as a single choice:
 * tapping one highlights it, dims the other, records the gender and enables submit. Submit refuses
 * to send until a gender has been set, then sends it through editUserInfo. Once the edit succeeds,
 * the screen re-fetches user info, and the "user_info" event logs analytics and closes the screen.
 * The back key is consumed.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.UserCompleteGenderViewBinding;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.elvivan.joytalk.util.AppToastHelper;
import com.elvivan.joytalk.util.EventUtils;

public class UserCompleteGenderActivity extends BaseVMActivity<UserCompleteGenderViewBinding, UserViewModel> {

    /**
     * Only the gender field is set here. Submit checks it for null to detect that no tile was
     * tapped yet.
     */
    private UserInfoData mCompleteData = new UserInfoData();

    public static void show(Context context) {
        context.startActivity(new Intent(context, UserCompleteGenderActivity.class));
    }

    @Override
    protected void initView() {
        super.initView();
        binding.ivMale.setOnClickListener(v -> {
            // The selected tile gets the full color and the other gets the same color with alpha
            // 0x54, which is 84 of 255 or about 33% opacity.
            binding.ivMale.getDelegate().setBackgroundColor(Color.parseColor("#4CC6BD"));
            binding.ivMalev.setTextColor(Color.parseColor("#333333"));

            binding.ivFemale.getDelegate().setBackgroundColor(Color.parseColor("#544CC6BD"));
            binding.ivFemalev.setTextColor(Color.parseColor("#666666"));
            binding.tvSubmit.setEnabled(true);
            // The male tile stores 1 and the female tile stores 0. Tapping the other tile
            // overwrites the value.
            mCompleteData.setGender(1);
        });

        binding.ivFemale.setOnClickListener(v -> {
            binding.ivMale.getDelegate().setBackgroundColor(Color.parseColor("#544CC6BD"));
            binding.ivMalev.setTextColor(Color.parseColor("#666666"));

            binding.ivFemale.getDelegate().setBackgroundColor(Color.parseColor("#4CC6BD"));
            binding.ivFemalev.setTextColor(Color.parseColor("#333333"));
            binding.tvSubmit.setEnabled(true);
            mCompleteData.setGender(0);
        });

        binding.tvSubmit.setOnClickListener(v -> {
            // Blocks a submit sent before any tile has been tapped and shows a toast instead.
            if (mCompleteData.getGender() == null) {
                AppToastHelper.show("请选择性别");
                return;
            }

            viewModel.editUserInfo(mCompleteData);
        });
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);

        viewModel.mEditUserInfoLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A successful edit triggers a profile fetch. The refreshed profile is expected to
                // arrive on the "user_info" bus event.
                viewModel.getUserInfo();
            }
        });

        LiveEventBus.get("user_info", UserInfoData.class).observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData completeData) {
                // The analytics event is logged before finish, on each "user_info" event this
                // observer receives.
                EventUtils.event(EventUtils.EventEnum.EVENT_USER_EDIT_GENDER_PAGE);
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
        // Back is consumed, so the "user_info" observer is the only way this screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}

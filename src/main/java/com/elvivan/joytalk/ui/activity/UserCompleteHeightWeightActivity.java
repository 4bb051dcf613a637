/*
 * Collects height and weight with two slider bars as one step of filling in the profile, then
 * saves them. Submit copies both pin values into mCompleteData and calls editUserInfo. A finished
 * edit triggers getUserInfo, and the next "user_info" event on LiveEventBus finishes the activity.
 * The back key does not close the screen; it leaves only through that chain.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.UserCompleteHeightWeightBinding;
import com.elvivan.joytalk.ui.vm.UserViewModel;

public class UserCompleteHeightWeightActivity extends BaseVMActivity<UserCompleteHeightWeightBinding, UserViewModel> {
    public static void show(Context context) {
        Intent intent = new Intent(context, UserCompleteHeightWeightActivity.class);
        context.startActivity(intent);
    }

    /**
     * A fresh UserInfoData that carries only the height and weight set here; every other field
     * stays as a new instance leaves it.
     */
    private UserInfoData mCompleteData = new UserInfoData();

    @Override
    protected void initView() {
        super.initView();
        // Height runs from 140 to 240 cm and starts at 170; the formatter only appends the unit to
        // the shown label.
        binding.heightBar.setTickStart(140F);
        binding.heightBar.setTickEnd(240F);
        binding.heightBar.setFormatter(value -> value + "cm");
        binding.heightBar.setSeekPinByValue(170F);

        // Weight runs from 30 to 180 kg and starts at 50.
        binding.weightBar.setTickStart(30F);
        binding.weightBar.setTickEnd(180F);
        binding.weightBar.setFormatter(value -> value + "kg");
        binding.weightBar.setSeekPinByValue(50F);

        binding.tvSubmit.setOnClickListener(view -> {
            // Nothing in this class changes the enabled state, so this check follows whatever
            // state the layout gives the button.
            if (binding.tvSubmit.isEnabled()) {
                // The values are read at click time, so the pin positions at the moment of
                // pressing are what get sent.
                mCompleteData.setHeight(binding.heightBar.getRightPinValue());
                mCompleteData.setWeight(binding.weightBar.getRightPinValue());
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
                // A completed edit only triggers a reload; closing waits for the reloaded info to
                // arrive on the bus.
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
        // Returning true consumes the back key before the default handling that would finish the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

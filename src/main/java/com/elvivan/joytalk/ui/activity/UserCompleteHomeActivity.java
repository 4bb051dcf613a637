/*
 * Collects two cities, the register city and the current city, through area-picker dialogs as one
 * profile step, then saves them. Each pick writes the city name to its text view and the name plus
 * city code to mCompleteData. checkSubmit enables the submit button once both views hold text.
 * Submitting calls editUserInfo, a finished edit triggers getUserInfo, and the next "user_info"
 * bus event finishes the screen.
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
import com.elvivan.joytalk.databinding.UserCompleteHomeBinding;
import com.elvivan.joytalk.dialog.PickAreaDialog;
import com.elvivan.joytalk.ui.vm.UserViewModel;

public class UserCompleteHomeActivity extends BaseVMActivity<UserCompleteHomeBinding, UserViewModel> {
    public static void show(Context context) {
        Intent intent = new Intent(context, UserCompleteHomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Holds only the two cities and their codes picked on this screen.
     */
    private UserInfoData mCompleteData = new UserInfoData();

    @Override
    protected void initView() {
        super.initView();

        binding.tvSubmit.setOnClickListener(view -> {
            if (binding.tvSubmit.isEnabled()) {
                // Sends whatever the last picks stored; a later pick for the same field overwrites
                // both name and code.
                viewModel.editUserInfo(mCompleteData);
            }
        });

        binding.tvRegisterCity.setOnClickListener(view -> {
            // The view's text is empty before the first pick and holds the last chosen city name
            // after it; that text is handed to the dialog's city(...) call.
            String provinceName = binding.tvRegisterCity.getText().toString();
            new PickAreaDialog(mActivity, "户籍地").city(provinceName)
                    .setAreaListener((province, city, area) -> {
                        // The text view and the data are updated from the same pick, so
                        // checkSubmit's test on the views matches what submit sends.
                        binding.tvRegisterCity.setText(city.getName());
                        mCompleteData.setRegisterCity(city.getName());
                        mCompleteData.setRegisterCityCode(city.getCityCode());
                        checkSubmit();
                    }).show();
        });

        binding.tvCity.setOnClickListener(view -> {
            String provinceName = binding.tvCity.getText().toString();
            new PickAreaDialog(mActivity, "现居地").city(provinceName)
                    .setAreaListener((province, city, area) -> {
                        // Same flow as the register city, but writing setCity and setCityCode.
                        binding.tvCity.setText(city.getName());
                        mCompleteData.setCity(city.getName());
                        mCompleteData.setCityCode(city.getCityCode());
                        checkSubmit();
                    }).show();
        });
    }

    /**
     * Enabled only when both city views hold at least one character. For example, a picked
     * register city with the current city still empty keeps submit disabled.
     */
    private void checkSubmit() {
        if (binding.tvRegisterCity.getText().length() > 0
                && binding.tvCity.getText().length() > 0) {
            binding.tvSubmit.setEnabled(true);
        } else {
            binding.tvSubmit.setEnabled(false);
        }
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        viewModel.mEditUserInfoLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A completed edit only triggers a reload; the screen closes when the reloaded
                // info is posted.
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
        // Returning true consumes the back key, so it does not reach the default handling that
        // would close this step.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

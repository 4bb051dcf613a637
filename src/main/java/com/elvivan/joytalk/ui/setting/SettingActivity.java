/*
 * Builds the settings screen. initView reads the account info once into mUserInfo and wires rows
 * to several actions: changing the mobile number for a result, the block list, system notification
 * settings, account deletion after a confirm dialog, and logout. Account deletion goes through
 * UserViewModel. When its mLogoutLiveData emits, the local session is ended. onActivityResult
 * writes a changed mobile number back into mUserInfo.
 */
package com.elvivan.joytalk.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.elvivan.joytalk.base.BaseViewModelActivity;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.SettingActivityBinding;
import com.elvivan.joytalk.ui.dialog.AppConfirmDialog;
import com.elvivan.joytalk.ui.user.UserViewModel;
import com.elvivan.joytalk.ui.user.activity.UserBlockListActivity;
import com.elvivan.joytalk.ui.user.activity.UserModifyMobileActivity;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppSystemHelper;
import com.elvivan.joytalk.util.AppToastHelper;

/**
 * 设置页面
 */
public class SettingActivity extends BaseViewModelActivity<SettingActivityBinding, UserViewModel> {
    /**
     * This request code ties the mobile-change screen's result to the branch in onActivityResult.
     */
    private final static int REQUEST_MOBILE_CODE = 2;

    /**
     * A snapshot of the account info taken in initView. Only its mobile number is updated
     * afterward, by onActivityResult.
     */
    private UserInfoData mUserInfo;

    public static void show(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void initView() {
        super.initView();
        mUserInfo = AppAccountHelper.get().getAccountInfo();

        binding.settingMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current number is passed in; the new number comes back in the "phone" extra
                // under REQUEST_MOBILE_CODE.
                UserModifyMobileActivity.showUpdateMobile(mActivity, mUserInfo.getMobileNumber(), REQUEST_MOBILE_CODE);
            }
        });
        binding.settingDestroy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AppConfirmDialog(mActivity)
                        .title("提示")
                        .content("确定注销账号吗？")
                        .listener(new AppConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The delete request runs only after confirmation; its outcome
                                // reaches this screen through mLogoutLiveData.
                                viewModel.deleteAccount();
                            }
                        })
                        .show();
            }
        });
        binding.settingPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSystemHelper.gotoNotificationSetting(mActivity);
            }
        });
        binding.settingBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserBlockListActivity.show(mActivity);
            }
        });
        binding.tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This ends the session locally through AppAccountHelper; no view model call is
                // made from this button.
                AppAccountHelper.get().logout();
            }
        });
        binding.settingCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppToastHelper.show("已完成");
            }
        });
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);

        // When the view model emits here, the local session is ended the same way the logout
        // button does.
        viewModel.mLogoutLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                AppAccountHelper.get().logout();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results other than RESULT_OK are ignored, so a cancelled mobile change leaves mUserInfo
        // untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_MOBILE_CODE) {
            // Storing the returned number means the next tap on the mobile row passes the new
            // number.
            String phone = intent.getStringExtra("phone");
            mUserInfo.setMobileNumber(phone);
        }
    }
}

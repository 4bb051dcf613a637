/*
 * Settings screen that edits the signed-in user's account and local app preferences. It loads the
 * account info once into mUserInfo. The two VIP switches change flags on that object and send the
 * whole object to UserViewModel.editUserInfo, and onActivityResult writes a changed mobile number
 * into it. Other rows open other screens, clear the image disk cache, toggle a locally stored
 * preference, or ask for confirmation before logging out or deleting the account. A deletion
 * reported through mLogoutLiveData ends in the same logout call that the logout row makes.
 */
package com.elvivan.joytalk.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.SettingActivityBinding;
import com.elvivan.joytalk.dialog.AppSignoutDialog;
import com.elvivan.joytalk.dialog.base.DialogComfrim;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppConfigHelper;
import com.elvivan.joytalk.util.AppSystemHelper;
import com.elvivan.joytalk.util.GlideCacheUtil;

public class SettingActivity extends BaseVMActivity<SettingActivityBinding, UserViewModel> {

    /**
     * The one in-memory copy of the account info, shared by the switch callbacks and
     * onActivityResult; every change is made in place on this object.
     */
    private UserInfoData mUserInfo;

    public static void show(Context context) {
        Intent i = new Intent(context, SettingActivity.class);
        context.startActivity(i);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initView() {
        super.initView();
        mUserInfo = AppAccountHelper.get().getAccountInfo();
        //判断是否是会员
        if (mUserInfo.getIsVip()) {
            binding.vipSetting.setVisibility(View.VISIBLE);
        } else {
            binding.vipSetting.setVisibility(View.GONE);
        }
        //隐藏vip标识
        binding.vipStatusButton.setChecked(mUserInfo.getHiddenMemberSign(), true, true);
        binding.vipStatusButton.setOnCheckedChangeCallback((b, view) -> {
            // The whole user info object is sent, so any earlier in-place change, such as the
            // other switch's flag, goes along with this one.
            mUserInfo.setHiddenMemberSign(b);
            viewModel.editUserInfo(mUserInfo);
        });
        //隐藏活跃信息
        binding.vipTagButton.setChecked(mUserInfo.getHiddenActiveStatus(), true, true);
        binding.vipTagButton.setOnCheckedChangeCallback((b, view) -> {
            mUserInfo.setHiddenActiveStatus(b);
            viewModel.editUserInfo(mUserInfo);
        });
        //缓存
        binding.cacheSize.setText(GlideCacheUtil.getInstance().getCacheSize(this));

        //修改手机号
        binding.settingMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The REQUEST_MOBILE_CODE value sends the result of that screen back to
                // onActivityResult.
                UserModifyMobileActivity.showUpdateMobile(mActivity,mUserInfo.getMobileNumber(),REQUEST_MOBILE_CODE);
            }
        });
        //注销
        binding.settingDestroy.setOnClickListener(new View.OnClickListener() {
            // Deletion starts only from the sign-out dialog's confirm callback; its completion is
            // handled by the mLogoutLiveData observer in initLife.
            @Override
            public void onClick(View v) {
                //确认弹框
                new AppSignoutDialog(mActivity)
                        .confirmDialog(() -> {
                    //删除账号
                    viewModel.deleteAccount();
                        }).show();
            }
        });
        //消息推送
        binding.settingPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppSystemHelper.gotoNotificationSetting(mActivity);
            }
        });
        //黑名单
        binding.settingBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserBlockListActivity.show(mActivity);
            }
        });
        //退出
        binding.tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示对话框
                DialogComfrim dialogComfrim = new DialogComfrim(mActivity);
                // Logout runs only from the OK listener.
                dialogComfrim.setTitle("系统提示")
                        .setDesc("确定要退出登录吗")
                        .setOkClickListener(v1 -> AppAccountHelper.get().logout())
                        .show();
            }
        });
        //缓存
        binding.settingCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlideCacheUtil.getInstance().clearImageDiskCache(new GlideCacheUtil.CleanCacheListener() {
                    @Override
                    public void start() {
                        binding.progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void finish() {
                        // Sets the label to "0MB" directly instead of measuring the cache again.
                        binding.progressBar.setVisibility(View.GONE);
                        binding.cacheSize.setText("0MB");
                    }
                });
            }
        });
        // The preference defaults to true when nothing is stored yet; each toggle writes the new
        // value back under the same key, with no view model call.
        boolean individuality = AppConfigHelper.getValue("individuality", true);
        binding.individuality.setCheckButton(individuality, (b, view) -> AppConfigHelper.setValue("individuality", b));
    }

    @Override
    protected void initLife(Lifecycle registry) {
        super.initLife(registry);
        // A value arrives here after viewModel.deleteAccount; the response string is ignored and
        // the user is logged out.
        viewModel.mLogoutLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String response) {
                AppAccountHelper.get().logout();
            }
        });
        viewModel.mEditUserInfoLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String response) {

            }
        });
    }

    /**
     * Request code passed when opening the mobile-change screen and matched in onActivityResult.
     */
    private static final int REQUEST_MOBILE_CODE = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave mUserInfo unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_MOBILE_CODE) {
            // The new number comes back in the "phone" extra and updates only the in-memory copy
            // held here.
            String username = data.getStringExtra("phone");
            mUserInfo.setMobileNumber(username);
        }
    }
}

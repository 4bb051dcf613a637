/*
 * Shows an about screen whose rows open two web pages in WebActivity, show the installed version
 * name and start an update check. Tapping the version row asks HomeViewModel to check for updates.
 * The result comes back through its mCheckUpdateLiveData, which initLife observes, and each value
 * opens an AppUpdateDialog. The observer is bound to this activity's lifecycle, so LiveData only
 * delivers results while the activity is at least started.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.elvivan.joytalk.base.BaseActivity;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.data.CheckUpdateData;
import com.elvivan.joytalk.databinding.AboutUsActivityBinding;
import com.elvivan.joytalk.dialog.AppUpdateDialog;
import com.elvivan.joytalk.ui.vm.HomeViewModel;
import com.elvivan.joytalk.ui.web.WebActivity;
import com.elvivan.joytalk.util.AppSystemHelper;

public class AboutUsActivity extends BaseVMActivity<AboutUsActivityBinding, HomeViewModel> {
    /**
     * Static launcher; the activity needs no extras.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.settingUserProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.show(mActivity, "http://img.appsite.example/data/userAgree.html", "用户协议");
            }
        });
        binding.settingPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.show(mActivity, "http://img.appsite.example/data/secretAgree.html", "隐私政策");
            }
        });
        // The subtitle is the version name with a "v" prefix, so a version name of 1.2.0 shows as
        // v1.2.0.
        binding.settingVersion.setSubTitle("v" + AppSystemHelper.getVersionName(mActivity));
        binding.settingVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.checkUpdate();
            }
        });
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        // A new dialog is built for each value the check posts, with that value as its update
        // data.
        viewModel.mCheckUpdateLiveData.observe(this, new Observer<CheckUpdateData>() {
            @Override
            public void onChanged(CheckUpdateData checkUpdateData) {
                new AppUpdateDialog(mActivity).setUpdateData(checkUpdateData).show();
            }
        });
    }
}

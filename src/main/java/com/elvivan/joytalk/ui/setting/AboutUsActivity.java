/*
 * Shows the about screen. It wires rows to an in-app chat, to two web pages and to a version
 * display. Tapping the version row asks the shared HomeViewModel to check for an update. Whenever
 * mCheckUpdateLiveData emits, a confirm dialog shows the new version and its notes, and its
 * confirm action opens the app's store listing.
 */
package com.elvivan.joytalk.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.elvivan.joytalk.base.BaseViewModelActivity;
import com.elvivan.joytalk.data.CheckUpdateData;
import com.elvivan.joytalk.databinding.AboutUsActivityBinding;
import com.elvivan.joytalk.ui.dialog.AppConfirmDialog;
import com.elvivan.joytalk.ui.im.IMChatActivity;
import com.elvivan.joytalk.ui.main.home.HomeViewModel;
import com.elvivan.joytalk.ui.web.WebActivity;
import com.elvivan.joytalk.util.AppSystemHelper;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseViewModelActivity<AboutUsActivityBinding, HomeViewModel> {
    /**
     * Starts the screen from the given context; no extras are passed.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }


    @Override
    protected void initView() {
        super.initView();

        // Opens a chat with a fixed peer id and the title shown in the call; the meaning of the
        // boolean flag belongs to IMChatActivity.
        binding.llContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMChatActivity.show(mActivity, "1437413210046070784", "客服", false);
            }
        });

        binding.settingUserProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both agreement rows open WebActivity with a fixed page URL and a page title.
                WebActivity.show(mActivity, "http://img.appserver.example/data/userAgree.html", "用户协议");
            }
        });
        binding.settingPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.show(mActivity, "http://img.appserver.example/data/secretAgree.html", "隐私政策");
            }
        });
        // The subtitle is "v" plus the installed version name, so a version name of 1.2.0 shows as
        // "v1.2.0".
        binding.settingVersion.setSubTitle("v" + AppSystemHelper.getVersionName(mActivity));
        binding.settingVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result arrives later through mCheckUpdateLiveData, observed in initLife, so
                // this tap shows a dialog only when that live data emits.
                viewModel.checkUpdate();
            }
        });
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        // The observer is tied to this activity's lifecycle. Each emission builds and shows a new
        // dialog from that emission's outVersion and updateContent.
        viewModel.mCheckUpdateLiveData.observe(this, new Observer<CheckUpdateData>() {
            @Override
            public void onChanged(CheckUpdateData checkUpdateData) {
                AppConfirmDialog appConfirmDialog = new AppConfirmDialog(mActivity)
                        .title(checkUpdateData.getOutVersion() + "版本更新啦！")
                        .content(checkUpdateData.getUpdateContent())
                        .cancelText("以后再说", new AppConfirmDialog.OnCancelListener() {
                            @Override
                            public void onCancel() {
                            }
                        })
                        .confirmText("立即更新", new AppConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // 去Google Play更新
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("market://details?id=" + mActivity.getPackageName()));
                                if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                                    startActivity(intent);
                                } else {
                                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + mActivity.getPackageName()));
                                    if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                                        startActivity(intent);
                                    }
                                }
                            }
                        });

                appConfirmDialog.show();
            }
        });
    }
}

/*
 * Verification center with three steps (identity, head photo and education), each with a status
 * label drawn by updateDataView from the current account info. The steps are gated in order: the
 * head check needs an avatar and a passed identity check, and education needs both identity and
 * photo. The head check runs the face helper from this screen, and its outcome reaches the result
 * screen through postIDVerifyResultLiveData. Status redraws when a "user_info" event delivers new
 * account data, and initData asks the view model for it at startup.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.base.BaseActivity;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.base.type.DialogAction;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.data.VerifyResultBean;
import com.elvivan.joytalk.databinding.UserVerifyActivityBinding;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppToastHelper;
import com.elvivan.joytalk.util.EventUtils;
import com.elvivan.joytalk.util.UIHelper;
import com.elvivan.joytalk.util.face.AppFaceHelper;

/**
 * 用户信息认证
 */
public class UserVerifyActivity extends BaseVMActivity<UserVerifyActivityBinding, UserViewModel> {
    // 用户信息
    UserInfoData mUserInfo;


    public static void show(Context context) {
        Intent it = new Intent(context, UserVerifyActivity.class);
        context.startActivity(it);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initView() {
        super.initView();
        // Moves the back button down by the status bar height so it sits below the status bar.
        ConstraintLayout.LayoutParams titleBarLp = (ConstraintLayout.LayoutParams) binding.ivBack.getLayoutParams();
        titleBarLp.topMargin = UIHelper.getStatusBarHeight(this);
        binding.ivBack.setLayoutParams(titleBarLp);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // mUserInfo has to be set before updateDataView and the click handlers, which read it
        // directly.
        mUserInfo = AppAccountHelper.get().getAccountInfo();
        updateDataView();
        binding.llIdVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the identity check has passed, the row does nothing.
                if (mUserInfo.getIdentifyIdCard()) return;
                UserVerifyIDActivity.show(mActivity);
            }
        });
        binding.llHeadVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserInfo.getIdentifyPhoto()) return;

                // The avatar is read from AppAccountHelper's current account rather than from
                // mUserInfo. Without an avatar the user is sent to upload one first.
                if (TextUtils.isEmpty(AppAccountHelper.get().getAccountInfo().getHeadPic())) {
                    AppToastHelper.show("请先上传头像");
                    // 跳去上传头像
                    UserCompleteAvatarActivity.show(mActivity);
                    return;
                }
                if (!mUserInfo.getIdentifyIdCard()) {
                    AppToastHelper.show("请先进行实名认证");
                    return;
                }

                // The loading dialog shown here is dismissed in the postIDVerifyResultLiveData
                // observer.
                viewModel.getDialogActionMutableLiveData().setValue(DialogAction.SHOW);
                AppFaceHelper.getInstance().checkHead(mActivity, new AppFaceHelper.OnlyFaceAuthCallback() {
                    @Override
                    public void onFaceAuth(AppFaceHelper.RESULT result, String cert, String transCode, String imageUrl) {
                        if (result == AppFaceHelper.RESULT.VERIFY_SUCCESS) {
                            viewModel.postIDVerifyResult(cert, transCode, imageUrl);
                        } else {
                            // Any non-success result sets a VerifyResultBean with success false
                            // directly, so the same observer closes the dialog and shows the
                            // failed result.
                            viewModel.postIDVerifyResultLiveData.setValue(new VerifyResultBean(transCode, imageUrl, false));
                        }
                    }
                });
            }
        });
        binding.llEducateVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mUserInfo.getIdentifyIdCard()) {
                    AppToastHelper.show("请先进行实名认证");
                    return;
                }
                if (!mUserInfo.getIdentifyPhoto()) {
                    AppToastHelper.show("请先进行头像认证");
                    return;
                }

                // Only a pending review blocks the row here; an already verified education can
                // still be resubmitted from the education screen.
                if (mUserInfo.getIdentifyEducationVerifying()) return;
                UserVerifyEduActivity.show(mActivity);
            }
        });
    }

    /**
     * The identity and photo rows switch between a grey "已认证" style and a white-on-teal "立即认证"
     * style; the education row changes only its text.
     */
    private void updateDataView() {
        if (mUserInfo.getIdentifyIdCard()) {
            binding.tvIdTo.setTextColor(Color.parseColor("#6C6C6C"));
            binding.tvIdTo.setText("已认证");
            binding.tvIdTo.getDelegate().setBackgroundColor(Color.parseColor("#F2F2F2"));
        } else {
            binding.tvIdTo.setTextColor(Color.WHITE);
            binding.tvIdTo.setText("立即认证");
            binding.tvIdTo.getDelegate().setBackgroundColor(Color.parseColor("#4CC6BD"));
        }

        if (mUserInfo.getIdentifyPhoto()) {
            binding.tvHeadTo.setTextColor(Color.parseColor("#6C6C6C"));
            binding.tvHeadTo.setText("已认证");
            binding.tvHeadTo.getDelegate().setBackgroundColor(Color.parseColor("#F2F2F2"));
        } else {
            binding.tvHeadTo.setTextColor(Color.WHITE);
            binding.tvHeadTo.setText("立即认证");
            binding.tvHeadTo.getDelegate().setBackgroundColor(Color.parseColor("#4CC6BD"));
        }

        // A passed education check wins over the review flag. Otherwise a pending review shows
        // "审核中", and anything else shows "立即认证".
        if (mUserInfo.getIdentifyEducation()) {
            binding.tvEducateTo.setText("更新认证");
        } else {
            if (mUserInfo.getIdentifyEducationVerifying()) {
                binding.tvEducateTo.setText("审核中");
            } else {
                binding.tvEducateTo.setText("立即认证");
            }
        }
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        // Replaces mUserInfo with the event's data and redraws, so the click handler gates also
        // see the new state.
        LiveEventBus.get("user_info", UserInfoData.class).observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                mUserInfo = userInfoData;
                updateDataView();
            }
        });

        viewModel.postIDVerifyResultLiveData.observe(this, new Observer<VerifyResultBean>() {
            @Override
            public void onChanged(VerifyResultBean verifyResultBean) {
                // Dismisses the dialog and opens the result screen for both outcomes, but logs the
                // analytics event only on success.
                viewModel.getDialogActionMutableLiveData().setValue(DialogAction.DISMISS);
                UserVerifyResultActivity.show(UserVerifyActivity.this, verifyResultBean);
                if (verifyResultBean.isSuccess()) {
                    EventUtils.event(EventUtils.EventEnum.EVENT_USER_VERIFICATION_CENTER_PAGE_SUCCESS);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests fresh account info; updateDataView has already run with the cached copy in
        // initView.
        viewModel.getUserInfo();
    }
}

/*
 * Shows whether the account has passed ID, head-photo and education verification, and sends each
 * tap to the matching verification step. mUserInfo starts from the cached account in
 * AppAccountHelper and is then replaced each time viewModel.mUserInfoLiveData emits. Each
 * replacement redraws through updateDataView. onResume calls getUserInfo every time the screen
 * comes back, so returning from the ID or education screen refreshes the status. The head-photo
 * check runs here: AppFaceHelper.checkHead reports its result, the result goes to
 * postIDVerifyResult, and a successful mVerifyResultLiveData triggers another getUserInfo.
 */
package com.elvivan.joytalk.ui.user.verify;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseViewModelActivity;
import com.elvivan.joytalk.base.viewmodel.BaseViewModel;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.UserVerifyActivityBinding;
import com.elvivan.joytalk.ui.user.UserViewModel;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppToastHelper;
import com.elvivan.joytalk.util.face.AppFaceHelper;

public class UserVerifyActivity extends BaseViewModelActivity<UserVerifyActivityBinding, UserViewModel> {

    /**
     * Current account snapshot read by every click handler and by updateDataView; it is
     * reassigned, not mutated, so handlers read whatever the last emission set.
     */
    UserInfoData mUserInfo;

    public static void show(Context activity) {
        activity.startActivity(new Intent(activity, UserVerifyActivity.class));
    }

    @Override
    protected void initView() {
        super.initView();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Seeds the state from the cached account so the page has something to draw before the
        // first reload; it must run before updateDataView, which dereferences mUserInfo.
        mUserInfo = AppAccountHelper.get().getAccountInfo();
        updateDataView();

        binding.llIdVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the ID is verified, this row ignores taps.
                if (!mUserInfo.getIdentifyIdCard()) {
                    UserVerifyIDActivity.show(mActivity);
                }
            }
        });
        binding.llHeadVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mUserInfo.getIdentifyPhoto()) {
                    // The avatar is read from AppAccountHelper directly rather than from
                    // mUserInfo. The avatar is checked before ID verification, so only the first
                    // missing prerequisite is toasted.
                    if (TextUtils.isEmpty(AppAccountHelper.get().getAccountInfo().getHeadPic())) {
                        AppToastHelper.show("请先上传头像");
                        return;
                    }

                    if (!mUserInfo.getIdentifyIdCard()) {
                        AppToastHelper.show("请先进行实名认证");
                        return;
                    }

                    // The loading dialog is shown before the face check and dismissed first thing
                    // in the callback, whatever the result.
                    viewModel.getDialogActionMutableLiveData().setValue(BaseViewModel.DialogAction.SHOW);
                    AppFaceHelper.getInstance().checkHead(mActivity, new AppFaceHelper.OnlyFaceAuthCallback() {
                        @Override
                        public void onFaceAuth(AppFaceHelper.RESULT result, String code, String msg, String data) {
                            viewModel.getDialogActionMutableLiveData().setValue(BaseViewModel.DialogAction.DISMISS);
                            // Only success and failure are posted to the view model; any other
                            // RESULT value just shows the helper's message.
                            if (result == AppFaceHelper.RESULT.VERIFY_SUCCESS || result == AppFaceHelper.RESULT.VERIFY_FAIL) {
                                viewModel.postIDVerifyResult(code, msg, data);
                            }
                            if (result == AppFaceHelper.RESULT.VERIFY_SUCCESS) {
                                AppToastHelper.show("认证成功");
                            } else {
                                AppToastHelper.show(msg);
                            }
                        }
                    });

                }
            }
        });

        binding.llEducateVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Education requires ID verification first; after that, the screen opens only when
                // education is neither verified nor under review, so a pending review cannot be
                // resubmitted from here.
                if (!mUserInfo.getIdentifyIdCard()) {
                    AppToastHelper.show("请先进行实名认证");
                    return;
                }
                if (!mUserInfo.getIdentifyEducation() && !mUserInfo.getIdentifyEducationVerifying()) {
                    UserVerifyEducationActivity.show(mActivity);
                }
            }
        });
    }

    /**
     * Maps the three flags to icon, label colour and label text. Education has a third state: with
     * education false and verifying true, the icon stays ic_educate_verify, the colour is #FACD08
     * and the text is 审核中.
     */
    private void updateDataView() {
        binding.ivIdVerify.setImageResource(mUserInfo.getIdentifyIdCard() ? R.mipmap.ic_id_verified : R.mipmap.ic_id_verify);
        binding.ivHeadVerify.setImageResource(mUserInfo.getIdentifyPhoto() ? R.mipmap.ic_head_verified : R.mipmap.ic_head_verify);
        binding.ivEducateVerify.setImageResource(mUserInfo.getIdentifyEducation() ? R.mipmap.ic_educate_verified : R.mipmap.ic_educate_verify);

        binding.tvIdTo.setTextColor(mUserInfo.getIdentifyIdCard() ? Color.parseColor("#FACD08") : Color.parseColor("#99A0AD"));
        binding.tvHeadTo.setTextColor(mUserInfo.getIdentifyPhoto() ? Color.parseColor("#FACD08") : Color.parseColor("#99A0AD"));
        binding.tvEducateTo.setTextColor((mUserInfo.getIdentifyEducation() || mUserInfo.getIdentifyEducationVerifying()) ? Color.parseColor("#FACD08") : Color.parseColor("#99A0AD"));

        binding.tvIdTo.setText(mUserInfo.getIdentifyIdCard() ? "已认证" : "去认证");
        binding.tvHeadTo.setText(mUserInfo.getIdentifyPhoto() ? "已认证" : "去认证");
        binding.tvEducateTo.setText(mUserInfo.getIdentifyEducation() ? "已认证" : (mUserInfo.getIdentifyEducationVerifying() ? "审核中" : "去认证"));
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);


        viewModel.mUserInfoLiveData.observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                // Replacing the field here also changes what the click handlers check on their
                // next tap.
                mUserInfo = userInfoData;
                updateDataView();
            }
        });
        viewModel.mVerifyResultLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // A false result is ignored; only success triggers a reload, and the reload then
                // reaches updateDataView through the observer above.
                if (success) {
                    viewModel.getUserInfo();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on each return from a child screen, keeping the flags current.
        viewModel.getUserInfo();
    }
}

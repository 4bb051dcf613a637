/*
 * Takes a name and an ID number and verifies them through AppFaceHelper.checkId while a loading
 * dialog is shown. Success and failure results are posted to viewModel.postIDVerifyResult. The
 * screen finishes only when mVerifyResultLiveData reports true; the parent status screen then
 * reloads the account in its onResume.
 */
package com.elvivan.joytalk.ui.user.verify;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.elvivan.joytalk.base.BaseViewModelActivity;
import com.elvivan.joytalk.base.viewmodel.BaseViewModel;
import com.elvivan.joytalk.databinding.UserVerifyIdActivityBinding;
import com.elvivan.joytalk.ui.user.UserViewModel;
import com.elvivan.joytalk.util.AppToastHelper;
import com.elvivan.joytalk.util.face.AppFaceHelper;

public class UserVerifyIDActivity extends BaseViewModelActivity<UserVerifyIdActivityBinding, UserViewModel> {

    public static void show(Context activity) {
        activity.startActivity(new Intent(activity, UserVerifyIDActivity.class));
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
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = binding.etId.getText().toString();
                // Both fields are passed to checkId exactly as typed.
                String userName = binding.etName.getText().toString();

                viewModel.getDialogActionMutableLiveData().setValue(BaseViewModel.DialogAction.SHOW);
                AppFaceHelper.getInstance().checkId(mActivity, userName, id, new AppFaceHelper.IDAuthCallback() {
                    @Override
                    public void onIDAuth(AppFaceHelper.RESULT result, String code, String msg, String data) {
                        // The dialog is dismissed before any branching, so it closes for every
                        // result.
                        viewModel.getDialogActionMutableLiveData().setValue(BaseViewModel.DialogAction.DISMISS);
                        // Only success and failure are posted; other RESULT values produce just
                        // the failure toast.
                        if (result == AppFaceHelper.RESULT.VERIFY_SUCCESS || result == AppFaceHelper.RESULT.VERIFY_FAIL) {
                            viewModel.postIDVerifyResult(code, msg, data);
                        }
                        if (result == AppFaceHelper.RESULT.VERIFY_SUCCESS) {
                            AppToastHelper.show("认证成功");
                        } else {
                            // Unlike the head-photo check, the failure toast here uses fixed text
                            // rather than the helper's msg.
                            AppToastHelper.show("认证失败");
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);

        viewModel.mVerifyResultLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // False keeps the form open so the user can retry.
                if (success) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

    }
}

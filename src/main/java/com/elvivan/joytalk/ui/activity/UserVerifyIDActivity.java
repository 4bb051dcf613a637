/*
 * Collects a name and ID number and runs an ID check through AppFaceHelper while a progress dialog
 * is shown. A successful check passes its token, code and message to the view model's
 * postIDVerifyResult, and any other result is written straight into postIDVerifyResultLiveData as
 * a failed VerifyResultBean. The observer on that LiveData hides the dialog, opens
 * UserVerifyResultActivity with the bean, logs an event on success and closes this screen.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.elvivan.joytalk.base.BaseActivity;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.base.type.DialogAction;
import com.elvivan.joytalk.data.VerifyResultBean;
import com.elvivan.joytalk.databinding.UserVerifyIdActivityBinding;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.elvivan.joytalk.util.EventUtils;
import com.elvivan.joytalk.util.UIHelper;
import com.elvivan.joytalk.util.face.AppFaceHelper;

public class UserVerifyIDActivity extends BaseVMActivity<UserVerifyIdActivityBinding, UserViewModel> {

    public static void show(Context context) {
        context.startActivity(new Intent(context, UserVerifyIDActivity.class));
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initView() {
        super.initView();

        // The top margin equals the status bar height, so the back arrow sits just below the
        // status bar.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.ivBack.getLayoutParams();
        layoutParams.topMargin = UIHelper.getStatusBarHeight(this);
        binding.ivBack.setLayoutParams(layoutParams);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are read as typed at tap time and are passed to checkId unchanged,
                // empty or not.
                String id = binding.etId.getText().toString();
                String name = binding.etName.getText().toString();


                // The dialog is dismissed only by the postIDVerifyResultLiveData observer. On the
                // failure branch the setValue below reaches that observer directly. On the success
                // branch, dismissal waits for whatever postIDVerifyResult publishes.
                viewModel.getDialogActionMutableLiveData().setValue(DialogAction.SHOW);
                AppFaceHelper.getInstance().checkId(mActivity, name, id, new AppFaceHelper.IDAuthCallback() {
                    @Override
                    public void onIDAuth(AppFaceHelper.RESULT result, String token, String error_code, String msg) {
                        if (result == AppFaceHelper.RESULT.VERIFY_SUCCESS) {
                            viewModel.postIDVerifyResult(token, error_code, msg);
                        } else {
                            // setValue delivers synchronously to an active observer, so the dialog
                            // closes and the failure screen opens right away. LiveData requires
                            // setValue to be called on the main thread.
                            viewModel.postIDVerifyResultLiveData.setValue(new VerifyResultBean(error_code, msg, false));
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        // The observer is bound to this activity's lifecycle, so results are delivered only while
        // the screen is started.
        viewModel.postIDVerifyResultLiveData.observe(this, new Observer<VerifyResultBean>() {
            @Override
            public void onChanged(VerifyResultBean verifyResultBean) {
                viewModel.getDialogActionMutableLiveData().setValue(DialogAction.DISMISS);
                UserVerifyResultActivity.show(UserVerifyIDActivity.this, verifyResultBean);
                if (verifyResultBean.isSuccess()) {
                    //实名认证页面->成功
                    EventUtils.event(EventUtils.EventEnum.EVENT_USER_NAME_VERIFICATION_PAGE_SUCCESS);
                }
                // Finishing after the result screen is launched means the result screen replaces
                // this one on the back stack.
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

    }
}

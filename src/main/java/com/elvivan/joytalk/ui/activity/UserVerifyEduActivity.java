/*
 * Submits an education verification in one of two modes held by a ViewFlipper: child 0 sends the
 * etType1 text through verifyEducation, and child 1 sends the etType2 text through
 * verifyEduAboard. The two type buttons switch the flipper and restyle themselves through
 * changeTypeBtn. Submit picks the request from the flipper's displayed child. When
 * mVerifyEducationLiveData fires the screen finishes, and it logs an event only if the value is
 * true.
 */
package com.elvivan.joytalk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.elvivan.joytalk.base.BaseActivity;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.databinding.UserVerifyEduActivityBinding;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.elvivan.joytalk.util.EventUtils;
import com.elvivan.joytalk.util.UIHelper;

/**
 * 用户学历认证
 */
public class UserVerifyEduActivity extends BaseVMActivity<UserVerifyEduActivityBinding, UserViewModel> {

    public static void show(Activity context) {
        Intent it = new Intent(context, UserVerifyEduActivity.class);
        context.startActivity(it);
    }

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initView() {
        super.initView();
        // Pushes the back button below the status bar by its height.
        ConstraintLayout.LayoutParams titleBarLp = (ConstraintLayout.LayoutParams) binding.ivBack.getLayoutParams();
        titleBarLp.topMargin = UIHelper.getStatusBarHeight(this);
        binding.ivBack.setLayoutParams(titleBarLp);

        binding.ivBack.setOnClickListener(view -> finish());

        binding.type1.setOnClickListener(view -> {
            changeTypeBtn(0);
            binding.viewFlipper.setDisplayedChild(0);
        });

        binding.type2.setOnClickListener(view -> {
            changeTypeBtn(1);
            binding.viewFlipper.setDisplayedChild(1);
        });

        binding.tvSubmit.setOnClickListener(view -> {
            // Empty input in either mode returns silently, with no message shown.
            if (binding.viewFlipper.getDisplayedChild() == 0) {
                String no = binding.etType1.getText().toString();
                if (TextUtils.isEmpty(no)) {
                    return;
                }

                //提交国内审核
                viewModel.verifyEducation(no);
            } else {
                // 提交国外审核
                String info = binding.etType2.getText().toString();
                if (TextUtils.isEmpty(info)) {
                    return;
                }
                viewModel.verifyEduAboard(info);
            }
        });
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        viewModel.mVerifyEducationLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The screen finishes whether the result is true or false.
                if (aBoolean)
                    EventUtils.event(EventUtils.EventEnum.EVENT_USER_EDUCATION_VERIFICATION_PAGE_SUCCESS);
                finish();
            }
        });
    }

    /**
     * 0 highlights type1 (filled #86AAFC, white text) and gives type2 a white fill with #86AAFC
     * text; any other value does the reverse.
     */
    private void changeTypeBtn(int type) {
        if (type == 0) {
            binding.type1.getDelegate().setBackgroundColor(Color.parseColor("#86AAFC"));
            binding.type1.setTextColor(Color.WHITE);
            binding.type2.getDelegate().setBackgroundColor(Color.WHITE);
            binding.type2.setTextColor(Color.parseColor("#86AAFC"));
        } else {
            binding.type1.getDelegate().setBackgroundColor(Color.WHITE);
            binding.type1.setTextColor(Color.parseColor("#86AAFC"));
            binding.type2.getDelegate().setBackgroundColor(Color.parseColor("#86AAFC"));
            binding.type2.setTextColor(Color.WHITE);
        }
    }
}

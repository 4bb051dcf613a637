/*
 * Confirmation page shown after a successful activity payment. The back arrow closes it. The
 * action button opens the user's activity list and closes this page, so back navigation does not
 * land here again.
 */
package com.elvivan.joytalk.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvivan.joytalk.base.BaseViewModelActivity;
import com.elvivan.joytalk.databinding.ActivitySuccessActivityBinding;

/**
 * 活动报名成功页面
 */
public class ActivitySuccessActivity extends BaseViewModelActivity<ActivitySuccessActivityBinding, ActivityViewModel> {
    public static void show(Context mActivity) {
        Intent intent = new Intent(mActivity,ActivitySuccessActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android refuses the launch.
        if (!(mActivity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mActivity.startActivity(intent);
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

        binding.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after opening the list keeps this page out of the back stack.
                UserActivityListActivity.show(mActivity);
                finish();
            }
        });
    }


}

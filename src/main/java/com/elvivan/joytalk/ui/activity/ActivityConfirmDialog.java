/*
 * Confirmation dialog for an activity signup that shows the activity's start and end time,
 * location and contact number. Its submit button opens ActivityPayActivity with the same data and
 * then dismisses the dialog. setActivityData must be called before show, because setUiBeforeShow
 * reads the data without a null check.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.elvivan.joytalk.data.ActivityData;
import com.elvivan.joytalk.databinding.ActivityConfirmDialogBinding;
import com.elvivan.joytalk.view.dialog.BaseDialog;

/**
 * 活动报名确认对话框
 */
public class ActivityConfirmDialog extends BaseDialog<ActivityConfirmDialog> {
    /**
     * Must be set before the dialog is shown; both setUiBeforeShow and the submit click read it.
     */
    ActivityData mActivityData;
    public void setActivityData(ActivityData activityData){
        mActivityData=activityData;
    }
    public ActivityConfirmDialog(Context context) {
        super(context);
    }

    ActivityConfirmDialogBinding binding;

    @Override
    public View onCreateView() {
        // Inflated with no parent, so the root view is returned unattached to the dialog
        // framework.
        binding = ActivityConfirmDialogBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityPayActivity.show(mContext,mActivityData);
                dismiss();
            }
        });
    }

    @Override
    public void setUiBeforeShow() {
        // Dialog width is 90% of the available width.
        this.widthScale(0.9f);
        binding.tvTime.setText(mActivityData.getStartTime());
        binding.tvEndTime.setText(mActivityData.getEndTime());
        binding.tvLocation.setText(mActivityData.getActivityLocation());
        binding.tvContact.setText(mActivityData.getContactNumber());
    }
}

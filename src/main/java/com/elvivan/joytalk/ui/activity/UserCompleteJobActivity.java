/*
 * Collects an income bracket from a tag view and a job from a picker dialog as one profile step,
 * then saves them. Tag callbacks store the checked bracket and raise checkCount. The job pick
 * fills both the text view and mCompleteData. checkSubmit enables submit once a bracket has been
 * counted and the job text is non-empty. Submit calls editUserInfo, the edit result triggers
 * getUserInfo, and the next "user_info" bus event finishes the screen.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.data.FilterTagBean;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.UserCompleteJobBinding;
import com.elvivan.joytalk.dialog.PickJobDialog;
import com.elvivan.joytalk.ui.vm.UserViewModel;

import java.util.ArrayList;
import java.util.List;

public class UserCompleteJobActivity extends BaseVMActivity<UserCompleteJobBinding, UserViewModel> {
    public static void show(Context context) {
        Intent intent = new Intent(context, UserCompleteJobActivity.class);
        context.startActivity(intent);
    }

    private UserInfoData mCompleteData = new UserInfoData();
    /**
     * Counts checked tags across every listener callback. It is only ever increased and never
     * reset, so once any callback has seen a checked tag, the income condition in checkSubmit
     * stays met.
     */
    private int checkCount = 0;

    @Override
    protected void initView() {
        super.initView();
        binding.tvSubmit.setOnClickListener(view -> {
            if (binding.tvSubmit.isEnabled()) {
                viewModel.editUserInfo(mCompleteData);
            }
        });
        // Each bracket passes the same string twice, so getValue yields exactly the label shown on
        // the tag.
        List<FilterTagBean> tabs = new ArrayList<>();
        tabs.add(new FilterTagBean("5万以下", "5万以下", false));
        tabs.add(new FilterTagBean("5-10万", "5-10万", false));
        tabs.add(new FilterTagBean("10-20万", "10-20万", false));
        tabs.add(new FilterTagBean("20-30万", "20-30万", false));
        tabs.add(new FilterTagBean("30-60万", "30-60万", false));
        tabs.add(new FilterTagBean("60-100万", "60-100万", false));
        tabs.add(new FilterTagBean("100万以上", "100万以上", false));
        binding.moneyView.setData(tabs);
        // The listener receives the whole tag list. Every checked tag adds to checkCount and
        // overwrites the income, so with several checked, the last one in list order is stored.
        // For example, one callback with one checked tag raises checkCount from 0 to 1.
        binding.moneyView.setListener(tags -> {
            for (FilterTagBean tag : tags) {
                if (tag.isCheck()) {
                    checkCount++;
                    mCompleteData.setmIncome(tag.getValue());
                }
            }
            checkSubmit();
        });

        // The picked job goes to both the text view and mCompleteData, so checkSubmit's test on
        // the view matches the sent data.
        binding.tvJob.setOnClickListener(view ->
                new PickJobDialog(mActivity, "职业").setAreaListener(job -> {
                    binding.tvJob.setText(job);
                    mCompleteData.setJob(job);
                    checkSubmit();
                }).show());
    }

    private void checkSubmit() {
        // Needs at least one counted income check and a job text of at least one character.
        if (checkCount > 0
                && binding.tvJob.getText().length() > 0) {
            binding.tvSubmit.setEnabled(true);
        } else {
            binding.tvSubmit.setEnabled(false);
        }
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        viewModel.mEditUserInfoLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A completed edit only triggers a reload; closing waits for the reloaded info.
                viewModel.getUserInfo();
            }
        });
        LiveEventBus.get("user_info", UserInfoData.class).observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                // Any "user_info" event on the bus closes the screen, whatever its payload.
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so it does not close this step.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

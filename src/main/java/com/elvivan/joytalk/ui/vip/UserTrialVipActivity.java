/*
 * Shows the upgrade-to-member task screen: three tasks (complete profile, identity verification,
 * publish a post), each with its completion state and a shared countdown. initData asks the view
 * model once for trial-day data, and every onResume asks for the task record again, so returning
 * from a task screen refreshes it. When that record arrives, it is cached in mData, the labels are
 * redrawn and a per-second countdown is started. The click handlers read mData to either show a
 * completed toast or open the matching task screen.
 */
package com.elvivan.joytalk.ui.vip;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import com.elvivan.joytalk.base.BaseViewModelActivity;
import com.elvivan.joytalk.data.UserRaiseMemberData;
import com.elvivan.joytalk.databinding.UserTrialVipActivityBinding;
import com.elvivan.joytalk.ui.dialog.UserVerifyTipDialog;
import com.elvivan.joytalk.ui.activity.FeedPostActivity;
import com.elvivan.joytalk.ui.user.UserViewModel;
import com.elvivan.joytalk.ui.activity.UserDetailActivity;
import com.elvivan.joytalk.ui.activity.UserInfoActivity;
import com.elvivan.joytalk.ui.activity.UserVerifyActivity;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppToastHelper;
import com.elvivan.joytalk.util.CountDownTimerComponent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <pre>
 *  @description: 升级会员
 * </pre>
 */
public class UserTrialVipActivity extends BaseViewModelActivity<UserTrialVipActivityBinding, UserViewModel> {

    /**
     * Countdown to the end of the current period; a new instance is created and started on every
     * task-record emission.
     */
    private CountDownTimerComponent mTimerComponent;
    /**
     * Latest task record; null until the first response, so every click handler returns early
     * before then.
     */
    private UserRaiseMemberData mData;
    /**
     * Created lazily on the first blocked post attempt and reused on later clicks.
     */
    private UserVerifyTipDialog mVerifyTipDialog;

    public static void show(Context context) {
        Intent intent = new Intent(context, UserTrialVipActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });

        binding.llBaseInfo.setOnClickListener(v -> {
            if (mData == null) {
                return;
            }
            if (mData.getIsCompleteProfile() == 1) {
                AppToastHelper.show("已完成");
            } else {
                UserDetailActivity.show(mActivity, AppAccountHelper.get().getUserId());
            }
        });

        binding.llVerify.setOnClickListener(v -> {
            if (mData == null) {
                return;
            }
            if (mData.getIsIdentify() == 1) {
                AppToastHelper.show("已完成");
            } else {
                UserVerifyActivity.show(mActivity);
            }
        });

        binding.llFeed.setOnClickListener(v -> {
            if (mData == null) {
                return;
            }
            if (mData.getIsPublishNews() == 1) {
                AppToastHelper.show("已完成");
            } else {
                // Posting also needs a second verification flag read from the cached account info;
                // without it the tip dialog is shown instead of the post screen.
                if (!AppAccountHelper.get().getAccountInfo().getIsDoubleIdentify()) {
                    if (mVerifyTipDialog == null) {
                        mVerifyTipDialog = new UserVerifyTipDialog(mActivity);
                    }
                    mVerifyTipDialog.show();
                    return;
                } else {
                    FeedPostActivity.show(mActivity);
                }
            }
        });

    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        viewModel.mVipTrailDayLiveData.observe(this, data -> {
        });
        // Fires after each onResume fetch, so labels and countdown follow the server's latest
        // flags.
        viewModel.mRaiseMemberLiveData.observe(this, data -> {
            mData = data;
            updateDataView(data);
            String startTime = data.getStartTime();
            // Duration arrives in hours; e.g. 24 becomes 86,400,000 ms.
            long longTime = data.getDuration() * 60 * 60 * 1000L;
            long startLongTime = 0;
            // If parsing fails, the stack trace is printed and startLongTime stays 0, so elapsed
            // time is measured from the epoch.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date parse = format.parse(startTime);
                startLongTime = parse.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // remaining time of the current period since the start time
            long currTime = System.currentTimeMillis();
            // Periods repeat back to back from the start time: 30 hours elapsed with a 24-hour
            // duration gives def = 6 h, so initTime = 18 h left.
            long def = (currTime - startLongTime) % longTime;
            long initTime = longTime - def;
            // Ticks once per second with the remaining milliseconds.
            mTimerComponent = new CountDownTimerComponent(initTime, 1000);
            mTimerComponent.setCountDownTimerListener(new CountDownTimerComponent.CountDownTimerListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onTick(long time) {
                    // Splits the remaining milliseconds into clock fields: 3,723,000 ms gives 1 h,
                    // 2 min, 3 s, each padded by getFull0.
                    int hours = (int) (time / (1000 * 60 * 60));
                    int minu = (int) (time % (1000 * 60 * 60) / (1000 * 60));
                    int second = (int) (time % (1000 * 60) / 1000);
                    binding.tvCountDown.setText(String.format("%s   :   %s   :   %s",
                            UserInfoActivity.getFull0(hours),
                            UserInfoActivity.getFull0(minu),
                            UserInfoActivity.getFull0(second)));
                }

                @Override
                public void onFinish() {
                }
            });
            // Registered on the activity lifecycle so the timer component receives the screen's
            // lifecycle events.
            lifecycle.addObserver(mTimerComponent);
            mTimerComponent.start();
        });
    }

    /**
     * Each task shows a dimmed (alpha 0.5) completed label only when its flag equals 1; any other
     * value keeps the action label at full opacity.
     */
    private void updateDataView(UserRaiseMemberData data) {
        binding.tvBaseInfo.setText(data.getIsCompleteProfile() == 1 ? "已完成" : "去填写");
        binding.tvVerify.setText(data.getIsIdentify() == 1 ? "已完成" : "去认证");
        binding.tvFeed.setText(data.getIsPublishNews() == 1 ? "已完成" : "去发布");
        binding.tvBaseInfo.setAlpha(data.getIsCompleteProfile() == 1 ? 0.5f : 1);
        binding.tvVerify.setAlpha(data.getIsIdentify() == 1 ? 0.5f : 1);
        binding.tvFeed.setAlpha(data.getIsPublishNews() == 1 ? 0.5f : 1);
        // Counts flags equal to 1, e.g. profile and post done gives "2/3".
        int state = 0;
        state += data.getIsCompleteProfile() == 1 ? 1 : 0;
        state += data.getIsIdentify() == 1 ? 1 : 0;
        state += data.getIsPublishNews() == 1 ? 1 : 0;
        binding.tvCompleteTip.setText(String.format("已完成: %s/3", state));
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel.getTrailVipDay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.getUserRaiseMember();
    }
}

/*
 * Lets the user change their phone number or link a phone to the openId given by showBindWX, with
 * the mode chosen by the entrance extra (2 for update, 3 for bind). The user enters a phone number
 * and requests a code. The view model's mLoginSendCodeLiveData then starts a 60-second countdown
 * that keeps the get-code button disabled. Submit checks that the phone and code are not empty,
 * then calls bindWX or editUserMobile. An update ends through mUserInfoLiveData, returning the new
 * number as a RESULT_OK extra, while a "user_login" bus event opens MainActivity. mCounting is
 * shared by the text watcher, the timer callbacks and onStart, so that editing the phone cannot
 * re-enable the button mid-countdown.
 */
package com.elvivan.joytalk.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseViewModelActivity;
import com.elvivan.joytalk.base.I.SimpleTextListener;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.UserModifyMobileActivityBinding;
import com.elvivan.joytalk.ui.activity.MainActivity;
import com.elvivan.joytalk.ui.user.UserViewModel;
import com.elvivan.joytalk.util.AppToastHelper;
import com.elvivan.joytalk.util.CountDownTimerComponent;

public class UserModifyMobileActivity extends BaseViewModelActivity<UserModifyMobileActivityBinding, UserViewModel> {

    private CountDownTimerComponent mTimerComponent;
    /**
     * True from the moment a code is sent until the timer's onFinish runs.
     */
    private boolean mCounting;
    /**
     * Starts as the prefilled number and is overwritten with the typed number each time a code is
     * sent.
     */
    private String mVerifyPhone;
    private String mOpenId;
    /**
     * A missing extra makes getInt return 0, which submit and the title both treat like update
     * mode, since only 3 is tested.
     */
    private int mEntrance;

    public static final String ARGUMENT_INT_ENTRANCE = "entrance";
    public static final String ARGUMENT_STRING_PHONE = "phone";
    public static final String ARGUMENT_STRING_OPENID = "openId";


    /**
     * The caller gets the new number back in the "phone" extra of the result for requestCode.
     */
    public static void showUpdateMobile(Activity activity, String mobile, int requestCode) {
        Intent intent = new Intent(activity, UserModifyMobileActivity.class);
        intent.putExtra(ARGUMENT_STRING_PHONE, mobile);
        intent.putExtra(ARGUMENT_INT_ENTRANCE, 2);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Started without a result; this mode finishes through the "user_login" event instead.
     */
    public static void showBindWX(Activity activity, String openId) {
        Intent intent = new Intent(activity, UserModifyMobileActivity.class);
        intent.putExtra(ARGUMENT_STRING_OPENID, openId);
        intent.putExtra(ARGUMENT_INT_ENTRANCE, 3);
        activity.startActivity(intent);
    }

    @Override
    protected void initArgument(Bundle argument) {
        super.initArgument(argument);
        mVerifyPhone = argument.getString(ARGUMENT_STRING_PHONE);
        mOpenId = argument.getString(ARGUMENT_STRING_OPENID);
        mEntrance = argument.getInt(ARGUMENT_INT_ENTRANCE);
        // Writes to binding, so the binding must already exist when the base class calls
        // initArgument.
        binding.etPhone.setText(mVerifyPhone);
    }

    @Override
    protected void initView() {
        super.initView();
        binding.titleBar.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.etPhone.addTextChangedListener(new SimpleTextListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With an empty phone, get-code is disabled and both buttons are dimmed. Submit is
                // only dimmed and never disabled, so its click handler still has to check for
                // empty input itself.
                binding.ivClear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                if (s.length() == 0) {
                    binding.tvGetCode.setEnabled(false);
                    binding.tvGetCode.setAlpha(0.3f);
                    binding.tvSubmit.setAlpha(0.3f);
                } else {
                    // A non-empty phone re-enables get-code only while no countdown is running.
                    binding.tvGetCode.setEnabled(!mCounting);
                    binding.tvGetCode.setAlpha(1f);
                    binding.tvSubmit.setAlpha(1f);
                }
            }
        });
        binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etPhone.getText().clear();
            }
        });
        binding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    AppToastHelper.show("请输入手机号码");
                    return;
                }
                // The current mEntrance is sent along with the phone.
                viewModel.sendSmsCode(mEntrance, phone);
            }
        });
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.etPhone.getText().toString();
                String code = binding.etCode.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    AppToastHelper.show("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    AppToastHelper.show("请输入验证码");
                    return;
                }
                // Only entrance 3 takes the bind path; every other value edits the mobile number.
                if (mEntrance == 3) {
                    viewModel.bindWX(phone, mOpenId, code);
                } else {
                    viewModel.editUserMobile(phone, code);
                }
            }
        });
        binding.titleBar.setTitle(mEntrance == 3 ? "绑定手机号" : "修改手机号码");
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        // Runs for 60 000 ms in total with a tick every 1000 ms.
        mTimerComponent = new CountDownTimerComponent(60 * 1000, 1000);
        mTimerComponent.setCountDownTimerListener(new CountDownTimerComponent.CountDownTimerListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the seconds, for example 59 999 ms left shows "(59S)".
                binding.tvGetCode.setText(String.format("(%sS)", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                binding.tvGetCode.setText("获取验证码");
                mCounting = false;
                // Re-enables get-code only if a phone is still entered, the same rule the text
                // watcher applies.
                binding.tvGetCode.setEnabled(binding.etPhone.getText().length() > 0);
            }
        });
        // Ties the timer to the activity lifecycle, which is what makes the stop-and-resume
        // behaviour in onStart work.
        lifecycle.addObserver(mTimerComponent);
        viewModel.mLoginSendCodeLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String sendCode) {
                mVerifyPhone = binding.etPhone.getText().toString();
                // The button is disabled and mCounting is set before the timer starts, so the
                // watcher keeps it disabled while the countdown runs.
                binding.tvGetCode.setEnabled(false);
                mCounting = true;
                mTimerComponent.start();
            }
        });
        viewModel.mUserInfoLiveData.observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                Intent intent = new Intent();
                // The result key is the same "phone" string as ARGUMENT_STRING_PHONE.
                intent.putExtra("phone", userInfoData.getMobileNumber());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        LiveEventBus.get("user_login", UserInfoData.class).observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                MainActivity.show(mActivity);
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The timer component cancels on stop; a running countdown goes on from its last tick.
        if (mCounting) {
            mTimerComponent.resume();
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }
}

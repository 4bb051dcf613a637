/*
 * Lets the user enter a phone number and an SMS code, then either changes the account's mobile
 * number or binds a phone to a WeChat openId, depending on the entrance value set by the two
 * launch helpers. Sending a code goes through viewModel.sendSmsCode. When mLoginSendCodeLiveData
 * fires, a 60-second countdown starts, and mCountingDown keeps the get-code button disabled across
 * text edits. The screen closes on a "user_info" event, returning the new number, or on a
 * "user_login" event, opening MainActivity. initArgument has to run before initView, because
 * initView picks the title from mEntrance.
 */
package com.elvivan.joytalk.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.base.BaseActivity;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.base.I.SimpleTextListener;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.databinding.UserModifyMobileActivityBinding;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.elvivan.joytalk.util.AppToastHelper;
import com.elvivan.joytalk.util.CountDownTimerComponent;

public class UserModifyMobileActivity extends BaseVMActivity<UserModifyMobileActivityBinding, UserViewModel> {
    /**
     * Runs the resend countdown; it is created in initLife and registered there as a lifecycle
     * observer.
     */
    private CountDownTimerComponent mTimerComponent;
    /**
     * True from a successful code send until the timer's onFinish; both the text watcher and
     * onStart read it.
     */
    private boolean mCountingDown;
    public static final String ARGUMENT_STRING_PHONE = "phone";
    public static final String ARGUMENT_STRING_OPENID = "openId";
    public static final String ARGUMENT_INT_ENTRANCE = "entrance";
    /**
     * 2 means changing the mobile number (showUpdateMobile) and 3 means binding with an openId
     * (showBindWX). On submit, 3 selects bindWX and any other value selects the edit. It is read
     * with getInt, so a missing extra gives 0, which takes the edit path.
     */
    private int mEntrance;  		//  入口
    private String mVerifyPhone;
    private String mOpenId;


    /**
     * Started for a result, so the caller receives the new number under ARGUMENT_STRING_PHONE with
     * RESULT_OK once the update succeeds.
     */
    public static void showUpdateMobile(Activity activity, String bindPhone, int requestCode) {
        Intent it = new Intent(activity, UserModifyMobileActivity.class);
        it.putExtra(ARGUMENT_STRING_PHONE, bindPhone);
        it.putExtra(ARGUMENT_INT_ENTRANCE, 2);
        activity.startActivityForResult(it, requestCode);
    }

    /**
     * Started without a request code, so the RESULT_OK data set in the "user_info" observer is not
     * delivered to this caller.
     */
    public static void showBindWX(Activity activity, String openId) {
        Intent it = new Intent(activity, UserModifyMobileActivity.class);
        it.putExtra(ARGUMENT_STRING_OPENID, openId);
        it.putExtra(ARGUMENT_INT_ENTRANCE, 3);
        activity.startActivity(it);
    }


    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initArgument(Bundle saveToBundle) {
        super.initArgument(saveToBundle);
        // The bind flow puts no phone extra, so mVerifyPhone is null and the field starts empty.
        mVerifyPhone = saveToBundle.getString(ARGUMENT_STRING_PHONE);
        mOpenId = saveToBundle.getString(ARGUMENT_STRING_OPENID);
        mEntrance = saveToBundle.getInt(ARGUMENT_INT_ENTRANCE);
        binding.etPhone.setText(mVerifyPhone);
    }


    @Override
    protected void initView() {
        super.initView();
        binding.etPhone.addTextChangedListener(new SimpleTextListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field hides the clear icon, disables get-code and dims both buttons to
                // 30% alpha. Submit is only dimmed, never disabled, so its click handler repeats
                // the empty check.
                binding.ivClear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                if (s.length() == 0) {
                    binding.tvGetCode.setEnabled(false);
                    binding.tvGetCode.setAlpha(0.3f);
                    binding.tvSubmit.setAlpha(0.3f);
                } else {
                    // Re-enabling respects a running countdown, so typing cannot reactivate the
                    // button mid-count.
                    binding.tvGetCode.setEnabled(!mCountingDown);
                    binding.tvGetCode.setAlpha(1.0f);
                    binding.tvSubmit.setAlpha(1.0f);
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
                String phoneNum = binding.etPhone.getText().toString();
                if (TextUtils.isEmpty(phoneNum)){
                    AppToastHelper.show("请输入手机号码");
                    return;
                }

                // 获取验证码
                viewModel.sendSmsCode(mEntrance, phoneNum);
            }
        });
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNum = binding.etPhone.getText().toString();
                String code = binding.etCode.getText().toString();
                if (TextUtils.isEmpty(phoneNum)){
                    AppToastHelper.show("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(code)){
                    AppToastHelper.show("请输入验证码");
                    return;
                }

                // This follows the same entrance rule as the title: 3 binds the phone to mOpenId,
                // and anything else edits the account's number.
                if (mEntrance == 3) {
                    viewModel.bindWX(phoneNum, mOpenId, code);
                } else {
                    viewModel.editUserMobile(phoneNum, code);
                }
            }
        });
        binding.titleBar.setTitle(mEntrance == 3 ? "绑定手机号" : "修改手机号码");

    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        // The countdown runs 60 000 ms in total with a 1 000 ms tick.
        mTimerComponent = new CountDownTimerComponent(60 * 1000L, 1000L);
        mTimerComponent.setCountDownTimerListener(new CountDownTimerComponent.CountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59 999 ms left shows "(59S)" and 1 500 ms shows
                // "(1S)".
                binding.tvGetCode.setText(String.format("(%sS)", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                binding.tvGetCode.setText("获取验证码");
                mCountingDown = false;
                binding.tvGetCode.setEnabled(true);
            }


            @Override
            public void onStart() {

            }
        });

        // Registering with the lifecycle lets the component react to lifecycle changes itself;
        // onStart resumes it when a countdown was in progress.
        lifecycle.addObserver(mTimerComponent);

        viewModel.mLoginSendCodeLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String phone) {
                // Records the number actually sent, taken from the field, then locks the button
                // and starts the 60-second timer.
                mVerifyPhone = binding.etPhone.getText().toString();
                mCountingDown = true;
                binding.tvGetCode.setEnabled(false);
                // 启动计时器
                mTimerComponent.start();
            }
        });

        // A "user_info" event counts as a successful update: its mobile number is returned to the
        // caller and the screen finishes.
        LiveEventBus.get("user_info", UserInfoData.class).observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                // 更新成功 关闭
                Intent data = new Intent();
                data.putExtra(ARGUMENT_STRING_PHONE, userInfoData.getMobileNumber());
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });

        // A "user_login" event opens MainActivity and closes this screen.
        LiveEventBus.get("user_login", Boolean.class).observe(this, update -> {
            // 登录成功
            MainActivity.show(mActivity);
            finish();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The timer component cancels on stop; a running countdown goes on from its last tick.
        if (mCountingDown) {
            mTimerComponent.resume();
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }
}

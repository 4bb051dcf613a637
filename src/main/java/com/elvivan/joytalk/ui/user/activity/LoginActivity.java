/*
 * Drives the phone-number login screen and the WeChat login path. The phone field controls how the
 * get-code and login buttons look. A 60-second countdown locks the get-code button once the view
 * model reports a code was sent, and login checks the phone, the code and the protocol checkbox. A
 * successful mobile login or a "user_login" bus event opens the main screen and closes this one.
 * WeChat login is a chain of bus events: "wx_login" sends the SDK auth request, "wx_login_code"
 * hands the code to the view model, and "wx_login_data" either stores the account or opens the
 * bind-mobile screen.
 */
package com.elvivan.joytalk.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseViewModelActivity;
import com.elvivan.joytalk.base.I.SimpleTextListener;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.data.UserWXData;
import com.elvivan.joytalk.databinding.LoginActivityBinding;
import com.elvivan.joytalk.ui.main.MainActivity;
import com.elvivan.joytalk.ui.user.UserViewModel;
import com.elvivan.joytalk.ui.web.WebActivity;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppClickableSpan;
import com.elvivan.joytalk.util.AppToastHelper;
import com.elvivan.joytalk.util.CountDownTimerComponent;
import com.elvivan.joytalk.util.SpanableHelper;
import com.elvivan.joytalk.util.auth.AppAuthHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginActivity extends BaseViewModelActivity<LoginActivityBinding, UserViewModel> {
    /**
     * Created in initLife with a 60,000 ms total and a 1,000 ms tick, and registered there as a
     * lifecycle observer of this activity.
     */
    private CountDownTimerComponent mTimerComponent;
    /**
     * True from the moment the send-code result arrives until the timer's onFinish. While it is
     * true, typing in the phone field does not re-enable the get-code button, and onStart resumes
     * the timer.
     */
    private boolean mCodeCounting;

    public static void show(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets callers start this screen from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initView() {
        super.initView();

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Keeps the clear icon, the get-code button and the login button's alpha in step with
        // whether the phone field is empty. The login button stays clickable at 0.3 alpha, and its
        // click handler re-checks every input.
        binding.etPhone.addTextChangedListener(new SimpleTextListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.ivClear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                if (s.length() == 0) {
                    binding.tvGetCode.getDelegate().setStrokeColor(Color.parseColor("#EFF0F1"));
                    binding.tvGetCode.setTextColor(Color.parseColor("#EFF0F1"));
                    binding.tvGetCode.setEnabled(false);
                    binding.tvLogin.setAlpha(0.3f);
                } else {
                    // Leaves the button alone during a countdown. For example, if the user clears
                    // and retypes the number with 40 s left, the button stays disabled until
                    // onFinish.
                    if (!mCodeCounting) {
                        binding.tvGetCode.getDelegate().setStrokeColor(Color.parseColor("#FACD08"));
                        binding.tvGetCode.setTextColor(Color.parseColor("#FACD08"));
                        binding.tvGetCode.setEnabled(true);
                    }
                    binding.tvLogin.setAlpha(1f);
                }
            }
        });

        binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etPhone.getText().clear();
            }
        });
        binding.ivProtocolCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.ivProtocolCheck.setSelected(!binding.ivProtocolCheck.isSelected());
            }
        });
        binding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.etPhone.getText().toString();
                // Only checks for emptiness, not format. The button is disabled only after
                // mLoginSendCodeLiveData emits, in initLife.
                if (TextUtils.isEmpty(phone)) {
                    AppToastHelper.show("请输入手机号码");
                    return;
                }
                viewModel.sendSmsCode(1, phone);
            }
        });
        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.etPhone.getText().toString();
                String code = binding.etCode.getText().toString();

                // Checks run in order: phone, code, protocol. The first failure shows its toast
                // and returns, so at most one message appears per tap.
                if (TextUtils.isEmpty(phone)) {
                    AppToastHelper.show("请输入手机号码");
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    AppToastHelper.show("请输入验证码");
                    return;
                }

                if (!binding.ivProtocolCheck.isSelected()) {
                    AppToastHelper.show("请先阅读并同意协议");
                    return;
                }

                // The result arrives through mMobileLoginLiveData, observed in initLife.
                viewModel.loginByMobile(phone, code);
            }
        });

        String start_protocol = getString(R.string.login_user_protocol_and_privicy);
        // Builds the agreement text with three clickable keywords, each opening WebActivity with
        // its own page and title.
        SpannableStringBuilder builder = new SpannableStringBuilder(start_protocol);
        SpanableHelper.setKeyWordClickable(builder, getString(R.string.login_user_protocol), getResources().getColor(
                R.color.app_primary_color), new AppClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.show(mActivity, "http://img.joyapp.example/data/userAgree.html", "用户协议");
            }
        });
        SpanableHelper.setKeyWordClickable(builder, getString(R.string.login_user_privicy), getResources().getColor(
                R.color.app_primary_color), new AppClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.show(mActivity, "http://img.joyapp.example/data/secretAgree.html", "隐私政策");
            }
        });
        SpanableHelper.setKeyWordClickable(builder, getString(R.string.login_user_mobile), getResources().getColor(
                R.color.app_primary_color), new AppClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.show(mActivity, "https://wap.cmpassport.com/resources/html/contract.html", "中国移动认证协议");
            }
        });
        // LinkMovementMethod is needed for ClickableSpan clicks to reach their onClick in a
        // TextView.
        binding.tvLink.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvLink.setText(builder);
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        mTimerComponent = new CountDownTimerComponent(60 * 1000, 1000);
        mTimerComponent.setCountDownTimerListener(new CountDownTimerComponent.CountDownTimerListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction; for example, 59,400 ms left shows "(59S)".
                binding.tvGetCode.setText(String.format("(%sS)", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Clears the flag before re-enabling, so later phone-field edits can again change
                // the button's look.
                mCodeCounting = false;
                binding.tvGetCode.setText("获取验证码");
                binding.tvGetCode.getDelegate().setStrokeColor(Color.parseColor("#FACD08"));
                binding.tvGetCode.setTextColor(Color.parseColor("#FACD08"));
                binding.tvGetCode.setEnabled(true);
            }
        });
        lifecycle.addObserver(mTimerComponent);
        viewModel.mLoginSendCodeLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The emitted string is not read; any emission counts as a sent code and starts
                // the countdown.
                binding.tvGetCode.getDelegate().setStrokeColor(Color.parseColor("#EFF0F1"));
                binding.tvGetCode.setTextColor(Color.parseColor("#99A0AD"));
                binding.tvGetCode.setEnabled(false);
                mCodeCounting = true;
                mTimerComponent.start();
            }
        });
        viewModel.mMobileLoginLiveData.observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                // Navigation happens only on success; failures do not reach this observer.
                MainActivity.show(mActivity);
                finish();
            }
        });

        // The wx_login_data handler below posts this event after storing a bound account. hidePage
        // is called on the same AppAuthHelper instance set up in initData.
        LiveEventBus.get("user_login", UserInfoData.class).observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData data) {
                AppAuthHelper.getInstance().hidePage();
                MainActivity.show(mActivity);
                finish();
            }
        });

        // The payload string is ignored; the event only triggers a WeChat auth request through the
        // SDK.
        LiveEventBus.get("wx_login", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID", true);
                api.registerApp("YOUR_WX_APP_ID");

                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
            }
        });

        // The code observed here is passed to wxLogin, whose result arrives under "wx_login_data".
        LiveEventBus.get("wx_login_code", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String code) {
                viewModel.wxLogin(code);
            }
        });

        LiveEventBus.get("wx_login_data", UserWXData.class).observe(this, new Observer<UserWXData
                >() {
            @Override
            public void onChanged(UserWXData data) {
                // For a bound account, the token is stored before the account, and then
                // "user_login" is reposted; the observer above turns that into navigation. An
                // unbound account opens the bind screen with the openid, and this screen stays
                // open.
                if (data.isIsBind()) {
                    AppAccountHelper.get().setToken(data.getToken());
                    AppAccountHelper.get().updateAccount(data.getUserInfoData());
                    LiveEventBus.get("user_login").post(data.getUserInfoData());
                } else {
                    UserModifyMobileActivity.showBindWX(mActivity, data.getOpenid());
                }

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The timer component cancels on stop; a running countdown goes on from its last tick.
        if (mCodeCounting) {
            mTimerComponent.resume();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Initialised here so the AppAuthHelper instance exists before the "user_login" observer
        // calls hidePage.
        AppAuthHelper.getInstance().initSdk(this, true);
    }
}

/*
 * Phone-and-SMS-code login screen that also handles WeChat login and a one-click auth helper. The
 * phone field drives the clear icon, the get-code button and the login button's opacity; a
 * successful code request starts a 60-second countdown, and mCodeCounting keeps the button
 * disabled until it ends. Mobile login needs a phone number, a code and the checked agreement box,
 * and success from either mobile login or the "user_login" event opens MainActivity and closes
 * this screen. WeChat login runs through LiveEventBus events: "wx_login" sends the authorization
 * request, "wx_login_code" hands the returned code to the view model, and "wx_login_data" either
 * posts "user_login" or opens the phone-binding screen.
 */
package com.elvivan.joytalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.BaseActivity;
import com.elvivan.joytalk.base.BaseVMActivity;
import com.elvivan.joytalk.base.I.SimpleTextListener;
import com.elvivan.joytalk.data.UserWXData;
import com.elvivan.joytalk.databinding.LoginActivityBinding;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.elvivan.joytalk.ui.web.WebActivity;
import com.elvivan.joytalk.util.AppClickableSpan;
import com.elvivan.joytalk.util.AppToastHelper;
import com.elvivan.joytalk.util.CountDownTimerComponent;
import com.elvivan.joytalk.util.EventUtils;
import com.elvivan.joytalk.util.SpanableHelper;
import com.elvivan.joytalk.util.auth.AppAuthHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginActivity extends BaseVMActivity<LoginActivityBinding, UserViewModel> {

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an
     * activity.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // CountDownTimer
    private CountDownTimerComponent mTimerComponent;
    /**
     * True from the moment the code-sent LiveData fires until the countdown finishes; the phone
     * watcher reads it so typing cannot re-enable get-code mid-countdown, and onStart reads it to
     * resume the timer.
     */
    private boolean mCodeCounting;

    @Override
    protected BaseActivity.StatusBarStyle initStatusBar() {
        return BaseActivity.StatusBarStyle.FULLDARK;
    }

    @Override
    protected void initView() {
        super.initView();

        binding.ivClose.setOnClickListener((view) -> {
            this.finish();
        });

        binding.etPhone.addTextChangedListener(new SimpleTextListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: clearing the field hides the clear icon, disables get-code and dims
                // login to 0.3; typing "1" during a countdown shows the icon and restores login
                // but leaves get-code disabled. Login is only dimmed, never disabled, so its click
                // handler still checks for an empty phone.
                binding.ivClear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                if (s.length() == 0) {
                    binding.tvGetCode.setEnabled(false);
                    binding.tvLogin.setAlpha(0.3f);
                } else {
                    binding.tvGetCode.setEnabled(!mCodeCounting);
                    binding.tvLogin.setAlpha(1f);
                }
            }
        });

        binding.ivClear.setOnClickListener((view) -> {
            binding.etPhone.getText().clear();
        });


        // The selected state of this icon is the agreement checkbox value that the login handler
        // checks.
        binding.ivProtocolCheck.setOnClickListener((view) -> {
            binding.ivProtocolCheck.setSelected(!binding.ivProtocolCheck.isSelected());
        });

        binding.tvGetCode.setOnClickListener((view) -> {
            String phone = binding.etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                AppToastHelper.show("请输入手机号码");
                return;
            }

            // Only emptiness is checked here; any non-empty text is sent as the phone number.
            viewModel.sendSmsCode(1, phone);
        });

        // Checks run in order (phone, then code, then agreement) and the first failure shows its
        // toast and stops; only when all pass is the analytics event logged and login requested.
        binding.tvLogin.setOnClickListener((view) -> {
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

            if (!binding.ivProtocolCheck.isSelected()) {
                AppToastHelper.show("请先阅读并同意协议");
                return;
            }

            EventUtils.event(EventUtils.EventEnum.EVENT_USER_LOGIN_PAGE_START);
            viewModel.loginByMobile(phone, code);
        });

        // 注册协议
        SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.login_user_protocol_and_privicy));

        // Each keyword found in the agreement text becomes a colored clickable span that opens the
        // matching page in WebActivity.
        SpanableHelper.setKeyWordClickable(ssb, getString(R.string.login_user_protocol), Color.parseColor("#4CC6BD"), new AppClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.show(mActivity, "http://img.app.example/data/userAgree.html", "用户协议");
            }
        });

        SpanableHelper.setKeyWordClickable(ssb, getString(R.string.login_user_privicy), Color.parseColor("#4CC6BD"), new AppClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.show(mActivity, "http://img.app.example/data/secretAgree.html", "隐私政策");
            }
        });

        // Without LinkMovementMethod the clickable spans in tvLink would not receive taps.
        binding.tvLink.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvLink.setText(ssb);
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);

        // 60,000 ms total with a 1,000 ms tick; onTick divides by 1000 with integer division, so
        // 59,400 ms left shows "(59S)".
        mTimerComponent = new CountDownTimerComponent(60 * 1000, 1000);
        mTimerComponent.setCountDownTimerListener(new CountDownTimerComponent.CountDownTimerListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                // When the countdown ends, get-code is re-enabled and its text restored, and the
                // flag is cleared so the phone watcher stops holding it disabled.
                mCodeCounting = false;
                binding.tvGetCode.setText("获取验证码");
                binding.tvGetCode.setTextColor(Color.parseColor("#4CC6BD"));
                binding.tvGetCode.setEnabled(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvGetCode.setText(String.format("(%sS)", millisUntilFinished / 1000));
            }
        });

        // The timer follows this screen's lifecycle, which is why onStart has to resume it.
        lifecycle.addObserver(mTimerComponent);

        // Fires after the code is sent: disables get-code, sets the flag before starting, and runs
        // the countdown that onFinish later undoes.
        viewModel.mLoginSendCodeLiveData.observe(this, (aVoid) -> {
            binding.tvGetCode.setTextColor(Color.parseColor("#4CC6BD"));
            binding.tvGetCode.setEnabled(false);
            mCodeCounting = true;
            mTimerComponent.start();
        });

        viewModel.mMobileLoginLiveData.observe(this, (aVoid) -> {
            MainActivity.show(mActivity);
            finish();
        });

        // Shared exit for one-click auth and bound WeChat accounts: hides the auth helper's page,
        // then opens the main screen.
        LiveEventBus.get("user_login", Boolean.class).observe(this, aBoolean -> {
            AppAuthHelper.getInstance().hidePage();

            MainActivity.show(mActivity);
            finish();
        });

        LiveEventBus.get("wx_login", String.class).observe(this, aBoolean -> {
            // The event's value is ignored; the app id is registered with the WeChat API before an
            // authorization request with scope snsapi_userinfo is sent.
            IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID", true);
            api.registerApp("YOUR_WX_APP_ID");

            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
        });

        // 微信授权code返回
        LiveEventBus.get("wx_login_code", String.class).observe(this, aBoolean -> {
            // The event value is the authorization code; the view model's result comes back
            // through the "wx_login_data" event handled below.
            viewModel.wxLogin(aBoolean);
        });

        // 微信登录结果 绑定或登录
        LiveEventBus.get("wx_login_data", UserWXData.class).observe(this, aBoolean -> {
            // A bound account reuses the "user_login" path above, while an unbound one opens the
            // phone-binding screen with its openid.
            if (aBoolean.isIsBind()) {
                LiveEventBus.get("user_login").post(true);
            } else {
                UserModifyMobileActivity.showBindWX(mActivity, aBoolean.getOpenid());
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

        // Sets up the one-click auth SDK with this activity when the screen's data is first
        // loaded.
        AppAuthHelper.getInstance().initSdk(this, true);
    }
}

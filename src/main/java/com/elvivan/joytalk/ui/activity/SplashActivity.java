/*
 * Launch screen that waits two seconds, then opens the login screen if no user is signed in, or
 * the main screen otherwise, and closes itself. If AppConfig reports that the privacy agreement
 * has not been shown yet, a non-cancelable agreement dialog appears first. Agreeing runs
 * App.initAfterPrivacy and starts the countdown; refusing shows a second prompt that either
 * reopens the agreement or exits. When the agreement has been shown before, onResume starts the
 * countdown instead.
 */
package com.elvivan.joytalk.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elvivan.joytalk.App;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.AppConfig;
import com.elvivan.joytalk.dialog.ProtocolDialog;
import com.elvivan.joytalk.dialog.base.DialogComfrim;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppSystemBarHelper;
import com.elvivan.joytalk.util.CountDownTimerComponent;

/**
 * 启动页
 */
public class SplashActivity extends AppCompatActivity {


    /**
     * Two-second countdown with one-second ticks; only onFinish does any work.
     */
    CountDownTimerComponent mTimerComponent;
    /**
     * Created once and kept, so the refusal prompt can show the same dialog again.
     */
    ProtocolDialog mProtocolDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        AppSystemBarHelper.immersiveStatusBar(this, 0);
        AppSystemBarHelper.setStatusBarDarkMode(this);


        //启动
        mTimerComponent = new CountDownTimerComponent(2 * 1000, 1000);
        mTimerComponent.setCountDownTimerListener(new CountDownTimerComponent.CountDownTimerListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                //跳转首页
                if (!AppAccountHelper.get().isLogin()) {
                    // Login state is checked when the countdown ends, not at launch.
                    LoginActivity.show(SplashActivity.this);
                } else {
                    MainActivity.show(SplashActivity.this);
                }
                // Finishing here means pressing back on the next screen does not return to the
                // splash.
                finish();
            }
        });
        // Registered as a lifecycle observer so the timer receives this activity's lifecycle
        // events.
        getLifecycle().addObserver(mTimerComponent);
        //判断是否显示过隐私协议
        if (!AppConfig.getIsProtocolShow()) {
            //显示隐私协议弹框
            if (mProtocolDialog == null) {
                mProtocolDialog = new ProtocolDialog(this);
                // Both ways of dismissing are turned off, so the user must choose agree or refuse.
                mProtocolDialog.setCanceledOnTouchOutside(false);
                mProtocolDialog.setCancelable(false);
            }
            mProtocolDialog.setAction(new ProtocolDialog.OnAction() {
                @Override
                public void onAgree(boolean isAgree) {
                    // The consent-dependent setup runs before the countdown starts, so it is
                    // finished before the splash leaves.
                    if (isAgree) {
                        // 同意后初始化
                        App.initAfterPrivacy();
                        mTimerComponent.start();
                    } else {
                        DialogComfrim dialog = new DialogComfrim(SplashActivity.this);
                        dialog
                                .cancelable(false)
                                .setDesc("我们非常重视您个人信息的保护，值得您的信赖。如不同意该政策，很遗憾我们将无法为您提供服务。")
                                .okText("我再看看")
                                .setOkClickListener(v -> {
                                    mProtocolDialog.show();
                                })
                                .cancelText("退出应用")
                                .setCancelClickListener(v -> {
                                    // Exits by finishing the splash without opening any other
                                    // screen.
                                    finish();
                                })
                                .show();
                    }
                }
            });
            mProtocolDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the start while the agreement is still pending; in that case the agree handler
        // starts the timer.
        if (AppConfig.getIsProtocolShow()) {
            mTimerComponent.start();
        }
    }
}

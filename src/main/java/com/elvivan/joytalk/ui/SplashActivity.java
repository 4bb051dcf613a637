/*
 * Shows the splash screen, holds app startup until the privacy protocol is accepted, then routes
 * to login or the main screen once a two-second countdown finishes. If AppConfig says the protocol
 * has not been accepted, a non-cancelable ProtocolDialog is shown. Agreeing runs
 * App.initAfterPrivacy and starts the timer. Declining opens a confirm dialog that either reopens
 * the protocol dialog or closes the page. If the protocol was already accepted, privacy-dependent
 * init runs in onCreate and onResume starts the timer.
 */
package com.elvivan.joytalk.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elvivan.joytalk.App;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.AppConfig;
import com.elvivan.joytalk.ui.dialog.AppConfirmDialog;
import com.elvivan.joytalk.dialog.ProtocolDialog;
import com.elvivan.joytalk.ui.activity.LoginActivity;
import com.elvivan.joytalk.ui.activity.MainActivity;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppSystemBarHelper;
import com.elvivan.joytalk.util.CountDownTimerComponent;
import com.elvivan.joytalk.util.auth.AppAuthHelper;

/**
 * 启动页面
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Created in onCreate and started either from the protocol agreement or from onResume; only
     * its onFinish callback does any work.
     */
    CountDownTimerComponent mTimerComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        AppSystemBarHelper.immersiveStatusBar(this, 0);
        AppSystemBarHelper.setStatusBarDarkMode(this);
        AppAuthHelper.getInstance().initSdk(this,false);
        // 2000 ms total with 1000 ms ticks, so navigation happens about two seconds after start.
        mTimerComponent = new CountDownTimerComponent(2000, 1000);
        mTimerComponent.setCountDownTimerListener(new CountDownTimerComponent.CountDownTimerListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The login check happens when the timer ends, not in onCreate, so it sees the
                // account state after privacy init has run.
                if (!AppAccountHelper.get().isLogin()) {
                    LoginActivity.show(SplashActivity.this);
                } else {
                    MainActivity.show(SplashActivity.this);
                }
                // Finishing removes the splash from the back stack, so pressing back on the next
                // screen does not return here.
                SplashActivity.this.finish();
            }
        });

        // Registered as an observer so the timer component receives this activity's lifecycle
        // events.
        getLifecycle().addObserver(mTimerComponent);

        if (!AppConfig.getIsProtocolShow()) {
            if (mProtocolDialog == null) {
                mProtocolDialog = new ProtocolDialog(this);
                // Both flags force the user to choose agree or decline; the dialog cannot be
                // dismissed any other way.
                mProtocolDialog.setCanceledOnTouchOutside(false);
                mProtocolDialog.setCancelable(false);
            }
            mProtocolDialog.setAction(new ProtocolDialog.OnAction() {
                @Override
                public void onAgree(boolean agree) {
                    if (agree) {
                        // Privacy-dependent init runs only after explicit agreement, and only then
                        // does the countdown begin.
                        App.initAfterPrivacy();
                        mTimerComponent.start();
                    } else {
                        new AppConfirmDialog(SplashActivity.this)
                                .cancelable(false)
                                .content("我们非常重视对您个人信息的保护，值得您的信赖。如不同意该政策，很遗憾我们将无法为您提供服务。")
                                .confirmText("我再看看", new AppConfirmDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Reopens the same dialog instance, whose action is still
                                        // set, so the user can choose again.
                                        mProtocolDialog.show();
                                    }
                                })
                                .cancelText("退出应用", new AppConfirmDialog.OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        finish();
                                    }
                                })
                                .show();
                    }
                }
            });
            mProtocolDialog.show();
        } else {
            // The protocol was accepted earlier, so init runs at once; the timer is started by
            // onResume instead.
            App.initAfterPrivacy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without acceptance the timer must not start here; it waits for onAgree.
        if (AppConfig.getIsProtocolShow()) {
            mTimerComponent.start();
        }
    }

    /**
     * Created once in onCreate, and only when the protocol has not been accepted; otherwise it
     * stays null.
     */
    ProtocolDialog mProtocolDialog;
}

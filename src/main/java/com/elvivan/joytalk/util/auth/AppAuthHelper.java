package com.elvivan.joytalk.util.auth;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;

import com.elvivan.joytalk.base.LiveEventConfig;
import com.elvivan.joytalk.databinding.LoginAuthActivityBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * The one-click sign-in page over the login screen (login_auth_activity). The carrier's one-click
 * phone-number sign-in behind it is a service that cannot be had here: this stand-in offers no
 * number and produces no login. The page's 微信登录 starts the WeChat login (wx_login, handled by
 * LoginActivity); 手机号登录 closes the page and leaves the SMS login.
 */
public class AppAuthHelper {

    private static final AppAuthHelper INSTANCE = new AppAuthHelper();

    private Dialog page;

    private AppAuthHelper() {
    }

    public static AppAuthHelper getInstance() {
        return INSTANCE;
    }

    /** With showPage, opens the one-click page over the given activity. */
    public void initSdk(Activity activity, boolean showPage) {
        if (!showPage) {
            return;
        }
        hidePage();
        LoginAuthActivityBinding binding = LoginAuthActivityBinding.inflate(activity.getLayoutInflater());
        binding.llLoginWx.setOnClickListener(v -> LiveEventBus.get(LiveEventConfig.EVENT_EMPTY_WX_LOGIN).post(""));
        binding.tvSwitchLogin.setOnClickListener(v -> hidePage());
        page = new Dialog(activity, android.R.style.Theme_Material_Light_NoActionBar);
        Dialog shown = page;
        page.setOnDismissListener(d -> {
            if (page == shown) {
                page = null;
            }
        });
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    a.getApplication().unregisterActivityLifecycleCallbacks(this);
                    shown.dismiss();
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle b) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }
        });
        page.setContentView(binding.getRoot());
        page.show();
    }

    /** Closes the one-click page, if open. */
    public void hidePage() {
        if (page != null) {
            page.dismiss();
            page = null;
        }
    }
}

package com.elvivan.joytalk.util.auth;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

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
    public void initSdk(AppCompatActivity activity, boolean showPage) {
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
        activity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                shown.dismiss();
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

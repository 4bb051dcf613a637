/*
 * Tests WeChat login from the login screen's one-click dialog against the test backend, with each
 * test starting logged out. weChatAnswers opens LoginActivity, taps the WeChat option and then
 * feeds a successful SendAuth response with a chosen code straight into WXEntryActivity. bindPhone
 * completes the bind-phone screen with the SMS code the backend recorded. expectOneMain checks
 * that only MainActivity is asked for and that the manifest makes it singleTask. The first test
 * uses a fresh code and must bind a phone, and the second binds once, logs out and answers with
 * the same code again.
 */
package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.waitUntil;
import static com.elvivan.joytalk.Screens.click;
import static com.elvivan.joytalk.Screens.closeAll;
import static com.elvivan.joytalk.Screens.start;
import static com.elvivan.joytalk.BackendTestSupport.nextStarted;
import static com.elvivan.joytalk.BackendTestSupport.started;
import static com.elvivan.joytalk.Screens.shownDialog;
import static com.elvivan.joytalk.Screens.openNext;
import static com.elvivan.joytalk.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Store;

/**
 * WeChat login, from the one-click page's 微信登录. WeChat itself can't run here: the test plays its part by handing the
 * authorization answer to the app's callback activity, as the SDK does.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    @After
    public void closeScreens() {
        // Closes every screen a test opened, so the next test starts with none.
        closeAll();
    }

    @Before
    public void loggedOut() {
        // Clears the stored account and token before each test so the login flow starts logged
        // out.
        AppAccountHelper.get().updateAccount(new UserInfoData());
        AppAccountHelper.get().setToken("");
    }

    /** 微信登录 on the one-click page over the login screen asks WeChat; WeChat answers with a code. */
    private static LoginActivity weChatAnswers(String code) {
        LoginActivity login = start(LoginActivity.class).get();
        click(shownDialog().findViewById(R.id.ll_login_wx));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        // Calls onResp on a newly created WXEntryActivity, and the wait reads the application's
        // started-activity queue, which receives intents from any activity, not only from
        // LoginActivity.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        waitUntil("next screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return login;
    }

    /** The bind-phone screen an unbound WeChat account gets, filled in; returns it once Main opens. */
    private static UserModifyMobileActivity bindPhone(String phone) {
        UserModifyMobileActivity bind = openNext(UserModifyMobileActivity.class).get();
        assertEquals("绑定手机号", ((TextView) bind.findViewById(R.id.title)).getText().toString());
        type(bind.findViewById(R.id.et_phone), phone);
        click(bind.findViewById(R.id.tv_get_code));
        // A disabled send button is taken as proof that the code request went through, and only
        // then is the backend's recorded code typed in.
        waitUntil("code sent", () -> !bind.findViewById(R.id.tv_get_code).isEnabled());
        type(bind.findViewById(R.id.et_code), backend().sentSmsCode(phone));
        click(bind.findViewById(R.id.tv_submit));
        waitUntil("main", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        expectOneMain();
        return bind;
    }

    /** Every screen asked for is MainActivity, of which the manifest keeps one (singleTask). */
    private static void expectOneMain() {
        // started handles the first requested screen, and the loop then drains every other queued
        // intent, failing on any that is not for MainActivity.
        started(MainActivity.class);
        Intent i;
        while ((i = nextStarted()) != null) {
            assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        }
        // Reads the launch mode from the manifest, since repeated Main intents are acceptable only
        // because singleTask keeps one instance; a missing entry becomes an AssertionError, so the
        // helper needs no throws clause.
        try {
            ActivityInfo main = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class), 0);
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.launchMode);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aNewWeChatAccountBindsAPhoneThenGoesToMain() {
        String phone = "13800000301";
        weChatAnswers("code-of-a-new-account");
        UserModifyMobileActivity bind = bindPhone(phone);

        // The bind screen closes, and the account is logged in with the bound number; the backend
        // user also has a non-empty openId from WeChat.
        assertTrue(bind.isFinishing());
        assertTrue(AppAccountHelper.get().isLogin());
        assertEquals(phone, AppAccountHelper.get().getAccountInfo().getMobileNumber());
        Store.User user = backend().store.users.get(AppAccountHelper.get().getUserId());
        assertTrue("WeChat id bound", user.openId != null && !user.openId.isEmpty());
    }

    @Test
    public void aBoundWeChatAccountGoesStraightToMain() {
        weChatAnswers("code-of-a-bound-account");
        bindPhone("13800000302");
        long id = AppAccountHelper.get().getUserId();
        // Logs out the same way loggedOut does, without leaving the test.
        closeAll();
        AppAccountHelper.get().updateAccount(new UserInfoData());
        AppAccountHelper.get().setToken("");

        // The second answer with the already bound code must skip the bind screen. expectOneMain
        // fails on any other requested screen, the login screen closes itself, and the same user
        // id comes back.
        LoginActivity login = weChatAnswers("code-of-a-bound-account");
        expectOneMain();
        assertTrue(login.isFinishing());
        assertEquals(id, AppAccountHelper.get().getUserId());
    }
}

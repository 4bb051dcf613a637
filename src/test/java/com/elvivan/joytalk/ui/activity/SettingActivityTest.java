/*
 * Exercises the account actions of SettingActivity against the shared test backend. Each test logs
 * a number in with a complete profile, opens Main, then its fourth tab, then Settings, and acts
 * there. Results are checked both in the backend store and in the app's local account. The test
 * opens the screens the app starts from their intents, and hands a result back to Settings by
 * hand. The field main is kept so that the logout and delete tests can check that Main was
 * finished too.
 */
package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.waitUntil;
import static com.elvivan.joytalk.Screens.click;
import static com.elvivan.joytalk.Screens.closeAll;
import static com.elvivan.joytalk.BackendTestSupport.started;
import static com.elvivan.joytalk.Screens.mainWithCompleteProfile;
import static com.elvivan.joytalk.Screens.openNext;
import static com.elvivan.joytalk.Screens.shownDialog;
import static com.elvivan.joytalk.Screens.start;
import static com.elvivan.joytalk.Screens.tabRow;
import static com.elvivan.joytalk.Screens.toast;
import static com.elvivan.joytalk.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.elvivan.joytalk.BackendTestSupport;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppConfigHelper;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.TimeUnit;

import backend.Store;

/** Change the bound phone, log out and delete the account, from Settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Set by settings(), and read by the logout and delete tests.
     */
    private MainActivity main;

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    @After
    public void closeScreens() {
        closeAll();
    }

    /** Main, Mine tab, Settings. */
    private SettingActivity settings(String phone) {
        main = mainWithCompleteProfile(phone).get();
        // Child 3 of the tab row is the fourth tab, which holds the ll_setting entry.
        click(tabRow(main).getChildAt(3));
        click(main.findViewById(R.id.ll_setting));
        return openNext(SettingActivity.class).get();
    }

    private static Store.User user(long id) {
        return backend().store.users.get(id);
    }

    @Test
    public void changingTheBoundPhoneSavesTheNewNumber() {
        SettingActivity settings = settings("13800000601");
        String newPhone = "13800000611";
        click(settings.findViewById(R.id.setting_mobile));
        // The intent Settings started is kept: the screen is built from it, and it is passed back
        // in receiveResult so Settings can match the result to its request.
        Intent request = started(UserModifyMobileActivity.class);
        UserModifyMobileActivity change = start(UserModifyMobileActivity.class, request).get();
        // The phone field starts with the number that is bound now.
        assertEquals("13800000601", ((android.widget.TextView) change.findViewById(R.id.et_phone)).getText().toString());

        type(change.findViewById(R.id.et_phone), newPhone);
        click(change.findViewById(R.id.tv_get_code));
        // The code is read from what the backend records as sent to the new number, so the test
        // waits for the send before typing it.
        waitUntil("code sent", () -> backend().sentSmsCode(newPhone) != null);
        type(change.findViewById(R.id.et_code), backend().sentSmsCode(newPhone));
        click(change.findViewById(R.id.tv_submit));
        waitUntil("saved", change::isFinishing);

        assertEquals("保存成功", toast());
        ShadowActivity shadow = shadowOf(change);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(newPhone, shadow.getResultIntent().getStringExtra("phone"));
        // The result is handed to Settings here, as the system would on return, before the saved
        // number is checked in the backend and in the local account.
        shadowOf(settings).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
        assertEquals(newPhone, user(AppAccountHelper.get().getUserId()).phone);
        assertEquals(newPhone, AppAccountHelper.get().getAccountInfo().getMobileNumber());
    }

    /** Get-code stays off for the whole 60 s, also when the number is edited or the screen was away. */
    @Test
    public void getCodeStaysOffUntilTheCountdownEnds() {
        SettingActivity settings = settings("13800000605");
        click(settings.findViewById(R.id.setting_mobile));
        ActivityController<UserModifyMobileActivity> screen = start(UserModifyMobileActivity.class, started(UserModifyMobileActivity.class));
        TextView getCode = screen.get().findViewById(R.id.tv_get_code);
        type(screen.get().findViewById(R.id.et_phone), "13800000615");
        click(getCode);
        // The button turning off shows that the send went through and the countdown began; editing
        // the number afterwards must not turn it back on.
        waitUntil("code sent", () -> !getCode.isEnabled());
        type(screen.get().findViewById(R.id.et_phone), "13800000616");
        assertFalse(getCode.isEnabled());

        // Stopping and restarting the screen stands for it being away. Idling 61 seconds then runs
        // the main looper past the 60-second countdown, after which the button shows its first
        // label and is on again.
        screen.pause().stop();
        screen.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS);
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void aNumberOfAnotherAccountCanNotBeTaken() {
        // Logging this number in first creates the other account, whose number is then tried.
        BackendTestSupport.login("13800000602");
        SettingActivity settings = settings("13800000603");
        click(settings.findViewById(R.id.setting_mobile));
        UserModifyMobileActivity change = openNext(UserModifyMobileActivity.class).get();
        type(change.findViewById(R.id.et_phone), "13800000602");
        click(change.findViewById(R.id.tv_get_code));
        // String.valueOf turns a missing toast into "null", which does not match, so the wait goes
        // on until the refusal shows.
        waitUntil("answer", () -> String.valueOf(toast()).endsWith("该手机号已被其他账号绑定"));
        // No code was sent, so the button stays on and the bound number is unchanged.
        assertTrue(change.findViewById(R.id.tv_get_code).isEnabled());
        assertEquals("13800000603", user(AppAccountHelper.get().getUserId()).phone);
    }

    @Test
    public void logoutClearsTheAccountAndReturnsToLogin() {
        SettingActivity settings = settings("13800000604");
        // Waiting for the IM login first means the null check below shows that logout ended the IM
        // login, not that it never began.
        waitUntil("IM login", () -> V2TIMManager.getInstance().getLoginUser() != null);
        click(settings.findViewById(R.id.tv_logout));
        click(settings.findViewById(R.id.ok));

        assertFalse(AppAccountHelper.get().isLogin());
        // Because the default is non-empty, an empty result shows the stored token was cleared to
        // an empty string.
        assertEquals("", AppConfigHelper.getValue("user_token", "x"));
        assertNull(V2TIMManager.getInstance().getLoginUser());
        started(LoginActivity.class);
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void deletingTheAccountRemovesItAndReturnsToLogin() {
        SettingActivity settings = settings("13800000605");
        // The id is read while the account is still logged in, for the backend lookup after
        // logout.
        long id = AppAccountHelper.get().getUserId();
        click(settings.findViewById(R.id.setting_destroy));
        click(shownDialog().findViewById(R.id.comfirm));
        waitUntil("logged out", () -> !AppAccountHelper.get().isLogin());

        // The backend keeps the record and marks it deleted.
        assertTrue(user(id).deleted);
        started(LoginActivity.class);
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
    }
}

/*
 * Tests the login screen's SMS form against the backend. Before each test the saved account is
 * reset to an empty user and token, LoginActivity is started, and the first dialog's switch button
 * moves to the phone form. After each test every opened screen is closed. sendCode types a phone
 * and requests a code, then waits for the button to disable as the countdown starts; the backend's
 * sentSmsCode supplies the code to type.
 */
package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.waitUntil;
import static com.elvivan.joytalk.Screens.click;
import static com.elvivan.joytalk.Screens.closeAll;
import static com.elvivan.joytalk.Screens.shownDialog;
import static com.elvivan.joytalk.Screens.start;
import static com.elvivan.joytalk.BackendTestSupport.started;
import static com.elvivan.joytalk.BackendTestSupport.nextStarted;
import static com.elvivan.joytalk.Screens.toast;
import static com.elvivan.joytalk.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppConfigHelper;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** Phone + SMS-code login, and the one-click login's hand-over. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The login screen opened before each test, shared by the tests and sendCode.
     */
    private LoginActivity login;

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    /**
     * Closing every screen after each test keeps one test's activities and dialogs out of the
     * next.
     */
    @After
    public void closeScreens() {
        closeAll();
    }

    @Before
    public void openLogin() {
        // An empty user and token put the app in a logged-out state before the page opens.
        AppAccountHelper.get().updateAccount(new UserInfoData());
        AppAccountHelper.get().setToken("");
        login = start(LoginActivity.class).get();
        click(shownDialog().findViewById(R.id.tv_switch_login)); // the one-click page's 手机号登录
    }

    private void sendCode(String phone) {
        type(login.findViewById(R.id.et_phone), phone);
        click(login.findViewById(R.id.tv_get_code));
        // The button turns disabled once the request succeeds and the countdown begins.
        waitUntil("code sent", () -> !login.findViewById(R.id.tv_get_code).isEnabled());
    }

    @Test
    public void phoneCodeLoginSavesTheAccountAndOpensMain() {
        String phone = "13800000201";
        sendCode(phone);
        TextView getCode = login.findViewById(R.id.tv_get_code);
        // After one second of countdown the button reads (5xS), for example (59S), which the
        // pattern accepts.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(getCode.getText().toString(), getCode.getText().toString().matches("\\(5\\dS\\)"));

        // The backend reports the code it sent to this phone, so the right code can be typed.
        type(login.findViewById(R.id.et_code), backend().sentSmsCode(phone));
        // Login also needs the agreement box ticked.
        click(login.findViewById(R.id.iv_protocol_check));
        click(login.findViewById(R.id.tv_login));
        // Waits until some activity has been started; the next line checks that it is Main.
        waitUntil("main opened", () -> shadowOf(login).peekNextStartedActivity() != null);

        started(MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(phone, AppAccountHelper.get().getAccountInfo().getMobileNumber());
        assertFalse(AppConfigHelper.getValue("user_token", "").isEmpty());

        // Advancing 60 seconds lets the countdown run out, after which the button reads 获取验证码 and
        // is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void loginNeedsPhoneCodeAndAgreementInThatOrder() {
        // With nothing typed, both the code button and login ask for the phone number first.
        click(login.findViewById(R.id.tv_get_code));
        assertEquals("请输入手机号码", toast());
        click(login.findViewById(R.id.tv_login));
        assertEquals("请输入手机号码", toast());

        type(login.findViewById(R.id.et_phone), "13800000202");
        click(login.findViewById(R.id.tv_login));
        // With a phone number but no code, login asks for the code next.
        assertEquals("请输入验证码", toast());

        type(login.findViewById(R.id.et_code), "123456");
        click(login.findViewById(R.id.tv_login));
        // With phone and code but no agreement, login stops at the agreement.
        assertEquals("请先阅读并同意协议", toast());
        // No code was ever requested for this number and no screen was started.
        assertNull(backend().sentSmsCode("13800000202"));
        assertNull(nextStarted());
    }

    @Test
    public void aWrongCodeIsRefusedAndTheUserStays() {
        String phone = "13800000203";
        sendCode(phone);
        // Picks whichever of two codes differs from the one actually sent, so the typed code is
        // always wrong.
        String wrong = backend().sentSmsCode(phone).equals("000000") ? "111111" : "000000";
        type(login.findViewById(R.id.et_code), wrong);
        click(login.findViewById(R.id.iv_protocol_check));
        click(login.findViewById(R.id.tv_login));
        // HttpCallback carries the server's message in the OSS SDK's TaskCancelException, whose
        // message the SDK prefixes ("[ErrorMessage]: ").
        waitUntil("answer", () -> String.valueOf(toast()).endsWith("验证码错误"));

        assertNull(nextStarted());
        assertFalse(login.isFinishing());
        // After the refusal the user stays logged out.
        assertFalse(AppAccountHelper.get().isLogin());
    }

    /**
     * One-click login: the one-click sign-in service can't be had here (its stand-in never opens a page), so
     * the SMS form stays; when a login arrives on user_login, the login page closes for Main.
     */
    @Test
    public void oneClickLoginLeavesTheSmsFormAndUserLoginClosesThePage() {
        // No page is started for one-click login, and the SMS form's phone field stays shown.
        assertNull("no one-click page opened", nextStarted());
        assertTrue(login.findViewById(R.id.et_phone).isShown());

        // Posting true on user_login stands for a login that finished elsewhere; idling delivers
        // it, after which Main starts and the login page finishes.
        LiveEventBus.get("user_login").post(true);
        shadowOf(Looper.getMainLooper()).idle();
        started(MainActivity.class);
        assertTrue(login.isFinishing());
    }
}

/*
 * Checks that a request made with a token the backend does not recognise ends the session. The
 * test logs in with a complete profile, swaps in an unknown token, and makes the Mine tab reload
 * the profile. It then checks the toast, the cleared token, the LoginActivity start and that
 * MainActivity is finishing. closeAll runs after each test to close its screens.
 */
package com.elvivan.joytalk.api;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.waitUntil;
import static com.elvivan.joytalk.Screens.click;
import static com.elvivan.joytalk.Screens.closeAll;
import static com.elvivan.joytalk.BackendTestSupport.started;
import static com.elvivan.joytalk.Screens.mainWithCompleteProfile;
import static com.elvivan.joytalk.Screens.tabRow;
import static com.elvivan.joytalk.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvivan.joytalk.ui.activity.LoginActivity;
import com.elvivan.joytalk.ui.activity.MainActivity;
import com.elvivan.joytalk.util.AppAccountHelper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An answer of 401 (a token the server no longer knows) logs out and returns to Login. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    @After
    public void closeScreens() {
        closeAll();
    }

    @Test
    public void anExpiredSessionLogsOutToLogin() {
        MainActivity main = mainWithCompleteProfile("13800000701").get();
        // Only the client's copy of the token changes. The app still counts as logged in until an
        // answer from the server says otherwise.
        AppAccountHelper.get().setToken("a-token-the-server-does-not-know");

        click(tabRow(main).getChildAt(3)); // the Mine tab reloads the profile
        // Logout follows the server's answer, which arrives asynchronously, so the test polls
        // isLogin rather than asserting straight after the click.
        waitUntil("logged out", () -> !AppAccountHelper.get().isLogin());

        assertEquals("登录过期，请重新登录", toast());
        assertEquals("", AppAccountHelper.get().getToken());
        started(LoginActivity.class);
        assertTrue(main.isFinishing());
    }
}

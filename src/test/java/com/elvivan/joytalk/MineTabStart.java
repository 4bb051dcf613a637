package com.elvivan.joytalk;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.waitUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.elvivan.joytalk.ui.activity.LoginActivity;
import com.elvivan.joytalk.ui.activity.MainActivity;
import com.elvivan.joytalk.ui.activity.SplashActivity;
import com.elvivan.joytalk.ui.activity.UserVipActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Store;

/**
 * The way a user reaches the Mine tab: the splash screen's privacy consent, login, a complete
 * profile (the optional real-name step skipped), MainActivity, the 我的 tab.
 */
public final class MineTabStart {

    private static ActivityController<MainActivity> sMain;

    private MineTabStart() {
    }

    /** The user comes back to MainActivity from a screen opened over it (onPause, then onResume). */
    public static void backToMain() {
        sMain.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the splash screen and taps 同意 in its privacy dialog; the splash then moves on. */
    public static void agreeOnSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog protocol = ShadowDialog.getLatestDialog();
        assertNotNull("privacy dialog", protocol);
        protocol.findViewById(R.id.tv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = BackendTestSupport.nextStarted();
        // Login, or Main for an account still signed in from an earlier test (the account helper is static).
        assertTrue(next != null && (LoginActivity.class.getName().equals(next.getComponent().getClassName())
                || MainActivity.class.getName().equals(next.getComponent().getClassName())));
    }

    /** Consents, logs the phone in (then makes the given test-only calls for it) and opens MainActivity on the 我的 tab. */
    public static MainActivity openMineTab(String phone, String... testCalls) {
        backend();
        agreeOnSplash();
        BackendTestSupport.loginWithCompleteProfile(phone, "用户" + phone.substring(7));
        for (String path : testCalls) {
            testCall(path, phone);
        }
        BackendTestSupport.reloadProfile();
        sMain = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = sMain.get();
        shadowOf(Looper.getMainLooper()).idle();
        BackendTestSupport.click(main.getWindow().getDecorView(), "我的");
        return main;
    }

    public static Store.User user(String phone) {
        synchronized (backend().store) {
            for (Store.User u : backend().store.users.values()) {
                if (phone.equals(u.phone)) {
                    return u;
                }
            }
        }
        throw new AssertionError("no user " + phone);
    }

    /** Taps the VIP card on the Mine tab and waits for the server's VIP cards. */
    public static UserVipActivity openVip(MainActivity main) {
        main.findViewById(R.id.iv_user_vip_vip).performClick();
        UserVipActivity vip = BackendTestSupport.next(UserVipActivity.class).get();
        RecyclerView cards = vip.findViewById(R.id.rv_vip);
        waitUntil("cards", () -> cards.getAdapter().getItemCount() == 3);
        return vip;
    }

    /** The test's own call to the backend's test-only endpoint (/test/markPaid, /test/markVerified). */
    public static void testCall(String path, String phone) {
        BackendTestSupport.testCall(path, user(phone).id);
    }

    /** A user the app does not log in: registered through the backend's API as another phone would. */
    public static Store.User otherUser(String phone, String nickName) {
        backend();
        BackendTestSupport.httpLogin(phone);
        Store.User u = user(phone);
        synchronized (backend().store) {
            u.profile.addProperty("nickName", nickName);
        }
        return u;
    }

    /** Whether a toast with this text was shown (the app's toasts carry their text in a TextView). */
    public static boolean toasted(String text) {
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() instanceof TextView && text.contentEquals(((TextView) t.getView()).getText())) {
                return true;
            }
        }
        return ShadowToast.showedToast(text);
    }
}

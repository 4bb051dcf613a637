package com.elvivan.joytalk;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.findText;
import static com.elvivan.joytalk.BackendTestSupport.login;
import static com.elvivan.joytalk.BackendTestSupport.waitUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elvivan.joytalk.ui.activity.LoginActivity;
import com.elvivan.joytalk.ui.activity.MainActivity;
import com.elvivan.joytalk.ui.activity.SplashActivity;
import com.elvivan.joytalk.ui.activity.UserVipActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.elvivan.joytalk.util.AppAccountHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog protocol = ShadowDialog.getLatestDialog();
        assertNotNull("privacy dialog", protocol);
        protocol.findViewById(R.id.tv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Login, or Main for an account still signed in from an earlier test (the account helper is static).
        assertTrue(next != null && (LoginActivity.class.getName().equals(next.getComponent().getClassName())
                || MainActivity.class.getName().equals(next.getComponent().getClassName())));
    }

    /** Consents, logs the phone in (then makes the given test-only calls for it) and opens MainActivity on the 我的 tab. */
    public static MainActivity openMineTab(String phone, String... testCalls) {
        backend();
        agreeOnSplash();
        login(phone);
        for (String path : testCalls) {
            testCall(path, phone);
        }
        completeProfile(phone);
        AppAccountHelper.get().setSkipRealName(true);
        sMain = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = sMain.get();
        shadowOf(Looper.getMainLooper()).idle();
        click(main, "我的");
        return main;
    }

    /** The profile fields the sign-up steps fill, set on the server, then read back by the app. */
    private static void completeProfile(String phone) {
        Store.User u = user(phone);
        synchronized (backend().store) {
            String[][] fields = {{"gender", "1"}, {"older", "26"}, {"constellation", "白羊座"}, {"height", "175"},
                    {"weight", "65"}, {"educationLevel", "本科"}, {"registerCity", "杭州"}, {"registerCityCode", "330100"}, {"city", "杭州"}, {"cityCode", "330100"},
                    {"job", "设计师"}, {"income", "10-20万"}, {"nickName", "用户" + phone.substring(7)},
                    {"headPic", "head/" + phone + ".png"}, {"selfIntroduce", "喜欢旅行和摄影的普通人"}};
            for (String[] f : fields) {
                u.profile.addProperty(f[0], f[1]);
            }
            if (u.tags.isEmpty()) {
                u.tags.add("旅行");
            }
        }
        new UserViewModel().getUserInfo();
        waitUntil("profile", () -> AppAccountHelper.get().getAccountInfo().getSelfIntroduce() != null);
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
        UserVipActivity vip = next(main, UserVipActivity.class);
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

    /** POSTs to the backend and returns the answer's body. */
    public static String post(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            try (InputStream in = c.getInputStream()) {
                String body = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
                assertTrue(body, body.contains("\"code\":0"));
                return body;
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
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

    /** The activity the given one started last, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return BackendTestSupport.next(from, type).get();
    }

    /** Clicks the view showing exactly this text (or its clickable parent). */
    public static void click(Activity activity, String text) {
        View v = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view with text " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

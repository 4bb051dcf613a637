package com.elvivan.joytalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.elvivan.joytalk.util.AppAccountHelper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Runs the stand-in backend in this JVM and points the app at it (App reads joytalk.server at
 * start, so the property is set before Robolectric creates App for a test).
 */
public final class BackendTestSupport {

    private static Backend sBackend;

    private BackendTestSupport() {
    }

    public static synchronized Backend backend() {
        if (sBackend == null) {
            try {
                sBackend = Backend.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // Each Robolectric sandbox (a test class with its own @Config) has its own statics and so its
        // own backend: the app is pointed at the one of the class that runs now.
        System.setProperty(App.PROP_SERVER, sBackend.baseUrl() + "/");
        return sBackend;
    }

    /** Runs the main looper until the condition holds: answers come back on other threads. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        waitUntil(what, condition, null, null);
    }

    /**
     * Runs the main looper until the condition holds; with a step the looper's clock moves on by it each
     * round (delayed posts, animations), else it only runs what is due. Ends by running the looper for
     * {@code after} (null: only what is due).
     */
    public static void waitUntil(String what, BooleanSupplier condition, Duration step, Duration after) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            runLooper(step);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        runLooper(after);
    }

    /** Like the two-argument waitUntil, but the looper's clock moves on too (animations, delayed posts). */
    public static void await(String what, BooleanSupplier condition) {
        waitUntil(what, condition, Duration.ofMillis(50), Duration.ofMillis(600));
    }

    private static void runLooper(Duration d) {
        if (d == null) {
            shadowOf(Looper.getMainLooper()).idle();
        } else {
            shadowOf(Looper.getMainLooper()).idleFor(d);
        }
    }

    /** Logs a phone number in through the app's own view model, as LoginActivity does. */
    public static void login(String phone) {
        UserViewModel vm = new UserViewModel();
        vm.sendSmsCode(1, phone);
        waitUntil("sms code", () -> vm.mLoginSendCodeLiveData.getValue() != null);
        vm.loginByMobile(phone, backend().sentSmsCode(phone));
        waitUntil("login", () -> Boolean.TRUE.equals(vm.mMobileLoginLiveData.getValue()));
    }

    /**
     * Logs the phone in through the app with a complete profile (what the sign-up steps leave, the real-name step
     * skipped), read back by the app; kv pairs replace profile fields. Returns the app's token.
     */
    public static String loginWithCompleteProfile(String phone, String nick, String... fields) {
        login(phone);
        String token = AppAccountHelper.get().getToken();
        completeProfile(token, nick, fields);
        reloadProfile();
        AppAccountHelper.get().setSkipRealName(true);
        return token;
    }

    /** The app reads its user's profile from the backend again. */
    public static void reloadProfile() {
        AtomicBoolean loaded = new AtomicBoolean();
        new UserViewModel().getUserInfo(data -> loaded.set(true));
        waitUntil("profile", loaded::get);
    }

    /** Another user: logs the phone in over HTTP with a complete profile (kv pairs replace fields); its token. */
    public static String register(String phone, String nick, String... fields) {
        String token = httpLogin(phone).get("token").getAsString();
        completeProfile(token, nick, fields);
        return token;
    }

    /** Fills every field the sign-up steps ask for, the avatar and a tag, for the token's user; kv pairs replace fields. */
    public static void completeProfile(String token, String nick, String... fields) {
        call(token, "/social/userInfo/edit", "nickName", nick, "gender", "1", "older", "26", "constellation", "白羊座",
                "height", "175", "weight", "65", "educationLevel", "本科", "educationSchool", "复旦大学", "registerCity", "上海市",
                "registerCityCode", "310100", "city", "上海市", "cityCode", "310100", "job", "设计师", "income", "10-20万",
                "headPic", "head/avatar.png", "selfIntroduce", "喜欢旅行和摄影，周末常去爬山。");
        api(token, "/social/userInfo/editTag", "[\"旅行\"]");
        if (fields.length > 0) call(token, "/social/userInfo/edit", fields);
    }

    /** The id of the token's user. */
    public static long userId(String token) {
        return call(token, "/social/userInfo/getUserInfoSelf").getAsJsonObject().get("socialId").getAsLong();
    }

    /** Logs a number in over HTTP (another device, not the app): the answer's data (token, userInfo). */
    public static JsonObject httpLogin(String phone) {
        api(null, "/appUser/sendSmsCode", null, "phone", phone);
        return api(null, "/appUser/mobileLogin", null, "phone", phone, "code", backend().sentSmsCode(phone))
                .getAsJsonObject("data");
    }

    /** The backend's test-only endpoints (/test/markPaid, /test/markVerified; the app never calls them) for a user. */
    public static void testCall(String path, long userId) {
        api(null, path, null, "userId", String.valueOf(userId));
    }

    /** A form call to the stand-in backend as another client: the answer's data (fails on a non-zero code). */
    public static JsonElement call(String token, String path, String... kv) {
        return api(token, path, null, kv).get("data");
    }

    /** A call to the stand-in backend as another client: a form (kv pairs) or a JSON body; fails on a non-zero code. */
    public static JsonObject api(String token, String path, String json, String... kv) {
        StringBuilder form = new StringBuilder();
        try {
            for (int i = 0; i + 1 < kv.length; i += 2) {
                form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(kv[i], "UTF-8")).append('=')
                        .append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        JsonObject o = post(token, path, json != null ? "application/json" : "application/x-www-form-urlencoded",
                json != null ? json : form.toString());
        assertEquals(path + ": " + o, 0, o.get("code").getAsInt());
        return o;
    }

    /** POSTs a body to the stand-in backend and returns the answer's envelope (its code not checked). */
    public static JsonObject post(String token, String path, String type, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend().baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            if (token != null) c.setRequestProperty(App.HEADER_TOKEN, token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            }
            return JsonParser.parseString(new String(buf.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen the app asked to start last (taken off the list), or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The intent of the activity the app started last, checked to be of this class. */
    public static Intent started(Class<? extends Activity> type) {
        Intent i = nextStarted();
        assertNotNull("the app started " + type.getSimpleName(), i);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Builds and shows the activity the app started last (checking its class). */
    public static <T extends Activity> ActivityController<T> next(Class<T> type) {
        return Robolectric.buildActivity(type, started(type)).setup();
    }

    /** The text of the last toast (the app's toasts carry their own TextView), or null. */
    public static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : t.getView() instanceof TextView ? ((TextView) t.getView()).getText().toString()
                : ShadowToast.getTextOfLatestToast();
    }

    /** The first shown TextView under root (depth first) whose text is exactly this, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The view a tap on v reaches: v or the nearest clickable view above it. */
    public static View clickable(View v) {
        while (!v.isClickable() && !v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    /** The view a tap on the shown text reaches (a tab, a row, a button). */
    public static View clickable(View root, String text) {
        View v = findText(root, text);
        assertNotNull("no view shows " + text, v);
        return clickable(v);
    }

    /** Taps v as a finger would (the nearest clickable view at or above it gets the click), then runs what it posted. */
    public static void click(View v) {
        clickable(v).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown text as a finger would. */
    public static void click(View root, String text) {
        click(clickable(root, text));
    }
}

package com.elvivan.joytalk.ui.im;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.findText;
import static com.elvivan.joytalk.BackendTestSupport.waitUntil;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elvivan.joytalk.App;
import com.elvivan.joytalk.BackendTestSupport;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.ui.activity.MainActivity;
import com.elvivan.joytalk.ui.activity.UserVerifyIDLoginActivity;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.google.gson.JsonElement;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test helpers for the message jobs: users set up through the backend's own API (as the other
 * people of a test do it from their phones), and the app opened for the logged-in user.
 */
public final class ImTestSupport {

    private ImTestSupport() {
    }

    /** Registers the phone through the API with a complete profile; returns its token. */
    public static String register(String phone, String nick) {
        String token = BackendTestSupport.httpLogin(phone).get("token").getAsString();
        api(token, "/social/userInfo/edit", "gender", "1", "older", "28", "constellation", "白羊座", "height", "175",
                "weight", "65", "educationLevel", "本科", "registerCity", "杭州", "registerCityCode", "330100",
                "city", "杭州", "cityCode", "330100", "job", "工程师", "income", "10-20万", "nickName", nick,
                "headPic", "head/" + phone + ".png", "selfIntroduce", "你好");
        BackendTestSupport.api(token, "/social/userInfo/editTag", "[\"开朗\"]");
        return token;
    }

    public static long id(String token) {
        return api(token, "/social/userInfo/getUserInfoSelf").getAsJsonObject().get("socialId").getAsLong();
    }

    /** Both users apply to each other: a match (msgState 3). */
    public static void match(String tokenA, String tokenB) {
        api(tokenA, "/social/favorite/add", "id", String.valueOf(id(tokenB)), "content", "等待回应");
        api(tokenB, "/social/favorite/add", "id", String.valueOf(id(tokenA)), "content", "等待回应");
    }

    /** A POST form call to the backend; returns the envelope's data (fails on an error code). */
    public static JsonElement api(String token, String path, String... kv) {
        return BackendTestSupport.api(token, path, null, kv).get("data");
    }

    /**
     * Logs the phone in through the app and opens the home screen as after the consent: the
     * real-name step is skipped with its own button, then the tabs show and IM logs in.
     */
    public static ActivityController<MainActivity> openMain(String phone) {
        App.initAfterPrivacy(); // what the splash screen's consent does
        // as BackendTestSupport.login, but the number already had a code (from register)
        String before = backend().sentSmsCode(phone);
        UserViewModel vm = new UserViewModel();
        vm.sendSmsCode(1, phone);
        waitUntil("sms code", () -> !backend().sentSmsCode(phone).equals(before));
        vm.loginByMobile(phone, backend().sentSmsCode(phone));
        waitUntil("login", () -> Boolean.TRUE.equals(vm.mMobileLoginLiveData.getValue()));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        if (!AppAccountHelper.get().handleCompleteData(main.get())) {
            ActivityController<UserVerifyIDLoginActivity> verify = Robolectric.buildActivity(UserVerifyIDLoginActivity.class,
                    started(UserVerifyIDLoginActivity.class)).setup();
            verify.get().findViewById(R.id.skip).performClick();
            verify.pause().stop().destroy();
            main.pause().resume();
        }
        waitFor("IM login", IMImpl::isIMLogin);
        settle();
        return main;
    }

    /** Builds and shows the activity the app last started of this class. */
    public static <T extends android.app.Activity> T open(Class<T> activity) {
        return Robolectric.buildActivity(activity, started(activity)).setup().get();
    }

    /** Opens a tab of the home screen by its title. */
    public static View tab(MainActivity main, String title) {
        View root = main.getWindow().getDecorView();
        clickable(root, title).performClick();
        settle();
        return root;
    }

    /** The app's logout (as in the settings); the home screen it finishes goes away. */
    public static void logout(ActivityController<MainActivity> main) {
        AppAccountHelper.get().logout();
        main.pause().stop().destroy();
        settle();
    }

    /** The newest intent that started an activity of this class (older ones are dropped). */
    public static Intent started(Class<?> activity) {
        Intent found = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(activity.getName())) {
                found = i;
            }
        }
        assertNotNull("started " + activity.getSimpleName(), found);
        return found;
    }

    /** Like BackendTestSupport.waitUntil, but the looper's clock moves on too (animations, delayed posts). */
    public static void waitFor(String what, BooleanSupplier condition) {
        waitUntil(what, condition, Duration.ofMillis(50), Duration.ofMillis(100));
    }

    /** Runs the main looper a little further, so posted IM callbacks and layout passes happen. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The clickable view (a tab, a row) that holds the text, searched from root. */
    public static View clickable(View root, String text) {
        TextView t = findText(root, text);
        View v = t;
        while (v != null && !v.hasOnClickListeners() && !v.isClickable()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }
}

package com.elvivan.joytalk.ui.im;

import static com.elvivan.joytalk.BackendTestSupport.await;
import static com.elvivan.joytalk.BackendTestSupport.call;
import static com.elvivan.joytalk.BackendTestSupport.clickable;
import static com.elvivan.joytalk.BackendTestSupport.login;
import static com.elvivan.joytalk.BackendTestSupport.next;
import static com.elvivan.joytalk.BackendTestSupport.userId;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.elvivan.joytalk.App;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.ui.activity.MainActivity;
import com.elvivan.joytalk.ui.activity.UserVerifyIDLoginActivity;
import com.elvivan.joytalk.util.AppAccountHelper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Test helpers for the message jobs: users set up through the backend's own API (as the other
 * people of a test do it from their phones), and the app opened for the logged-in user.
 */
public final class ImTestSupport {

    private ImTestSupport() {
    }

    /** Both users apply to each other: a match (msgState 3). */
    public static void match(String tokenA, String tokenB) {
        call(tokenA, "/social/favorite/add", "id", String.valueOf(userId(tokenB)), "content", "等待回应");
        call(tokenB, "/social/favorite/add", "id", String.valueOf(userId(tokenA)), "content", "等待回应");
    }

    /**
     * Logs the phone in through the app and opens the home screen as after the consent: the
     * real-name step is skipped with its own button, then the tabs show and IM logs in.
     */
    public static ActivityController<MainActivity> openMain(String phone) {
        App.initAfterPrivacy(); // what the splash screen's consent does
        login(phone);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        if (!AppAccountHelper.get().handleCompleteData(main.get())) {
            ActivityController<UserVerifyIDLoginActivity> verify = next(UserVerifyIDLoginActivity.class);
            verify.get().findViewById(R.id.skip).performClick();
            verify.pause().stop().destroy();
            main.pause().resume();
        }
        await("IM login", IMImpl::isIMLogin);
        settle();
        return main;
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

    /** Runs the main looper a little further, so posted IM callbacks and layout passes happen. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}

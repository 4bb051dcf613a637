package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.click;
import static com.elvivan.joytalk.BackendTestSupport.findText;
import static com.elvivan.joytalk.BackendTestSupport.next;
import static com.elvivan.joytalk.BackendTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.elvivan.joytalk.App;
import com.elvivan.joytalk.BackendTestSupport;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.AppConfig;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test steps shared by the own-profile edit tests: a signed-up user, and the way from Main to the own profile. */
final class OwnProfileSupport {

    private OwnProfileSupport() {
    }

    /** Agrees to the privacy terms and logs the number in with the profile the sign-up steps leave behind. */
    static void loginWithCompleteProfile(String phone) {
        AppConfig.setIsProtocolShow(true);
        App.initAfterPrivacy();
        BackendTestSupport.loginWithCompleteProfile(phone, "小林");
    }

    /** Opens MainActivity, taps the Mine tab and its "edit" entry: the own profile (UserDetailActivity). */
    static ActivityController<UserDetailActivity> openOwnProfile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("tabs", () -> findText(main.getWindow().getDecorView(), "我的") != null);
        click(main.getWindow().getDecorView(), "我的");
        waitUntil("mine tab", () -> main.findViewById(R.id.tv_edit_user) != null);
        main.findViewById(R.id.tv_edit_user).performClick();
        ActivityController<UserDetailActivity> detail = next(UserDetailActivity.class);
        waitUntil("own profile", () -> detail.get().findViewById(R.id.contentView).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** A screen that the user comes back to: paused while another screen was on top, then resumed. */
    static void comeBack(ActivityController<?> c) {
        c.pause().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}

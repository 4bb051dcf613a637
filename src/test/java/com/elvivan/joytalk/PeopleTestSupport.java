package com.elvivan.joytalk;

import static com.elvivan.joytalk.BackendTestSupport.api;
import static com.elvivan.joytalk.BackendTestSupport.await;
import static com.elvivan.joytalk.BackendTestSupport.click;
import static com.elvivan.joytalk.BackendTestSupport.findText;
import static com.elvivan.joytalk.BackendTestSupport.next;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.ui.activity.MainActivity;
import com.elvivan.joytalk.ui.activity.UserDetailActivity;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.google.gson.JsonObject;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

import java.util.function.Predicate;

/**
 * Test helpers for the people jobs: other users are made as a second client of the stand-in
 * backend would make them (its public API over HTTP), and the app's own user goes through login
 * and MainActivity, as a user does.
 */
public final class PeopleTestSupport {

    private PeopleTestSupport() {
    }

    /** A user made over the backend's API: its id and token. */
    public static final class Client {
        public final long id;
        public final String token;

        Client(long id, String token) {
            this.id = id;
            this.token = token;
        }

        public JsonObject call(String path, String... kv) {
            return api(token, path, null, kv);
        }
    }

    /** Another user: logs a phone in over HTTP with a complete profile, two photos and two tags (kv pairs replace fields). */
    public static Client user(String phone, String nick, String... fields) {
        String token = photosAndTags(BackendTestSupport.register(phone, nick, fields), phone);
        return new Client(BackendTestSupport.userId(token), token);
    }

    private static String photosAndTags(String token, String phone) {
        api(token, "/social/userInfo/edit", null, "picAddress", "pic/" + phone + "a.png,pic/" + phone + "b.png");
        api(token, "/social/userInfo/editTag", "[\"旅行\",\"摄影\"]");
        return token;
    }

    /** The app's user with the same profile, logged in through the app, at MainActivity with its tabs. */
    public static ActivityController<MainActivity> openMain(String phone, String nick) {
        photosAndTags(BackendTestSupport.loginWithCompleteProfile(phone, nick), phone);
        BackendTestSupport.reloadProfile();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return main;
    }

    /** The backend's test-only endpoint: makes the user a paid member (the app never calls it). */
    public static void markPaid(long userId) {
        BackendTestSupport.testCall("/test/markPaid", userId);
    }

    /** Opens a user's profile the way a user does: the user's row on the home tab. */
    public static ActivityController<UserDetailActivity> openProfile(MainActivity main, long userId) {
        RecyclerView list = main.findViewById(R.id.rv_list);
        SmartRefreshLayout refresh = main.findViewById(R.id.refresh_layout);
        await("user on the home list", () -> {
            if (has(list, (UserInfoData u) -> u.getSocialId() == userId)) return true;
            // Not in the list shown: tapping the shown tab again refreshes it.
            if (refresh.getState() == RefreshState.None) click(main.getWindow().getDecorView(), MainActivity.TAB_PAGE_HOME);
            return false;
        });
        row(list, (UserInfoData u) -> u.getSocialId() == userId).performClick();
        ActivityController<UserDetailActivity> detail = next(UserDetailActivity.class);
        await("profile", () -> detail.get().findViewById(R.id.contentView).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Switches MainActivity to the Mine tab. */
    public static void openMine(MainActivity main) {
        click(main.getWindow().getDecorView(), MainActivity.TAB_PAGE_MINE);
    }

    /** The app's logged-in user as a client of the backend (the app's own token). */
    public static Client me() {
        return new Client(AppAccountHelper.get().getUserId(), AppAccountHelper.get().getToken());
    }

    /** Runs the main looper with its clock moved on, so delayed work (animations, timeouts) runs too. */
    public static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    /** The row view of the first adapter item that matches, scrolled into view. */
    @SuppressWarnings("unchecked")
    public static <T> View row(RecyclerView list, Predicate<T> which) {
        BaseQuickAdapter<T, ?> adapter = (BaseQuickAdapter<T, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (!which.test(adapter.getData().get(i))) continue;
            int position = i + adapter.getHeaderLayoutCount();
            list.scrollToPosition(position);
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null) return holder.itemView;
        }
        throw new AssertionError("no such row");
    }

    /** Whether the list's adapter holds an item that matches. */
    @SuppressWarnings("unchecked")
    public static <T> boolean has(RecyclerView list, Predicate<T> which) {
        BaseQuickAdapter<T, ?> adapter = (BaseQuickAdapter<T, ?>) list.getAdapter();
        for (T t : adapter.getData()) if (which.test(t)) return true;
        return false;
    }

    /** The content of the showing dialog that shows this text (the last one shown), or null. */
    public static View dialog(String text) {
        idle();
        java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.app.Dialog d = shown.get(i);
            if (d.isShowing() && findText(d.getWindow().getDecorView(), text) != null) return d.getWindow().getDecorView();
        }
        return null;
    }

    /** Whether the verify tip (UserVerifyTipDialog: "请先完成认证") is showing. */
    public static boolean verifyTipShown() {
        return dialog("请先完成认证") != null;
    }
}

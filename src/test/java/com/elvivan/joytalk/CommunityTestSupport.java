package com.elvivan.joytalk;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elvivan.joytalk.ui.activity.MainActivity;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Community-feed tests: other users (and the test's own data) are set up by plain HTTP calls to the
 * stand-in backend, the way another phone would; the user under test works through the app.
 */
public final class CommunityTestSupport {

    private CommunityTestSupport() {
    }

    /**
     * Like BackendTestSupport.waitUntil, but the main looper's clock moves on as real time does, so
     * delayed posts (SmartRefreshLayout's autoRefresh before layout, animations) run too.
     */
    public static void await(String what, BooleanSupplier condition) {
        BackendTestSupport.waitUntil(what, condition, Duration.ofMillis(20), null);
    }

    /** Logs a number in over HTTP (another device) and returns its token. */
    public static String apiLogin(String phone) {
        return BackendTestSupport.httpLogin(phone).get("token").getAsString();
    }

    /** POSTs a form to the backend and returns the envelope's data; fails on a non-zero code. */
    public static JsonElement call(String token, String path, String... kv) {
        return BackendTestSupport.api(token, path, null, kv).get("data");
    }

    /** Fills every field the sign-up wizard asks for (job 5's steps), the avatar and the tags. */
    public static void completeProfile(String token, String nick, String cityCode) {
        call(token, "/social/userInfo/edit", "gender", "1", "older", "26", "constellation", "天秤座", "height", "170",
                "weight", "55", "educationLevel", "本科", "registerCity", "上海市", "registerCityCode", cityCode,
                "city", "上海市", "cityCode", cityCode, "job", "设计师", "income", "10-20万", "nickName", nick,
                "headPic", "profile/avatar.png", "selfIntroduce", "喜欢旅行和摄影");
        BackendTestSupport.post(token, "/social/userInfo/editTag", "application/json", "[\"开朗\",\"旅行\"]");
    }

    /**
     * A user with a complete profile who logs in through the app and skips the real-name step (the
     * wizard's 跳过), so MainActivity shows its tabs. Returns the HTTP token of the same account.
     */
    public static String signedInUser(String phone, String nick, String cityCode) {
        BackendTestSupport.login(phone);
        String token = apiLogin(phone);
        completeProfile(token, nick, cityCode);
        new UserViewModel().getUserInfo();
        await("profile", () -> nick.equals(AppAccountHelper.get().getAccountInfo().getNickName()));
        AppAccountHelper.get().setSkipRealName(true);
        return token;
    }

    /** Opens the main screen (its tabs show once the profile is complete). */
    public static MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Posts a feed as another device would and returns its id (the newest of that user's). */
    public static int post(String token, String... kv) {
        call(token, "/social/personalNews/add", kv);
        JsonArray mine = call(token, "/social/personalNews/" + (has(kv, "dynamicType", "1") ? "anonymousInfoList" : "listByUserId"),
                "socialId", String.valueOf(userId(token)), "pageNum", "1", "pageSize", "1").getAsJsonArray();
        return mine.get(0).getAsJsonObject().get("personalNewsId").getAsInt();
    }

    public static long userId(String token) {
        return call(token, "/social/userInfo/getUserInfoSelf").getAsJsonObject().get("socialId").getAsLong();
    }

    private static boolean has(String[] kv, String k, String v) {
        for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i].equals(k) && kv[i + 1].equals(v)) return true;
        return false;
    }

    // ---- views

    /** The first view under root that passes the test (depth first), or null. */
    public static View find(View root, Predicate<View> test) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (test.test(root)) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), test);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The visible TextView showing exactly this text. */
    public static TextView text(View root, String text) {
        return (TextView) find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The list row (a direct child of a RecyclerView) that shows this text, or null. */
    public static View row(View root, String text) {
        TextView t = text(root, text);
        View v = t;
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** The page fragment's view at this index of the first ViewPager under root. */
    public static View page(View root, int index) {
        ViewPager vp = (ViewPager) find(root, v -> v instanceof ViewPager);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(index).getView();
    }

    /** Clicks the nearest clickable view at or above the visible text. */
    public static void clickText(View root, String text) {
        View v = text(root, text);
        assertNotNull("no view shows " + text, v);
        click(v);
    }

    /** Clicks the nearest clickable view at or above v, as a tap on v does. */
    public static void click(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        await("click", () -> true);
    }

    /** The content of the dialog shown last. */
    public static View dialogRoot() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}

package com.elvivan.joytalk;

import static com.elvivan.joytalk.BackendTestSupport.call;
import static com.elvivan.joytalk.BackendTestSupport.userId;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elvivan.joytalk.ui.activity.MainActivity;
import com.google.gson.JsonArray;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

/**
 * Community-feed tests: other users (and the test's own data) are set up by plain HTTP calls to the
 * stand-in backend, the way another phone would; the user under test works through the app.
 */
public final class CommunityTestSupport {

    private CommunityTestSupport() {
    }

    /** Logs a number in over HTTP (another device) and returns its token. */
    public static String apiLogin(String phone) {
        return BackendTestSupport.httpLogin(phone).get("token").getAsString();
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

    /** The content of the dialog shown last. */
    public static View dialogRoot() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}

package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.login;
import static com.elvivan.joytalk.BackendTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.ui.dialog.UserVerifyTipDialog;
import com.elvivan.joytalk.ui.main.found.activity.ActivityDetailActivity;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.elvivan.joytalk.util.AppAccountHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import backend.Store;

/**
 * Job 24 (events) from the app's start: Mine tab → 我的活动 (the user's events, version B's list),
 * an event's page (version B), refund; sign-up stays behind the identity check.
 */
@RunWith(RobolectricTestRunner.class)
public class UserActivityListActivityTest {

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    @Test
    public void paidEventIsListedAndRefunded() throws Exception {
        String phone = "13900001201";
        MainActivity main = openMine(phone);
        testMarkPaid(phone, 1);
        main.findViewById(R.id.ll_my_activity).performClick();
        UserActivityListActivity list = next(main, UserActivityListActivity.class);
        RecyclerView rv = page(list, 0).getView().findViewById(R.id.rv_list);
        waitUntil("my events", () -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1 && rv.getChildCount() > 0);
        assertEquals("周末城市徒步", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        rv.getChildAt(0).performClick();

        ActivityDetailActivity detail = next(list, ActivityDetailActivity.class);
        View refund = detail.findViewById(R.id.tv_refund);
        TextView status = detail.findViewById(R.id.tv_status);
        waitUntil("event page", () -> refund.getVisibility() == View.VISIBLE && status.length() > 0);
        assertEquals("进行中", status.getText().toString());
        refund.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil("refunding", () -> detail.findViewById(R.id.tv_refunding).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, refund.getVisibility());
    }

    /** Signing up for an event starts with the identity check; here it never passes by itself. */
    @Test
    public void signUpNeedsIdentityCheck() {
        String phone = "13900001202";
        MainActivity main = openMine(phone);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // started before this point (splash, home tab)
        }
        Intent intent = new Intent(main, ActivityDetailActivity.class).putExtra("activity_id", 2);
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class, intent).setup().get();
        waitUntil("event page", () -> "单身读书会".contentEquals(((TextView) detail.findViewById(R.id.tv_content)).getText()));
        detail.findViewById(R.id.tv_submit).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof UserVerifyTipDialog && tip.isShowing());
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    /** Splash consent, login, a complete profile (real-name step skipped), MainActivity's 我的 tab. */
    private static MainActivity openMine(String phone) {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog protocol = ShadowDialog.getLatestDialog();
        if (protocol != null && protocol.isShowing()) {
            protocol.findViewById(R.id.tv_agree).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        splash.finish();
        login(phone);
        synchronized (backend().store) {
            Store.User u = user(phone);
            String[][] fields = {{"gender", "1"}, {"older", "26"}, {"constellation", "白羊座"}, {"height", "175"},
                    {"weight", "65"}, {"educationLevel", "本科"}, {"registerCity", "杭州"}, {"registerCityCode", "330100"},
                    {"city", "杭州"}, {"cityCode", "330100"}, {"job", "设计师"}, {"income", "10-20万"}, {"nickName", "用户" + phone.substring(7)},
                    {"headPic", "head/" + phone + ".png"}, {"selfIntroduce", "喜欢旅行和摄影的普通人"}};
            for (String[] f : fields) {
                u.profile.addProperty(f[0], f[1]);
            }
            u.tags.add("旅行");
        }
        new UserViewModel().getUserInfo();
        waitUntil("profile", () -> AppAccountHelper.get().getAccountInfo().getSelfIntroduce() != null);
        AppAccountHelper.get().setSkipRealName(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View tab = find(main.findViewById(R.id.main_navigate_tabbar), "我的");
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static Store.User user(String phone) {
        for (Store.User u : backend().store.users.values()) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        throw new AssertionError("no user " + phone);
    }

    /** The backend's test endpoint: signs the user up for the event and marks it paid. */
    private static void testMarkPaid(String phone, int activityId) throws Exception {
        URL url = new URL(backend().baseUrl() + "/test/markPaid?userId=" + user(phone).id + "&activityId=" + activityId);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    private static Fragment page(UserActivityListActivity list, int position) {
        return list.mAppViewPagerFragmentAdapter.getItem(position);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}

/*
 * Robolectric tests of the home tab's recommended-user list, run against a test backend that is
 * started once for the class. Each test registers other users through the backend, opens the main
 * screen as a new account, and waits until the RecyclerView holds the expected user ids before it
 * checks banners, toasts, footer text, started intents and row views. The first test follows an
 * unverified user from the first page through the verify banner, the notification prompt, a
 * refresh and a profile. The second checks paging for a verified user, and the third checks the
 * last-use-time field against each user's privacy flag.
 */
package com.elvivan.joytalk.ui.fragment;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.await;
import static com.elvivan.joytalk.BackendTestSupport.click;
import static com.elvivan.joytalk.BackendTestSupport.findText;
import static com.elvivan.joytalk.PeopleTestSupport.has;
import static com.elvivan.joytalk.PeopleTestSupport.row;
import static com.elvivan.joytalk.BackendTestSupport.next;
import static com.elvivan.joytalk.PeopleTestSupport.openMain;
import static com.elvivan.joytalk.BackendTestSupport.toast;
import static com.elvivan.joytalk.PeopleTestSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.joytalk.BackendTestSupport;
import com.elvivan.joytalk.PeopleTestSupport;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.ui.activity.MainActivity;
import com.elvivan.joytalk.ui.activity.UserDetailActivity;
import com.elvivan.joytalk.ui.activity.UserVerifyActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The recommended users on the home tab. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeListFragmentTest {

    @BeforeClass
    public static void startBackend() {
        // Starts the shared backend before any test runs; each test below registers its own phone
        // numbers.
        backend();
    }

    @Test
    public void homeListShowsUsersBannerFooterAndNotificationPrompt() {
        // The other user is registered before the main screen opens, so it already exists when the
        // first page loads.
        PeopleTestSupport.Client first = user("13900070001", "林小晴");
        // Turns notifications off for the app in the shadow NotificationManager; the prompt
        // clicked further down depends on this.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity main = openMain("13900070000", "首页用户").get();
        View root = main.getWindow().getDecorView();
        RecyclerView list = main.findViewById(R.id.rv_list);

        // The first page is loaded, with the server's message as toast and footer text.
        await("home list", () -> has(list, (UserInfoData u) -> u.getSocialId() == first.id));
        // The same server message is expected both as the toast and, on the next line, somewhere
        // in the view tree as the footer.
        assertEquals("实人认证后查看全部用户", toast());
        assertNotNull(findText(root, "实人认证后查看全部用户"));
        // The verify banner shows: ID and photo are not verified.
        assertEquals(View.VISIBLE, main.findViewById(R.id.verifyLayout).getVisibility());
        main.findViewById(R.id.verifyLayout).performClick();
        // getNextStartedActivity hands back, and consumes, the intent this click started; only its
        // target class is compared.
        assertEquals(UserVerifyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The notification prompt opens the system's notification settings of the app.
        click(root, "去开启");
        // The verify intent was already consumed above, so this is the one the prompt started.
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        // Once used, the prompt's button text is gone from the view tree.
        assertNull(findText(root, "去开启"));

        // Tapping the home tab again refreshes: a user who joined since shows up.
        PeopleTestSupport.Client other = user("13900070002", "周一鸣");
        // The new user is registered first; tapping the already selected home tab must reload the
        // list and pick them up.
        click(root, MainActivity.TAB_PAGE_HOME);
        await("refreshed list", () -> has(list, (UserInfoData u) -> u.getSocialId() == other.id));

        // A row opens that user's profile.
        row(list, (UserInfoData u) -> u.getSocialId() == other.id).performClick();
        // next builds the activity that the row click started, so its views and intent can be
        // inspected.
        UserDetailActivity detail = next(UserDetailActivity.class).get();
        await("profile", () -> findText(detail.getWindow().getDecorView(), "周一鸣") != null);
        // The profile gets the user id as a long extra; the default of 0 would mean the extra was
        // missing.
        assertEquals(other.id, detail.getIntent().getLongExtra(UserDetailActivity.ARGUMENT_LONG_USER_ID, 0));
    }

    @Test
    public void aVerifiedUserPagesPastTheFirstPage() {
        // Eleven users, one more than the first page of 10 checked below, so a second page has at
        // least one row; i + 10 gives the suffixes 10 to 20.
        for (int i = 0; i < 11; i++) user("139000702" + (10 + i), "用户" + i);
        openMain("13900070200", "认证用户");
        // The account is marked verified through a backend test endpoint after it has logged in.
        BackendTestSupport.testCall("/test/markVerified", PeopleTestSupport.me().id);
        // A second MainActivity is built so the list loads again with the verified status.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get(); // the app opened again
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) main.findViewById(R.id.rv_list)).getAdapter();
        // The first page must hold exactly 10 rows.
        await("first page", () -> adapter.getData().size() == 10);

        SmartRefreshLayout refresh = main.findViewById(R.id.refresh_layout);
        // autoLoadMore triggers the load-more path as if the user had scrolled to the end.
        refresh.autoLoadMore();
        // Only the arrival of more rows is checked, not their exact number.
        await("second page", () -> adapter.getData().size() > 10);
    }

    @Test
    public void anOfflineUsersLastUseTimeShowsUnlessTheUserHidesIt() {
        // The trailing key and value set hiddenActiveStatus at registration: 0 here, 1 for the
        // next user.
        PeopleTestSupport.Client shown = user("13900070301", "显示活跃", "hiddenActiveStatus", "0");
        PeopleTestSupport.Client hidden = user("13900070302", "隐藏活跃", "hiddenActiveStatus", "1");
        for (PeopleTestSupport.Client c : new PeopleTestSupport.Client[]{shown, hidden}) {
            PeopleTestSupport.markPaid(c.id); // members come first on the list
            // lastUse is set directly in the backend's store to 3_600_000 ms, one hour, before
            // now.
            backend().store.users.get(c.id).lastUse = System.currentTimeMillis() - 3_600_000L; // offline
        }
        MainActivity main = openMain("13900070300", "活跃用户").get();
        RecyclerView list = main.findViewById(R.id.rv_list);
        // Waits on the hidden user's row; the shown user's row is looked up directly afterwards.
        await("home list", () -> has(list, (UserInfoData u) -> u.getSocialId() == hidden.id));
        assertEquals(View.VISIBLE, row(list, (UserInfoData u) -> u.getSocialId() == shown.id).findViewById(R.id.lastUseTime).getVisibility());
        // Not VISIBLE accepts both GONE and INVISIBLE.
        assertNotEquals(View.VISIBLE, row(list, (UserInfoData u) -> u.getSocialId() == hidden.id).findViewById(R.id.lastUseTime).getVisibility());
    }
}

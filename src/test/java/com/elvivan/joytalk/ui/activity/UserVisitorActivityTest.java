/*
 * Tests the recent-visitors screen reached from the Mine tab, with a second account that visits
 * the signed-in one through a backend call. The visit must show as a row with a relative time.
 * Tapping the row is then checked three times, as the account's state changes through test calls.
 * Each change is followed by refreshAccount so the app's own account data catches up before the
 * next tap.
 */
package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.await;
import static com.elvivan.joytalk.PeopleTestSupport.has;
import static com.elvivan.joytalk.PeopleTestSupport.idle;
import static com.elvivan.joytalk.PeopleTestSupport.markPaid;
import static com.elvivan.joytalk.PeopleTestSupport.me;
import static com.elvivan.joytalk.BackendTestSupport.next;
import static com.elvivan.joytalk.PeopleTestSupport.openMain;
import static com.elvivan.joytalk.PeopleTestSupport.openMine;
import static com.elvivan.joytalk.PeopleTestSupport.row;
import static com.elvivan.joytalk.PeopleTestSupport.user;
import static com.elvivan.joytalk.PeopleTestSupport.verifyTipShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.joytalk.BackendTestSupport;
import com.elvivan.joytalk.PeopleTestSupport.Client;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.ui.vm.UserViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Recent visitors: verification first, then the VIP gate, as the code checks. */
@RunWith(RobolectricTestRunner.class)
public class UserVisitorActivityTest {

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    @Test
    public void visitorsShowAndOpeningOneMeetsVerificationFirst() {
        Client visitor = user("13900320001", "访客甲");
        MainActivity main = openMain("13900320000", "被访问的人").get();
        // Fetching the signed-in user's profile with socialId set is how the visit is made, and
        // the row below is found by the visitor's id.
        visitor.call("/social/userInfo/getUserInfoAndDistance", "socialId", String.valueOf(me().id));
        openMine(main);

        main.findViewById(R.id.item4).performClick();
        UserVisitorActivity visitors = next(UserVisitorActivity.class).get();
        RecyclerView list = visitors.findViewById(R.id.rv_list);
        await("visitor", () -> has(list, (UserInfoData u) -> u.mVisitorId == visitor.id));
        View item = row(list, (UserInfoData u) -> u.mVisitorId == visitor.id);
        // The visit was just made, so the time column shows the most recent wording.
        assertEquals("刚刚", ((TextView) item.findViewById(R.id.tvTime)).getText().toString());

        item.performClick();
        // First gate: the unverified account gets the verification tip and neither the VIP
        // fragment nor a new screen.
        assertTrue(verifyTipShown());
        assertNull(visitors.getSupportFragmentManager().findFragmentByTag("vip"));
        assertNull(shadowOf(visitors).getNextStartedActivity());

        // Verified (the test's own call), the VIP gate comes next; a member (the test's own call) opens the visitor.
        BackendTestSupport.testCall("/test/markVerified", me().id);
        refreshAccount();
        item.performClick();
        // Lets the fragment transaction run before the tag lookup.
        idle();
        // Verified but not a member, the account gets the VIP fragment tagged vip, and still
        // nothing is started.
        assertTrue(visitors.getSupportFragmentManager().findFragmentByTag("vip") != null);
        assertNull(shadowOf(visitors).getNextStartedActivity());

        markPaid(me().id);
        refreshAccount();
        item.performClick();
        // Verified and paid, the tap finally starts UserDetailActivity.
        assertEquals(UserDetailActivity.class.getName(), shadowOf(visitors).getNextStartedActivity().getComponent().getClassName());
    }

    /** The app reloads its own profile, as it does on the Mine tab. */
    private static void refreshAccount() {
        // A one-element array lets the callback lambda set a flag, because captured locals must be
        // effectively final, and await polls it until the reload's callback has run.
        boolean[] done = {false};
        new UserViewModel().getUserInfo(info -> done[0] = true);
        await("profile reloaded", () -> done[0]);
    }
}

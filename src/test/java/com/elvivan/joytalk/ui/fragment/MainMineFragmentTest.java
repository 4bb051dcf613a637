/*
 * Robolectric test of the Mine tab. Other users act on the current account through the backend
 * API, and the tab must then show the resulting counters, the profile name and the avatar, and
 * each entry must start its own activity. Finally the account is marked paid, and a pause and
 * resume of the main screen must bring up the VIP badge. The text helper reads a TextView's
 * content by view id.
 */
package com.elvivan.joytalk.ui.fragment;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.await;
import static com.elvivan.joytalk.PeopleTestSupport.markPaid;
import static com.elvivan.joytalk.PeopleTestSupport.me;
import static com.elvivan.joytalk.PeopleTestSupport.openMain;
import static com.elvivan.joytalk.PeopleTestSupport.openMine;
import static com.elvivan.joytalk.PeopleTestSupport.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elvivan.joytalk.PeopleTestSupport.Client;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.ui.activity.FeedUserActivity;
import com.elvivan.joytalk.ui.activity.MainActivity;
import com.elvivan.joytalk.ui.activity.SettingActivity;
import com.elvivan.joytalk.ui.activity.UserDetailActivity;
import com.elvivan.joytalk.ui.activity.UserFanListActivity;
import com.elvivan.joytalk.ui.activity.UserFollowListActivity;
import com.elvivan.joytalk.ui.activity.UserSuperLikeActivity;
import com.elvivan.joytalk.ui.activity.UserVerifyActivity;
import com.elvivan.joytalk.ui.activity.UserVipActivity;
import com.elvivan.joytalk.ui.activity.UserVisitorActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MainMineFragmentTest {

    @BeforeClass
    public static void startBackend() {
        // Starts the shared backend once, before the test runs.
        backend();
    }

    /**
     * Casts the found view to TextView, so the id must belong to a TextView; the text is returned
     * as a String.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabShowsProfileCountersVipBadgeAndOpensEntries() {
        Client fan = user("13900300001", "粉丝甲");
        Client applicant = user("13900300002", "申请乙");
        ActivityController<MainActivity> controller = openMain("13900300000", "我的页");
        MainActivity main = controller.get();
        // The backend id is a long, but the API takes it as a string parameter.
        String myId = String.valueOf(me().id);
        // One follow from the fan, so fansTotal should read 1.
        fan.call("/social/attention/add", "id", myId);
        fan.call("/social/userInfo/getUserInfoAndDistance", "socialId", myId); // a visit
        // One application to this account, so applyToMe should read 1.
        applicant.call("/social/favorite/add", "id", myId, "content", "等待回应");

        // The tab is opened after the three calls, so its counters load with them already applied.
        openMine(main);
        // Waits on the fans counter only; the other counters are then asserted directly.
        await("counters", () -> "1".equals(text(main, R.id.fansTotal)));
        assertEquals("我的页", text(main, R.id.tv_user_name));
        assertEquals("0", text(main, R.id.attentionTotal));
        assertEquals("1", text(main, R.id.todayVisitNum));
        assertEquals("1", text(main, R.id.applyToMe));
        assertEquals("0", text(main, R.id.myApplications));
        assertEquals("0", text(main, R.id.newsTotal));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_avatar).getVisibility());
        // The account is not a member yet, so the VIP badge is GONE.
        assertEquals(View.GONE, main.findViewById(R.id.iv_vip).getVisibility());

        // Each pair is a view id and the activity its click must start; item1 and item2 both lead
        // to the same activity.
        Object[][] entries = {{R.id.tv_edit_user, UserDetailActivity.class}, {R.id.tv_fs, UserFanListActivity.class},
                {R.id.tv_gz, UserFollowListActivity.class}, {R.id.item4, UserVisitorActivity.class},
                {R.id.item1, UserSuperLikeActivity.class}, {R.id.item2, UserSuperLikeActivity.class},
                {R.id.item3, FeedUserActivity.class}, {R.id.iv_user_vip_vip, UserVipActivity.class},
                {R.id.ll_verify_center, UserVerifyActivity.class}, {R.id.ll_setting, SettingActivity.class}};
        for (Object[] e : entries) {
            main.findViewById((Integer) e[0]).performClick();
            // Each click's intent is read and consumed right away, so each assertion sees only its
            // own intent.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) e[1]).getName(), started.getComponent().getClassName());
        }

        // Once the backend says the user is a member, the badge shows on the next visit of the tab.
        markPaid(me().id);
        // A pause followed by a resume runs the tab's resume path again, which fetches the member
        // state.
        controller.pause().resume();
        // The member state arrives asynchronously, so the badge is polled for.
        await("VIP badge", () -> main.findViewById(R.id.iv_vip).getVisibility() == View.VISIBLE);
    }
}

/*
 * Tests the home list's filter screen. Each test seeds users on the backend with chosen profile
 * fields, opens Main as another user and waits until the seeded users are on the home list.
 * openFilter captures the start-for-result request Main fires and builds HomeFilterActivity from
 * that intent. confirm then hands the filter's result back to Main against that same request, so
 * openFilter must run before confirm. After confirming, a test checks that the user who no longer
 * matches drops off the list and, in two tests, that AppConfig saved the chosen filter.
 */
package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.await;
import static com.elvivan.joytalk.BackendTestSupport.click;
import static com.elvivan.joytalk.PeopleTestSupport.dialog;
import static com.elvivan.joytalk.PeopleTestSupport.has;
import static com.elvivan.joytalk.PeopleTestSupport.markPaid;
import static com.elvivan.joytalk.PeopleTestSupport.me;
import static com.elvivan.joytalk.PeopleTestSupport.openMain;
import static com.elvivan.joytalk.PeopleTestSupport.openMine;
import static com.elvivan.joytalk.PeopleTestSupport.user;
import static com.elvivan.joytalk.PeopleTestSupport.verifyTipShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.joytalk.PeopleTestSupport.Client;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.AppConfig;
import com.elvivan.joytalk.data.UserInfoData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The home filter screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeFilterActivityTest {

    /**
     * Starts the shared backend once before any test in the class.
     */
    @BeforeClass
    public static void startBackend() {
        backend();
    }

    /**
     * True when the list holds a UserInfoData whose socialId equals the client's id.
     */
    private static boolean shows(RecyclerView list, Client c) {
        return has(list, (UserInfoData u) -> u.getSocialId() == c.id);
    }

    /**
     * The request captured by the latest openFilter call; confirm replies to it, and each new
     * openFilter overwrites it.
     */
    private ShadowActivity.IntentForResult request;

    /** Opens the filter from the home tab's filter icon. */
    private HomeFilterActivity openFilter(MainActivity main) {
        // Clicking the icon makes Main start an activity for result; Robolectric records that
        // request rather than running the new activity.
        main.findViewById(R.id.iv_filter).performClick();
        request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(HomeFilterActivity.class.getName(), request.intent.getComponent().getClassName());
        // Builds and sets up the filter from the exact intent Main sent, so it receives the same
        // extras the app would pass.
        HomeFilterActivity filter = Robolectric.buildActivity(HomeFilterActivity.class, request.intent).setup().get();
        return filter;
    }

    /** Confirms the filter and hands its result back to the home tab, as the system does. */
    private void confirm(MainActivity main, HomeFilterActivity filter) {
        // The confirm tap must finish the filter with RESULT_OK and a result intent; both are
        // checked before the result is passed on.
        filter.findViewById(R.id.comfirm).performClick();
        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // Main receives the filter's result intent directly, paired with the original request
        // intent, in place of the system's own delivery.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
    }

    @Test
    public void nonMemberMeetsTheGateAndFiltersByGender() {
        // The extra key/value pair sets this seeded user's gender field to 0; the second user is
        // created without that field.
        Client woman = user("13900090001", "筛选女", "gender", "0");
        Client man = user("13900090002", "筛选男");
        MainActivity main = openMain("13900090000", "筛选者").get();
        RecyclerView list = main.findViewById(R.id.rv_list);
        // Waits until both seeded users show unfiltered, so a later absence can only come from the
        // filter.
        await("both on the list", () -> shows(list, woman) && shows(list, man));

        HomeFilterActivity filter = openFilter(main);
        // The filters under the mask are for members; a tap meets the checks: verification first.
        assertEquals(View.VISIBLE, filter.findViewById(R.id.vipMask).getVisibility());
        filter.findViewById(R.id.vipMask).performClick();
        assertTrue(verifyTipShown());
        // No fragment tagged vip was added, which shows the tap stopped at the verification tip.
        assertNull(filter.getSupportFragmentManager().findFragmentByTag("vip"));
        // Closing the tip dialog returns to the filter screen so a gender can be picked.
        dialog("请先完成认证").findViewById(R.id.close).performClick();

        // Gender is outside the mask, so a non-member can still choose it.
        click(filter.getWindow().getDecorView(), "女生");
        confirm(main, filter);
        await("filtered list", () -> shows(list, woman) && !shows(list, man));
        // The saved filter records gender 0, the same value given to the woman seeded above.
        assertEquals("0", AppConfig.getHomeFilter().gender);
    }

    @Test
    public void memberFiltersByEducation() {
        Client master = user("13900091001", "硕士丙", "educationLevel", "硕士");
        Client bachelor = user("13900091002", "本科丁");
        MainActivity main = openMain("13900091000", "会员筛选者").get();
        // Marks the user paid on the backend; the app only learns of it once the profile is
        // reloaded.
        markPaid(me().id);
        openMine(main); // the Mine tab reloads the profile: now a member
        // The member icon appearing on Mine shows the reloaded profile has arrived before the home
        // tab is used.
        await("member", () -> main.findViewById(R.id.iv_vip).getVisibility() == View.VISIBLE);
        click(main.getWindow().getDecorView(), MainActivity.TAB_PAGE_HOME);
        RecyclerView list = main.findViewById(R.id.rv_list);
        await("both on the list", () -> shows(list, master) && shows(list, bachelor));

        HomeFilterActivity filter = openFilter(main);
        // For a member the mask is gone, so the education filter can be used directly.
        assertEquals(View.GONE, filter.findViewById(R.id.vipMask).getVisibility());
        // The click is limited to the education section, so the 硕士 option there is the one chosen.
        click(filter.findViewById(R.id.educational), "硕士");
        confirm(main, filter);
        await("filtered list", () -> shows(list, master) && !shows(list, bachelor));
        // The chosen degree is saved as the first entry of the educations list.
        assertEquals("硕士", AppConfig.getHomeFilter().educations.get(0));
    }

    /** The user's own city (310100) is not in the bundled city list; the hometown filter still applies. */
    @Test
    public void memberFiltersByHometownProvinceWhileLivingInAnUnlistedCity() {
        // The two seeded users get different registerCityCode values; only the first is expected
        // to pass the same-province filter once the user's own code is set below.
        Client ningbo = user("13900092001", "宁波戊", "registerCityCode", "0574");
        Client guangzhou = user("13900092002", "广州己", "registerCityCode", "020");
        MainActivity main = openMain("13900092000", "同省筛选者").get();
        // Sets the user's own registerCityCode through the profile edit call before the profile
        // reload, so the filter works from that region.
        me().call("/social/userInfo/edit", "registerCityCode", "0571");
        markPaid(me().id);
        openMine(main); // the Mine tab reloads the profile: now a member from Hangzhou
        await("member", () -> main.findViewById(R.id.iv_vip).getVisibility() == View.VISIBLE);
        click(main.getWindow().getDecorView(), MainActivity.TAB_PAGE_HOME);
        RecyclerView list = main.findViewById(R.id.rv_list);
        await("both on the list", () -> shows(list, ningbo) && shows(list, guangzhou));

        HomeFilterActivity filter = openFilter(main);
        // Picks the same-province option under residence and then under hometown; each click is
        // limited to its own section because both sections show the same label.
        click(filter.findViewById(R.id.placeOfResidence), "同省区");
        click(filter.findViewById(R.id.domicile), "同省区");
        confirm(main, filter);
        // Only the user expected in the same province remains, even though the user's own city is
        // not in the bundled list.
        await("filtered list", () -> shows(list, ningbo) && !shows(list, guangzhou));
    }
}

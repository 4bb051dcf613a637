package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.api;
import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.next;
import static com.elvivan.joytalk.BackendTestSupport.waitUntil;
import static com.elvivan.joytalk.MineTabStart.openMineTab;
import static com.elvivan.joytalk.MineTabStart.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.ui.dialog.UserVerifyTipDialog;
import com.elvivan.joytalk.ui.main.found.activity.ActivityDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Events from the app's start: Mine tab → 我的活动 (the user's events, version B's list),
 * an event's page (version B), refund; sign-up stays behind the identity check.
 */
@RunWith(RobolectricTestRunner.class)
public class UserActivityListActivityTest {

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    @Test
    public void paidEventIsListedAndRefunded() {
        String phone = "13900001201";
        MainActivity main = openMineTab(phone);
        // The backend's test endpoint: signs the user up for the event and marks it paid.
        api(null, "/test/markPaid", null, "userId", String.valueOf(user(phone).id), "activityId", "1");
        main.findViewById(R.id.ll_my_activity).performClick();
        UserActivityListActivity list = next(UserActivityListActivity.class).get();
        RecyclerView rv = page(list, 0).getView().findViewById(R.id.rv_list);
        waitUntil("my events", () -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1 && rv.getChildCount() > 0);
        assertEquals("周末城市徒步", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        rv.getChildAt(0).performClick();

        ActivityDetailActivity detail = next(ActivityDetailActivity.class).get();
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
        MainActivity main = openMineTab(phone);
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

    /** A verified member taps 立即报名 while the event is still loading: nothing happens, and once it shows, the tap goes on. */
    @Test
    public void signUpTappedBeforeTheEventLoads() {
        String phone = "13900001203";
        MainActivity main = openMineTab(phone, "/test/markVerified", "/test/markPaid");
        Intent intent = new Intent(main, ActivityDetailActivity.class).putExtra("activity_id", 1);
        ActivityDetailActivity detail;
        synchronized (backend().store) { // the server answers the event only after the tap
            detail = Robolectric.buildActivity(ActivityDetailActivity.class, intent).setup().get();
            detail.findViewById(R.id.tv_submit).performClick();
        }
        waitUntil("event page", () -> "周末城市徒步".contentEquals(((TextView) detail.findViewById(R.id.tv_content)).getText()));
        detail.findViewById(R.id.tv_submit).performClick();
        assertEquals(ActivityPayActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    private static Fragment page(UserActivityListActivity list, int position) {
        return list.mAppViewPagerFragmentAdapter.getItem(position);
    }
}

/*
 * Drives the verification center from the Mine tab and checks both the screens and the backend's
 * stored verification records. openCenter and verification are package-level helpers that
 * UserVerifyEduActivityTest also uses. openCenter taps the center's row on Main and returns the
 * started UserVerifyActivity, and verification looks up a record by phone and kind. The first test
 * submits an ID number the client accepts and follows the flow to a failed result screen. The
 * second checks the order between checks and the refusal of a bad number.
 */
package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.waitUntil;
import static com.elvivan.joytalk.BackendTestSupport.next;
import static com.elvivan.joytalk.MineTabStart.openMineTab;
import static com.elvivan.joytalk.MineTabStart.toasted;
import static com.elvivan.joytalk.MineTabStart.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The verification center's real-name check (ID number and face), which never passes here. */
@RunWith(RobolectricTestRunner.class)
public class UserVerifyActivityTest {

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    static UserVerifyActivity openCenter(MainActivity main) {
        main.findViewById(R.id.ll_verify_center).performClick();
        return next(UserVerifyActivity.class).get();
    }

    static JsonObject verification(String phone, String kind) {
        long id = user(phone).id;
        // Scans under the store's lock and returns the first record whose userId and kind both
        // match, or null when none does, which the refusal test relies on.
        synchronized (backend().store) {
            for (JsonObject v : backend().store.verifications) {
                if (v.get("userId").getAsLong() == id && kind.equals(v.get("kind").getAsString())) {
                    return v;
                }
            }
        }
        return null;
    }

    @Test
    public void realNameCheckEndsOnTheFailedResultScreen() {
        String phone = "13900003601";
        UserVerifyActivity center = openCenter(openMineTab(phone));
        assertEquals("立即认证", ((TextView) center.findViewById(R.id.tvIdTo)).getText().toString());
        center.findViewById(R.id.llIdVerify).performClick();
        UserVerifyIDActivity form = next(UserVerifyIDActivity.class).get();
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.etId)).setText("110105199003071239");
        form.findViewById(R.id.tv_submit).performClick();
        // Submission is asynchronous, so the test waits until the form has asked for the next
        // screen before taking it.
        waitUntil("result screen", () -> shadowOf(form).peekNextStartedActivity() != null);

        UserVerifyResultActivity result = next(UserVerifyResultActivity.class).get();
        assertEquals("验证失败", ((TextView) result.findViewById(R.id.result)).getText().toString());
        assertEquals("刷脸服务不可用", ((TextView) result.findViewById(R.id.reson)).getText().toString());
        assertEquals("再试一次", ((TextView) result.findViewById(R.id.finish)).getText().toString());
        // The form closes itself on the way to the result, and the backend keeps the order with
        // the ID number, yet the local account stays unverified.
        assertTrue(form.isFinishing());
        JsonObject order = verification(phone, "idcard");
        assertEquals("110105199003071239", order.get("idNo").getAsString());
        assertFalse(AppAccountHelper.get().getAccountInfo().getIdentifyIdCard());
    }

    @Test
    public void wrongIdNumberAndOutOfOrderChecksAreRefused() {
        String phone = "13900003602";
        UserVerifyActivity center = openCenter(openMineTab(phone));
        center.findViewById(R.id.llHeadVerify).performClick();
        // Before real-name verification, the head check answers with a toast and the education row
        // starts no screen at all.
        assertTrue(toasted("请先进行实名认证"));
        center.findViewById(R.id.llEducateVerify).performClick();
        assertNull(shadowOf(center).getNextStartedActivity());

        center.findViewById(R.id.llIdVerify).performClick();
        UserVerifyIDActivity form = next(UserVerifyIDActivity.class).get();
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.etId)).setText("110105199003071230");
        form.findViewById(R.id.tv_submit).performClick();
        // Runs pending main-thread work so the toast has been shown before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toasted("用户证件号错误"));
        assertNull(verification(phone, "idcard"));
    }
}

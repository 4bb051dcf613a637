/*
 * Tests the education check of the verification center, reusing openCenter and verification from
 * UserVerifyActivityTest. Each test logs in through openMineTab with an extra test call, so the
 * education form can be reached at all. One test enters a code through the Mine tab's banner and
 * then sees the center report it under review, with the banner hidden. The other picks the
 * overseas type, checks that an empty submit does nothing, and then submits a certificate number.
 */
package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.waitUntil;
import static com.elvivan.joytalk.BackendTestSupport.next;
import static com.elvivan.joytalk.MineTabStart.openMineTab;
import static com.elvivan.joytalk.ui.activity.UserVerifyActivityTest.openCenter;
import static com.elvivan.joytalk.ui.activity.UserVerifyActivityTest.verification;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvivan.joytalk.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Education verification, by CHSI code from the Mine tab's banner and by overseas certificate. */
@RunWith(RobolectricTestRunner.class)
public class UserVerifyEduActivityTest {

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    @Test
    public void codeIsSubmittedAndShownUnderReview() {
        String phone = "13900003701";
        // The education check opens only after the identity and face checks, passed here by the test's own call.
        MainActivity main = openMineTab(phone, "/test/markVerified");
        View banner = main.findViewById(R.id.verifiy);
        // The banner is not tapped until it has become visible, so the click lands on a shown
        // view.
        waitUntil("banner", () -> banner.getVisibility() == View.VISIBLE);
        banner.performClick();
        UserVerifyEduActivity edu = next(UserVerifyEduActivity.class).get();
        ((EditText) edu.findViewById(R.id.etType1)).setText("A1B2C3D4E5F6G7H8");
        edu.findViewById(R.id.tv_submit).performClick();
        // The screen finishes only after a successful submit, and the stored record of kind
        // education then carries the typed code unchanged.
        waitUntil("screen closed", edu::isFinishing);
        assertEquals("A1B2C3D4E5F6G7H8", verification(phone, "education").get("code").getAsString());

        UserVerifyActivity center = openCenter(main);
        waitUntil("under review", () -> "审核中".contentEquals(((TextView) center.findViewById(R.id.tvEducateTo)).getText()));
        assertEquals(View.GONE, main.findViewById(R.id.verifiy).getVisibility());
    }

    @Test
    public void overseasCertificateIsSubmittedAndEmptyInputIgnored() {
        String phone = "13900003702";
        UserVerifyActivity center = openCenter(openMineTab(phone, "/test/markVerified"));
        // Waits until the center shows the ID check as done, so the tap on the education row comes
        // after the verified state has loaded.
        waitUntil("verified", () -> "已认证".contentEquals(((TextView) center.findViewById(R.id.tvIdTo)).getText()));
        center.findViewById(R.id.llEducateVerify).performClick();
        UserVerifyEduActivity edu = next(UserVerifyEduActivity.class).get();
        // Switches the form to the overseas certificate, whose input is the etType2 field filled
        // below.
        edu.findViewById(R.id.type2).performClick();
        edu.findViewById(R.id.tv_submit).performClick();
        // Drains the main looper so any reaction to the empty submit has run before the checks:
        // the form must stay open and no educationAbroad record may exist.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(edu.isFinishing());
        assertNull(verification(phone, "educationAbroad"));

        ((EditText) edu.findViewById(R.id.etType2)).setText("CSCSE-2021-0456");
        edu.findViewById(R.id.tv_submit).performClick();
        waitUntil("screen closed", edu::isFinishing);
        assertEquals("CSCSE-2021-0456", verification(phone, "educationAbroad").get("code").getAsString());
    }
}

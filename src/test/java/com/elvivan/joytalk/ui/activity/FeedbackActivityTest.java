/*
 * Drives the feedback screen end to end against the in-process backend. Each test opens the Mine
 * tab for its own phone number, taps the feedback entry and takes the FeedbackActivity it starts.
 * The helper feedback reads what the server stored for that phone's user, so the assertions check
 * the server side and not just the UI. One test hands in a screenshot through the picker's result,
 * then reads it back from the address stored with the feedback. The other checks that short text
 * is refused on the device and that nothing reaches the store.
 */
package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.waitUntil;
import static com.elvivan.joytalk.BackendTestSupport.next;
import static com.elvivan.joytalk.MineTabStart.openMineTab;
import static com.elvivan.joytalk.MineTabStart.toasted;
import static com.elvivan.joytalk.MineTabStart.user;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.elvivan.joytalk.R;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Feedback with text and a screenshot, from the Mine tab's 意见反馈 entry. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /** A 1x1 PNG. */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R', 0, 0, 0, 1, 0, 0, 0, 1,
            8, 6, 0, 0, 0, 0x1f, 0x15, (byte) 0xc4, (byte) 0x89, 0, 0, 0, 13, 'I', 'D', 'A', 'T', 0x78, (byte) 0x9c, 0x63, (byte) 0xf8,
            (byte) 0xcf, (byte) 0xc0, (byte) 0xf0, 0x1f, 0, 5, 0, 1, (byte) 0xff, (byte) 0x89, (byte) 0x99, 0x3d, 0x1d, 0, 0, 0, 0,
            'I', 'E', 'N', 'D', (byte) 0xae, 0x42, 0x60, (byte) 0x82};

    /**
     * Starts the shared backend once for the class; every test below uses it for accounts and the
     * feedback store.
     */
    @BeforeClass
    public static void startBackend() {
        backend();
    }

    /**
     * Returns the first stored feedback whose userId matches the phone's user, or null when none
     * has arrived; the assertNull in the short-text test relies on that null.
     */
    static JsonObject feedback(String phone) {
        long id = user(phone).id;
        // The scan holds the store's lock, so it does not overlap with the backend changing the
        // feedback list.
        synchronized (backend().store) {
            for (JsonObject f : backend().store.feedbacks) {
                if (f.get("userId").getAsLong() == id) {
                    return f;
                }
            }
        }
        return null;
    }

    @Test
    public void feedbackWithScreenshotReachesTheServer() throws IOException {
        // Each test uses its own phone number, so its user and the feedback looked up for it don't
        // mix with other tests' data.
        String phone = "13900003801";
        MainActivity main = openMineTab(phone);
        main.findViewById(R.id.ll_contact_service).performClick();
        FeedbackActivity feedback = next(FeedbackActivity.class).get();

        // Granting camera and storage permissions first lets the tap on the first picture slot
        // lead to the pick intent that is asserted below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        feedback.findViewById(R.id.ll_pic_1).performClick();
        // Running the main looper lets the work posted by the click finish before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The image is written into the activity's cache directory and returned as a file Uri, as
        // a gallery pick result would carry it.
        File shot = new File(feedback.getCacheDir(), "screenshot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(PNG);
        }
        // Delivers RESULT_OK against the same pick intent, so the activity takes the file as the
        // chosen screenshot.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) feedback.findViewById(R.id.et_content)).setText("聊天页面偶尔收不到新消息，请看截图");
        // The text set just above is well over the ten-character minimum that the other test
        // checks.
        feedback.findViewById(R.id.tv_submit).performClick();
        // Submitting works in the background, and the activity finishing marks that it is done, so
        // the test waits for isFinishing before reading the store.
        waitUntil("sent", feedback::isFinishing);
        assertTrue(toasted("感谢您的反馈"));
        JsonObject sent = feedback(phone);
        assertEquals("聊天页面偶尔收不到新消息，请看截图", sent.get("question").getAsString());
        // The screenshot is served back at the address the feedback carries.
        try (java.io.InputStream in = new java.net.URL(sent.get("questionUrl").getAsString()).openStream()) {
            java.io.ByteArrayOutputStream got = new java.io.ByteArrayOutputStream();
            // Reads one byte at a time until read returns -1 at the end of the stream.
            for (int c; (c = in.read()) >= 0; ) {
                got.write(c);
            }
            assertArrayEquals(PNG, got.toByteArray());
        }
    }

    @Test
    public void textUnderTenCharactersIsNotSent() {
        String phone = "13900003802";
        MainActivity main = openMineTab(phone);
        main.findViewById(R.id.ll_contact_service).performClick();
        FeedbackActivity feedback = next(FeedbackActivity.class).get();
        // Submitting while the box is still empty must not send anything either; the final
        // assertNull covers this click as well as the next one.
        feedback.findViewById(R.id.tv_submit).performClick();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("收不到消息");
        // The five characters set just above fall under the ten-character minimum, so this submit
        // should be refused with a toast.
        feedback.findViewById(R.id.tv_submit).performClick();
        // Idling lets the toast post before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toasted("内容不能少于10字"));
        // The screen stays open, and the store holds no feedback for this user after either click.
        assertFalse(feedback.isFinishing());
        assertNull(feedback(phone));
    }
}

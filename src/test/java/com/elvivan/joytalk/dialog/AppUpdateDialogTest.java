/*
 * Sets a newer release in the backend's store and registers an app that handles market links. It
 * then opens the Mine tab through MineTabStart; the home tab comes up first and runs the update
 * check. The test checks the update dialog's version, notes and close button, and the link its
 * button opens. restoreRelease puts the shared store back to 1.0.0 with empty notes afterwards, so
 * later tests in the same JVM find no newer release.
 */
package com.elvivan.joytalk.dialog;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.waitUntil;
import static com.elvivan.joytalk.MineTabStart.openMineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.ui.activity.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The update check when the home tab starts, and its dialog. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateDialogTest {

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    @After
    public void restoreRelease() {
        // Writes to the store happen under its monitor, the same lock taken when the test sets the
        // release, because the store object is shared with the backend.
        synchronized (backend().store) {
            backend().store.latestVersion = "1.0.0";
            backend().store.updateContent = "";
        }
    }

    @Test
    public void newerReleaseShowsTheDialogAndOpensTheStore() {
        synchronized (backend().store) { // the server's release record, as its operator sets it
            backend().store.latestVersion = "1.1.0";
            backend().store.updateContent = "修复已知问题";
        }
        // A store app that takes market:// links.
        ComponentName store = new ComponentName("com.example.store", "com.example.store.Details");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(store, filter);

        MainActivity main = openMineTab("13900005301"); // the home tab starts first, and checks
        // The dialog appears only after the check's reply, so the latest dialog is polled until it
        // is an AppUpdateDialog.
        waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("v1.1.0", ((TextView) dialog.findViewById(R.id.version)).getText().toString());
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.close).getVisibility());

        dialog.findViewById(R.id.btn).performClick();
        // getNextStartedActivity removes the intent it returns. Its data must be the market
        // details link for the app's own package.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.elvivan.joytalk"), open.getData());
        assertFalse(dialog.isShowing());
    }
}

/*
 * Opens About us from the Mine tab and checks the version row's subtitle. It checks that each
 * agreement row starts WebActivity with its title shown, and that the WebView loads the user
 * agreement's path from the backend's base URL rather than the host in the intent's url extra.
 * Finally it taps the version row and confirms that no new dialog appears, because the backend's
 * release equals the app's version.
 */
package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.waitUntil;
import static com.elvivan.joytalk.BackendTestSupport.findText;
import static com.elvivan.joytalk.BackendTestSupport.next;
import static com.elvivan.joytalk.MineTabStart.openMineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.ui.web.WebActivity;
import com.elvivan.joytalk.view.AppSettingView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** About us, its agreement pages and the version. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    @Test
    public void versionAndAgreementsAreShown() {
        MainActivity main = openMineTab("13900004501");
        main.findViewById(R.id.ll_about_us).performClick();
        AboutUsActivity about = next(AboutUsActivity.class).get();
        assertEquals("v1.0.0", ((AppSettingView) about.findViewById(R.id.setting_version)).getSubTitle());

        about.findViewById(R.id.setting_user_protocol).performClick();
        WebActivity terms = next(WebActivity.class).get();
        assertEquals("http://img.appsite.example/data/userAgree.html", terms.getIntent().getStringExtra("url"));
        assertNotNull(findText(terms.getWindow().getDecorView(), "用户协议"));
        assertEquals(backend().baseUrl() + "/data/userAgree.html",
                shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl());

        about.findViewById(R.id.setting_privacy).performClick();
        WebActivity privacy = next(WebActivity.class).get();
        assertNotNull(findText(privacy.getWindow().getDecorView(), "隐私政策"));

        // The server's release is this version: the version row's check opens no update dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        about.findViewById(R.id.setting_version).performClick();
        // A reply that brings no dialog produces nothing to wait on, so the test waits a fixed 1.5
        // s with the looper running and then compares.
        long end = System.currentTimeMillis() + 1500;
        waitUntil("the server's answer", () -> System.currentTimeMillis() > end);
        assertSame(before, ShadowDialog.getLatestDialog());
    }
}

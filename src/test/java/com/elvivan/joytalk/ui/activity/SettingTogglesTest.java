/*
 * Checks the member-only part of SettingActivity and its cache and push entries, with Main opened
 * on the Mine tab against the shared test backend. The member test puts an image file in the disk
 * cache folders and opens Settings. It then works in turn through the hidden-sign button, the
 * individuality switch, cache clearing and the push entry. Each is checked on the server, in the
 * local config or in the started intent. A second test opens Settings for a user who is not a
 * member.
 */
package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.waitUntil;
import static com.elvivan.joytalk.BackendTestSupport.next;
import static com.elvivan.joytalk.MineTabStart.openMineTab;
import static com.elvivan.joytalk.MineTabStart.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.util.AppConfigHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Settings toggles, clearing the image cache, the push switch. */
@RunWith(RobolectricTestRunner.class)
public class SettingTogglesTest {

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    /**
     * Taps the Settings entry on Main's Mine tab and builds the SettingActivity that the tap
     * started.
     */
    static SettingActivity openSettings(MainActivity main) {
        main.findViewById(R.id.ll_setting).performClick();
        return next(SettingActivity.class).get();
    }

    @Test
    public void memberTogglesCacheAndPush() throws IOException {
        String phone = "13900004001";
        // The privacy toggles are for members: the test's own call makes this user one.
        MainActivity main = openMineTab(phone, "/test/markPaid");
        // Glide is a JVM-wide singleton: its disk cache may sit in an earlier test's folder, while the screen
        // measures this test's cache folder. An image file is put in both.
        File cache = new File(Glide.get(main).getContext().getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
        cacheFile(cache);
        cacheFile(new File(main.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR));
        SettingActivity settings = openSettings(main);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.vipSetting).getVisibility());

        settings.findViewById(R.id.vipStatusButton).performClick();
        // String.valueOf turns a missing field into "null", so the wait keeps polling until the
        // server's profile holds 1.
        waitUntil("saved on the server", () -> "1".equals(String.valueOf(user(phone).profile.get("hiddenMemberSign"))));

        settings.findViewById(R.id.individuality).findViewById(R.id.switchButton).performClick();
        // The read uses true as its default, so false is only seen once the switch has stored it.
        assertFalse(AppConfigHelper.getValue("individuality", true));

        TextView size = settings.findViewById(R.id.cacheSize);
        // The file put in the cache folders makes the shown size non-zero before clearing.
        assertNotEquals("0MB", size.getText().toString());
        settings.findViewById(R.id.setting_cache).performClick();
        waitUntil("cache cleared", () -> "0MB".contentEquals(size.getText()));
        // Clearing ends with the progress bar gone and the planted file removed from Glide's cache
        // folder.
        assertEquals(View.GONE, settings.findViewById(R.id.progressBar).getVisibility());
        assertFalse(new File(cache, "cached-image.0").exists());

        settings.findViewById(R.id.setting_push).performClick();
        // The push entry opens the system notification settings for this app's package.
        Intent push = shadowOf(settings).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, push.getAction());
        assertEquals(settings.getPackageName(), push.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    /**
     * Creates the folder if needed, then writes a file of 300 × 1024 = 307200 zero bytes.
     */
    private static void cacheFile(File dir) throws IOException {
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "cached-image.0"))) {
            out.write(new byte[300 * 1024]);
        }
    }

    @Test
    public void privacyTogglesAreHiddenFromNonMembers() {
        SettingActivity settings = openSettings(openMineTab("13900004002"));
        assertEquals(View.GONE, settings.findViewById(R.id.vipSetting).getVisibility());
    }
}

package com.elvivan.joytalk.util;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.next;
import static com.elvivan.joytalk.MineTabStart.openMineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elvivan.joytalk.App;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.ui.activity.MainActivity;
import com.elvivan.joytalk.ui.activity.UserVipActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.service.UMGlobalContext;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The Umeng analytics events, made with the served SDK after the privacy consent. */
@RunWith(RobolectricTestRunner.class)
public class EventUtilsTest {

    private static final String VIP_CARD = EventUtils.EventEnum.EVENT_USER_MY_PAGE_VIP_CARD.eventId;

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    /**
     * Events of this id in Umeng's own event store. Umeng writes what it holds there when the process
     * ends (onKillProcess), so that is called first; it keeps its context for the whole JVM.
     */
    private static int stored(String eventId) {
        MobclickAgent.onKillProcess(App.app);
        File db = UMGlobalContext.getAppContext().getDatabasePath("ua.db");
        if (!db.exists()) {
            return 0;
        }
        SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = d.rawQuery("select count(*) from sqlite_master where name = '__et'", null)) {
            c.moveToFirst();
            if (c.getInt(0) == 0) {
                return 0;
            }
        }
        try (Cursor c = d.rawQuery("select count(*) from __et where __e = ?", new String[]{eventId})) {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            d.close();
        }
    }

    @Test
    public void vipCardTapIsRecordedAfterConsent() {
        MainActivity main = openMineTab("13900005601"); // consents on the splash screen first
        assertTrue(UMConfigure.getInitStatus());
        int before = stored(VIP_CARD);
        main.findViewById(R.id.iv_user_vip_vip).performClick();
        next(UserVipActivity.class).get();
        assertEquals(before + 1, stored(VIP_CARD));
    }
}

/*
 * Tests Main as it looks after login with a complete profile; each test opens it with its own
 * phone number, and every screen is closed after each test. The tests check the four tab titles
 * and switching to 我的. They also check that the backend records the app open and that the IM logs
 * in as the current user. Two further checks cover the message-tab badge raised by another IM
 * user's message, and Back moving the task to the background without finishing.
 */
package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.waitUntil;
import static com.elvivan.joytalk.Screens.click;
import static com.elvivan.joytalk.Screens.closeAll;
import static com.elvivan.joytalk.Screens.mainWithCompleteProfile;
import static com.elvivan.joytalk.Screens.tabRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.ui.fragment.MainMineFragment;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

/** The main screen's tab bar, message badge, app-open record and Back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    @After
    public void closeScreens() {
        closeAll();
    }

    /**
     * Returns the current user's id as a string, the form the IM reports for its login user.
     */
    private static String me() {
        return String.valueOf(AppAccountHelper.get().getUserId());
    }

    @Test
    public void theFourTabsShowTheAppOpenIsRecordedAndTheImLogsIn() {
        MainActivity main = mainWithCompleteProfile("13800000501").get();
        ViewGroup tabs = tabRow(main);
        String[] titles = {"推荐", "社区", "消息", "我的"};
        // Checks the tabs in order, 0 through 3, against the expected titles.
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i).findViewById(R.id.tab_title)).getText().toString());
        }
        // The backend's record for this user; a non-null raiseStartTime shows the app open reached
        // the server.
        Store.User user = backend().store.users.get(AppAccountHelper.get().getUserId());
        waitUntil("app open recorded", () -> user.raiseStartTime != null);
        waitUntil("IM login", () -> me().equals(V2TIMManager.getInstance().getLoginUser()));

        click(tabs.getChildAt(3));
        // Fragments are tagged by tab title, so Mine is found by 我的 and home by 推荐.
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("我的");
        assertTrue(mine instanceof MainMineFragment && mine.isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("推荐").isVisible());
    }

    @Test
    public void aMessageFromAnotherUserShowsOnTheMessageTabBadge() {
        MainActivity main = mainWithCompleteProfile("13800000502").get();
        waitUntil("IM login", () -> me().equals(V2TIMManager.getInstance().getLoginUser()));
        TextView badge = tabRow(main).getChildAt(2).findViewById(R.id.tv_msg);
        // No unread messages exist yet, so the badge starts hidden.
        assertEquals(View.GONE, badge.getVisibility());

        // Another user (their device is this same in-process IM) writes to me.
        String me = me();
        // My userSig is kept so the IM can log me back in after acting as the other user.
        String mySig = backend().store.users.get(AppAccountHelper.get().getUserId()).userSig;
        V2TIMManager im = V2TIMManager.getInstance();
        // Switches the shared IM login to user 900001, sends me a text and logs back in as me; the
        // badge should then count one unread message.
        im.login("900001", "sig-of-900001", null);
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("你好"),
                me, null, 0, false, null, null);
        im.login(me, mySig, null);

        waitUntil("badge", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void backSendsTheAppToTheBackground() {
        MainActivity main = mainWithCompleteProfile("13800000503").get();
        // A full Back press is a down event followed by an up event.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Main moves its task back rather than finishing itself.
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }
}

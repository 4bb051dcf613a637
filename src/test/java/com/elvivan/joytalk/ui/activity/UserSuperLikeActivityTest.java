/*
 * Robolectric test of the application screen against the shared test backend. Three accounts are
 * registered, the second applies to the first and the first applies to the third, all through
 * backend calls before any screen opens. The first account then opens Main, taps the application
 * row on the message tab and reads both tabs of UserSuperLikeActivity. It ends with a tap that
 * must start UserDetailActivity for the third account.
 */
package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.call;
import static com.elvivan.joytalk.BackendTestSupport.clickable;
import static com.elvivan.joytalk.BackendTestSupport.userId;
import static com.elvivan.joytalk.BackendTestSupport.next;
import static com.elvivan.joytalk.ui.im.ImTestSupport.openMain;
import static com.elvivan.joytalk.BackendTestSupport.register;
import static com.elvivan.joytalk.ui.im.ImTestSupport.settle;
import static com.elvivan.joytalk.BackendTestSupport.started;
import static com.elvivan.joytalk.ui.im.ImTestSupport.tab;
import static com.elvivan.joytalk.BackendTestSupport.findText;
import static com.elvivan.joytalk.BackendTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserSuperLikeActivityTest {

    /**
     * Starts the shared backend once for the class, since the registrations and calls below need
     * it running.
     */
    @BeforeClass
    public static void startBackend() {
        backend();
    }

    /** The message tab's application row shows the applications received and, on the other tab, sent; a row opens the profile. */
    @Test
    public void applicationsReceivedAndSent() {
        String a = "13900000601";
        String tokenA = register(a, "小林"), tokenB = register("13900000602", "小周"), tokenC = register("13900000603", "小吴");
        // This makes the first account a receiver of an application, and the next call makes it a
        // sender, so each tab has one expected row.
        call(tokenB, "/social/favorite/add", "id", String.valueOf(userId(tokenA)), "content", "等待回应");
        call(tokenA, "/social/favorite/add", "id", String.valueOf(userId(tokenC)), "content", "等待回应");

        View messages = tab(openMain(a).get(), MainActivity.TAB_PAGE_MESSAGE);
        clickable(messages, "我的申请").performClick();
        View screen = next(UserSuperLikeActivity.class).get().getWindow().getDecorView();
        await("received", () -> findText(screen, "小周") != null);

        clickable(screen, "发出的").performClick();
        // Lets the tab switch take effect before polling the sent list, which reuses the same
        // screen view.
        settle();
        await("sent", () -> findText(screen, "小吴") != null);
        clickable(screen, "小吴").performClick();
        assertEquals(userId(tokenC), started(UserDetailActivity.class).getLongExtra(UserDetailActivity.ARGUMENT_LONG_USER_ID, 0));
    }
}

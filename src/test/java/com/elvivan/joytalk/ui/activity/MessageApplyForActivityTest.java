/*
 * Checks the matched-users list reached from the message tab's title bar. A is matched with B
 * through the match helper, while C only sends A an application. Opening Main as A and tapping the
 * title bar's right group starts MessageApplyForActivity. Once B shows, C must be absent, and
 * tapping B's avatar must start UserDetailActivity with B's user id.
 */
package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.call;
import static com.elvivan.joytalk.BackendTestSupport.clickable;
import static com.elvivan.joytalk.BackendTestSupport.userId;
import static com.elvivan.joytalk.ui.im.ImTestSupport.match;
import static com.elvivan.joytalk.BackendTestSupport.next;
import static com.elvivan.joytalk.ui.im.ImTestSupport.openMain;
import static com.elvivan.joytalk.BackendTestSupport.register;
import static com.elvivan.joytalk.BackendTestSupport.started;
import static com.elvivan.joytalk.ui.im.ImTestSupport.tab;
import static com.elvivan.joytalk.BackendTestSupport.findText;
import static com.elvivan.joytalk.BackendTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.elvivan.joytalk.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageApplyForActivityTest {

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    /** The message tab's title icon lists matched users only; the avatar opens the profile. */
    @Test
    public void matchedListShowsMatchedUsers() {
        String a = "13900000401";
        String tokenA = register(a, "小林"), tokenB = register("13900000402", "小周"), tokenC = register("13900000403", "小吴");
        match(tokenA, tokenB);
        // C's application to A is still pending, so C is not matched and must stay off the list.
        call(tokenC, "/social/favorite/add", "id", String.valueOf(userId(tokenA)), "content", "等待回应");

        MainActivity main = openMain(a).get();
        View messages = tab(main, MainActivity.TAB_PAGE_MESSAGE);
        ((ConversationLayout) messages.findViewById(R.id.conversation_layout)).getTitleBar().getRightGroup().performClick();
        View list = next(MessageApplyForActivity.class).get().getWindow().getDecorView();
        // The list loads in the background; waiting for B first means C's absence is checked on a
        // loaded list.
        await("matched list", () -> findText(list, "小周") != null);
        assertNull(findText(list, "小吴"));

        // The tap goes to the avatar inside B's row, not to the row itself.
        clickable(list, "小周").findViewById(R.id.iv_head).performClick();
        // The started intent must carry B's id; 0 is the default returned when the extra is
        // missing.
        assertEquals(userId(tokenB), started(UserDetailActivity.class).getLongExtra(UserDetailActivity.ARGUMENT_LONG_USER_ID, 0));
    }
}

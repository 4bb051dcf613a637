/*
 * Checks that a comment on A's post reaches A's interaction notices. A posts through the backend,
 * the post id is read back from A's post list, and B comments on that post. With Main open as A,
 * the test follows the message tab's 互动通知 row into IMMutualActivity and waits for B's notice.
 * Tapping the notice must start FeedDetailActivity with the post's id.
 */
package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.call;
import static com.elvivan.joytalk.BackendTestSupport.clickable;
import static com.elvivan.joytalk.BackendTestSupport.userId;
import static com.elvivan.joytalk.BackendTestSupport.next;
import static com.elvivan.joytalk.ui.im.ImTestSupport.openMain;
import static com.elvivan.joytalk.BackendTestSupport.register;
import static com.elvivan.joytalk.BackendTestSupport.started;
import static com.elvivan.joytalk.ui.im.ImTestSupport.tab;
import static com.elvivan.joytalk.BackendTestSupport.findText;
import static com.elvivan.joytalk.BackendTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IMMutualActivityTest {

    /**
     * Starts the shared backend once for the class.
     */
    @BeforeClass
    public static void startBackend() {
        backend();
    }

    /** The message tab's interaction row lists comments on my posts; a row opens the post. */
    @Test
    public void interactionNoticesListCommentsOnMyPosts() {
        String a = "13900000501";
        String tokenA = register(a, "小林"), tokenB = register("13900000502", "小周");
        call(tokenA, "/social/personalNews/add", "content", "周末去爬山", "dynamicType", "0");
        // A has only the post added above, so the first entry of A's list is that post, and its
        // personalNewsId is the one commented on.
        String feedId = call(tokenA, "/social/personalNews/listByUserId", "socialId", String.valueOf(userId(tokenA)))
                .getAsJsonArray().get(0).getAsJsonObject().get("personalNewsId").getAsString();
        call(tokenB, "/social/newsComment/add", "personalNewsId", feedId, "commentContent", "带上我");

        View messages = tab(openMain(a).get(), MainActivity.TAB_PAGE_MESSAGE);
        clickable(messages, "互动通知").performClick();
        View list = next(IMMutualActivity.class).get().getWindow().getDecorView();
        // Notices load in the background, so the test waits for B's name before checking that the
        // same row also carries the comment text.
        await("notices", () -> findText(list, "小周") != null);
        assertNotNull(findText(clickable(list, "小周"), "带上我"));

        clickable(list, "小周").performClick();
        // The started intent must carry the commented post's id under the feed-id extra.
        assertEquals(feedId, started(FeedDetailActivity.class).getStringExtra(FeedDetailActivity.ARGUMENT_STRING_FEED_ID));
    }
}

/*
 * Tests the 社区 tab of Main against the test backend. Two authors post through the API: one
 * ordinary post with a topic and location, one ordinary post from an author with an explicit
 * cityCode, and one post of dynamicType 1. A third account then logs in and opens Main. The tab's
 * pages are read by index, 1 for 推荐, 2 for 同城 and 0 for 星球. They are checked for which posts show,
 * for the verification dialog a like opens, and for a reload of all three after a post_feed event.
 */
package com.elvivan.joytalk.ui.fragment;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.CommunityTestSupport.*;
import static com.elvivan.joytalk.BackendTestSupport.await;
import static com.elvivan.joytalk.BackendTestSupport.call;
import static com.elvivan.joytalk.BackendTestSupport.click;
import static com.elvivan.joytalk.BackendTestSupport.completeProfile;
import static com.elvivan.joytalk.BackendTestSupport.loginWithCompleteProfile;
import static org.junit.Assert.*;

import android.view.View;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.dialog.UserVerifyTipDialog;
import com.elvivan.joytalk.ui.activity.MainActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainFoundFragmentTest {

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    /** The 社区 tab's three lists, a like behind the verification check, reload on post_feed. */
    @Test
    public void communityTabShowsTheListsAndReloadsOnPostFeed() {
        String near = apiLogin("13900000191");
        completeProfile(near, "小林");
        String far = apiLogin("13900000192");
        // Only this author's profile gets an explicit cityCode, and its post is the one that must
        // stay out of the viewer's lists below.
        completeProfile(far, "小北", "cityCode", "110100");
        int nearId = post(near, "dynamicType", "0", "content", "今天天气真好", "topicId", "1", "location", "外滩");
        post(far, "dynamicType", "0", "content", "北京下雪了");
        post(near, "dynamicType", "1", "content", "星球上的悄悄话");
        loginWithCompleteProfile("13900000193", "小王");

        MainActivity main = openMain();
        View root = main.getWindow().getDecorView();
        click(root, "社区");
        await("推荐", () -> text(page(root, 1), "今天天气真好") != null);
        await("同城", () -> text(page(root, 2), "今天天气真好") != null);
        await("星球", () -> text(page(root, 0), "星球上的悄悄话") != null);
        View row = row(page(root, 1), "今天天气真好");
        // The row shows a topic label for topicId 1 and the location sent with the post.
        assertNotNull(text(row, "晒晒日常"));
        assertNotNull(text(row, "外滩"));
        // The code fills an empty city with the account's: 推荐 shows the same city's posts.
        assertNull(text(page(root, 1), "北京下雪了"));
        assertNull(text(page(root, 2), "北京下雪了"));
        // On the planet the author shows as a persona, not by name.
        assertNull(text(row(page(root, 0), "星球上的悄悄话"), "小林"));

        // A like is behind the real-name check, which this account hasn't passed.
        row.findViewById(R.id.ll_good).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserVerifyTipDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The like never reached the backend, since the post's like count is still zero.
        assertEquals(0, call(near, "/social/personalNews/personalNewsById", "personalNewsId", String.valueOf(nearId))
                .getAsJsonObject().get("thumpsTotal").getAsInt());

        post(near, "dynamicType", "0", "content", "又发了一条");
        post(near, "dynamicType", "1", "content", "星球第二条");
        // Posting the event with an empty payload is enough to make all three lists load again and
        // show the new posts.
        LiveEventBus.get("post_feed").post("");
        await("推荐 reload", () -> text(page(root, 1), "又发了一条") != null);
        await("同城 reload", () -> text(page(root, 2), "又发了一条") != null);
        await("星球 reload", () -> text(page(root, 0), "星球第二条") != null);
    }
}

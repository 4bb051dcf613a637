/*
 * A Robolectric test of the own-posts screen, run against the shared test backend. It seeds three
 * posts for the logged-in account through the API: two ordinary ones and one planet post. It then
 * opens 我的 → 动态 and builds the activity from the intent that tap started. It checks that only the
 * ordinary posts are listed and that 发布 shows the real-name tip without opening a screen.
 */
package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.CommunityTestSupport.*;
import static com.elvivan.joytalk.BackendTestSupport.await;
import static com.elvivan.joytalk.BackendTestSupport.click;
import static com.elvivan.joytalk.BackendTestSupport.loginWithCompleteProfile;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.elvivan.joytalk.dialog.UserVerifyTipDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedUserActivityTest {

    @BeforeClass
    public static void startBackend() {
        // Gets the backend up before the test seeds posts through it.
        backend();
    }

    /** Own posts: 我的 → 动态 opens the user's own posts; its post button is behind the real-name check. */
    @Test
    public void ownPostsFromTheMineTab() {
        String me = loginWithCompleteProfile("13900000181", "小周");
        post(me, "dynamicType", "0", "content", "第一条动态");
        post(me, "dynamicType", "0", "content", "第二条动态", "picAddress", "profile/1.jpg,profile/2.jpg");
        // A dynamicType of 1 makes a planet post, which this screen must not list.
        post(me, "dynamicType", "1", "content", "星球里的话");

        MainActivity main = openMain();
        click(main.getWindow().getDecorView(), "我的");
        click(main.getWindow().getDecorView(), "动态");
        // The 动态 entry starts the own-posts screen with a plain start, which the test catches and
        // then builds.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedUserActivity.class.getName(), next.getComponent().getClassName());
        FeedUserActivity feeds = Robolectric.buildActivity(FeedUserActivity.class, next).setup().get();
        View root = feeds.getWindow().getDecorView();
        // Posts load asynchronously, so the test polls until both ordinary posts show.
        await("own posts", () -> text(root, "第一条动态") != null && text(root, "第二条动态") != null);
        assertNotNull(text(root, "个人动态"));
        assertNull("planet posts stay on the planet", text(root, "星球里的话"));

        // This account has not passed the real-name check, so 发布 stops at the tip.
        click(root, "发布");
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserVerifyTipDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(feeds).getNextStartedActivity());
    }
}

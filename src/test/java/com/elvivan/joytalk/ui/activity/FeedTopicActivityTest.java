/*
 * Robolectric tests of the topic screen on a phone-sized display, against the shared test backend.
 * The first test seeds three posts from two accounts in different cities through the API. It then
 * logs in a third account and taps a topic chip in the 推荐 list. It checks that the topic screen
 * lists only that topic's posts, that its own chips open nothing, and that 参与话题 shows the
 * real-name tip. The second test opens the screen straight from a topic bean and recreates it,
 * counting FeedFragment instances.
 */
package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.CommunityTestSupport.*;
import static com.elvivan.joytalk.BackendTestSupport.await;
import static com.elvivan.joytalk.BackendTestSupport.click;
import static com.elvivan.joytalk.BackendTestSupport.completeProfile;
import static com.elvivan.joytalk.BackendTestSupport.loginWithCompleteProfile;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.FeedTopicBean;
import com.elvivan.joytalk.ui.fragment.FeedFragment;
import com.google.gson.Gson;
import com.elvivan.joytalk.dialog.UserVerifyTipDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A phone-sized screen (the default is 470dp tall), so both posts show at once. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FeedTopicActivityTest {

    @BeforeClass
    public static void startBackend() {
        // Gets the backend up before the first test, so each test can seed and query it.
        backend();
    }

    /** A topic chip opens the topic's posts (from every city); 参与话题 is behind the real-name check. */
    @Test
    public void topicChipOpensTheTopicsPosts() {
        String near = apiLogin("13900000221");
        completeProfile(near, "小林");
        String far = apiLogin("13900000222");
        // The second author is given city 110100, so the topic list is shown to reach past the
        // viewer's city.
        completeProfile(far, "小北", "cityCode", "110100");
        post(near, "dynamicType", "0", "content", "红烧肉做好了", "topicId", "3");
        post(far, "dynamicType", "0", "content", "北京烤鸭打卡", "topicId", "3");
        // A post without a topic, which the topic screen must leave out.
        post(far, "dynamicType", "0", "content", "没有话题的一条");
        // The viewer logs in last, so the app's session belongs to this account and not to either
        // author.
        loginWithCompleteProfile("13900000223", "小王");

        MainActivity main = openMain();
        View home = main.getWindow().getDecorView();
        click(home, "社区");
        // The 推荐 page fills asynchronously, so the test polls for the row before tapping its chip.
        await("row", () -> row(page(home, 1), "红烧肉做好了") != null);
        row(page(home, 1), "红烧肉做好了").findViewById(R.id.ll_topic).performClick();
        // The chip starts the topic screen with a plain start, not one that waits for a result.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedTopicActivity.class.getName(), next.getComponent().getClassName());

        FeedTopicActivity topic = Robolectric.buildActivity(FeedTopicActivity.class, next).setup().get();
        View root = topic.getWindow().getDecorView();
        // Posts load asynchronously, so the test polls until both of topic 3's posts show.
        await("topic posts", () -> text(root, "红烧肉做好了") != null && text(root, "北京烤鸭打卡") != null);
        // The topic's name and description come from the backend's record of topic 3.
        assertNotNull(text(root, "#美食打卡"));
        assertNotNull(text(root, "吃到好吃的就来说说"));
        assertNull(text(root, "没有话题的一条"));
        // The chip of this same topic opens nothing more.
        row(root, "北京烤鸭打卡").findViewById(R.id.ll_topic).performClick();
        assertNull(shadowOf(topic).getNextStartedActivity());

        // The test account has not passed the real-name check, so the tip shows and no screen
        // opens.
        click(root, "参与话题");
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserVerifyTipDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(topic).getNextStartedActivity());
    }

    /** Turning the phone keeps one list of the topic's posts, not a second one over the restored first. */
    @Test
    public void rotationKeepsOneListOfPosts() {
        loginWithCompleteProfile("13900000224", "小陈");
        // A bean holding only the id and the name is enough to open the screen.
        FeedTopicBean bean = new Gson().fromJson("{\"topicId\":\"3\",\"topicName\":\"美食打卡\"}", FeedTopicBean.class);
        MainActivity main = openMain();
        FeedTopicActivity.show(main, bean);
        ActivityController<FeedTopicActivity> topic = Robolectric.buildActivity(FeedTopicActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        // Recreating stands in for a rotation; a second FeedFragment would show as a list over the
        // restored one.
        topic.recreate();
        assertEquals(1, topic.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FeedFragment).count());
    }
}

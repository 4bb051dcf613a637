package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.CommunityTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.dialog.UserVerifyTipDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 21. Every way into the publish screen (社区's 发布 and the planet's 发布 here; 我的 → 动态, a topic's 参与话题 and
 * the own planet profile in their tests) asks for a passed real-name check first, and none passes here. So the
 * screen is only reached by way of the verification centre.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedPostActivityTest {

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    @Test
    public void postButtonsAskForVerificationFirst() {
        String me = signedInUser("13900000211", "小王", "310100");
        MainActivity main = openMain();
        View root = main.getWindow().getDecorView();
        clickText(root, "社区");

        clickText(root, "发布");
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserVerifyTipDialog);
        assertNull(shadowOf(main).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();

        clickText(root, "星球");
        click(find(root, v -> v.getId() == R.id.ll_feed_planet));
        UserVerifyTipDialog tip = (UserVerifyTipDialog) ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        // The tip leads to the verification centre, not to the publish screen.
        clickText(dialogRoot(), "去认证");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UserVerifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, call(me, "/social/personalNews/listByUserId", "socialId", String.valueOf(userId(me))).getAsJsonArray().size());
    }
}

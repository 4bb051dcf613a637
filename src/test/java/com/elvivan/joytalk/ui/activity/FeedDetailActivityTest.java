package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.CommunityTestSupport.*;
import static com.elvivan.joytalk.BackendTestSupport.await;
import static com.elvivan.joytalk.BackendTestSupport.call;
import static com.elvivan.joytalk.BackendTestSupport.click;
import static com.elvivan.joytalk.BackendTestSupport.completeProfile;
import static com.elvivan.joytalk.BackendTestSupport.loginWithCompleteProfile;
import static com.elvivan.joytalk.BackendTestSupport.userId;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.dialog.FeedCommentDialog;
import com.elvivan.joytalk.dialog.UserVerifyTipDialog;
import com.google.gson.JsonObject;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A phone-sized screen (the default is 470dp tall), so the first comments show under the post. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class FeedDetailActivityTest {

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    private static JsonObject feed(String token, int id) {
        return call(token, "/social/personalNews/personalNewsById", "personalNewsId", String.valueOf(id)).getAsJsonObject();
    }

    /** Opens the detail of the 推荐 row showing this text, as a tap on the row does. */
    private static FeedDetailActivity openDetail(MainActivity main, String text) {
        View root = main.getWindow().getDecorView();
        await("row " + text, () -> row(page(root, 1), text) != null);
        row(page(root, 1), text).performClick();
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(FeedDetailActivity.class.getName(), next.intent.getComponent().getClassName());
        return Robolectric.buildActivity(FeedDetailActivity.class, next.intent).setup().get();
    }

    /** Hands the finished detail's result back to the list, as the system does. */
    private static void back(MainActivity main, FeedDetailActivity detail) {
        detail.finish();
        shadowOf(main).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        await("result", () -> true);
    }

    /** A post's detail with comments; reply, like a comment, preview an image; the list gets the new count. */
    @Test
    public void detailTakesRepliesAndCommentLikesAndHandsThePostBack() {
        String author = apiLogin("13900000201");
        completeProfile(author, "小林");
        int id = post(author, "dynamicType", "0", "content", "周末去爬山", "picAddress", "profile/a.jpg,profile/b.jpg",
                "topicId", "2", "location", "佘山");
        call(author, "/social/newsComment/add", "socialId", String.valueOf(userId(author)), "personalNewsId", String.valueOf(id),
                "commentContent", "风景真好");
        String me = loginWithCompleteProfile("13900000202", "小王");

        MainActivity main = openMain();
        click(main.getWindow().getDecorView(), "社区");
        FeedDetailActivity detail = openDetail(main, "周末去爬山");
        View root = detail.getWindow().getDecorView();
        await("comments", () -> text(root, "风景真好") != null);
        assertNotNull(text(root, "周末去爬山"));
        assertNotNull(text(root, "佘山"));
        assertNotNull(text(root, "周末去哪儿"));

        // Commenting on and liking the post are behind the real-name check, which this account hasn't passed.
        click(root, "说点什么...");
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserVerifyTipDialog);
        ShadowDialog.getLatestDialog().dismiss();
        row(root, "周末去爬山").findViewById(R.id.ll_good).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserVerifyTipDialog);
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(0, feed(me, id).get("thumpsTotal").getAsInt());

        // Reply to the comment (回复), then like it.
        View comment = row(root, "风景真好");
        click(comment, "回复");
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input instanceof FeedCommentDialog);
        ((EditText) input.findViewById(R.id.et_input)).setText("我也想去");
        input.findViewById(R.id.tv_send).performClick();
        await("reply", () -> text(root, "我也想去") != null);
        assertEquals(2, feed(me, id).get("commentTotal").getAsInt());
        row(root, "风景真好").findViewById(R.id.ll_good).performClick();
        await("comment like", () -> "1".contentEquals(((TextView) row(root, "风景真好").findViewById(R.id.tv_good_count)).getText()));

        // Tap the first picture: the preview opens over the screen.
        RecyclerView pics = (RecyclerView) find(root, v -> v.getId() == R.id.rv_image);
        pics.getChildAt(0).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview != input && preview.isShowing());
        preview.dismiss();

        // Back on the list, the row shows the new comment count.
        back(main, detail);
        View listRow = row(page(main.getWindow().getDecorView(), 1), "周末去爬山");
        assertEquals("2", ((TextView) listRow.findViewById(R.id.tv_comment_count)).getText().toString());
    }

    /** Only one's own post has the menu; 删除 asks first, then the post leaves the backend and the list. */
    @Test
    public void deletingOwnPostAsksFirstAndDropsItFromTheList() {
        String me = loginWithCompleteProfile("13900000203", "小赵", "cityCode", "320100");
        int id = post(me, "dynamicType", "0", "content", "要删掉的动态");
        MainActivity main = openMain();
        click(main.getWindow().getDecorView(), "社区");
        FeedDetailActivity detail = openDetail(main, "要删掉的动态");
        View root = detail.getWindow().getDecorView();
        await("detail", () -> text(root, "要删掉的动态") != null);

        click(find(root, v -> "更多".contentEquals(String.valueOf(v.getContentDescription()))));
        click(dialogRoot(), "删除");
        assertNotNull(feed(me, id));
        click(root, "确定");
        await("deleted", detail::isFinishing);
        assertEquals(0, call(me, "/social/personalNews/listByUserId", "socialId", String.valueOf(userId(me)))
                .getAsJsonArray().size());
        back(main, detail);
        assertNull(row(page(main.getWindow().getDecorView(), 1), "要删掉的动态"));
    }
}

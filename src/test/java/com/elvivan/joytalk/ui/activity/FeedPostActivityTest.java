package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.CommunityTestSupport.*;
import static com.elvivan.joytalk.BackendTestSupport.await;
import static com.elvivan.joytalk.BackendTestSupport.call;
import static com.elvivan.joytalk.BackendTestSupport.click;
import static com.elvivan.joytalk.BackendTestSupport.loginWithCompleteProfile;
import static com.elvivan.joytalk.BackendTestSupport.userId;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.elvivan.joytalk.App;
import com.elvivan.joytalk.BackendTestSupport;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.dialog.FeedCommentDialog;
import com.elvivan.joytalk.dialog.UserVerifyTipDialog;
import com.elvivan.joytalk.base.AppConfig;
import com.elvivan.joytalk.util.location.ShadowAMapLocationClient;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Publishing a post. Every way into the publish screen (社区's 发布 and the planet's 发布 here; 我的 → 动态, a topic's 参与话题 and
 * the own planet profile in their tests) asks for a passed real-name check first, and none passes here. So a user
 * reaches the screen only by way of the verification centre; the publishing test begins behind the check.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedPostActivityTest {

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    @Test
    public void postButtonsAskForVerificationFirst() {
        String me = loginWithCompleteProfile("13900000211", "小王");
        MainActivity main = openMain();
        View root = main.getWindow().getDecorView();
        click(root, "社区");

        click(root, "发布");
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserVerifyTipDialog);
        assertNull(shadowOf(main).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();

        click(root, "星球");
        click(find(root, v -> v.getId() == R.id.ll_feed_planet));
        UserVerifyTipDialog tip = (UserVerifyTipDialog) ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        // The tip leads to the verification centre, not to the publish screen.
        click(dialogRoot(), "去认证");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UserVerifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, call(me, "/social/personalNews/listByUserId", "socialId", String.valueOf(userId(me))).getAsJsonArray().size());
    }

    /**
     * Publishing a post, begun behind the verification tip (the screen opened with its own show, as the gate would): text, a
     * photo from the picker (compressed, uploaded to the object store), a topic and the place; 发布成功, the lists reload.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp", shadows = ShadowAMapLocationClient.class)
    public void publishedPostReachesTheBackendAndTheCommunityList() throws Exception {
        AppConfig.setIsProtocolShow(true);
        App.initAfterPrivacy(); // what the splash screen's consent does
        String me = loginWithCompleteProfile("13900000212", "小李");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2397);
        fix.setLongitude(121.4998);
        Bundle address = new Bundle(); // what AMap's service would name the place (it can't be reached here)
        address.putString("city", "上海市");
        address.putString("poiName", "外滩");
        fix.setExtras(address);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        MainActivity main = openMain();
        View home = main.getWindow().getDecorView();
        click(home, "社区");

        FeedPostActivity.show(main);
        FeedPostActivity screen = Robolectric.buildActivity(FeedPostActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View root = screen.getWindow().getDecorView();
        ((EditText) screen.findViewById(R.id.et_content)).setText("外滩的夜景");
        await("topics", () -> text(root, "#周末去哪儿") != null);
        click(root, "#周末去哪儿");
        assertNotNull(text(root, "周末去哪儿"));

        screen.findViewById(R.id.iv_post_pic).performClick();
        await("picker", () -> true);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bund.png");
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", image);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        await("photo", () -> ((RecyclerView) screen.findViewById(R.id.rv_pic)).getChildCount() == 1);

        // The place: the fix's POI, which stays when the place search answers nothing.
        await("place", () -> text(root, "外滩") != null);

        click(screen.findViewById(R.id.ll_feed_post));
        await("posted", screen::isFinishing);
        assertEquals("发布成功", BackendTestSupport.toast());
        JsonObject feed = call(me, "/social/personalNews/listByUserId", "socialId", String.valueOf(userId(me)))
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("外滩的夜景", feed.get("content").getAsString());
        assertEquals("外滩", feed.get("location").getAsString());
        assertEquals("2", feed.getAsJsonArray("appTopicList").get(0).getAsJsonObject().get("topicId").getAsString());
        String key = feed.get("picAddress").getAsString();
        assertTrue(key, key.startsWith("profile/") && backend().store.objects.containsKey(key));

        // post_feed reloaded the 社区 lists: 推荐 and 同城 show the post, with its place and topic.
        await("同城", () -> row(page(home, 2), "外滩的夜景") != null);
        await("推荐", () -> row(page(home, 1), "外滩的夜景") != null);
        View row = row(page(home, 1), "外滩的夜景");
        assertNotNull(text(row, "外滩"));
        assertNotNull(text(row, "周末去哪儿"));

        // Its detail: commenting and liking begin behind the real-name tip, with what the taps do after it.
        row.performClick();
        FeedDetailActivity detail = Robolectric.buildActivity(FeedDetailActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        View page = detail.getWindow().getDecorView();
        await("detail", () -> ((RecyclerView) find(page, v -> v.getId() == R.id.rv_image)).getChildCount() == 1);
        FeedCommentDialog input = new FeedCommentDialog(detail);
        input.setOnClick(content -> detail.viewModel.commentFeed(detail.mFeedData, content));
        input.show();
        ((EditText) input.findViewById(R.id.et_input)).setText("真好看");
        input.findViewById(R.id.tv_send).performClick();
        await("comment", () -> text(page, "真好看") != null);
        detail.viewModel.likeFeed(detail.mFeedData);
        TextView likes = (TextView) find(page, v -> v.getId() == R.id.tv_good_count);
        await("like", () -> "1".contentEquals(likes.getText()));
        JsonObject after = call(me, "/social/personalNews/personalNewsById", "personalNewsId", feed.get("personalNewsId").getAsString())
                .getAsJsonObject();
        assertEquals(1, after.get("commentTotal").getAsInt());
        assertEquals(1, after.get("thumpsTotal").getAsInt());
    }

    /** Two photos picked together are posted in the order they were picked, not in the order their paths hash in. */
    @Test
    public void photosArePostedInThePickedOrder() throws Exception {
        String me = loginWithCompleteProfile("13900000213", "小周");
        FeedPostActivity screen = openPostScreen();
        File a = image("a.png"), b = image("b.png");
        Map<String, String> hashed = new HashMap<>();
        hashed.put(a.getPath(), "");
        hashed.put(b.getPath(), "");
        File first = hashed.keySet().iterator().next().equals(a.getPath()) ? b : a; // the one that hashes last
        File second = first == a ? b : a;
        ClipData picked = ClipData.newRawUri("", Uri.fromFile(first));
        picked.addItem(new ClipData.Item(Uri.fromFile(second)));
        Intent result = new Intent();
        result.setClipData(picked);
        pick(screen, result);
        await("photos", () -> ((RecyclerView) screen.findViewById(R.id.rv_pic)).getChildCount() == 2);

        click(screen.findViewById(R.id.ll_feed_post));
        await("posted", screen::isFinishing);
        String[] keys = call(me, "/social/personalNews/listByUserId", "socialId", String.valueOf(userId(me)))
                .getAsJsonArray().get(0).getAsJsonObject().get("picAddress").getAsString().split(",");
        assertEquals(2, keys.length);
        assertTrue(keys[0], keys[0].endsWith(first.getName()));
        assertTrue(keys[1], keys[1].endsWith(second.getName()));
    }

    /** A picked photo that can no longer be read when posting: the user is told, and nothing is posted. */
    @Test
    public void unreadablePhotoIsToldWhenPosting() throws Exception {
        String me = loginWithCompleteProfile("13900000214", "小吴");
        FeedPostActivity screen = openPostScreen();
        File gone = image("gone.png");
        pick(screen, new Intent().setData(Uri.fromFile(gone)));
        await("photo", () -> ((RecyclerView) screen.findViewById(R.id.rv_pic)).getChildCount() == 1);
        assertTrue(gone.delete());

        click(screen.findViewById(R.id.ll_feed_post));
        await("told", () -> "文件出错".equals(BackendTestSupport.toast()));
        assertFalse(screen.isFinishing());
        assertEquals(0, call(me, "/social/personalNews/listByUserId", "socialId", String.valueOf(userId(me))).getAsJsonArray().size());

        // Without the photo, 发布 works again.
        click(find(screen.findViewById(R.id.rv_pic), v -> v.getId() == R.id.iv_pic_delete));
        click(screen.findViewById(R.id.ll_feed_post));
        await("posted", screen::isFinishing);
        assertEquals(1, call(me, "/social/personalNews/listByUserId", "socialId", String.valueOf(userId(me))).getAsJsonArray().size());
    }

    /** A second tap on 发布 while the photo is still on its way: the photo goes up once, and one post is made. */
    @Test
    public void aSecondTapWhilePostingSendsOnePost() throws Exception {
        String me = loginWithCompleteProfile("13900000215", "小郑");
        FeedPostActivity screen = openPostScreen();
        pick(screen, new Intent().setData(Uri.fromFile(image("twice.png"))));
        await("photo", () -> ((RecyclerView) screen.findViewById(R.id.rv_pic)).getChildCount() == 1);
        int stored = backend().store.objects.size();

        synchronized (backend().store) { // the upload can't get its token until both taps are made
            click(screen.findViewById(R.id.ll_feed_post));
            click(screen.findViewById(R.id.ll_feed_post));
        }
        await("posted", screen::isFinishing);
        assertEquals(stored + 1, backend().store.objects.size());
        assertEquals(1, call(me, "/social/personalNews/listByUserId", "socialId", String.valueOf(userId(me))).getAsJsonArray().size());
    }

    /** The publish screen as its own show opens it (behind the real-name gate), with some text typed. */
    private static FeedPostActivity openPostScreen() {
        AppConfig.setIsProtocolShow(true);
        App.initAfterPrivacy();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = openMain();
        FeedPostActivity.show(main);
        FeedPostActivity screen = Robolectric.buildActivity(FeedPostActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) screen.findViewById(R.id.et_content)).setText("随手拍");
        return screen;
    }

    private static File image(String name) throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", image);
        return image;
    }

    /** Opens the album from the screen and answers the system picker with this result. */
    private static void pick(FeedPostActivity screen, Intent result) {
        screen.findViewById(R.id.iv_post_pic).performClick();
        await("picker", () -> true);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
    }
}

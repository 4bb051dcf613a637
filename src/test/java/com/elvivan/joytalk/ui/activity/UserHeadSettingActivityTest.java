/*
 * Robolectric test of UserHeadSettingActivity opened from the own profile's photo-edit entry:
 * three photos are picked and cropped, the third is dragged to the front, the second is deleted,
 * and the result is saved. It then checks the backend profile (two keys, with the first as
 * headPic), the uploaded object, the profile's thumbnails after it receives RESULT_OK, the bytes
 * served for the avatar, and the face URL that a new IM message carries. Helpers drive the grid
 * with real touch events and advance the main looper in fixed time steps so drag and crop work can
 * run.
 */
package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.next;
import static com.elvivan.joytalk.BackendTestSupport.waitUntil;
import static com.elvivan.joytalk.Screens.answerPhotoPicker;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.api.ApiUrl;
import com.elvivan.joytalk.api.NetworkConfig;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;


import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class UserHeadSettingActivityTest {

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    /** Three photos picked and cropped, the third dragged to the front, the second deleted, saved. */
    @Test
    public void photosAreUploadedReorderedAndTheFirstBecomesTheAvatar() throws Exception {
        OwnProfileSupport.loginWithCompleteProfile("13800001401");
        // Camera and storage permissions are granted up front, so the photo flow needs no
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<UserDetailActivity> profile = OwnProfileSupport.openOwnProfile();
        profile.get().findViewById(R.id.tvEditPhoto).performClick();
        UserHeadSettingActivity screen = next(UserHeadSettingActivity.class).get();
        RecyclerView grid = screen.findViewById(R.id.rvPhoto);

        for (int i = 0; i < 3; i++) addPhoto(screen, grid, i);
        // The picked paths are recorded before reordering: the drag turns [p0, p1, p2] into [p2,
        // p0, p1].
        String[] picked = {path(screen, 0), path(screen, 1), path(screen, 2)};
        drag(grid, 2, 0);
        assertArrayEquals(new String[]{picked[2], picked[0], picked[1]}, new String[]{path(screen, 0), path(screen, 1), path(screen, 2)});
        // Deleting slot 2 after the drag removes p1, leaving p2 and p0 to be saved.
        slot(grid, 2).findViewById(R.id.iv_delete).performClick();

        screen.findViewById(R.id.tv_submit).performClick();
        // Submitting uploads the photos and finishes with RESULT_OK.
        waitUntil("saved", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        Store.User me = backend().store.users.get(AppAccountHelper.get().getUserId());
        // picAddress holds the kept photos as comma-separated keys, and the first one becomes
        // headPic.
        String[] keys = me.profile.get("picAddress").getAsString().split(",");
        assertEquals(2, keys.length);
        assertEquals(keys[0], me.profile.get("headPic").getAsString());
        assertTrue(backend().store.objects.containsKey(keys[1]));

        // Back on the profile: it reloads, shows both photos, and the avatar (also IM's) is the first.
        shadowOf(profile.get()).receiveResult(shadowOf(profile.get()).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // The profile is given the result it asked for and then resumed, so it reloads.
        OwnProfileSupport.comeBack(profile);
        ViewGroup thumbs = profile.get().findViewById(R.id.smallHeandLayout).findViewById(R.id.content);
        waitUntil("profile shows both photos", () -> thumbs.getChildCount() == 2);
        // The account's head pic is polled until the reload brings in the first key.
        waitUntil("reload", () -> keys[0].equals(AppAccountHelper.get().getAccountInfo().getHeadPic()));
        String avatar = AppAccountHelper.get().getAccountInfo().getDisplayHeadPic();
        assertEquals(ApiUrl.BASE_IMG_URL + keys[0], avatar);
        // The avatar is fetched through the server and must match the cropped file of the photo
        // dragged to the front.
        byte[] shown = read(new URL(NetworkConfig.getInstance().toServer(avatar)));
        assertArrayEquals(Files.readAllBytes(new File(picked[2]).toPath()), shown);
        // IM: a message sent now carries the new avatar.
        V2TIMMessage sent = V2TIMManager.getMessageManager().createTextMessage("hi");
        // Sending a message fills in its face URL from the account, so it must equal the new
        // avatar.
        V2TIMManager.getMessageManager().sendMessage(sent, "1437413210046070784", null, 0, false, null, null);
        assertEquals(avatar, sent.getFaceUrl());
    }

    /**
     * Copies the stream until `read` returns -1 at the end; the buffer is never empty, so a return
     * of 0 cannot end the loop early.
     */
    private static byte[] read(URL url) throws Exception {
        try (InputStream in = url.openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    private static String path(UserHeadSettingActivity screen, int slot) {
        return screen.mAvatarAdapter.getData().get(slot).path;
    }

    /** Taps "+" on the slot, "从相册选择", answers the system picker with a new image and lets the crop run. */
    private static void addPhoto(UserHeadSettingActivity screen, RecyclerView grid, int slot) throws Exception {
        // Waits until the slot holds a path to an existing file and the submit button has
        // appeared, which shows that the crop has finished.
        slot(grid, slot).findViewById(R.id.iv_add).performClick();
        answerPhotoPicker(screen, "photo" + slot);
        waitUntil("photo in slot " + slot, () -> screen.mAvatarAdapter.getData().get(slot).path.length() > 0
                && new File(screen.mAvatarAdapter.getData().get(slot).path).exists()
                && screen.findViewById(R.id.tv_submit).getVisibility() == View.VISIBLE);
        idleFrames();
    }

    /** Long-presses the item and moves the finger onto the target slot, as a user drags. */
    private static void drag(RecyclerView grid, int from, int to) {
        // Both points are the views' centres.
        View a = slot(grid, from), b = slot(grid, to);
        float x = a.getLeft() + a.getWidth() / 2f, y = a.getTop() + a.getHeight() / 2f;
        // The finger ends a little past the target's middle, so the dragged item has crossed it.
        float tx = b.getLeft() + b.getWidth() / 2f + (b.getLeft() - a.getLeft()) / 4f;
        float ty = b.getTop() + b.getHeight() / 2f + (b.getTop() - a.getTop()) / 4f;
        // After the down event the looper runs 800 ms, longer than the platform's long-press
        // timeout, so the drag starts.
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // The finger moves in ten equal steps; for example, from x = 250 to tx = 0 the steps are
        // 225, 200 and so on, down to 0, with frames run after each.
        for (int i = 1; i <= 10; i++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + (tx - x) * i / 10, y + (ty - y) * i / 10, 0));
            idleFrames();
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, tx, ty, 0));
        idleFrames();
    }

    /**
     * Throws NullPointerException if that position has no laid-out view holder.
     */
    private static View slot(RecyclerView grid, int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Advances the main looper 600 ms in 20 ms steps, so posted frames and animations run in order
     * rather than all at once.
     */
    private static void idleFrames() {
        for (int i = 0; i < 30; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}

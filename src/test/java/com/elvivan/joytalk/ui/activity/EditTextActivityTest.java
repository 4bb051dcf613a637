/*
 * Robolectric tests of the one-field text editor that the own profile opens, run against a shared
 * test backend. Each test logs in its own phone number with a complete profile and opens the own
 * profile. The first two tests tap an edit entry through the open helper and get back the
 * EditTextActivity that the tap started. The tests check the saved value in the backend's user
 * store, the refusal toasts for empty and short text, and that recreating the editor leaves one
 * fragment.
 */
package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.next;
import static com.elvivan.joytalk.BackendTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.util.AppAccountHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditTextActivityTest {

    @BeforeClass
    public static void startBackend() {
        // Gets the backend up before the first test, so every test below can call it and read its
        // store.
        backend();
    }

    /** The mate standard typed on its edit screen is saved, the screen closes, the profile shows it. */
    @Test
    public void longTextIsSavedAndShownOnTheProfile() {
        // A phone number of its own keeps this account apart from the other tests' accounts in the
        // shared backend.
        OwnProfileSupport.loginWithCompleteProfile("13800001601");
        ActivityController<UserDetailActivity> profile = OwnProfileSupport.openOwnProfile();
        EditTextActivity screen = open(profile, R.id.mateSelectionEdit);
        assertEquals("择偶标准", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());

        String text = "希望对方善良真诚，热爱生活，喜欢户外运动。";
        ((EditText) screen.findViewById(R.id.etContent)).setText(text);
        screen.findViewById(R.id.tv_submit).performClick();
        // Saving is asynchronous, so the test polls until the editor finishes and takes that as
        // the save being done.
        waitUntil("saved and closed", screen::isFinishing);
        // Reads the saved text straight from the backend's record of the logged-in user, under the
        // selectMarry key.
        assertEquals(text, backend().store.users.get(AppAccountHelper.get().getUserId()).profile.get("selectMarry").getAsString());

        OwnProfileSupport.comeBack(profile);
        // The profile refreshes asynchronously after coming back, so this polls until the
        // description matches.
        waitUntil("profile shows it", () -> text.contentEquals(((TextView) profile.get().findViewById(R.id.mateSelectionDesc)).getText()));
    }

    /** The text needs at least 10 characters; shorter or empty text is refused with a hint and not sent. */
    @Test
    public void shortTextIsRefused() {
        OwnProfileSupport.loginWithCompleteProfile("13800001602");
        ActivityController<UserDetailActivity> profile = OwnProfileSupport.openOwnProfile();
        EditTextActivity screen = open(profile, R.id.selfIntroductionEdit);
        EditText input = screen.findViewById(R.id.etContent);
        // Empty text gets its own hint, which comes before the length rule.
        input.setText("");
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入内容", toast());
        // Nine characters is one short of the ten-character minimum.
        input.setText("只有九个字的介绍呀");
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("请最少输入10个字", toast());
        // Runs everything queued on the main looper, so a pending finish would show before the
        // next check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        // The introduction still holds its earlier value, so neither refused tap reached the
        // backend.
        assertEquals("喜欢旅行和摄影，周末常去爬山。",
                backend().store.users.get(AppAccountHelper.get().getUserId()).profile.get("selfIntroduce").getAsString());
    }

    /** Turning the screen keeps the one editor, still with its field. */
    @Test
    public void aRecreatedScreenKeepsItsEditor() {
        OwnProfileSupport.loginWithCompleteProfile("13800001603");
        ActivityController<UserDetailActivity> profile = OwnProfileSupport.openOwnProfile();
        profile.get().findViewById(R.id.mateSelectionEdit).performClick();
        ActivityController<EditTextActivity> screen = next(EditTextActivity.class);
        // Recreating stands in for a rotation; the restored fragment must not be joined by a
        // second one.
        screen.recreate();
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().size());
        assertEquals("择偶标准", ((TextView) screen.get().findViewById(R.id.tvTitle)).getText().toString());
    }

    /** The app's toasts carry their text in a TextView of their own. */
    private static String toast() {
        // Reads the text of the newest toast through its TextView.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /**
     * Taps the given profile entry and takes the next started activity as the editor.
     */
    private static EditTextActivity open(ActivityController<UserDetailActivity> profile, int entry) {
        profile.get().findViewById(entry).performClick();
        return next(EditTextActivity.class).get();
    }
}

/*
 * Tests the tag picker reached from the user's own profile. Each test logs in with a complete
 * profile that starts with one tag, and opens the picker from the last entry in the profile's tag
 * row. It picks tags from the category lists, the custom-tag dialog and the chosen list, then
 * checks the counter, the toasts, what the backend stores and what the profile shows on return.
 * The helpers run the main looper briefly around each tap, so adapter updates are in place before
 * the next lookup.
 */
package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.joytalk.BackendTestSupport;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.util.AppAccountHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddUserTagActivityTest {

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    /** Tags picked from two categories and a custom one, the old one removed, saved, shown on the profile. */
    @Test
    public void tagsAreSavedAndShownOnTheProfile() {
        OwnProfileSupport.loginWithCompleteProfile("13800001701");
        ActivityController<UserDetailActivity> profile = OwnProfileSupport.openOwnProfile();
        assertEquals(Arrays.asList("旅行"), shownTags(profile.get()));
        AddUserTagActivity screen = openTagScreen(profile.get());

        // recyclerviewTag lists the tags of the selected category. Picking a category in
        // recyclerview switches that list, so 摄影 comes from a different category than 开朗.
        tapItem(screen, R.id.recyclerviewTag, "开朗");
        tapItem(screen, R.id.recyclerview, "爱好");
        tapItem(screen, R.id.recyclerviewTag, "摄影");
        screen.findViewById(R.id.customTag).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText("爱喝茶");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        RecyclerView chosen = screen.findViewById(R.id.recyclerviewBottom);
        // Runs the looper so the chosen list has bound the new rows before one is searched for.
        idle();
        ((View) BackendTestSupport.findText(chosen, "旅行").getParent()).findViewById(R.id.delete).performClick();
        idle();
        // The starting tag plus two picks plus one custom tag, minus the removed one: 1 + 2 + 1 -
        // 1 = 3.
        assertEquals("已添加标签 3", ((TextView) screen.findViewById(R.id.addTagsCount)).getText().toString());

        assertNotNull(BackendTestSupport.findText(screen.findViewById(R.id.rightLayout), "添加"));
        screen.findViewById(R.id.rightLayout).performClick();
        // Saving completes asynchronously and the screen finishes only afterwards. The backend
        // keeps the tags in the order they were chosen.
        waitUntil("saved and closed", screen::isFinishing);
        assertEquals(Arrays.asList("开朗", "摄影", "爱喝茶"), backend().store.users.get(AppAccountHelper.get().getUserId()).tags);

        OwnProfileSupport.comeBack(profile);
        // The profile reloads its tags after coming back, so the test polls instead of checking
        // once.
        waitUntil("profile shows the tags", () -> shownTags(profile.get()).equals(Arrays.asList("开朗", "摄影", "爱喝茶")));
    }

    /** At most 10 tags; a custom tag already chosen is not added twice; an empty choice is not saved. */
    @Test
    public void tagRulesHold() {
        OwnProfileSupport.loginWithCompleteProfile("13800001702");
        ActivityController<UserDetailActivity> profile = OwnProfileSupport.openOwnProfile();
        AddUserTagActivity screen = openTagScreen(profile.get());

        tapItem(screen, R.id.recyclerview, "爱好");
        // The existing tag, seven from this category and two from the next gives 1 + 7 + 2 = 10,
        // the cap.
        for (String t : new String[]{"摄影", "健身", "阅读", "音乐", "美食", "电影", "游戏"}) tapItem(screen, R.id.recyclerviewTag, t);
        tapItem(screen, R.id.recyclerview, "生活");
        tapItem(screen, R.id.recyclerviewTag, "宅家");
        tapItem(screen, R.id.recyclerviewTag, "爱做饭");
        assertEquals("已添加标签 10", ((TextView) screen.findViewById(R.id.addTagsCount)).getText().toString());
        // An eleventh pick is refused with a toast, and the counter stays at 10.
        tapItem(screen, R.id.recyclerviewTag, "养宠物");
        assertEquals("最多添加10个标签", ShadowToast.getTextOfLatestToast());
        assertEquals("已添加标签 10", ((TextView) screen.findViewById(R.id.addTagsCount)).getText().toString());

        tapItem(screen, R.id.recyclerviewTag, "宅家"); // a second tap takes it off again
        screen.findViewById(R.id.customTag).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText("旅行");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        idle();
        assertEquals("该标签已存在", ShadowToast.getTextOfLatestToast());
        assertEquals("已添加标签 9", ((TextView) screen.findViewById(R.id.addTagsCount)).getText().toString());

        // The screen is closed without saving, so the reopened picker starts from the single
        // stored tag. Deleting that tag leaves nothing chosen, and saving is refused.
        screen.finish();
        screen = openTagScreen(profile.get());
        RecyclerView chosen = screen.findViewById(R.id.recyclerviewBottom);
        ((View) BackendTestSupport.findText(chosen, "旅行").getParent()).findViewById(R.id.delete).performClick();
        screen.findViewById(R.id.rightLayout).performClick();
        idle();
        assertEquals("请至少选择一个标签", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(Arrays.asList("旅行"), backend().store.users.get(AppAccountHelper.get().getUserId()).tags);
    }

    private static AddUserTagActivity openTagScreen(UserDetailActivity profile) {
        ViewGroup tags = profile.findViewById(R.id.flMyTags);
        // The last child of the tag row is the add button, not a tag, and it starts the picker.
        tags.getChildAt(tags.getChildCount() - 1).performClick();
        AddUserTagActivity screen = BackendTestSupport.next(AddUserTagActivity.class).get();
        // Waits until a known category from the backend is listed, so later taps never search an
        // empty tree.
        waitUntil("tag tree", () -> BackendTestSupport.findText(screen.findViewById(R.id.recyclerview), "性格") != null);
        return screen;
    }

    /** The tags on the profile (the last entry of the row is the "add" button). */
    private static List<String> shownTags(UserDetailActivity profile) {
        ViewGroup row = profile.findViewById(R.id.flMyTags);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < row.getChildCount() - 1; i++) {
            out.add(((TextView) row.getChildAt(i).findViewById(R.id.tv_tag)).getText().toString());
        }
        return out;
    }

    /** Taps the item of the list that shows the text. */
    private static void tapItem(AddUserTagActivity screen, int list, String text) {
        idle();
        RecyclerView rv = screen.findViewById(list);
        View v = BackendTestSupport.findText(rv, text);
        assertNotNull(text + " in the list", v);
        while (v.getParent() != rv) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    private static void idle() {
        // Three steps of 50 ms of looper time, 150 ms in all, which run posted and slightly
        // delayed work such as adapter updates without any real waiting.
        for (int i = 0; i < 3; i++) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }
}

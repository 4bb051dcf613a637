/*
 * Drives the profile-completion wizard against the shared test backend, which is started once per
 * class, and closes every screen after each test. The main test lets MainActivity start each step
 * and runs that step while Main is stopped. It fills and submits the step, then resumes Main so
 * Main can start the next one, and the loop ends when Main starts nothing more. The saved answers
 * are then read back from the backend store. The other tests start single steps directly, to check
 * that missing or too-short answers do not move on and that one step keeps its editor after
 * recreation.
 */
package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.Screens.click;
import static com.elvivan.joytalk.Screens.closeAll;
import static com.elvivan.joytalk.Screens.enterWizardStep;
import static com.elvivan.joytalk.BackendTestSupport.nextStarted;
import static com.elvivan.joytalk.Screens.open;
import static com.elvivan.joytalk.Screens.start;
import static com.elvivan.joytalk.Screens.submitWizardStep;
import static com.elvivan.joytalk.Screens.tabRow;
import static com.elvivan.joytalk.Screens.toast;
import static com.elvivan.joytalk.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.elvivan.joytalk.BackendTestSupport;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.ui.fragment.EditTextFragment;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Store;

/** The profile-completion wizard MainActivity runs after a first login. */
@RunWith(RobolectricTestRunner.class)
public class ProfileWizardTest {

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    @After
    public void closeScreens() {
        closeAll();
    }

    /**
     * A back press is sent as a down event and an up event, so the activity sees a whole key
     * press; the test then checks that the step ignores it.
     */
    private static void pressBack(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void eachStepIsSavedAndTheTabsShowWhenTheProfileIsComplete() {
        BackendTestSupport.login("13800000401");
        // Both skip flags are set to false before Main starts, so a value left in the account
        // helper by an earlier test cannot change which steps the loop meets.
        AppAccountHelper.get().setSkipAvatar(false);
        AppAccountHelper.get().setSkipRealName(false);
        ActivityController<MainActivity> main = start(MainActivity.class);
        assertEquals("no tabs before the profile is complete", 0, tabRow(main.get()).getChildCount());

        List<String> steps = new ArrayList<>();
        Intent step;
        // nextStarted gives the next intent Main has started; null means Main started nothing
        // more, and that ends the loop.
        while ((step = nextStarted()) != null) {
            // Main is stopped while a step is on top and restarted after it; the resume is what
            // lets Main check the profile again and start the following step.
            main.pause().stop();
            Activity a = open(step).get();
            // Each step class may be seen only once; a repeat means the submitted answer did not
            // move the wizard on.
            assertFalse("a step comes again: " + a, steps.contains(a.getClass().getSimpleName()));
            steps.add(a.getClass().getSimpleName());
            pressBack(a);
            assertFalse("Back is blocked on " + a, a.isFinishing());
            enterWizardStep(a);
            submitWizardStep(a);
            main.restart().resume();
        }

        assertEquals(Arrays.asList("UserCompleteGenderActivity", "UserCompleteAgeConstellationActivity",
                "UserCompleteHeightWeightActivity", "UserCompleteSchoolActivity", "UserCompleteHomeActivity",
                "UserCompleteJobActivity", "UserCompleteNameActivity", "UserCompleteAvatarActivity",
                "UserCompleteSelfInfoActivity", "UserCompleteUserTagActivity", "UserVerifyIDLoginActivity"), steps);
        // With every step done, Main fills its tab row with four tabs.
        assertEquals(4, tabRow(main.get()).getChildCount());

        Store.User user = backend().store.users.get(AppAccountHelper.get().getUserId());
        JsonObject p = user.profile;
        // Key and expected-value pairs for the fields that enterWizardStep fills with fixed
        // answers.
        String[][] saved = {{"gender", "1"}, {"older", "24"}, {"constellation", "水瓶座"}, {"height", "170"}, {"weight", "50"},
                {"educationLevel", "本科"}, {"educationSchool", "北京大学医学部"}, {"income", "10-20万"}, {"nickName", "小明同学"},
                {"selfIntroduce", "喜欢旅行和摄影，周末常去爬山。"}};
        for (String[] kv : saved) {
            assertEquals(kv[0], kv[1], p.get(kv[0]).getAsString());
        }
        // These fields come from picks whose values are not fixed here, so the test only checks
        // that they were saved.
        for (String k : new String[]{"registerCity", "registerCityCode", "city", "cityCode", "job"}) {
            assertFalse(k, p.get(k).getAsString().isEmpty());
        }
        assertEquals("the picked photo is the avatar", p.get("picAddress").getAsString(), p.get("headPic").getAsString());
        // The tag step must have saved exactly two tags for the user.
        assertEquals(2, user.tags.size());
    }

    @Test
    public void stepsDoNotGoOnWithoutAnAnswer() {
        // Submitting the gender step with no choice shows a toast and leaves the step open.
        Activity gender = start(UserCompleteGenderActivity.class).get();
        click(gender.findViewById(R.id.tv_submit));
        assertEquals("请选择性别", toast());
        assertFalse(gender.isFinishing());

        Activity name = start(UserCompleteNameActivity.class).get();
        type(name.findViewById(R.id.et_name), "明");
        assertFalse("a one-letter name can't be sent", name.findViewById(R.id.tv_submit).isEnabled());

        EditTextFragment.EditData data = new EditTextFragment.EditData();
        data.title = "自我介绍";
        data.limit = 500;
        data.fromLogin = true;
        // The intro step reads its title, its limit and its login-flow flag from the edit_data
        // extra; the three-character text typed below is under the ten-character minimum.
        Activity intro = start(UserCompleteSelfInfoActivity.class,
                new Intent().putExtra("edit_data", data)).get();
        type(intro.findViewById(R.id.etContent), "太短了");
        click(intro.findViewById(R.id.tv_submit));
        assertEquals("请最少输入10个字", toast());
        assertFalse(intro.isFinishing());

        Activity avatar = start(UserCompleteAvatarActivity.class).get();
        click(avatar.findViewById(R.id.tv_submit));
        assertTrue("without a photo the step is skipped", avatar.isFinishing());

        Activity tags = start(UserCompleteUserTagActivity.class).get();
        assertFalse("no tag chosen", tags.findViewById(R.id.tv_submit).isEnabled());
    }

    /** The self-introduction step, recreated (turned, or restored by the system), keeps one editor with its step's button. */
    @Test
    public void theSelfIntroductionStepSurvivesRecreation() {
        EditTextFragment.EditData data = new EditTextFragment.EditData();
        data.title = "自我介绍";
        data.fromLogin = true;
        ActivityController<UserCompleteSelfInfoActivity> intro = start(UserCompleteSelfInfoActivity.class,
                new Intent().putExtra("edit_data", data));
        intro.recreate();
        // After recreate, exactly one fragment must be attached, so the restored editor is not
        // added a second time, and the button keeps its login-flow label.
        assertEquals(1, intro.get().getSupportFragmentManager().getFragments().size());
        assertEquals("下一步", ((TextView) intro.get().findViewById(R.id.tv_submit)).getText().toString());
    }
}

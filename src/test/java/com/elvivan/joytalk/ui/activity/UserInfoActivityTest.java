/*
 * Robolectric tests of UserInfoActivity, opened from the own profile's base-info entry. One test
 * edits each row through its input dialog or wheel picker, saves from the title bar, and checks
 * the backend profile, the name on the reloaded profile and the nickname on IM messages. The
 * others check back navigation: it closes at once when nothing changed, asks to save when
 * something did, and still asks when the edit was made before the screen's own reload answered.
 * The helpers idle the main looper after each tap so dialogs open and close before the next step.
 */
package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.elvivan.joytalk.BackendTestSupport;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.view.AppSettingView;
import com.elvivan.joytalk.widget.wheel.views.WheelView;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    /** The basic-info rows edited through their dialogs and pickers, saved from the title bar. */
    @Test
    public void basicInfoEditsAreSavedAndShownOnTheProfile() {
        // The wheel rows below and the expected values assume the profile that
        // `loginWithCompleteProfile` creates.
        OwnProfileSupport.loginWithCompleteProfile("13800001501");
        ActivityController<UserDetailActivity> profile = OwnProfileSupport.openOwnProfile();
        UserInfoActivity screen = openEditScreen(profile);

        // The name row opens an input dialog that is saved with its own button, not with `done`.
        click(screen, R.id.setting_name);
        type(ShadowDialog.getLatestDialog(), R.id.et_input, "阿林");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        click(screen, R.id.setting_city);
        turn(R.id.wv_province, 2); // 广东省
        turn(R.id.wv_city, 1);     // 深圳市
        done();
        click(screen, R.id.setting_old);
        turn(R.id.wheelView, 12);  // 30岁
        done();
        click(screen, R.id.settingEduLevel);
        turn(R.id.wheelView, 3);   // 硕士
        done();
        click(screen, R.id.settingEduSchool);
        type(ShadowDialog.getLatestDialog(), R.id.et_input, "北京大学");
        done();
        click(screen, R.id.setting_height);
        turn(R.id.wheelView, 40);  // 180cm
        done();
        click(screen, R.id.setting_job);
        turn(R.id.wv_city, 1);     // 产品经理
        done();
        // The row subtitle shows the picked city before anything is saved.
        assertEquals("深圳市", subtitle(screen, R.id.setting_city));

        // Saving happens from the title bar's right layout, which must show 保存.
        assertNotNull("a save button in the title bar", BackendTestSupport.findText(screen.findViewById(R.id.rightLayout), "保存"));
        screen.findViewById(R.id.rightLayout).performClick();
        waitUntil("saved", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        JsonObject p = backend().store.users.get(AppAccountHelper.get().getUserId()).profile;
        assertEquals("阿林", p.get("nickName").getAsString());
        assertEquals("深圳市", p.get("city").getAsString());
        // The city code is stored with the city name; it comes from the picker, not from typed
        // text.
        assertEquals("0755", p.get("cityCode").getAsString());
        assertEquals("30", p.get("older").getAsString());
        assertEquals("硕士", p.get("educationLevel").getAsString());
        assertEquals("北京大学", p.get("educationSchool").getAsString());
        assertEquals("180", p.get("height").getAsString());
        assertEquals("产品经理", p.get("job").getAsString());

        // Hands the profile the RESULT_OK for the request it started, then resumes it, so it
        // reloads and shows the new name.
        shadowOf(profile.get()).receiveResult(shadowOf(profile.get()).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        OwnProfileSupport.comeBack(profile);
        waitUntil("profile shows the new name", () -> "阿林".contentEquals(((TextView) profile.get().findViewById(R.id.tvUserName)).getText()));
        V2TIMMessage sent = V2TIMManager.getMessageManager().createTextMessage("hi"); // IM: messages carry the new name
        V2TIMManager.getMessageManager().sendMessage(sent, "1437413210046070784", null, 0, false, null, null);
        assertEquals("阿林", sent.getNickName());
    }

    /** Back: without edits the screen just closes; with edits it asks, and "cancel" leaves without saving. */
    @Test
    public void backAsksToSaveOnlyWhenSomethingChanged() {
        // With no edits, back closes the screen at once.
        OwnProfileSupport.loginWithCompleteProfile("13800001502");
        ActivityController<UserDetailActivity> profile = OwnProfileSupport.openOwnProfile();
        UserInfoActivity screen = openEditScreen(profile);
        click(screen, R.id.iv_back);
        assertTrue(screen.isFinishing());

        screen = openEditScreen(profile);
        click(screen, R.id.setting_height);
        turn(R.id.wheelView, 10);  // 150cm
        done();
        // After an edit, back keeps the screen open and shows the save prompt.
        click(screen, R.id.iv_back);
        assertFalse(screen.isFinishing());
        TextView desc = screen.getWindow().getDecorView().findViewById(R.id.layer_design_material_dialog_desc);
        assertEquals("您修改了资料还未保存,是否需要保存？", desc.getText().toString());
        // Cancel closes without saving, so the backend height stays 175, the value it had before
        // the edit.
        screen.getWindow().getDecorView().findViewById(R.id.cancel).performClick();
        assertTrue(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("175", backend().store.users.get(AppAccountHelper.get().getUserId())
                .profile.get("height").getAsString());
    }

    /** An edit made before the screen's own reload has answered still asks to be saved on back. */
    @Test
    public void anEditBeforeTheReloadAnswersStillAsksToSave() {
        OwnProfileSupport.loginWithCompleteProfile("13800001503");
        ActivityController<UserDetailActivity> profile = OwnProfileSupport.openOwnProfile();
        UserInfoActivity screen;
        synchronized (backend().store) { // the backend answers the reload only after the user has pressed back
            profile.get().findViewById(R.id.tvEditBaseInfo).performClick();
            screen = BackendTestSupport.next(UserInfoActivity.class).get();
            click(screen, R.id.setting_height);
            turn(R.id.wheelView, 10);  // 150cm
            done();
            click(screen, R.id.iv_back);
        }
        // Checked after the store is released: the pending edit still makes back ask, although the
        // reload had not answered when back was pressed.
        assertFalse(screen.isFinishing());
    }

    /**
     * Waits until the name row shows 小林, the name of the completed profile, so edits start after
     * the screen's data has loaded.
     */
    private static UserInfoActivity openEditScreen(ActivityController<UserDetailActivity> profile) {
        profile.get().findViewById(R.id.tvEditBaseInfo).performClick();
        UserInfoActivity screen = BackendTestSupport.next(UserInfoActivity.class).get();
        waitUntil("edit screen filled", () -> "小林".equals(subtitle(screen, R.id.setting_name)));
        return screen;
    }

    /**
     * Idles the main looper so any dialog the tap opens is showing before the next step.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns a wheel of the open picker to the row. */
    private static void turn(int wheel, int row) {
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(wheel)).setCurrentItem(row);
    }

    /** "完成" of the open picker or dialog. */
    private static void done() {
        // Idling after the tap lets the chosen value reach the row before the next step.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the subtitle of the setting row, where the current value of each field is shown.
     */
    private static String subtitle(Activity screen, int id) {
        return ((AppSettingView) screen.findViewById(id)).getSubTitle();
    }
}

package com.elvivan.joytalk;

import static com.elvivan.joytalk.BackendTestSupport.nextStarted;
import static com.elvivan.joytalk.BackendTestSupport.started;
import static com.elvivan.joytalk.BackendTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.joytalk.ui.activity.MainActivity;
import com.yalantis.ucrop.UCropActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * What the tests and the start command do as a user: open the screen the app started, click, type,
 * and fill in the profile wizard's steps.
 */
public final class Screens {

    /** Screens opened here; the app's event bus is static, so a test closes them when it ends. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private Screens() {
    }

    /** Opens a screen as the system does (create, start, resume, visible). */
    public static <A extends Activity> ActivityController<A> start(Class<A> cls) {
        return start(cls, null);
    }

    public static <A extends Activity> ActivityController<A> start(Class<A> cls, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(cls, intent).setup();
        OPENED.add(c);
        idle();
        return c;
    }

    /** Destroys every screen the test opened and forgets the screens they asked for (call from @After). */
    public static void closeAll() {
        for (ActivityController<?> c : OPENED) {
            if (c.get().isDestroyed()) {
                continue;
            }
            if (c.get() instanceof LifecycleOwner) {
                Lifecycle.State state = ((LifecycleOwner) c.get()).getLifecycle().getCurrentState();
                if (state == Lifecycle.State.RESUMED) {
                    c.pause();
                }
                if (state.isAtLeast(Lifecycle.State.STARTED)) {
                    c.stop();
                }
            }
            c.destroy();
        }
        OPENED.clear();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View v) {
        assertNotNull("view to click", v);
        assertTrue("clickable: " + v, v.isShown());
        v.performClick();
        idle();
    }

    public static void clickItem(View list, int index) {
        idle();
        click(((RecyclerView) list).getChildAt(index));
    }

    public static void type(View v, String text) {
        assertTrue("editable: " + v, v instanceof EditText);
        ((EditText) v).setText(text);
        idle();
    }

    /** Opens the next screen the app started, checking it is the expected one. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> ActivityController<A> openNext(Class<A> expected) {
        return (ActivityController<A>) open(started(expected));
    }

    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> open(Intent i) {
        try {
            return start((Class<? extends Activity>) Class.forName(i.getComponent().getClassName()), i);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Dialog shownDialog() {
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("a dialog is shown", d != null && d.isShowing());
        return d;
    }

    /** The text of the last toast (the app's toasts are a TextView of their own). */
    public static String toast() {
        idle();
        return BackendTestSupport.toast();
    }

    /** The four tab views of MainActivity's tab bar (none before the profile is complete). */
    public static ViewGroup tabRow(Activity main) {
        return (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_navigate_tabbar)).getChildAt(1);
    }

    /** Enters what a user enters on a step of the profile wizard (no submit). */
    public static void enterWizardStep(Activity a) {
        switch (a.getClass().getSimpleName()) {
            case "UserCompleteGenderActivity":
                click(a.findViewById(R.id.iv_male));
                break;
            case "UserCompleteAgeConstellationActivity":
                clickItem(a.findViewById(R.id.starSignView), 0);
                break;
            case "UserCompleteHeightWeightActivity":
                break; // the pickers start at 170 cm and 50 kg
            case "UserCompleteSchoolActivity":
                clickItem(a.findViewById(R.id.eduView), 2);
                type(a.findViewById(R.id.et_input), "北京大学医学部");
                break;
            case "UserCompleteHomeActivity":
                click(a.findViewById(R.id.tv_registerCity));
                click(shownDialog().findViewById(R.id.tv_done));
                click(a.findViewById(R.id.tv_city));
                click(shownDialog().findViewById(R.id.tv_done));
                break;
            case "UserCompleteJobActivity":
                click(a.findViewById(R.id.tv_job));
                click(shownDialog().findViewById(R.id.tv_done));
                clickItem(a.findViewById(R.id.moneyView), 2);
                break;
            case "UserCompleteNameActivity":
                type(a.findViewById(R.id.et_name), "小明同学");
                break;
            case "UserCompleteAvatarActivity":
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                click(a.findViewById(R.id.heand));
                answerPhotoPicker(a, "avatar");
                break;
            case "UserCompleteSelfInfoActivity":
                type(a.findViewById(R.id.etContent), "喜欢旅行和摄影，周末常去爬山。");
                break;
            case "UserCompleteUserTagActivity":
                waitUntil("tags", () -> ((RecyclerView) a.findViewById(R.id.recyclerviewTag)).getChildCount() > 1);
                clickItem(a.findViewById(R.id.recyclerviewTag), 0);
                clickItem(a.findViewById(R.id.recyclerviewTag), 1);
                break;
            case "UserVerifyIDLoginActivity":
                break; // the real-name check is skipped
            default:
                throw new AssertionError("not a wizard step: " + a);
        }
    }

    /**
     * Taps 从相册选择 in the photo-type sheet shown, answers the system picker with a new image and
     * hands the screen the crop's result.
     */
    public static void answerPhotoPicker(Activity screen, String name) {
        click(shownDialog().findViewById(R.id.tv_photo));
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try {
            ImageIO.write(new BufferedImage(400, 500, BufferedImage.TYPE_INT_RGB), "png", image);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        idle();
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        while (nextStarted() != null) {
            // the picker and the cropper, answered above, are no screens to open
        }
    }

    /** Submits a wizard step (skip on the real-name step) and waits until it closes. */
    public static void submitWizardStep(Activity a) {
        click(a.findViewById(a.getClass().getSimpleName().equals("UserVerifyIDLoginActivity") ? R.id.skip : R.id.tv_submit));
        waitUntil(a.getClass().getSimpleName() + " closes", a::isFinishing);
    }

    /** Logs the phone number in with a complete profile (the real-name step skipped); then opens MainActivity with its tabs. */
    public static ActivityController<MainActivity> mainWithCompleteProfile(String phone) {
        BackendTestSupport.loginWithCompleteProfile(phone, "小红");
        ActivityController<MainActivity> main = start(MainActivity.class);
        assertEquals("tabs", 4, tabRow(main.get()).getChildCount());
        return main;
    }
}

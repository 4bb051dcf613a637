/*
 * Drives the app through one scripted session inside Robolectric and saves a numbered PNG of each
 * notable screen. The run method moves forward one step at a time. It uses the Screens helpers to
 * click, type and move between activities, and BackendTestSupport to wait on the backend and to
 * read what it stored. Each step waits for its own effect before the next one starts. Screenshots
 * go through shot, which renders the activity's decor view plus any dialog owned by that activity,
 * and then through save, which numbers files with the shots counter so they sort in the order they
 * were taken.
 */
package com.elvivan.joytalk;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.waitUntil;
import static com.elvivan.joytalk.Screens.click;
import static com.elvivan.joytalk.Screens.enterWizardStep;
import static com.elvivan.joytalk.Screens.idle;
import static com.elvivan.joytalk.BackendTestSupport.nextStarted;
import static com.elvivan.joytalk.Screens.open;
import static com.elvivan.joytalk.Screens.openNext;
import static com.elvivan.joytalk.Screens.shownDialog;
import static com.elvivan.joytalk.Screens.submitWizardStep;
import static com.elvivan.joytalk.Screens.tabRow;
import static com.elvivan.joytalk.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;


import com.elvivan.joytalk.ui.activity.LoginActivity;
import com.elvivan.joytalk.ui.activity.MainActivity;
import com.elvivan.joytalk.ui.activity.SplashActivity;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.location.ShadowAMapLocationClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import backend.Store;

/**
 * The README's start command (mvn -B test -Pstart): runs the app the way a user meets it, from the
 * launcher's SplashActivity through the consent dialog, the one-click page, SMS login and the profile wizard to the
 * main screen's tabs, against the stand-in backend in this JVM, and writes a PNG of each screen
 * reached to target/screens/. Not a test of the normal run (excluded there).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi", shadows = ShadowAMapLocationClient.class)
public class StartApp {

    /**
     * The login number, used twice: it is typed into the phone field, and it is the key for
     * fetching the SMS code the backend recorded.
     */
    private static final String PHONE = "13900000000";
    private final File dir = new File("target/screens");
    /**
     * Shared by save and the final summary line; it is incremented before each file is named, so
     * the first file gets 01.
     */
    private int shots;

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    @Test
    public void run() throws Exception {
        // The folder is emptied first, so numbering from 01 never mixes with files left by an
        // earlier run.
        dir.mkdirs();
        for (File old : dir.listFiles()) {
            old.delete();
        }
        // The device: location allowed when asked, and a GPS fix (Shanghai) for the home tab to upload.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowAMapLocationClient.deviceAt(31.2304, 121.4737);
        // The launcher activity; on a first start the consent dialog shows.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Lets the main looper run its queued work, so the consent dialog is on screen before the
        // first screenshot.
        idle();
        shot("splash-consent", splash.get());
        click(shownDialog().findViewById(R.id.tv_agree));
        shot("splash", splash.get());
        // Advances the paused main looper's clock by three seconds rather than waiting in real
        // time, so delayed posts in that window run and the LoginActivity start is queued for
        // openNext.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);

        // The one-click page over the login screen; 手机号登录 leaves the SMS login, whose code is
        // the one the backend logged (its SMS gateway).
        Activity login = openNext(LoginActivity.class).get();
        shot("login-one-click", login);
        click(shownDialog().findViewById(R.id.tv_switch_login));
        shot("login", login);
        type(login.findViewById(R.id.et_phone), PHONE);
        click(login.findViewById(R.id.tv_get_code));
        // The button turning disabled marks that the code request went out and its countdown
        // began; only after that is the code read from the backend.
        waitUntil("code countdown", () -> !login.findViewById(R.id.tv_get_code).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        type(login.findViewById(R.id.et_code), backend().sentSmsCode(PHONE));
        click(login.findViewById(R.id.iv_protocol_check));
        shot("login-filled", login);
        click(login.findViewById(R.id.tv_login));
        // peekNextStartedActivity leaves the intent queued, so openNext below can still take it.
        waitUntil("login", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        // MainActivity runs the profile wizard, one step at a time, until the profile is complete.
        ActivityController<MainActivity> main = openNext(MainActivity.class);
        shot("main-before-profile", main.get());
        Intent step;
        // Each pass takes the next intent MainActivity started and runs it as one wizard step. The
        // loop ends when nothing is queued, and the assertion after the loop then requires the
        // profile to be complete.
        while ((step = nextStarted()) != null) {
            // Main is paused and stopped as if the step screen covered it. After the step it is
            // restarted and resumed, so anything it starts on resume is seen by the next loop
            // check.
            main.pause().stop();
            ActivityController<? extends Activity> c = open(step);
            Activity a = c.get();
            String name = a.getClass().getSimpleName();
            shot(name, a);
            enterWizardStep(a);
            if (name.equals("UserCompleteHomeActivity") || name.equals("UserCompleteJobActivity")) {
                // The job step opens its picker from tv_job and the home step from tv_city;
                // tv_done in the picker dialog confirms the choice.
                click(a.findViewById(name.equals("UserCompleteJobActivity") ? R.id.tv_job : R.id.tv_city));
                shot(name + "-picker", a);
                click(shownDialog().findViewById(R.id.tv_done));
            }
            if (name.equals("UserCompleteAvatarActivity")) {
                waitFor(1500); // the picked photo loads
            }
            shot(name + "-filled", a);
            submitWizardStep(a);
            // The step is destroyed before main comes back, which mirrors a screen finishing and
            // returning to the one beneath it.
            c.pause().stop().destroy();
            main.restart().resume();
            idle();
        }
        assertTrue("profile complete", AppAccountHelper.get().handleCompleteData(main.get()));

        // The main screen's four tabs.
        ViewGroup tabs = tabRow(main.get());
        // Exactly four tabs are required. Each tab is clicked, then given 1.5 s of real time with
        // the looper kept running, so its network results are shown before the screenshot.
        assertEquals(4, tabs.getChildCount());
        for (int i = 0; i < 4; i++) {
            click(tabs.getChildAt(i));
            waitFor(1500);
            shot("main-tab" + (i + 1), main.get());
        }
        Store.User me = backend().store.users.get(AppAccountHelper.get().getUserId());
        // The location upload finishes asynchronously, so this polls the stored user until lat is
        // set from the fix given to deviceAt.
        waitUntil("location upload", () -> me.lat != null);
        System.out.println("START: location stored by the backend: " + me.lat + ", " + me.lng);
        System.out.println("START: " + shots + " screens written to " + dir.getAbsolutePath());
    }

    /**
     * Waits in real time instead of moving the looper clock. Every 20 ms it runs the main looper's
     * due work, so results posted from background threads get handled. For 1500 ms that is roughly
     * 75 passes.
     */
    private static void waitFor(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
    }

    /** The activity's window, with every dialog shown over it drawn on top. */
    private void shot(String name, Activity a) throws Exception {
        // The bitmap takes the decor view's laid-out size. With the xhdpi 360x760dp qualifiers, a
        // window filling the screen gives 720x1520 pixels.
        View decor = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        // A dialog has its own window, so decor.draw leaves it out. Only dialogs that are still
        // showing and whose context unwraps to this activity are painted over it, in the order
        // ShadowDialog lists them.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && unwrap(d) == a) {
                drawDialog(canvas, d, bitmap.getWidth(), bitmap.getHeight());
            }
        }
        save(name, bitmap);
    }

    /**
     * Follows ContextWrapper base contexts until an Activity turns up. It returns null if the
     * chain ends elsewhere, and a dialog with no owning activity is never drawn.
     */
    private static Activity unwrap(Dialog d) {
        android.content.Context c = d.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    private static void drawDialog(Canvas canvas, Dialog d, int w, int h) {
        View dv = d.getWindow().getDecorView();
        // First a scrim of 50% black (alpha 0x80) across the whole screen, the dim a dialog shows
        // behind it.
        canvas.drawColor(0x80000000);
        int gravity = d.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK;
        // Only vertical gravity is honoured, and the dialog is always centred horizontally. For
        // example, with h 1520 and a 400-pixel-tall dialog, BOTTOM puts the top at 1120, TOP at 0,
        // and anything else at 560.
        int top = gravity == Gravity.BOTTOM ? h - dv.getHeight() : gravity == Gravity.TOP ? 0 : (h - dv.getHeight()) / 2;
        // save and restore keep the translation to this one dialog, so the next dialog starts
        // again from the origin.
        canvas.save();
        canvas.translate((w - dv.getWidth()) / 2f, top);
        dv.draw(canvas);
        canvas.restore();
    }

    private void save(String name, Bitmap bitmap) throws Exception {
        // The counter is incremented first and zero-padded to two digits, so the first shot
        // becomes 01-splash-consent.png. Files sort in capture order up to 99 shots. PNG is
        // lossless, so the quality value of 100 has no effect.
        File out = new File(dir, String.format("%02d-%s.png", ++shots, name));
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screen " + out);
    }
}

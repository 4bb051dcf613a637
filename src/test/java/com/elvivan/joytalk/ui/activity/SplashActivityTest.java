/*
 * Drives SplashActivity from a logged-out start: its consent dialog, the second prompt after a
 * refusal, the two agreement links and where the countdown leads. Each test starts the screen and
 * acts on the dialog it shows. It then idles the main looper for the countdown and checks which
 * activity was started next. The backend is started once per class, and every screen is closed
 * after each test.
 */
package com.elvivan.joytalk.ui.activity;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.Screens.click;
import static com.elvivan.joytalk.Screens.closeAll;
import static com.elvivan.joytalk.Screens.start;
import static com.elvivan.joytalk.BackendTestSupport.nextStarted;
import static com.elvivan.joytalk.Screens.openNext;
import static com.elvivan.joytalk.Screens.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.elvivan.joytalk.BackendTestSupport;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.AppConfig;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.ui.web.WebActivity;
import com.elvivan.joytalk.util.AppAccountHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

/** The launcher screen, its privacy consent and where its countdown goes. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void startBackend() {
        backend();
    }

    @After
    public void closeScreens() {
        closeAll();
    }

    /**
     * Each test begins logged out, with an empty account and an empty token; the last test logs in
     * by itself.
     */
    @Before
    public void loggedOut() {
        AppAccountHelper.get().updateAccount(new UserInfoData());
        AppAccountHelper.get().setToken("");
    }

    /**
     * Idles the main looper for two seconds, which the tests rely on being enough for the splash
     * countdown to run out.
     */
    private static void countdown() {
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    }

    @Test
    public void agreeingSavesTheChoiceAndTheCountdownOpensLogin() {
        ActivityController<SplashActivity> splash = start(SplashActivity.class);
        Dialog consent = shownDialog();
        click(consent.findViewById(R.id.tv_agree));

        assertFalse(consent.isShowing());
        assertTrue(AppConfig.getIsProtocolShow());
        // Agreeing alone starts nothing; only after the countdown does the logged-out user reach
        // LoginActivity.
        assertNull("nothing opens before the countdown ends", nextStarted());
        countdown();
        openNext(LoginActivity.class);
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void decliningAsksAgainThenReopensTheConsentOrLeaves() {
        SplashActivity splash = start(SplashActivity.class).get();
        // A refusal stores no consent and shows a second prompt. Its ok button brings the consent
        // dialog back, and refusing again and then choosing cancel finishes the screen.
        click(shownDialog().findViewById(R.id.tv_refuse));
        assertFalse(AppConfig.getIsProtocolShow());
        TextView again = splash.findViewById(R.id.ok);
        assertEquals("我再看看", again.getText().toString());
        click(again);
        Dialog consent = shownDialog();

        click(consent.findViewById(R.id.tv_refuse));
        TextView leave = splash.findViewById(R.id.cancel);
        assertEquals("退出应用", leave.getText().toString());
        click(leave);
        assertTrue(splash.isFinishing());
        countdown();
        assertNull("declined: the countdown never ran", nextStarted());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        start(SplashActivity.class);
        TextView text = shownDialog().findViewById(R.id.tv_content);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // The consent text holds exactly two links. They are checked in order, by their text and
        // by the url their page is opened with.
        assertEquals(2, links.length);
        String[][] expected = {{"《用户协议》", "/data/userAgree.html"}, {"《隐私政策》", "/data/secretAgree.html"}};
        for (int i = 0; i < 2; i++) {
            assertEquals(expected[i][0], spanned.subSequence(spanned.getSpanStart(links[i]), spanned.getSpanEnd(links[i])).toString());
            // Calling onClick directly stands for a tap on the link.
            links[i].onClick(text);
            Intent web = openNext(WebActivity.class).getIntent();
            assertTrue(web.getStringExtra("url").endsWith(expected[i][1]));
        }
    }

    @Test
    public void aLoggedInUserWhoAgreedBeforeGoesToMain() {
        // With a login and a stored consent, the countdown alone, with no dialog tapped, leads to
        // MainActivity.
        BackendTestSupport.login("13800000101");
        AppConfig.setIsProtocolShow(true);
        start(SplashActivity.class);
        countdown();
        openNext(MainActivity.class);
    }
}

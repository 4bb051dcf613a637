/*
 * Robolectric tests of IM session handling and incoming-message alerts. They cover IM login and
 * logout following the app account, notifications while the app is in the background, vibration
 * while it is in the foreground, and a new login after the network returns. Messages are injected
 * with ImPeer.sendText from another user's id to the logged-in user. settle then runs the main
 * looper so the IM callbacks fire. The private network helper switches the shadow
 * ConnectivityManager's active network and broadcasts the change.
 */
package com.elvivan.joytalk.ui.im;

import static com.elvivan.joytalk.BackendTestSupport.backend;
import static com.elvivan.joytalk.BackendTestSupport.userId;
import static com.elvivan.joytalk.ui.im.ImTestSupport.logout;
import static com.elvivan.joytalk.ui.im.ImTestSupport.openMain;
import static com.elvivan.joytalk.BackendTestSupport.register;
import static com.elvivan.joytalk.ui.im.ImTestSupport.settle;
import static com.elvivan.joytalk.BackendTestSupport.started;
import static com.elvivan.joytalk.BackendTestSupport.findText;
import static com.elvivan.joytalk.BackendTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;

import com.elvivan.joytalk.App;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.ui.activity.IMChatActivity;
import com.elvivan.joytalk.ui.activity.LoginActivity;
import com.elvivan.joytalk.ui.activity.MainActivity;
import com.tencent.imsdk.manager.BaseManager;
import com.tencent.imsdk.v2.ImPeer;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class IMImplTest {

    @BeforeClass
    public static void startBackend() {
        // Starts the shared backend once, before any test of the class.
        backend();
    }

    /** The home screen logs the account into IM with the backend's signature; the app's logout ends it. */
    @Test
    public void imSessionFollowsTheAppAccount() {
        String a = "13900000201";
        // register returns a token; userId turns it into the numeric id, and the IM login user is
        // that id as a string.
        String token = register(a, "小林");
        ActivityController<MainActivity> main = openMain(a);
        assertEquals(String.valueOf(userId(token)), BaseManager.getInstance().getLoginUser());

        // After the app's logout the IM login user must be null and the login screen must have
        // been started.
        logout(main);
        assertNull(BaseManager.getInstance().getLoginUser());
        assertNotNull(started(LoginActivity.class));
    }

    /** With the app in the background a message raises a notification; tapping it opens that chat. */
    @Test
    public void messageInTheBackgroundRaisesANotificationThatOpensTheChat() {
        String a = "13900000211", b = "13900000212";
        register(a, "小林");
        // A third user is registered only so that a second sender exists.
        String idB = String.valueOf(userId(register(b, "小周"))), idC = String.valueOf(userId(register("13900000213", "小吴")));
        logout(openMain(b));
        ActivityController<MainActivity> main = openMain(a);
        // pause and stop put the app in the background, the state in which messages raise
        // notifications.
        main.pause().stop();

        ImPeer.sendText(idB, BaseManager.getInstance().getLoginUser(), null, "在吗");
        // a second person writes in the same instant: tapping the first notification still opens 小周's chat
        ImPeer.sendText(idC, BaseManager.getInstance().getLoginUser(), null, "你好");
        settle();
        NotificationManager nm = (NotificationManager) App.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Two notifications, one for each sender.
        assertEquals(2, shadowOf(nm).getAllNotifications().size());
        Notification n = shadowOf(nm).getAllNotifications().stream()
                .filter(x -> "小周".equals(x.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        assertEquals("小周", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("在吗", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // getSavedIntent returns the Intent wrapped inside the notification's PendingIntent.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        // The CHAT_INFO extra carries a ChatInfo whose id must be the sender's.
        assertEquals(idB, ((ChatInfo) open.getSerializableExtra(IMImpl.CHAT_INFO)).getId());
        IMChatActivity chat = Robolectric.buildActivity(IMChatActivity.class, open).setup().get();
        settle();
        assertNotNull(findText(chat.findViewById(R.id.chat_layout), "在吗"));
        // Opening that chat removes its notification and leaves only the other sender's.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
    }

    /** In the foreground a message vibrates the phone, unless its chat is the screen on top. */
    @Test
    public void messageInTheForegroundVibratesUnlessItsChatIsOpen() {
        String a = "13900000221", b = "13900000222";
        register(a, "小林");
        String idB = String.valueOf(userId(register(b, "小周")));
        MainActivity main = openMain(a).get();
        Vibrator vibrator = (Vibrator) App.app.getSystemService(Context.VIBRATOR_SERVICE);

        // show starts the chat intent; started fetches it, and the chat with B is built on top of
        // the home screen.
        IMChatActivity.show(main, false, idB, "小周");
        Robolectric.buildActivity(IMChatActivity.class, started(IMChatActivity.class)).setup();
        ImPeer.sendText(idB, BaseManager.getInstance().getLoginUser(), null, "在吗");
        settle();
        // A message for the chat on top must not vibrate.
        assertFalse(shadowOf(vibrator).isVibrating());

        // A third, newly registered user writes; that chat is not open.
        ImPeer.sendText(String.valueOf(userId(register("13900000223", "小吴"))), BaseManager.getInstance().getLoginUser(), null, "你好");
        settle();
        // The vibration lasts 100 ms, and no notification is raised in the foreground.
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        NotificationManager nm = (NotificationManager) App.app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }

    /** When the network comes back after the IM session was lost, the home screen logs in again. */
    @Test
    public void imLogsInAgainWhenTheNetworkComesBack() {
        String a = "13900000231";
        String id = String.valueOf(userId(register(a, "小林")));
        openMain(a);
        // The network goes down first, so the logout below leaves the session lost while offline.
        network(false);
        // The callbacks are left empty; the result is checked through getLoginUser after settle.
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
        settle();
        assertNull(BaseManager.getInstance().getLoginUser());

        network(true);
        // The new login runs asynchronously once connectivity returns, so this polls for it.
        await("IM login", () -> id.equals(BaseManager.getInstance().getLoginUser()));
    }

    /**
     * Builds a Wi-Fi NetworkInfo in the connected or disconnected state and sets it as the active
     * network.
     */
    private static void network(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) App.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        // Setting the shadow alone notifies nobody; the broadcast is what the app's receivers
        // react to.
        App.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
    }
}

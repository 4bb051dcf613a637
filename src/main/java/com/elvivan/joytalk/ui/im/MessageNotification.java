/*
 * Builds and posts the system notification for an incoming IM message. notify picks a per-chat id
 * and chooses a title from the push info or the sender. It fills the body from the push
 * description or the rendered message, then sets a tap intent that opens IMChatActivity with a
 * ChatInfo for that chat. The single instance creates the high-importance channel on Android O and
 * later when it is constructed. It keeps two maps for its lifetime: one from chat key to
 * notification id, and one from user id to message count.
 */
package com.elvivan.joytalk.ui.im;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.elvivan.joytalk.App;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.ui.activity.IMChatActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton that shows one system notification per chat (group ID, or sender user ID for one-to-one
 * messages), reusing and replacing it for each new message.
 */
public class MessageNotification {

    private static final String TAG = MessageNotification.class.getSimpleName();

    /**
     * Serves as the channel id on Android O and later and as the tag in every notify and cancel
     * call, so the tag and id pair matches between them.
     */
    private static final String NOTIFICATION_CHANNEL_COMMON = "xishuo_msg";

    private static final int DIALING_DURATION = 30 * 1000;

    /**
     * Built eagerly at class load, so App.app must already be set the first time this class is
     * touched.
     */
    private static MessageNotification sNotification = new MessageNotification();

    private static final int NOTIFICATION_ID_COMMON = 520;

    private Handler mHandler = new Handler();

    /**
     * Field initialisers run top to bottom, so mContext must stay above mManager, which reads it.
     */
    private Context mContext = App.app;
    private Map<String, Integer> mNotificationIdMap = new HashMap<>();
    private Map<String, Integer> mMsgNotificationCountMap = new HashMap<>();
    /**
     * Incremented before each new id is handed out. Ids are never removed from the map, so they
     * are not reused for another chat.
     */
    private int mLastId = NOTIFICATION_ID_COMMON;
    private NotificationManager mManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

    private MessageNotification() {
        // A null NotificationManager means no channel is created, and notify later returns early.
        if (mManager == null) {
            IMLog.e(TAG, "get NotificationManager failed");
            return;
        }
        createNotificationChannel();
    }

    public static MessageNotification getInstance() {
        return sNotification;
    }

    private void createNotificationChannel() {
        if (mManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel commonChannel = new NotificationChannel(NOTIFICATION_CHANNEL_COMMON,
                    mContext.getString(R.string.im_new_msg_notification),
                    NotificationManager.IMPORTANCE_HIGH);
            commonChannel.setDescription(mContext.getString(R.string.im_background_tip));
            commonChannel.enableVibration(true);
            commonChannel.enableLights(true);
            commonChannel.setLightColor(Color.RED);
            mManager.createNotificationChannel(commonChannel);
        }
    }

    private int getNewId(V2TIMMessage message) {
        // Gives each chat (group ID, else user ID) a stable id, starting at 521 (NOTIFICATION_ID_COMMON + 1).
        // The second message in the same chat reuses that id.
        String key = TextUtils.isEmpty(message.getGroupID()) ? message.getUserID() : message.getGroupID();
        if (mNotificationIdMap.containsKey(key)) {
            return mNotificationIdMap.get(key);
        } else {
            mLastId++;
            mNotificationIdMap.put(key, mLastId);
            return mLastId;
        }
    }

    private int getMsgCount(V2TIMMessage message) {
        // Keyed by sender user id, unlike the id map. An unknown user counts as 0.
        if (mMsgNotificationCountMap.containsKey(message.getUserID())) {
            return mMsgNotificationCountMap.get(message.getUserID());
        }
        return 0;
    }

    /**
     * Takes the same key as getNewId: the group ID for group chats, otherwise the user ID. The map
     * entry is kept, so a later message in that chat reuses the same id.
     */
    public void clearNotification(String chatId) {
        if (mNotificationIdMap.containsKey(chatId)) {
            int id = mNotificationIdMap.get(chatId);
            mManager.cancel(NOTIFICATION_CHANNEL_COMMON, id);
        }
    }

    public void notify(V2TIMMessage message) {
        if (mManager == null) {
            return;
        }
        // Messages the kit marks as not to be notified are dropped before any id is assigned.
        if (TUIKitUtils.ignoreNotification(message)) {
            return;
        }
        mHandler.removeCallbacksAndMessages(null);
        int newId = getNewId(message);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(mContext, NOTIFICATION_CHANNEL_COMMON);
        } else {
            builder = new Notification.Builder(mContext);
        }
        builder.setTicker(mContext.getString(R.string.im_new_msg))
                .setWhen(System.currentTimeMillis());
        V2TIMOfflinePushInfo offlinePushInfo = message.getOfflinePushInfo();
        String title = null;
        String desc = null;
        if (offlinePushInfo != null) {
            title = offlinePushInfo.getTitle();
            desc = offlinePushInfo.getDesc();
        }
        // Fallback when the push info gives no title. One-to-one chats use the friend remark, then
        // the nickname, then the user ID, while group chats use the group ID. For example, no
        // remark and nickname "guest" gives "guest".
        if (TextUtils.isEmpty(title)) {
            if (TextUtils.isEmpty(message.getGroupID())) {
                if (!TextUtils.isEmpty(message.getFriendRemark())) {
                    title = message.getFriendRemark();
                } else if (!TextUtils.isEmpty(message.getNickName())) {
                    title = message.getNickName();
                } else {
                    title = message.getUserID();
                }
            } else {
                title = message.getGroupID();
            }
        }

        int msgCount = getMsgCount(message);
        // Adds one to the stored count: nothing stored gives 1, and a stored 3 gives 4.
        msgCount = msgCount > 0 ? (msgCount + 1) : 1;
        mMsgNotificationCountMap.put(message.getUserID(), msgCount);

        builder.setContentTitle(title);
        // Without a push description, the body is the extra text of the message as rendered by
        // MessageInfoUtil.
        if (TextUtils.isEmpty(desc)) {
            builder.setContentText(MessageInfoUtil.createMessageInfo(message).getExtra().toString());
        } else {
            builder.setContentText(desc);
        }
        builder.setSmallIcon(R.mipmap.ic_launcher);

        // Follows the same group-or-user rule as getNewId, so a tap opens the chat the
        // notification id belongs to, titled like the notification.
        ChatInfo chatInfo = new ChatInfo();
        if (!TextUtils.isEmpty(message.getGroupID())) {
            chatInfo.setId(message.getGroupID());
            chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
        } else {
            chatInfo.setId(message.getUserID());
            chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        }
        chatInfo.setChatName(title);

        Intent intent = new Intent(mContext, IMChatActivity.class);
        intent.putExtra(IMImpl.CHAT_INFO, chatInfo);

        // NEW_TASK is required because the activity is started from the application context rather
        // than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The notification's own id as request code keeps each chat's PendingIntent separate, so
        // FLAG_UPDATE_CURRENT does not overwrite another chat's ChatInfo extra.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext,
                newId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);

        Notification notification = builder.build();
        // Cancelling first makes the following notify a fresh post. With FLAG_ONLY_ALERT_ONCE, an
        // update to a notification still showing would not sound or vibrate, so this order lets
        // each message alert.
        mManager.cancel(NOTIFICATION_CHANNEL_COMMON, newId);
        notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Android O 以下使用默认的声音和震动
            notification.defaults = Notification.DEFAULT_ALL;
        }
        // Posted under the channel-id tag and the per-chat id, the same pair that
        // clearNotification cancels.
        mManager.notify(NOTIFICATION_CHANNEL_COMMON, newId, notification);
    }
}

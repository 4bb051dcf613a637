// Stand-in for the old TUIKit's ConversationManagerKit: builds the conversation rows from the IM stand-in (main or planet list,
// with the app's fixed system rows) and reports unread totals (all / planet / main) to the app's watchers.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ConversationManagerKit {
    public interface MessageUnreadWatcher {
        void updateTotalUnread(int count);

        void updatePlanetUnread(int count);

        void updateMainUnread(int count);
    }

    /** The app's fixed rows (id, title), shown first even before they have a message. */
    private static final String[][] FIXED = {
            {"1427982387115069440", "互动通知"}, {"1427982334669492224", "我的申请"},
            {"1421283575382241315", "系统通知"}, {"1427982387115069440_anonymous", "互动通知"}};

    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();
    private final List<MessageUnreadWatcher> watchers = new ArrayList<>();
    boolean fromPlanet;
    private long userId;

    private ConversationManagerKit() {
        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                updateUnread();
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                updateUnread();
            }

            @Override
            public void onConversationDeleted(List<String> conversationIDList) {
                updateUnread();
            }
        });
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /** Which list the next ConversationLayout.loadConversation() shows: planet (anonymous groups) or main. */
    public void setFromPlanet(boolean fromPlanet) {
        this.fromPlanet = fromPlanet;
    }

    /** The app user whose entry in an anonymous group's member info is skipped to find the other member. */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        watchers.add(watcher);
        updateUnread();
    }

    /** Recounts the logged-in user's unread messages (0 when logged out) and tells the watchers. */
    public void updateUnread() {
        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                int planet = 0;
                int main = 0;
                for (V2TIMConversation c : result.getConversationList()) {
                    if (c.getConversationID().endsWith("anonymous")) {
                        planet += c.getUnreadCount();
                    } else {
                        main += c.getUnreadCount();
                    }
                }
                notifyWatchers(planet, main);
            }

            @Override
            public void onError(int code, String desc) {
                notifyWatchers(0, 0);
            }
        });
    }

    private void notifyWatchers(int planet, int main) {
        for (MessageUnreadWatcher w : watchers) {
            w.updateTotalUnread(planet + main);
            w.updatePlanetUnread(planet);
            w.updateMainUnread(main);
        }
    }

    /** The rows of the planet or main list; callBack.onSuccess gets a List of ConversationInfo. */
    public void loadConversation(boolean planet, IUIKitCallBack callBack) {
        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                List<String> groupIds = new ArrayList<>();
                for (V2TIMConversation c : result.getConversationList()) {
                    if (c.getGroupID() != null) {
                        groupIds.add(c.getGroupID());
                    }
                }
                V2TIMManager.getGroupManager().getGroupsInfo(groupIds, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupInfoResult> groups) {
                        Map<String, V2TIMGroupInfo> map = new HashMap<>();
                        for (V2TIMGroupInfoResult g : groups) {
                            map.put(g.getGroupInfo().getGroupID(), g.getGroupInfo());
                        }
                        callBack.onSuccess(build(planet, result.getConversationList(), map));
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callBack.onSuccess(build(planet, result.getConversationList(), new HashMap<>()));
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onSuccess(build(planet, new ArrayList<>(), new HashMap<>()));
            }
        });
    }

    /** Planet: anonymous groups only; main: the rest. Hides chats whose last message is someone else's excluded one (a pending application). */
    private List<ConversationInfo> build(boolean planet, List<V2TIMConversation> list, Map<String, V2TIMGroupInfo> groups) {
        List<ConversationInfo> rows = new ArrayList<>();
        for (V2TIMConversation c : list) {
            V2TIMMessage last = c.getLastMessage();
            if (c.getConversationID().endsWith("anonymous") != planet || (last != null && last.isExcludedFromUnreadCount() && !last.isSelf())) {
                continue;
            }
            rows.add(toInfo(c, groups.get(c.getGroupID())));
        }
        List<ConversationInfo> result = new ArrayList<>();
        for (String[] f : FIXED) {
            if (f[0].endsWith("anonymous") != planet) {
                continue;
            }
            ConversationInfo row = null;
            for (Iterator<ConversationInfo> it = rows.iterator(); it.hasNext() && row == null; ) {
                ConversationInfo r = it.next();
                if (r.getId().equals(f[0])) {
                    row = r;
                    it.remove();
                }
            }
            result.add(row != null ? row : new ConversationInfo(f[0], "c2c_" + f[0], false, f[1], "", null, 0, 0));
        }
        result.addAll(rows);
        return result;
    }

    private ConversationInfo toInfo(V2TIMConversation c, V2TIMGroupInfo group) {
        String title = c.getShowName();
        String icon = c.getFaceUrl();
        long socialId = 0;
        byte[] privacy = group == null || group.getCustomInfo() == null ? null : group.getCustomInfo().get("Privacy");
        if (privacy != null) {
            try {
                JSONObject members = new JSONObject(new String(privacy));
                for (Iterator<String> it = members.keys(); it.hasNext(); ) {
                    String key = it.next();
                    if (!key.equals(String.valueOf(userId))) {
                        JSONObject other = members.getJSONObject(key);
                        title = other.optString("nickName");
                        icon = other.optString("iconUrl");
                        socialId = Long.parseLong(key);
                        break;
                    }
                }
            } catch (Exception ignored) {
            }
        }
        boolean isGroup = c.getType() == V2TIMConversation.V2TIM_GROUP;
        return new ConversationInfo(isGroup ? c.getGroupID() : c.getUserID(), c.getConversationID(), isGroup, title, icon,
                c.getLastMessage() == null ? null : MessageInfoUtil.createMessageInfo(c.getLastMessage()), c.getUnreadCount(), socialId);
    }
}

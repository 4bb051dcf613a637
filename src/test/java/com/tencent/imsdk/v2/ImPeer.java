package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Test helper: another user's phone on the in-process IM (the stand-in keeps one login per
 * process, the app's), sending while the app is logged in as someone else.
 */
public final class ImPeer {

    private ImPeer() {
    }

    /** Sends text from one user to another user (groupID null) or to a group the sender is in. */
    public static void sendText(String from, String toUser, String groupID, String text) {
        send(V2TIMManager.getMessageManager().createTextMessage(text), from, toUser, groupID);
    }

    /** Sends a custom message (the app's cards) from one user to another. */
    public static void sendCustom(String from, String toUser, byte[] data, boolean excludedFromUnreadCount) {
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(data);
        msg.setExcludedFromUnreadCount(excludedFromUnreadCount);
        send(msg, from, toUser, null);
    }

    private static void send(V2TIMMessage msg, String from, String toUser, String groupID) {
        msg.sender = from;
        List<String> to = new ArrayList<>();
        if (groupID != null) {
            msg.groupID = groupID;
            to.addAll(V2TIMManager.groups.get(groupID).members);
            to.remove(from);
        } else {
            msg.receiver = toUser;
            to.add(toUser);
        }
        V2TIMManager.deliver(msg, to);
    }

    /** A group that owner made on their phone, with the members. */
    public static void createGroup(String owner, V2TIMGroupInfo info, String... members) {
        info.members.add(owner);
        info.members.addAll(Arrays.asList(members));
        V2TIMManager.groups.put(info.getGroupID(), info);
    }
}

package com.tencent.imsdk.v2;

import java.nio.charset.StandardCharsets;

/** Test helper: what another user's phone shows on the in-process IM (their conversation with a user). */
public final class ImInbox {

    private ImInbox() {
    }

    /** The payload of the last message in owner's conversation with peer (a custom card's JSON, or a text), or null. */
    public static String last(String owner, String peer) {
        V2TIMConversation c = V2TIMManager.conversationsOf(owner).get("c2c_" + peer);
        if (c == null || c.lastMessage == null) return null;
        V2TIMMessage m = c.lastMessage;
        return m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ? m.getTextElem().getText()
                : new String(m.getCustomElem().getData(), StandardCharsets.UTF_8);
    }
}

/*
 * Chat message bean for a custom friend-response message. onProcessMessage parses the bytes of the
 * custom element as JSON into a temporary bean, and setData copies only content onto this
 * instance. When parsing fails, the error is logged and content keeps its current value. The
 * conversation summary is a fixed text.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class FriendResponseBean extends TUIMessageBean {
    public String businessID = "friend_response";
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setData(FriendResponseBean msgBean) {
        // Only content is copied. businessID keeps its default.
        setContent(msgBean.content);
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Decodes with the platform default charset. When the data is empty, content is left
        // unchanged.
        String data = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(data)) {
            try {
                Gson gson = new Gson();
                FriendResponseBean msgBean = gson.fromJson(data, FriendResponseBean.class);
                setData(msgBean);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }
    }

    @Override
    public String onGetDisplayString() {
        return "[匹配成功]";
    }
}

// Stand-in for TUICore's service registry: answers the one service the app calls (TUIChatService.getDisplayString) from the old-kit stand-in.
package com.tencent.qcloud.tuicore;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.Map;

public class TUICore {
    /** Null for a service or method nobody provides. */
    public static Object callService(String serviceName, String method, Map<String, Object> param) {
        if ("TUIChatService".equals(serviceName) && "getDisplayString".equals(method) && param != null) {
            return MessageInfoUtil.getDisplayString((V2TIMMessage) param.get("v2TIMMessage"));
        }
        return null;
    }
}

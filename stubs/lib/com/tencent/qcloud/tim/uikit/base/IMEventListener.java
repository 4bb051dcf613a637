// Stand-in for the old TUIKit's IMEventListener (IM events handed to the app; TUIKit.init wires it to the IM stand-in).
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;

public class IMEventListener {
    public void onNewMessage(V2TIMMessage msg) {
    }
}

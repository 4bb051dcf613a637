// Stand-in for the old TUIKit's TUIChatControllerListener (the app's hooks that parse, create and bind custom message rows).
package com.tencent.qcloud.tim.uikit.base;

import android.view.ViewGroup;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

import java.util.List;

public interface TUIChatControllerListener {
    IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage timMessage);

    IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType);

    boolean bindCommonViewHolder(IBaseViewHolder holder, IBaseInfo info, int position, MessageLayout.OnItemLongClickListener listener);

    List<IBaseAction> onRegisterMoreActions();
}

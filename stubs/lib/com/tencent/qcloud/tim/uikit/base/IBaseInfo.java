// Stand-in for the old TUIKit's IBaseInfo (an item the chat or conversation list shows).
package com.tencent.qcloud.tim.uikit.base;

public interface IBaseInfo {
}

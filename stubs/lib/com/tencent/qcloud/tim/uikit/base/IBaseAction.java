// Stand-in for the old TUIKit's IBaseAction (an extra action of the chat input's "more" panel).
package com.tencent.qcloud.tim.uikit.base;

public interface IBaseAction {
}

// Stand-in for the old TUIKit's IBaseViewHolder (marks an app-made RecyclerView.ViewHolder for custom messages).
package com.tencent.qcloud.tim.uikit.base;

public interface IBaseViewHolder {
}

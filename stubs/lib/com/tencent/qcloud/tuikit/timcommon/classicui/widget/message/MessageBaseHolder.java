// Stand-in for TIMCommon's MessageBaseHolder: a chat row holder of the newer kit; subclasses name their layout and fill it.
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public abstract class MessageBaseHolder<T extends TUIMessageBean> extends RecyclerView.ViewHolder {
    protected T currentMessageBean;

    public MessageBaseHolder(View itemView) {
        super(itemView);
    }

    public abstract int getVariableLayout();

    public void layoutViews(T msg, int position) {
        currentMessageBean = msg;
    }
}

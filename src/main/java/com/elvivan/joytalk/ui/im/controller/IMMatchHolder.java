/*
 * Holder for every custom message type that has no dedicated layout. It only wraps the inflated
 * view, and bind sets nothing.
 */
package com.elvivan.joytalk.ui.im.controller;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.base.IBaseViewHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class IMMatchHolder extends RecyclerView.ViewHolder implements IBaseViewHolder {
    public IMMatchHolder(View itemView) {
        super(itemView);
    }

    public void bind(MessageInfo info, final int position) {

    }
}

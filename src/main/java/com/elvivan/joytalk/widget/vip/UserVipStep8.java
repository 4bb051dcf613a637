package com.elvivan.joytalk.widget.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.elvivan.joytalk.databinding.UserVipDialogStep8Binding;

/**
 * One page of the VIP benefits pager (user_vip_dialog_step8), showing the user's own head
 * picture in its illustration.
 */
public class UserVipStep8 extends FrameLayout {

    public UserVipStep8(Context context, String headPic) {
        super(context);
        UserVipDialogStep8Binding binding = UserVipDialogStep8Binding.inflate(LayoutInflater.from(context), this, true);
        Glide.with(context).load(headPic).centerCrop().into(binding.heand);
    }
}

package com.elvivan.joytalk.widget.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.elvivan.joytalk.databinding.UserVipDialogStep3Binding;

/**
 * One page of the VIP benefits pager (user_vip_dialog_step3), showing the user's own head
 * picture in its illustration.
 */
public class UserVipStep3 extends FrameLayout {

    public UserVipStep3(Context context, String headPic) {
        super(context);
        UserVipDialogStep3Binding binding = UserVipDialogStep3Binding.inflate(LayoutInflater.from(context), this, true);
        Glide.with(context).load(headPic).centerCrop().into(binding.heand);
    }
}

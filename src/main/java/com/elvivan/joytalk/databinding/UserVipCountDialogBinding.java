/*
 * Finds the twelve child views of the user_vip_count_dialog layout and keeps them, with the root
 * FrameLayout, in final fields. inflate always builds the tree without attaching it, adds the root
 * to the parent only when asked, then hands it to bind. bind looks the ids up one by one in a
 * fixed order. The first lookup that returns null ends the labelled block with that id still held,
 * and the method throws a NullPointerException naming it, so a binding is built only when every
 * view is present.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.widget.RoundGradientLayout;

public final class UserVipCountDialogBinding implements ViewBinding {
  /**
   * This field is private, so callers reach the root through getRoot, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivAliCheck;

  @NonNull
  public final ImageView ivAliLogo;

  @NonNull
  public final ImageView ivVipTrial;

  @NonNull
  public final ImageView ivWxCheck;

  @NonNull
  public final ImageView ivWxLogo;

  @NonNull
  public final LinearLayout llPayAli;

  @NonNull
  public final LinearLayout llPayWx;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final RoundGradientLayout tvSubmit;

  @NonNull
  public final TextView tvWxPay;

  private UserVipCountDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull ImageView ivAliCheck, @NonNull ImageView ivAliLogo, @NonNull ImageView ivVipTrial,
      @NonNull ImageView ivWxCheck, @NonNull ImageView ivWxLogo, @NonNull LinearLayout llPayAli,
      @NonNull LinearLayout llPayWx, @NonNull RecyclerView rvVip, @NonNull TextView tvAliPay,
      @NonNull RoundGradientLayout tvSubmit, @NonNull TextView tvWxPay) {
    this.rootView = rootView;
    this.close = close;
    this.ivAliCheck = ivAliCheck;
    this.ivAliLogo = ivAliLogo;
    this.ivVipTrial = ivVipTrial;
    this.ivWxCheck = ivWxCheck;
    this.ivWxLogo = ivWxLogo;
    this.llPayAli = llPayAli;
    this.llPayWx = llPayWx;
    this.rvVip = rvVip;
    this.tvAliPay = tvAliPay;
    this.tvSubmit = tvSubmit;
    this.tvWxPay = tvWxPay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVipCountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload passes null and false, which skips the addView branch.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVipCountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because the parent only supplies
    // layout parameters here and attaching is done by addView below.
    View root = inflater.inflate(R.layout.user_vip_count_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVipCountDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one shared exit to the error path below.
    missingId: {
      // id is set before each lookup so that after a break it still names the view that failed.
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_ali_check;
      ImageView ivAliCheck = rootView.findViewById(id);
      if (ivAliCheck == null) {
        break missingId;
      }

      id = R.id.iv_ali_logo;
      ImageView ivAliLogo = rootView.findViewById(id);
      if (ivAliLogo == null) {
        break missingId;
      }

      id = R.id.iv_vip_trial;
      ImageView ivVipTrial = rootView.findViewById(id);
      if (ivVipTrial == null) {
        break missingId;
      }

      id = R.id.iv_wx_check;
      ImageView ivWxCheck = rootView.findViewById(id);
      if (ivWxCheck == null) {
        break missingId;
      }

      id = R.id.iv_wx_logo;
      ImageView ivWxLogo = rootView.findViewById(id);
      if (ivWxLogo == null) {
        break missingId;
      }

      id = R.id.ll_pay_ali;
      LinearLayout llPayAli = rootView.findViewById(id);
      if (llPayAli == null) {
        break missingId;
      }

      id = R.id.ll_pay_wx;
      LinearLayout llPayWx = rootView.findViewById(id);
      if (llPayWx == null) {
        break missingId;
      }

      id = R.id.rv_vip;
      RecyclerView rvVip = rootView.findViewById(id);
      if (rvVip == null) {
        break missingId;
      }

      id = R.id.tv_ali_pay;
      TextView tvAliPay = rootView.findViewById(id);
      if (tvAliPay == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      RoundGradientLayout tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_wx_pay;
      TextView tvWxPay = rootView.findViewById(id);
      if (tvWxPay == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only after all lookups succeed, and a root of another type
      // throws ClassCastException here.
      return new UserVipCountDialogBinding((FrameLayout) rootView, close, ivAliCheck, ivAliLogo,
          ivVipTrial, ivWxCheck, ivWxLogo, llPayAli, llPayWx, rvVip, tvAliPay, tvSubmit, tvWxPay);
    }
    // getResourceName turns the int id into its full resource name, such as package:id/close, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

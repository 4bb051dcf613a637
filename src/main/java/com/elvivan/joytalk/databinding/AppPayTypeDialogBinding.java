/*
 * Binds the payment-type dialog layout's root and its nine child views into one object, so callers
 * reach them through final fields instead of repeated lookups. Callers either call inflate, which
 * runs bind on the new root, or pass an existing root straight to bind. bind looks up each child
 * by id and throws when any is absent, so a built instance always holds all nine views.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.elvivan.joytalk.R;

public final class AppPayTypeDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RoundLinearLayout.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivAliCheck;

  @NonNull
  public final ImageView ivAliLogo;

  @NonNull
  public final ImageView ivWxCheck;

  @NonNull
  public final ImageView ivWxLogo;

  @NonNull
  public final RoundLinearLayout llPayAli;

  @NonNull
  public final RoundLinearLayout llPayWx;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final RoundTextView tvSubmit;

  @NonNull
  public final TextView tvWxPay;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private AppPayTypeDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView ivAliCheck, @NonNull ImageView ivAliLogo, @NonNull ImageView ivWxCheck,
      @NonNull ImageView ivWxLogo, @NonNull RoundLinearLayout llPayAli,
      @NonNull RoundLinearLayout llPayWx, @NonNull TextView tvAliPay,
      @NonNull RoundTextView tvSubmit, @NonNull TextView tvWxPay) {
    this.rootView = rootView;
    this.ivAliCheck = ivAliCheck;
    this.ivAliLogo = ivAliLogo;
    this.ivWxCheck = ivWxCheck;
    this.ivWxLogo = ivWxLogo;
    this.llPayAli = llPayAli;
    this.llPayWx = llPayWx;
    this.tvAliPay = tvAliPay;
    this.tvSubmit = tvSubmit;
    this.tvWxPay = tvWxPay;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPayTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPayTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters and the
    // returned view is the layout's own root. When attachToParent is true the root is added
    // afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.app_pay_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPayTypeDialogBinding bind(@NonNull View rootView) {
    // id always holds the resource being looked up, so after a break it names the first view that
    // was not found.
    int id;
    missingId: {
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
      RoundLinearLayout llPayAli = rootView.findViewById(id);
      if (llPayAli == null) {
        break missingId;
      }

      id = R.id.ll_pay_wx;
      RoundLinearLayout llPayWx = rootView.findViewById(id);
      if (llPayWx == null) {
        break missingId;
      }

      id = R.id.tv_ali_pay;
      TextView tvAliPay = rootView.findViewById(id);
      if (tvAliPay == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      RoundTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_wx_pay;
      TextView tvWxPay = rootView.findViewById(id);
      if (tvWxPay == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the passed view is not a
      // RoundLinearLayout.
      return new AppPayTypeDialogBinding((RoundLinearLayout) rootView, ivAliCheck, ivAliLogo,
          ivWxCheck, ivWxLogo, llPayAli, llPayWx, tvAliPay, tvSubmit, tvWxPay);
    }
    // getResourceName gives the full package:type/entry name, which goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the six child views of the user_service_activity layout, whose root is a
 * LinearLayout. The inflate overloads build the layout and pass its root to bind. bind finds each
 * view by ID and constructs the binding only when none is missing; otherwise it throws, naming the
 * first absent ID.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.view.AppSettingView;

/**
 * Inflate {@link R.layout.user_service_activity}.
 *
 */
@SuppressWarnings("all")
public final class UserServiceActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The three contact rows use the project's AppSettingView, so the layout must declare that class
   * for these IDs or the casts in bind fail.
   */
  @NonNull
  public final AppSettingView llEmail;

  @NonNull
  public final AppSettingView llMobile;

  @NonNull
  public final AppSettingView llQq;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final TextView tvTitle;

  private UserServiceActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull AppSettingView llEmail, @NonNull AppSettingView llMobile,
      @NonNull AppSettingView llQq, @NonNull ConstraintLayout llTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llEmail = llEmail;
    this.llMobile = llMobile;
    this.llQq = llQq;
    this.llTitle = llTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserServiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned view is the layout root. With attachToParent true,
   * parent must be non-null because the root is added to it directly.
   */
  @NonNull
  public static UserServiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_service_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserServiceActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resource IDs here use underscores while fields use camelCase, so ivBack is bound to
      // iv_back. Search the layout by the ID name, not the field name.
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_email;
      AppSettingView llEmail = (AppSettingView) rootView.findViewById(id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      AppSettingView llMobile = (AppSettingView) rootView.findViewById(id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      AppSettingView llQq = (AppSettingView) rootView.findViewById(id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout llTitle = (ConstraintLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout ties this binding to that root type; getRoot returns it
      // unchanged.
      return new UserServiceActivityBinding((LinearLayout) rootView, ivBack, llEmail, llMobile,
          llQq, llTitle, tvTitle);
    }
    // id still holds the ID whose lookup returned null, so the message names that view, for
    // example com.elvivan.joytalk:id/ll_qq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

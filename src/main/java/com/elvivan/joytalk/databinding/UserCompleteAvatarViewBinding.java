/*
 * Typed data-binding handle for the user_complete_avatar_view layout, exposing a rounded avatar
 * image, a small camera row with its icon, a step indicator, a text label and a submit label as
 * final fields. The protected constructor receives those views from a subclass once. Callers
 * obtain the binding through the static inflate overloads or, for a view already inflated from
 * this layout, through bind. Each overload without a component argument supplies DataBindingUtil's
 * default component and forwards to the one that takes it.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundTextView;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.view.UserLoginStepView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class UserCompleteAvatarViewBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView heand;

  @NonNull
  public final LinearLayout smallCamera;

  @NonNull
  public final ImageView smallCameraIcon;

  @NonNull
  public final UserLoginStepView stepView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RoundTextView tvSubmit;

  /**
   * A subclass must pass the views in this parameter order. Each is stored once, and
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected UserCompleteAvatarViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView heand, LinearLayout smallCamera,
      ImageView smallCameraIcon, UserLoginStepView stepView, TextView textView,
      RoundTextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heand = heand;
    this.smallCamera = smallCamera;
    this.smallCameraIcon = smallCameraIcon;
    this.stepView = stepView;
    this.textView = textView;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static UserCompleteAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCompleteAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and receives the inflated tree only when attachToRoot is true.
    return ViewDataBinding.<UserCompleteAvatarViewBinding>inflateInternal(inflater, R.layout.user_complete_avatar_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserCompleteAvatarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCompleteAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the inflated view keeps no container layout params until it is added
    // somewhere.
    return ViewDataBinding.<UserCompleteAvatarViewBinding>inflateInternal(inflater, R.layout.user_complete_avatar_view, null, false, component);
  }

  public static UserCompleteAvatarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserCompleteAvatarViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of a user_complete_avatar_view inflation.
    return (UserCompleteAvatarViewBinding)bind(component, view, R.layout.user_complete_avatar_view);
  }
}

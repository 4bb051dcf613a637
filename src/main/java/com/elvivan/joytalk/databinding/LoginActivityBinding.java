/*
 * Abstract data-binding holder for the login_activity layout that exposes thirteen views as public
 * final fields, filled once by the protected constructor from views a subclass has already found
 * in the inflated tree. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view tree that is already inflated.
 * Each overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * delegates to the deprecated overload that takes one explicitly, so every path reaches
 * inflateInternal or the base bind with the same layout id.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.widget.RoundGradientLayout;

@SuppressWarnings("unused")
public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView debugText;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivProtocolCheck;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final RoundGradientLayout tvLogin;

  /**
   * The constructor stores each view argument as given, with no null check, so the subclass must
   * pass them in this parameter order. _localFieldCount tells the base class how many observable
   * fields it tracks.
   */
  protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView debugText, EditText etCode, EditText etPhone, ImageView ivClear,
      ImageView ivClose, ImageView ivProtocolCheck, LinearLayout linearLayout,
      LinearLayout linearLayout1, ShadowLayout mShadowLayout, TextView textView, TextView tvGetCode,
      TextView tvLink, RoundGradientLayout tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.debugText = debugText;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.ivProtocolCheck = ivProtocolCheck;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.mShadowLayout = mShadowLayout;
    this.textView = textView;
    this.tvGetCode = tvGetCode;
    this.tvLink = tvLink;
    this.tvLogin = tvLogin;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the inflater use the parent's layout parameters, while attachToRoot
    // decides whether the new tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object here and handed through unchanged, so the caller's choice of
    // component reaches the binding without any check.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so it routes to the variant that inflates with a null root and
    // no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the new tree stays detached, and the caller must add getRoot()
    // to a parent itself.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, null, false, component);
  }

  public static LoginActivityBinding bind(@NonNull View view) {
    // Unlike inflate, the bind overloads carry no @NonNull on their result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed on R.layout.login_activity, and its result is cast to this type, so
    // the view passed in should be the root of that layout.
    return (LoginActivityBinding)bind(component, view, R.layout.login_activity);
  }
}

/*
 * Declares the typed view fields of the change-mobile-number screen and the static ways to get a
 * binding for it. The three-argument inflate, the one-argument inflate and the one-argument bind
 * fetch the default component from DataBindingUtil. They then delegate to deprecated overloads
 * that take a component explicitly, and those go through ViewDataBinding's inflateInternal or bind
 * with this layout's resource id. UserModifyMobileActivityBindingImpl fills the fields from the
 * views it finds.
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

import com.flyco.roundview.RoundTextView;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.view.AppTitleBar;

public abstract class UserModifyMobileActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final AppTitleBar titleBar;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final RoundTextView tvSubmit;

  /**
   * Each field is final and set once here. _localFieldCount is the number of observable fields the
   * subclass tracks, which is 0 for this layout.
   */
  protected UserModifyMobileActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCode, EditText etPhone, ImageView ivClear,
      LinearLayout linearLayout, LinearLayout linearLayout1, AppTitleBar titleBar,
      TextView tvGetCode, RoundTextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivClear = ivClear;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.titleBar = titleBar;
    this.tvGetCode = tvGetCode;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static UserModifyMobileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserModifyMobileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the binding for user_modify_mobile_activity through the library; the generic call
    // types the result as this class.
    return ViewDataBinding.<UserModifyMobileActivityBinding>inflateInternal(inflater, R.layout.user_modify_mobile_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UserModifyMobileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserModifyMobileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the inflated root gets no layout params from a
    // parent.
    return ViewDataBinding.<UserModifyMobileActivityBinding>inflateInternal(inflater, R.layout.user_modify_mobile_activity, null, false, component);
  }

  @NonNull
  public static UserModifyMobileActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserModifyMobileActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the layout id tells the library which
    // binding class to create.
    return (UserModifyMobileActivityBinding)bind(component, view, R.layout.user_modify_mobile_activity);
  }
}

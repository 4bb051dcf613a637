/*
 * Declares the data-bound holder for a layout of twelve AppSettingView rows and one AppTitleBar,
 * each exposed as a public final field. It declares no binding variables. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.user_info_setting_activity. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.view.AppSettingView;
import com.elvivan.joytalk.view.AppTitleBar;

public abstract class UserInfoSettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppSettingView settingCity;

  @NonNull
  public final AppSettingView settingEduLevel;

  @NonNull
  public final AppSettingView settingEduSchool;

  @NonNull
  public final AppSettingView settingGender;

  @NonNull
  public final AppSettingView settingHeight;

  @NonNull
  public final AppSettingView settingIncome;

  @NonNull
  public final AppSettingView settingJob;

  @NonNull
  public final AppSettingView settingName;

  @NonNull
  public final AppSettingView settingOld;

  @NonNull
  public final AppSettingView settingRegisterCity;

  @NonNull
  public final AppSettingView settingWeight;

  @NonNull
  public final AppSettingView settingXingzuo;

  @NonNull
  public final AppTitleBar titleBar;

  /**
   * The superclass keeps the root and _bindingComponent; the view fields are assigned once after
   * it returns and, being final, never change.
   */
  protected UserInfoSettingActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppSettingView settingCity, AppSettingView settingEduLevel,
      AppSettingView settingEduSchool, AppSettingView settingGender, AppSettingView settingHeight,
      AppSettingView settingIncome, AppSettingView settingJob, AppSettingView settingName,
      AppSettingView settingOld, AppSettingView settingRegisterCity, AppSettingView settingWeight,
      AppSettingView settingXingzuo, AppTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingCity = settingCity;
    this.settingEduLevel = settingEduLevel;
    this.settingEduSchool = settingEduSchool;
    this.settingGender = settingGender;
    this.settingHeight = settingHeight;
    this.settingIncome = settingIncome;
    this.settingJob = settingJob;
    this.settingName = settingName;
    this.settingOld = settingOld;
    this.settingRegisterCity = settingRegisterCity;
    this.settingWeight = settingWeight;
    this.settingXingzuo = settingXingzuo;
    this.titleBar = titleBar;
  }

  @NonNull
  public static UserInfoSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Uses the default component and passes attachToParent through to the inflater unchanged.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // The generic argument only fixes the static return type; the object built is whatever binding
    // class DataBindingUtil maps this layout id to.
    return ViewDataBinding.<UserInfoSettingActivityBinding>inflateInternal(inflater, R.layout.user_info_setting_activity, root, attachToParent, component);
  }

  @NonNull
  public static UserInfoSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserInfoSettingActivityBinding>inflateInternal(inflater, R.layout.user_info_setting_activity, null, false, component);
  }

  @NonNull
  public static UserInfoSettingActivityBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoSettingActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from R.layout.user_info_setting_activity.
    return (UserInfoSettingActivityBinding)bind(component, view, R.layout.user_info_setting_activity);
  }
}

/*
 * Declares the typed view fields of the settings screen layout. They cover several setting rows, a
 * cache row with its size text and progress bar, a logout button, and a VIP section with two
 * switch buttons. Instances come from ViewDataBinding for R.layout.setting_activity. Each inflate
 * and bind overload that takes no component delegates to one that takes DataBindingUtil's default
 * component. A subclass supplies the views through the constructor, so the fields never change
 * after construction.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundTextView;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.view.AppSettingView;
import com.elvivan.joytalk.widget.switchbutton.FSwitchButton;

public abstract class SettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final AppSettingView individuality;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppSettingView settingBlock;

  @NonNull
  public final LinearLayout settingCache;

  @NonNull
  public final AppSettingView settingDestroy;

  @NonNull
  public final AppSettingView settingMobile;

  @NonNull
  public final AppSettingView settingPush;

  @NonNull
  public final RoundTextView tvLogout;

  @NonNull
  public final LinearLayout vipSetting;

  @NonNull
  public final FSwitchButton vipStatusButton;

  @NonNull
  public final FSwitchButton vipTagButton;

  /**
   * Views are passed by position, so reordering these parameters would silently assign the wrong
   * view to a field of the same type, such as swapping two AppSettingView rows.
   */
  protected SettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cacheSize, AppSettingView individuality, ProgressBar progressBar,
      AppSettingView settingBlock, LinearLayout settingCache, AppSettingView settingDestroy,
      AppSettingView settingMobile, AppSettingView settingPush, RoundTextView tvLogout,
      LinearLayout vipSetting, FSwitchButton vipStatusButton, FSwitchButton vipTagButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cacheSize = cacheSize;
    this.individuality = individuality;
    this.progressBar = progressBar;
    this.settingBlock = settingBlock;
    this.settingCache = settingCache;
    this.settingDestroy = settingDestroy;
    this.settingMobile = settingMobile;
    this.settingPush = settingPush;
    this.tvLogout = tvLogout;
    this.vipSetting = vipSetting;
    this.vipStatusButton = vipStatusButton;
    this.vipTagButton = vipTagButton;
  }

  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lets the inflater give the layout's root view layout params; attachToRoot
    // decides whether it is also added to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingActivityBinding>inflateInternal(inflater, R.layout.setting_activity, root, attachToRoot, component);
  }

  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingActivityBinding>inflateInternal(inflater, R.layout.setting_activity, null, false, component);
  }

  public static SettingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind resolves the binding for this layout id and returns the general
    // ViewDataBinding type, so the cast narrows it.
    return (SettingActivityBinding)bind(component, view, R.layout.setting_activity);
  }
}

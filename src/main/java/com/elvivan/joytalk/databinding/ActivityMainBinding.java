/*
 * Gives the activity_main layout a typed handle: the static inflate and bind methods build the
 * binding, and the constructor stores its single view. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_main. The overloads without a component
 * argument forward DataBindingUtil.getDefaultComponent() to the deprecated ones that take it, so
 * both paths give the same result.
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
import com.elvivan.joytalk.widget.MainNavigateTabBar;

/**
 * Binding for activity_main: the home screen is one MainNavigateTabBar, which hosts the tab pages
 * and the tab row.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view lookup and never reassigned, so callers can
   * keep it for the binding's lifetime.
   */
  @NonNull
  public final MainNavigateTabBar mainNavigateTabbar;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainNavigateTabBar mainNavigateTabbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainNavigateTabbar = mainNavigateTabbar;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached, and the caller must
    // add it to a window or parent itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_main layout, since whatever
    // ViewDataBinding.bind returns is cast to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}

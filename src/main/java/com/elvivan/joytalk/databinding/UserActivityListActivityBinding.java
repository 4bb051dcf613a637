/*
 * Declares the typed view fields of the user activity list screen: a sliding tab layout, a title
 * bar and a horizontal view pager. Instances come from ViewDataBinding for
 * R.layout.user_activity_list_activity. Each overload that takes no component delegates to one
 * that takes DataBindingUtil's default component. The concrete subclass fills the three fields
 * once, through the constructor.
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
import com.elvivan.joytalk.view.AppSlidingTabLayout;
import com.elvivan.joytalk.view.AppTitleBar;
import com.elvivan.joytalk.view.HorizontalViewPager;

public abstract class UserActivityListActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppSlidingTabLayout tabLayout;

  @NonNull
  public final AppTitleBar titleBar;

  @NonNull
  public final HorizontalViewPager viewpager;

  /**
   * Views are passed by position, so parameter order must match what the subclass supplies: tab
   * layout, then title bar, then view pager.
   */
  protected UserActivityListActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppSlidingTabLayout tabLayout, AppTitleBar titleBar,
      HorizontalViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewpager = viewpager;
  }

  public static UserActivityListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lets the inflater give the layout's root view layout params; attachToRoot
    // decides whether it is also added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityListActivityBinding>inflateInternal(inflater, R.layout.user_activity_list_activity, root, attachToRoot, component);
  }

  public static UserActivityListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for it.
    return ViewDataBinding.<UserActivityListActivityBinding>inflateInternal(inflater, R.layout.user_activity_list_activity, null, false, component);
  }

  public static UserActivityListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityListActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind returns the general ViewDataBinding type for this layout id, so the cast
    // narrows it to this class.
    return (UserActivityListActivityBinding)bind(component, view, R.layout.user_activity_list_activity);
  }
}

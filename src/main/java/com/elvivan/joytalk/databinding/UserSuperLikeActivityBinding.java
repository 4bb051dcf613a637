/*
 * Holds the tab strip, title bar and pager of the super-like screen as final fields and offers
 * static factories for them. The inflate and bind overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those hand this
 * layout's id to ViewDataBinding so the library builds the concrete binding.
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

public abstract class UserSuperLikeActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppSlidingTabLayout tabLayout;

  @NonNull
  public final AppTitleBar titleBar;

  @NonNull
  public final HorizontalViewPager viewpager;

  /**
   * The subclass finds and casts the views before they arrive here. _localFieldCount is passed
   * straight to ViewDataBinding.
   */
  protected UserSuperLikeActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppSlidingTabLayout tabLayout, AppTitleBar titleBar,
      HorizontalViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewpager = viewpager;
  }

  @NonNull
  public static UserSuperLikeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserSuperLikeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given with attachToRoot false, root is used only for layout params, and the
    // returned binding's root is the inflated view.
    return ViewDataBinding.<UserSuperLikeActivityBinding>inflateInternal(inflater, R.layout.user_super_like_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UserSuperLikeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserSuperLikeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root is not attached anywhere.
    return ViewDataBinding.<UserSuperLikeActivityBinding>inflateInternal(inflater, R.layout.user_super_like_activity, null, false, component);
  }

  @NonNull
  public static UserSuperLikeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserSuperLikeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout.
    return (UserSuperLikeActivityBinding)bind(component, view, R.layout.user_super_like_activity);
  }
}

/*
 * Typed data-binding handle for the user_add_tag_activity layout, exposing its title bar and
 * fragment container as final view fields. Callers get an instance either by inflating the layout
 * through one of the inflate overloads or by attaching to an already inflated view with bind. Each
 * overload without a component argument fills in DataBindingUtil's default component and forwards
 * to the one that takes it.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.view.AppTitleBar;

public abstract class UserAddTagActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView content;

  @NonNull
  public final AppTitleBar titleBar;

  /**
   * Only subclasses construct this. Each view is assigned once to a final field, so holders may
   * keep the fields for the binding's lifetime, and _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected UserAddTagActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView content, AppTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.titleBar = titleBar;
  }

  @NonNull
  public static UserAddTagActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated tree is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAddTagActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserAddTagActivityBinding>inflateInternal(inflater, R.layout.user_add_tag_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UserAddTagActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAddTagActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container until it is
    // added somewhere.
    return ViewDataBinding.<UserAddTagActivityBinding>inflateInternal(inflater, R.layout.user_add_tag_activity, null, false, component);
  }

  public static UserAddTagActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserAddTagActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a user_add_tag_activity inflation.
    return (UserAddTagActivityBinding)bind(component, view, R.layout.user_add_tag_activity);
  }
}

/*
 * Data-binding entry point for the planet message activity layout, exposing its single fragment
 * container. Each inflate or bind call that takes no component falls through to the overload that
 * does, passing DataBindingUtil's default component. ViewDataBinding then inflates or binds
 * R.layout.planet_message_activity and returns the concrete binding for that layout.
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

public abstract class PlanetMessageActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView content;

  /**
   * Called by the concrete subclass with the view it found for content; the component, root and
   * local field count go to ViewDataBinding.
   */
  protected PlanetMessageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  public static PlanetMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanetMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and creates its binding; attachToRoot is passed
    // straight to the inflater, so attaching is done there.
    return ViewDataBinding.<PlanetMessageActivityBinding>inflateInternal(inflater, R.layout.planet_message_activity, root, attachToRoot, component);
  }

  public static PlanetMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanetMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view stays detached and gets no
    // container layout params.
    return ViewDataBinding.<PlanetMessageActivityBinding>inflateInternal(inflater, R.layout.planet_message_activity, null, false, component);
  }

  public static PlanetMessageActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanetMessageActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the binding registered for this layout id as the
    // general type, hence the cast.
    return (PlanetMessageActivityBinding)bind(component, view, R.layout.planet_message_activity);
  }
}

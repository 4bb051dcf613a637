/*
 * Declares the typed view fields of the edit_view_activity layout: a fragment container and a back
 * image. It also holds static entry points that route to the data binding base class. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(). Each overload then
 * hands the layout ID to ViewDataBinding, which builds the concrete binding for that layout and
 * returns it as this type.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.elvivan.joytalk.R;

public abstract class EditViewActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView content;

  @NonNull
  public final ImageView ivBack;

  /**
   * The subclass passes the view references and its count of observed local fields; the base class
   * keeps the component and root for later rebinding.
   */
  protected EditViewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView content, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ivBack = ivBack;
  }

  @NonNull
  public static EditViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates so that every inflate path uses the same component lookup.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates edit_view_activity into root, attaching only when attachToRoot is
    // true, and returns the binding created for that layout.
    return ViewDataBinding.<EditViewActivityBinding>inflateInternal(inflater, R.layout.edit_view_activity, root, attachToRoot, component);
  }

  @NonNull
  public static EditViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the inflated tree is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<EditViewActivityBinding>inflateInternal(inflater, R.layout.edit_view_activity, null, false, component);
  }

  public static EditViewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditViewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the library which binding to create for an already inflated view, and
    // the result is cast to this type.
    return (EditViewActivityBinding)bind(component, view, R.layout.edit_view_activity);
  }
}

/*
 * Exposes two views of the user_complete_selfinfo_activity layout: a FragmentContainerView and a
 * UserLoginStepView. Static inflate and bind factories produce the binding from an inflater or
 * from a view that already exists. Inflate calls reach ViewDataBinding.inflateInternal and bind
 * calls reach ViewDataBinding.bind, both with this layout id. The non-deprecated overloads supply
 * DataBindingUtil's default component, and the views come from a subclass through the protected
 * constructor.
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
import com.elvivan.joytalk.view.UserLoginStepView;

public abstract class UserCompleteSelfinfoActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView content;

  @NonNull
  public final UserLoginStepView stepView;

  /**
   * The container and step view are supplied already located by the subclass; the field count goes
   * to the base class.
   */
  protected UserCompleteSelfinfoActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView content, UserLoginStepView stepView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.stepView = stepView;
  }

  @NonNull
  public static UserCompleteSelfinfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static UserCompleteSelfinfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; a root that is not attached still
    // lends layout params.
    return ViewDataBinding.<UserCompleteSelfinfoActivityBinding>inflateInternal(inflater, R.layout.user_complete_selfinfo_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UserCompleteSelfinfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static UserCompleteSelfinfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the view is built without a parent or container layout params.
    return ViewDataBinding.<UserCompleteSelfinfoActivityBinding>inflateInternal(inflater, R.layout.user_complete_selfinfo_activity, null, false, component);
  }

  public static UserCompleteSelfinfoActivityBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static UserCompleteSelfinfoActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind is looked up by this layout id, and the cast narrows its general return
    // type.
    return (UserCompleteSelfinfoActivityBinding)bind(component, view, R.layout.user_complete_selfinfo_activity);
  }
}

/*
 * Holds typed references to four views of the user_complete_name_view layout: an EditText, a
 * UserLoginStepView, a MediumBoldTextView and an EnableButton. It also offers static factories
 * that produce a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload wraps a view that
 * already exists. The non-deprecated overloads pass DataBindingUtil's default component, and a
 * concrete subclass supplies the views through the protected constructor.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.view.EnableButton;
import com.elvivan.joytalk.view.UserLoginStepView;
import com.elvivan.joytalk.widget.MediumBoldTextView;

public abstract class UserCompleteNameViewBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final UserLoginStepView stepView;

  @NonNull
  public final MediumBoldTextView title1;

  @NonNull
  public final EnableButton tvSubmit;

  /**
   * The views arrive already located by the subclass; the count is forwarded to ViewDataBinding as
   * the number of observed local fields.
   */
  protected UserCompleteNameViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, UserLoginStepView stepView, MediumBoldTextView title1,
      EnableButton tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.stepView = stepView;
    this.title1 = title1;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static UserCompleteNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the default component, so both paths
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static UserCompleteNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true; otherwise root, if given, only
    // supplies layout params.
    return ViewDataBinding.<UserCompleteNameViewBinding>inflateInternal(inflater, R.layout.user_complete_name_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserCompleteNameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static UserCompleteNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view is created detached and gets no layout
    // params from a container.
    return ViewDataBinding.<UserCompleteNameViewBinding>inflateInternal(inflater, R.layout.user_complete_name_view, null, false, component);
  }

  public static UserCompleteNameViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static UserCompleteNameViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned for this layout id to this type.
    return (UserCompleteNameViewBinding)bind(component, view, R.layout.user_complete_name_view);
  }
}

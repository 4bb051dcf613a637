/*
 * Typed data-binding handle for the user_complete_add_tag_activity layout, carrying a step
 * indicator, a title, a fragment container and a submit button as final fields. Instances come
 * from the static inflate overloads, which inflate that layout, or from bind, which attaches to a
 * view already inflated from it. In both pairs the short form looks up DataBindingUtil's default
 * component and delegates to the long form, so each entry point has one code path.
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
import com.elvivan.joytalk.view.EnableButton;
import com.elvivan.joytalk.view.UserLoginStepView;
import com.elvivan.joytalk.widget.MediumBoldTextView;

public abstract class UserCompleteAddTagActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView content;

  @NonNull
  public final UserLoginStepView stepView;

  @NonNull
  public final MediumBoldTextView title;

  @NonNull
  public final EnableButton tvSubmit;

  /**
   * Subclasses pass the views in this parameter order, and each is stored once. Because the fields
   * are final, a holder can keep them for the binding's lifetime.
   */
  protected UserCompleteAddTagActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView content, UserLoginStepView stepView,
      MediumBoldTextView title, EnableButton tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.stepView = stepView;
    this.title = title;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static UserCompleteAddTagActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCompleteAddTagActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is given the layout id, so the library creates the binding that belongs to
    // user_complete_add_tag_activity.
    return ViewDataBinding.<UserCompleteAddTagActivityBinding>inflateInternal(inflater, R.layout.user_complete_add_tag_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UserCompleteAddTagActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCompleteAddTagActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root keeps no container layout params until the caller adds it to one.
    return ViewDataBinding.<UserCompleteAddTagActivityBinding>inflateInternal(inflater, R.layout.user_complete_add_tag_activity, null, false, component);
  }

  public static UserCompleteAddTagActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserCompleteAddTagActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of a user_complete_add_tag_activity inflation.
    return (UserCompleteAddTagActivityBinding)bind(component, view, R.layout.user_complete_add_tag_activity);
  }
}

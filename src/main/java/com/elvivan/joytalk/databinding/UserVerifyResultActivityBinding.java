/*
 * Gives typed fields for the four views with ids in user_verify_result_activity, and the static
 * entry points that create the binding or attach it to a view. Each overload without a component
 * forwards to its deprecated twin with DataBindingUtil's default component, and that twin hands
 * the layout id to ViewDataBinding to build the concrete binding.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.widget.MediumBoldTextView;
import com.flyco.roundview.RoundTextView;

/**
 * Binding for user_verify_result_activity: result icon and text, the failure reason and the finish
 * button.
 */
public abstract class UserVerifyResultActivityBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView finish;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView reson;

  @NonNull
  public final MediumBoldTextView result;

  /**
   * Receives the views the concrete subclass has already found; _localFieldCount, the number of
   * observable fields that subclass tracks, goes straight to ViewDataBinding.
   */
  protected UserVerifyResultActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView finish,
      ImageView icon,
      TextView reson,
      MediumBoldTextView result) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finish = finish;
    this.icon = icon;
    this.reson = reson;
    this.result = result;
  }

  @NonNull
  public static UserVerifyResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserVerifyResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent given, the root's layout params come from it; when attachToRoot is false, the
    // caller adds the returned root to a parent itself.
    return ViewDataBinding.<UserVerifyResultActivityBinding>inflateInternal(inflater, R.layout.user_verify_result_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UserVerifyResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserVerifyResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<UserVerifyResultActivityBinding>inflateInternal(inflater, R.layout.user_verify_result_activity, null, false, component);
  }

  public static UserVerifyResultActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserVerifyResultActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding mapper which binding class to create for the view.
    return (UserVerifyResultActivityBinding)bind(component, view, R.layout.user_verify_result_activity);
  }
}

/*
 * Declares the view fields of the user_verify_id_login_activity layout and the static factories
 * that produce its binding. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and each bind overload ends in the base bind with it, with a cast to this type.
 * Calls without a component argument use DataBindingUtil.getDefaultComponent(). The protected
 * constructor is how a concrete subclass passes in the four views it found.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.R;
import com.flyco.roundview.RoundTextView;

/**
 * Binding for user_verify_id_login_activity: name and ID number inputs, a skip link and the submit
 * button.
 */
public abstract class UserVerifyIdLoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView skip;

  @NonNull
  public final RoundTextView tvSubmit;

  protected UserVerifyIdLoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etId,
      EditText etName,
      TextView skip,
      RoundTextView tvSubmit) {
    // The local field count goes to the base class, which sizes its observable tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.etId = etId;
    this.etName = etName;
    this.skip = skip;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static UserVerifyIdLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserVerifyIdLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding's root is inflated from this layout and attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<UserVerifyIdLoginActivityBinding>inflateInternal(inflater, R.layout.user_verify_id_login_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UserVerifyIdLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with the default component: no parent, no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserVerifyIdLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no layout params from a container.
    return ViewDataBinding.<UserVerifyIdLoginActivityBinding>inflateInternal(inflater, R.layout.user_verify_id_login_activity, null, false, component);
  }

  public static UserVerifyIdLoginActivityBinding bind(@NonNull View view) {
    // Fetches or creates the binding for an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserVerifyIdLoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from user_verify_id_login_activity.
    return (UserVerifyIdLoginActivityBinding)bind(component, view, R.layout.user_verify_id_login_activity);
  }
}

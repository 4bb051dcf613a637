/*
 * Declares the typed fields for the user_verify_id_activity layout and the static ways to get a
 * binding for it. The inflate overloads funnel into ViewDataBinding.inflateInternal with this
 * layout id, either attached to a given parent or standalone. The bind overloads hand an existing
 * view to the base bind and cast the result. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and a subclass supplies the views through the protected
 * constructor.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.R;
import com.flyco.roundview.RoundTextView;

/**
 * Binding for user_verify_id_activity: name and ID number inputs, back button and submit button.
 */
public abstract class UserVerifyIdActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundTextView tvSubmit;

  protected UserVerifyIdActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etId,
      EditText etName,
      ImageView ivBack,
      RoundTextView tvSubmit) {
    // The base class receives the component, root and local field count; this class only stores
    // the four view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.etId = etId;
    this.etName = etName;
    this.ivBack = ivBack;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static UserVerifyIdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserVerifyIdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the inflated root joins the given parent depends on attachToRoot; the returned
    // object is the binding for this layout.
    return ViewDataBinding.<UserVerifyIdActivityBinding>inflateInternal(inflater, R.layout.user_verify_id_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UserVerifyIdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserVerifyIdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is not attached and gets no container layout
    // params.
    return ViewDataBinding.<UserVerifyIdActivityBinding>inflateInternal(inflater, R.layout.user_verify_id_activity, null, false, component);
  }

  public static UserVerifyIdActivityBinding bind(@NonNull View view) {
    // Uses the default component to get the binding for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserVerifyIdActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from user_verify_id_activity.
    return (UserVerifyIdActivityBinding)bind(component, view, R.layout.user_verify_id_activity);
  }
}

/*
 * Declares the typed view fields of the user_verify_edu_activity layout and the static entry
 * points that create or attach a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads call the base bind
 * with it. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). A
 * concrete subclass supplies the view references through the protected constructor.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.R;
import com.flyco.roundview.RoundTextView;

/**
 * Binding for user_verify_edu_activity: two type buttons switch the ViewFlipper between the
 * domestic (etType1) and abroad (etType2) input.
 */
public abstract class UserVerifyEduActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etType1;

  @NonNull
  public final EditText etType2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundTextView tvSubmit;

  @NonNull
  public final RoundTextView type1;

  @NonNull
  public final RoundTextView type2;

  @NonNull
  public final ViewFlipper viewFlipper;

  protected UserVerifyEduActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etType1,
      EditText etType2,
      ImageView ivBack,
      RoundTextView tvSubmit,
      RoundTextView type1,
      RoundTextView type2,
      ViewFlipper viewFlipper) {
    // _localFieldCount tells the base class how many observable slots to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.etType1 = etType1;
    this.etType2 = etType2;
    this.ivBack = ivBack;
    this.tvSubmit = tvSubmit;
    this.type1 = type1;
    this.type2 = type2;
    this.viewFlipper = viewFlipper;
  }

  @NonNull
  public static UserVerifyEduActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserVerifyEduActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for this layout id; the
    // type parameter fixes the static return type.
    return ViewDataBinding.<UserVerifyEduActivityBinding>inflateInternal(inflater, R.layout.user_verify_edu_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UserVerifyEduActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the overload below with no parent and no attach, so the root has no container
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserVerifyEduActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserVerifyEduActivityBinding>inflateInternal(inflater, R.layout.user_verify_edu_activity, null, false, component);
  }

  public static UserVerifyEduActivityBinding bind(@NonNull View view) {
    // Looks up or creates the binding for an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserVerifyEduActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind's result is cast to this type, which holds only when the view was inflated
    // from user_verify_edu_activity.
    return (UserVerifyEduActivityBinding)bind(component, view, R.layout.user_verify_edu_activity);
  }
}

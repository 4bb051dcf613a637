/*
 * Typed data-binding handle for the user_complete_age_constellation layout. It holds a step
 * indicator, an age label with a RangeBar inside its own row, a star-sign label with a
 * FilterTagsView, and a submit button. UserCompleteAgeConstellationBindingImpl pulls these views
 * by id from the inflated tree and supplies them through the protected constructor. Callers reach
 * the binding only through the static inflate and bind overloads, where each form without a
 * component argument uses DataBindingUtil's default component and forwards to its sibling with the
 * same layout id.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.view.EnableButton;
import com.elvivan.joytalk.view.UserLoginStepView;
import com.elvivan.joytalk.view.seekbar.RangeBar;
import com.elvivan.joytalk.widget.FilterTagsView;
import com.elvivan.joytalk.widget.MediumBoldTextView;

public abstract class UserCompleteAgeConstellationBinding extends ViewDataBinding {
  @NonNull
  public final MediumBoldTextView age;

  @NonNull
  public final RangeBar ageBar;

  @NonNull
  public final LinearLayout ageLayout;

  @NonNull
  public final MediumBoldTextView starSign;

  @NonNull
  public final FilterTagsView starSignView;

  @NonNull
  public final UserLoginStepView stepView;

  @NonNull
  public final EnableButton tvSubmit;

  /**
   * Argument order must mirror the casts on the Impl's bindings array: age is slot 2, ageBar 4,
   * ageLayout 3, starSign 5, starSignView 6, stepView 1 and tvSubmit 7. Since age and starSign
   * share a type, swapping them would compile and run while binding the wrong labels.
   */
  protected UserCompleteAgeConstellationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediumBoldTextView age, RangeBar ageBar, LinearLayout ageLayout,
      MediumBoldTextView starSign, FilterTagsView starSignView, UserLoginStepView stepView,
      EnableButton tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.age = age;
    this.ageBar = ageBar;
    this.ageLayout = ageLayout;
    this.starSign = starSign;
    this.starSignView = starSignView;
    this.stepView = stepView;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static UserCompleteAgeConstellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCompleteAgeConstellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot decides whether the inflated tree is added to
    // it.
    return ViewDataBinding.<UserCompleteAgeConstellationBinding>inflateInternal(inflater, R.layout.user_complete_age_constellation, root, attachToRoot, component);
  }

  @NonNull
  public static UserCompleteAgeConstellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserCompleteAgeConstellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root has no container layout params until it is placed in
    // one.
    return ViewDataBinding.<UserCompleteAgeConstellationBinding>inflateInternal(inflater, R.layout.user_complete_age_constellation, null, false, component);
  }

  public static UserCompleteAgeConstellationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserCompleteAgeConstellationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of a user_complete_age_constellation inflation.
    return (UserCompleteAgeConstellationBinding)bind(component, view, R.layout.user_complete_age_constellation);
  }
}

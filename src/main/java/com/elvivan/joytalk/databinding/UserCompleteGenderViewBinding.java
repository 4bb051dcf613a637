package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundLinearLayout;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.view.EnableButton;
import com.elvivan.joytalk.view.UserLoginStepView;
import com.elvivan.joytalk.widget.MediumBoldTextView;

/**
 * Holds the views that have ids in user_complete_gender_view. Every field is final, non-null and
 * set once in the constructor.
 */
public abstract class UserCompleteGenderViewBinding extends ViewDataBinding {
  @NonNull
  public final RoundLinearLayout ivFemale;

  @NonNull
  public final TextView ivFemalev;

  @NonNull
  public final RoundLinearLayout ivMale;

  @NonNull
  public final TextView ivMalev;

  @NonNull
  public final MediumBoldTextView sex;

  @NonNull
  public final UserLoginStepView stepView;

  @NonNull
  public final EnableButton tvSubmit;

  /**
   * Views arrive in field-name order, and a subclass must pass them in exactly this order.
   * _localFieldCount is the number of observable fields this binding watches; the subclass passes
   * 0.
   */
  protected UserCompleteGenderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundLinearLayout ivFemale, TextView ivFemalev, RoundLinearLayout ivMale, TextView ivMalev,
      MediumBoldTextView sex, UserLoginStepView stepView, EnableButton tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFemale = ivFemale;
    this.ivFemalev = ivFemalev;
    this.ivMale = ivMale;
    this.ivMalev = ivMalev;
    this.sex = sex;
    this.stepView = stepView;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static UserCompleteGenderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to apps that don't use data
   * binding. If the default binding adapter is desired, the getDefaultComponent() method may
   * be used instead.
   * <p>
   * To create a new DataBindingComponent, annotate a static method with @BindingAdapter.
   * See androidx.databinding.DataBindable for more details.
   *
   *
   * @see androidx.databinding.DataBindable
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for default component
   */
  @Deprecated
  @NonNull
  public static UserCompleteGenderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it. root may be null.
    return (UserCompleteGenderViewBinding)ViewDataBinding.<UserCompleteGenderViewBinding>inflateInternal(inflater, R.layout.user_complete_gender_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserCompleteGenderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no layout params until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to apps that don't use data
   * binding. If the default binding adapter is desired, the getDefaultComponent() method may
   * be used instead.
   * <p>
   * To create a new DataBindingComponent, annotate a static method with @BindingAdapter.
   * See androidx.databinding.DataBindable for more details.
   *
   *
   * @see androidx.databinding.DataBindable
   * @deprecated use {@link #inflate(LayoutInflater)} for default component
   */
  @Deprecated
  @NonNull
  public static UserCompleteGenderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent with false matches the overload above, so the view stays detached.
    return (UserCompleteGenderViewBinding)ViewDataBinding.<UserCompleteGenderViewBinding>inflateInternal(inflater, R.layout.user_complete_gender_view, null, false, component);
  }

  @NonNull
  public static UserCompleteGenderViewBinding bind(@NonNull View view) {
    // view must be the root of an inflated user_complete_gender_view layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to apps that don't use data
   * binding. If the default binding adapter is desired, the getDefaultComponent() method may
   * be used instead.
   * <p>
   * To create a new DataBindingComponent, annotate a static method with @BindingAdapter.
   * See androidx.databinding.DataBindable for more details.
   *
   *
   * @see androidx.databinding.DataBindable
   * @deprecated use {@link #bind(View)} for default component
   */
  @Deprecated
  @NonNull
  public static UserCompleteGenderViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because the layout id passed here belongs to this binding class.
    return (UserCompleteGenderViewBinding)bind(component, view, R.layout.user_complete_gender_view);
  }
}

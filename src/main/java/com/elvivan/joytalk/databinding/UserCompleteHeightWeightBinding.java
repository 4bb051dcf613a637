package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.view.EnableButton;
import com.elvivan.joytalk.view.UserLoginStepView;
import com.elvivan.joytalk.view.seekbar.RangeBar;
import com.elvivan.joytalk.widget.MediumBoldTextView;

/**
 * Holds the views that have ids in user_complete_height_weight. The two RangeBar fields and their
 * TextViews are separate views, one pair for height and one for weight.
 */
public abstract class UserCompleteHeightWeightBinding extends ViewDataBinding {
  @NonNull
  public final TextView height;

  @NonNull
  public final RangeBar heightBar;

  @NonNull
  public final LinearLayout heightLayout;

  @NonNull
  public final UserLoginStepView stepView;

  @NonNull
  public final MediumBoldTextView title;

  @NonNull
  public final EnableButton tvSubmit;

  @NonNull
  public final TextView weight;

  @NonNull
  public final RangeBar weightBar;

  /**
   * Parameters are in alphabetical field order, not layout order. A subclass must cast and pass
   * its views to match this order. _localFieldCount counts the observable fields watched, and the
   * subclass passes 0.
   */
  protected UserCompleteHeightWeightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView height, RangeBar heightBar, LinearLayout heightLayout,
      UserLoginStepView stepView, MediumBoldTextView title, EnableButton tvSubmit, TextView weight,
      RangeBar weightBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.height = height;
    this.heightBar = heightBar;
    this.heightLayout = heightLayout;
    this.stepView = stepView;
    this.title = title;
    this.tvSubmit = tvSubmit;
    this.weight = weight;
    this.weightBar = weightBar;
  }

  @NonNull
  public static UserCompleteHeightWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null when none has been registered.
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
  public static UserCompleteHeightWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root, so root must be non-null in that
    // case.
    return (UserCompleteHeightWeightBinding)ViewDataBinding.<UserCompleteHeightWeightBinding>inflateInternal(inflater, R.layout.user_complete_height_weight, root, attachToRoot, component);
  }

  @NonNull
  public static UserCompleteHeightWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached.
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
  public static UserCompleteHeightWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives a detached tree whose root has no parent layout params.
    return (UserCompleteHeightWeightBinding)ViewDataBinding.<UserCompleteHeightWeightBinding>inflateInternal(inflater, R.layout.user_complete_height_weight, null, false, component);
  }

  @NonNull
  public static UserCompleteHeightWeightBinding bind(@NonNull View view) {
    // The view passed here must be the root of a user_complete_height_weight layout.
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
  public static UserCompleteHeightWeightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only because the layout id is the one this class was built for.
    return (UserCompleteHeightWeightBinding)bind(component, view, R.layout.user_complete_height_weight);
  }
}

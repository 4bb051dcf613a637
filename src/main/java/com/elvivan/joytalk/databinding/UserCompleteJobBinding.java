package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.view.EnableButton;
import com.elvivan.joytalk.view.UserLoginStepView;
import com.elvivan.joytalk.widget.FilterTagsView;
import com.elvivan.joytalk.widget.MediumBoldTextView;

/**
 * Holds the views that have ids in user_complete_job. money and title1 use MediumBoldTextView, and
 * moneyView is a FilterTagsView.
 */
public abstract class UserCompleteJobBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llJob;

  @NonNull
  public final MediumBoldTextView money;

  @NonNull
  public final FilterTagsView moneyView;

  @NonNull
  public final UserLoginStepView stepView;

  @NonNull
  public final MediumBoldTextView title1;

  @NonNull
  public final EditText tvJob;

  @NonNull
  public final EnableButton tvSubmit;

  /**
   * The eight views come in alphabetical field order, and a subclass must pass them in that order.
   * _localFieldCount is the number of observable fields this binding watches.
   */
  protected UserCompleteJobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, LinearLayout llJob, MediumBoldTextView money, FilterTagsView moneyView,
      UserLoginStepView stepView, MediumBoldTextView title1, EditText tvJob, EnableButton tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.llJob = llJob;
    this.money = money;
    this.moneyView = moneyView;
    this.stepView = stepView;
    this.title1 = title1;
    this.tvJob = tvJob;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static UserCompleteJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null when none has been set.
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
  public static UserCompleteJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root, so root must then be non-null.
    return (UserCompleteJobBinding)ViewDataBinding.<UserCompleteJobBinding>inflateInternal(inflater, R.layout.user_complete_job, root, attachToRoot, component);
  }

  @NonNull
  public static UserCompleteJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The caller is responsible for attaching the root view.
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
  public static UserCompleteJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent with false returns a detached tree.
    return (UserCompleteJobBinding)ViewDataBinding.<UserCompleteJobBinding>inflateInternal(inflater, R.layout.user_complete_job, null, false, component);
  }

  @NonNull
  public static UserCompleteJobBinding bind(@NonNull View view) {
    // view must be the root of an inflated user_complete_job layout.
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
  public static UserCompleteJobBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because this layout id belongs to this class.
    return (UserCompleteJobBinding)bind(component, view, R.layout.user_complete_job);
  }
}

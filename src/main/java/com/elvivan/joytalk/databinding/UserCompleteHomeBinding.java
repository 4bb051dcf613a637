package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.view.EnableButton;
import com.elvivan.joytalk.view.UserLoginStepView;
import com.elvivan.joytalk.widget.MediumBoldTextView;

/**
 * Holds the views that have ids in user_complete_home. tvCity and tvRegisterCity are EditText
 * views. line and line2 are plain View references with no narrower type.
 */
public abstract class UserCompleteHomeBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llRegisterCity;

  @NonNull
  public final UserLoginStepView stepView;

  @NonNull
  public final MediumBoldTextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final EditText tvCity;

  @NonNull
  public final EditText tvRegisterCity;

  @NonNull
  public final EnableButton tvSubmit;

  /**
   * Eleven views arrive in alphabetical field order, and a subclass must pass them in exactly this
   * sequence. _localFieldCount is the number of observable fields tracked, which is 0 from the
   * subclass.
   */
  protected UserCompleteHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, View line2, LinearLayout llCity, LinearLayout llRegisterCity,
      UserLoginStepView stepView, MediumBoldTextView title, TextView title1, TextView title2,
      EditText tvCity, EditText tvRegisterCity, EnableButton tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.line2 = line2;
    this.llCity = llCity;
    this.llRegisterCity = llRegisterCity;
    this.stepView = stepView;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.tvCity = tvCity;
    this.tvRegisterCity = tvRegisterCity;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static UserCompleteHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which stays null unless the app sets one.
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
  public static UserCompleteHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false. In that case root supplies layout params
    // and nothing more.
    return (UserCompleteHomeBinding)ViewDataBinding.<UserCompleteHomeBinding>inflateInternal(inflater, R.layout.user_complete_home, root, attachToRoot, component);
  }

  @NonNull
  public static UserCompleteHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent. The caller must add the root view to a container itself.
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
  public static UserCompleteHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean the root view has no layout params from a container.
    return (UserCompleteHomeBinding)ViewDataBinding.<UserCompleteHomeBinding>inflateInternal(inflater, R.layout.user_complete_home, null, false, component);
  }

  @NonNull
  public static UserCompleteHomeBinding bind(@NonNull View view) {
    // view must be the root of an inflated user_complete_home layout.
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
  public static UserCompleteHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on this layout id belonging to this class.
    return (UserCompleteHomeBinding)bind(component, view, R.layout.user_complete_home);
  }
}

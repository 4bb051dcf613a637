/*
 * Gives typed access to nine views of the user_complete_school layout, among them a
 * FilterTagsView, an EditText inside a RoundLinearLayout, a RecyclerView and an EnableButton.
 * Static factories inflate that layout or bind an existing view. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.user_complete_school, and both bind overloads end
 * in ViewDataBinding.bind. A concrete subclass locates the views and passes them up through the
 * protected constructor, which fixes each field once.
 */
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
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundLinearLayout;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.view.EnableButton;
import com.elvivan.joytalk.view.UserLoginStepView;
import com.elvivan.joytalk.widget.FilterTagsView;
import com.elvivan.joytalk.widget.MediumBoldTextView;

public abstract class UserCompleteSchoolBinding extends ViewDataBinding {
  @NonNull
  public final MediumBoldTextView edu;

  @NonNull
  public final TextView eduSchool;

  @NonNull
  public final FilterTagsView eduView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RoundLinearLayout mShadowLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final LinearLayout schoolLayout;

  @NonNull
  public final UserLoginStepView stepView;

  @NonNull
  public final EnableButton tvSubmit;

  /**
   * Parameters follow alphabetical field order, and the subclass must pass views in exactly this
   * order. Some arguments would still compile if swapped, since an EditText also fits the TextView
   * parameter, so a mix-up would only show at run time.
   */
  protected UserCompleteSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MediumBoldTextView edu, TextView eduSchool, FilterTagsView eduView, EditText etInput,
      RoundLinearLayout mShadowLayout, RecyclerView rvContent, LinearLayout schoolLayout,
      UserLoginStepView stepView, EnableButton tvSubmit) {
    // The local field count goes to ViewDataBinding before the fields are set; it tells the base
    // class how many observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.edu = edu;
    this.eduSchool = eduSchool;
    this.eduView = eduView;
    this.etInput = etInput;
    this.mShadowLayout = mShadowLayout;
    this.rvContent = rvContent;
    this.schoolLayout = schoolLayout;
    this.stepView = stepView;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static UserCompleteSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and routes through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static UserCompleteSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true; a non-null root that is not
    // attached still provides layout params.
    return ViewDataBinding.<UserCompleteSchoolBinding>inflateInternal(inflater, R.layout.user_complete_school, root, attachToRoot, component);
  }

  @NonNull
  public static UserCompleteSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the two-argument path with the default component, so the view gets no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static UserCompleteSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag give a standalone view with no container layout params.
    return ViewDataBinding.<UserCompleteSchoolBinding>inflateInternal(inflater, R.layout.user_complete_school, null, false, component);
  }

  public static UserCompleteSchoolBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static UserCompleteSchoolBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is keyed by the school layout id, and the cast narrows its general
    // return type.
    return (UserCompleteSchoolBinding)bind(component, view, R.layout.user_complete_school);
  }
}

/*
 * Declares the data-bound holder for a layout with seven RoundLinearLayout rows, tag1 to tag7, and
 * one UserViewModel variable. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.user_info_flow_item_view, and the
 * overloads without a component fall back to DataBindingUtil.getDefaultComponent(). A concrete
 * subclass implements setVm to store the model and schedule a rebind. getVm only returns the
 * stored field.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundLinearLayout;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.ui.vm.UserViewModel;

public abstract class UserInfoFlowItemViewBinding extends ViewDataBinding {
  @NonNull
  public final RoundLinearLayout tag1;

  @NonNull
  public final RoundLinearLayout tag2;

  @NonNull
  public final RoundLinearLayout tag3;

  @NonNull
  public final RoundLinearLayout tag4;

  @NonNull
  public final RoundLinearLayout tag5;

  @NonNull
  public final RoundLinearLayout tag6;

  @NonNull
  public final RoundLinearLayout tag7;

  @Bindable
  protected UserViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the superclass sizes
   * its listener slots from it.
   */
  protected UserInfoFlowItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundLinearLayout tag1, RoundLinearLayout tag2, RoundLinearLayout tag3,
      RoundLinearLayout tag4, RoundLinearLayout tag5, RoundLinearLayout tag6,
      RoundLinearLayout tag7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tag4 = tag4;
    this.tag5 = tag5;
    this.tag6 = tag6;
    this.tag7 = tag7;
  }

  public abstract void setVm(@Nullable UserViewModel vm);

  @Nullable
  public UserViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static UserInfoFlowItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoFlowItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // The generic argument only fixes the static return type; the object built is whatever binding
    // class DataBindingUtil maps this layout id to.
    return ViewDataBinding.<UserInfoFlowItemViewBinding>inflateInternal(inflater, R.layout.user_info_flow_item_view, root, attachToParent, component);
  }

  @NonNull
  public static UserInfoFlowItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoFlowItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false means the root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<UserInfoFlowItemViewBinding>inflateInternal(inflater, R.layout.user_info_flow_item_view, null, false, component);
  }

  @NonNull
  public static UserInfoFlowItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserInfoFlowItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from R.layout.user_info_flow_item_view.
    return (UserInfoFlowItemViewBinding)bind(component, view, R.layout.user_info_flow_item_view);
  }
}

/*
 * Declares the typed view handles for the list_layout layout, a SmartRefreshLayout root and a
 * RecyclerView, which ListLayoutBindingImpl fills from its mapped bindings. Each inflate overload
 * funnels into ViewDataBinding.inflateInternal with R.layout.list_layout and each bind overload
 * into the base bind, defaulting the component through DataBindingUtil when it is missing. The
 * views match those of list_feed_layout, yet each layout keeps its own binding class.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.joytalk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ListLayoutBinding extends ViewDataBinding {
  /**
   * Slot 0 of the mapped bindings, the layout root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Located through its rv_list id, in slot 1.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * refreshLayout must come before rvList, matching the slot order ListLayoutBindingImpl passes.
   */
  protected ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_layout, root, attachToRoot,
   *  component)
   */
  @NonNull
  @Deprecated
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListLayoutBinding>inflateInternal(inflater, R.layout.list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_layout, null, false,
   *  component)
   */
  @NonNull
  @Deprecated
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListLayoutBinding>inflateInternal(inflater, R.layout.list_layout, null, false, component);
  }

  public static ListLayoutBinding bind(@NonNull View view) {
    // Uses the default component to bind a view already inflated from list_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, so the view must belong to list_layout.
    return (ListLayoutBinding)bind(component, view, R.layout.list_layout);
  }
}

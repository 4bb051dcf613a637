/*
 * Declares the typed view handles for the list_activity layout: a title bar, a SmartRefreshLayout
 * and a RecyclerView. The concrete subclass ListActivityBindingImpl assigns them from its mapped
 * bindings array, while the static inflate and bind overloads route through ViewDataBinding with
 * R.layout.list_activity and DataBindingUtil's default component when none is given.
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
import com.elvivan.joytalk.view.AppTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ListActivityBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Bound from slot 1 by its id; it is not the root, which ListActivityBindingImpl keeps privately
   * as a LinearLayout.
   */
  @NonNull
  public final AppTitleBar titleBar;

  /**
   * Argument order is refreshLayout, rvList, titleBar; ListActivityBindingImpl passes bindings
   * slots 2, 3 and 1 to match, so reordering here means reordering there.
   */
  protected ListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvList, AppTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_activity, root, attachToRoot,
   *  component)
   */
  @NonNull
  @Deprecated
  public static ListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListActivityBinding>inflateInternal(inflater, R.layout.list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and never attaches.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_activity, null, false,
   *  component)
   */
  @NonNull
  @Deprecated
  public static ListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListActivityBinding>inflateInternal(inflater, R.layout.list_activity, null, false, component);
  }

  public static ListActivityBinding bind(@NonNull View view) {
    // Binds an existing view using the default component; the view should come from list_activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must carry a binding of list_activity.
    return (ListActivityBinding)bind(component, view, R.layout.list_activity);
  }
}

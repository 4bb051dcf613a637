/*
 * Holds typed references for visitor_list_activity: an AppTitleBar, a SmartRefreshLayout, a
 * RecyclerView, and head, the ViewVisitorHeadBinding of the view_visitor_head layout included
 * inside it. Callers obtain it either by inflating the layout through an inflate overload or from
 * an existing view through bind. The short overloads add DataBindingUtil's default component and
 * forward to the longer ones.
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

public abstract class VisitorListActivityBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a View, so the included layout's own views are reached through
   * head.
   */
  @NonNull
  public final ViewVisitorHeadBinding head;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppTitleBar titleBar;

  /**
   * The included binding arrives already built; the subclass ties it to this one after this call.
   */
  protected VisitorListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewVisitorHeadBinding head, SmartRefreshLayout refreshLayout, RecyclerView rvList,
      AppTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.titleBar = titleBar;
  }

  @NonNull
  public static VisitorListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VisitorListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates visitor_list_activity, building the included head binding along the
    // way, and attaches to root only when attachToRoot is true.
    return ViewDataBinding.<VisitorListActivityBinding>inflateInternal(inflater, R.layout.visitor_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static VisitorListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VisitorListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VisitorListActivityBinding>inflateInternal(inflater, R.layout.visitor_list_activity, null, false, component);
  }

  public static VisitorListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VisitorListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (VisitorListActivityBinding)bind(component, view, R.layout.visitor_list_activity);
  }
}

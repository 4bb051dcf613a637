/*
 * Holds typed references to the views of the fragment_im_message_list layout: two ImageViews, a
 * ConstraintLayout, a SmartRefreshLayout, a RecyclerView and a TextView. Callers get an instance
 * in one of two ways: by inflating the layout through an inflate overload, or by attaching to an
 * already inflated view with bind. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the ones that take it.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.joytalk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentImMessageListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView friend;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  /**
   * Takes views already located in the inflated tree; _localFieldCount goes to ViewDataBinding,
   * which sizes its table of observed fields with it.
   */
  protected FragmentImMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView friend, ImageView ivBack, RecyclerView list, ConstraintLayout llTitle,
      SmartRefreshLayout refreshLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friend = friend;
    this.ivBack = ivBack;
    this.list = list;
    this.llTitle = llTitle;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @NonNull
  public static FragmentImMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaches it only when attachToRoot is true,
    // and returns the binding for this layout id.
    return ViewDataBinding.<FragmentImMessageListBinding>inflateInternal(inflater, R.layout.fragment_im_message_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a hierarchy itself.
    return ViewDataBinding.<FragmentImMessageListBinding>inflateInternal(inflater, R.layout.fragment_im_message_list, null, false, component);
  }

  public static FragmentImMessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImMessageListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentImMessageListBinding)bind(component, view, R.layout.fragment_im_message_list);
  }
}

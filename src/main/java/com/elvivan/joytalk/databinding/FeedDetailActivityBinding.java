/*
 * Declares the seven typed views of the feed_detail_activity layout. These include back and more
 * icons, a title container, a RecyclerView list, an app title bar, and etInput and tvSend. Like
 * the other data bindings, instances come only from inflate or bind. Those pass
 * R.layout.feed_detail_activity and a component, defaulting to
 * DataBindingUtil.getDefaultComponent(), to ViewDataBinding, which returns the concrete binding.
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
import com.elvivan.joytalk.view.AppTitleBar;

public abstract class FeedDetailActivityBinding extends ViewDataBinding {
  /**
   * Held as a TextView, so only TextView methods are available without a cast.
   */
  @NonNull
  public final TextView etInput;

  @NonNull
  public final ImageView icMore;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout llTitle;

  /**
   * The RecyclerView is exposed directly; adapter and layout manager setup are left to the caller.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppTitleBar titleBar;

  @NonNull
  public final TextView tvSend;

  /**
   * Stores the references handed in by the subclass; the argument order must line up with each
   * field's type and role.
   */
  protected FeedDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView etInput, ImageView icMore, ImageView ivBack, ConstraintLayout llTitle,
      RecyclerView rvList, AppTitleBar titleBar, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.icMore = icMore;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvSend = tvSend;
  }

  @NonNull
  public static FeedDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<FeedDetailActivityBinding>inflateInternal(inflater, R.layout.feed_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FeedDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root to a view hierarchy.
    return ViewDataBinding.<FeedDetailActivityBinding>inflateInternal(inflater, R.layout.feed_detail_activity, null, false, component);
  }

  public static FeedDetailActivityBinding bind(@NonNull View view) {
    // Binds a view already inflated from feed_detail_activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout ID lets the library create the binding for that layout, which is cast to
    // this type.
    return (FeedDetailActivityBinding)bind(component, view, R.layout.feed_detail_activity);
  }
}

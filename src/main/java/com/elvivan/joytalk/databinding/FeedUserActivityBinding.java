/*
 * Holds typed references to the two named views of the feed_user_activity layout, a fragment
 * container and a title bar, and offers static ways to obtain one: inflate the layout fresh, or
 * bind a view tree that was already inflated. Each short overload fills in DataBindingUtil's
 * default component and forwards to a longer one, which hands R.layout.feed_user_activity to
 * ViewDataBinding's inflateInternal or bind. A concrete subclass finds the views and passes them
 * through the protected constructor.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.view.AppTitleBar;

public abstract class FeedUserActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView content;

  @NonNull
  public final AppTitleBar titleBar;

  /**
   * Subclasses pass views already located in the inflated tree; both fields are final, so they
   * stay fixed for the life of the binding.
   */
  protected FeedUserActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView content, AppTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FeedUserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds globally and may be null; it is
    // forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedUserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedUserActivityBinding>inflateInternal(inflater, R.layout.feed_user_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FeedUserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedUserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the new root is left detached, so the caller must add
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<FeedUserActivityBinding>inflateInternal(inflater, R.layout.feed_user_activity, null, false, component);
  }

  public static FeedUserActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedUserActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from feed_user_activity, because the lookup is keyed
    // on that layout id.
    return (FeedUserActivityBinding)bind(component, view, R.layout.feed_user_activity);
  }
}

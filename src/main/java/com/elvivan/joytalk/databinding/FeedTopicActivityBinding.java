/*
 * Declares the binding base type for the feed_topic_activity layout. It exposes the layout's views
 * as public final fields, holds the bindable FeedTopicBean, and offers static inflate and bind
 * factories. Every factory ends in ViewDataBinding.inflateInternal or the base bind with
 * R.layout.feed_topic_activity and casts the result to this type, while a subclass supplies
 * setTopicBean.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.FeedTopicBean;
import com.elvivan.joytalk.view.AppTitleBar;
import com.elvivan.joytalk.view.EnableButton;
import com.elvivan.joytalk.widget.MediumBoldTextView;

public abstract class FeedTopicActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView content;

  @NonNull
  public final TextView info;

  @NonNull
  public final View line;

  @NonNull
  public final AppTitleBar titleBar;

  @NonNull
  public final MediumBoldTextView titleView;

  @NonNull
  public final EnableButton tvSubmit;

  /**
   * getTopicBean reads this field, and only a subclass's setTopicBean writes it.
   */
  @Bindable
  protected FeedTopicBean mTopicBean;

  /**
   * _localFieldCount goes straight to the base class as the number of observable fields the
   * subclass tracks.
   */
  protected FeedTopicActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView content, TextView info, View line, AppTitleBar titleBar,
      MediumBoldTextView titleView, EnableButton tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.info = info;
    this.line = line;
    this.titleBar = titleBar;
    this.titleView = titleView;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setTopicBean(@Nullable FeedTopicBean topicBean);

  @Nullable
  public FeedTopicBean getTopicBean() {
    return mTopicBean;
  }

  @NonNull
  public static FeedTopicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument use DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads accept the component as a plain Object and pass it through unchanged.
   */
  @NonNull
  @Deprecated
  public static FeedTopicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedTopicActivityBinding>inflateInternal(inflater, R.layout.feed_topic_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FeedTopicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedTopicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the inflated view stays detached and no parent
    // layout params are applied to it.
    return ViewDataBinding.<FeedTopicActivityBinding>inflateInternal(inflater, R.layout.feed_topic_activity, null, false, component);
  }

  public static FeedTopicActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedTopicActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from feed_topic_activity.
    return (FeedTopicActivityBinding)bind(component, view, R.layout.feed_topic_activity);
  }
}

/*
 * Holds typed references to the twenty views of the feed_item_view layout and offers the usual
 * ways to obtain them: the inflate overloads build a new view tree from that layout, while bind
 * wraps a tree that already exists. Each overload without a component argument fetches
 * DataBindingUtil's default component and forwards to its deprecated twin, so the real work
 * happens only in the forms that take a component. A concrete subclass fills the final fields once
 * in the protected constructor, and they never change afterwards.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundLinearLayout;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.widget.MediumBoldTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Abstract so that only a subclass, which knows how the views were located, can run the
 * constructor; callers get instances through inflate or bind.
 */
public abstract class FeedItemViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout avatar;

  @NonNull
  public final MediumBoldTextView day;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llGood;

  @NonNull
  public final RoundLinearLayout llLocation;

  @NonNull
  public final RoundLinearLayout llTopic;

  @NonNull
  public final TextView month;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGoodCount;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView year;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
   * The views arrive already cast and in a fixed parameter order that a subclass must match.
   * Swapping two TextViews or two LinearLayouts would still compile but would wire the wrong
   * views.
   */
  protected FeedItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout avatar, MediumBoldTextView day, FrameLayout flImage, RoundedImageView ivAvatar,
      ImageView ivComment, ImageView ivGood, LinearLayout llComment, LinearLayout llGood,
      RoundLinearLayout llLocation, RoundLinearLayout llTopic, TextView month, RecyclerView rvImage,
      TextView tvCommentCount, TextView tvContent, TextView tvGoodCount, TextView tvLocation,
      TextView tvName, TextView tvTime, TextView tvTopic, TextView year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.day = day;
    this.flImage = flImage;
    this.ivAvatar = ivAvatar;
    this.ivComment = ivComment;
    this.ivGood = ivGood;
    this.llComment = llComment;
    this.llGood = llGood;
    this.llLocation = llLocation;
    this.llTopic = llTopic;
    this.month = month;
    this.rvImage = rvImage;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvGoodCount = tvGoodCount;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTopic = tvTopic;
    this.year = year;
  }

  @NonNull
  public static FeedItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.feed_item_view and returns the binding the library maps to
    // that layout id; the type argument only fixes the static return type.
    return ViewDataBinding.<FeedItemViewBinding>inflateInternal(inflater, R.layout.feed_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static FeedItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a tree with no parent and default layout parameters until the
    // caller adds it to a hierarchy.
    return ViewDataBinding.<FeedItemViewBinding>inflateInternal(inflater, R.layout.feed_item_view, null, false, component);
  }

  @NonNull
  public static FeedItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for view, and the cast narrows
    // the library's general ViewDataBinding result back to this type.
    return (FeedItemViewBinding)bind(component, view, R.layout.feed_item_view);
  }
}

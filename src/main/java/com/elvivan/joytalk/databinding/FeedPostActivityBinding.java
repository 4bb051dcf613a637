/*
 * Holds typed references to the thirteen views of the feed_post_activity layout, together with
 * three bindable variables: a FeedViewModel, a Boolean isPlanet flag and a UserInfoData. The
 * setters are abstract, so a concrete subclass decides how a new value is stored and applied,
 * while the getters here just read the protected fields. Creation follows the same pattern as
 * other bindings: inflate builds a tree from the layout, bind wraps an existing one, and each
 * overload that lacks a component argument forwards with DataBindingUtil's default component.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundLinearLayout;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.ui.vm.FeedViewModel;
import com.elvivan.joytalk.view.AppTitleBar;

public abstract class FeedPostActivityBinding extends ViewDataBinding {
  @NonNull
  public final RoundLinearLayout addTopic;

  @NonNull
  public final ConstraintLayout clPicPhoto;

  @NonNull
  public final ImageView doTopicIcon;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPostCamera;

  @NonNull
  public final ImageView ivPostFace;

  @NonNull
  public final ImageView ivPostPic;

  @NonNull
  public final RoundLinearLayout llLocation;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final AppTitleBar titleBar;

  @NonNull
  public final LinearLayout topTags;

  @NonNull
  public final TextView tvLocation;

  @Bindable
  protected FeedViewModel mVm;

  @Bindable
  protected Boolean mIsPlanet;

  @Bindable
  protected UserInfoData mUserInfo;

  /**
   * Parameters must arrive in exactly this order, since several share a type; _localFieldCount
   * tells ViewDataBinding how many observable fields to track.
   */
  protected FeedPostActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundLinearLayout addTopic, ConstraintLayout clPicPhoto, ImageView doTopicIcon,
      EditText etContent, ImageView ivClose, ImageView ivPostCamera, ImageView ivPostFace,
      ImageView ivPostPic, RoundLinearLayout llLocation, RecyclerView rvPic, AppTitleBar titleBar,
      LinearLayout topTags, TextView tvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTopic = addTopic;
    this.clPicPhoto = clPicPhoto;
    this.doTopicIcon = doTopicIcon;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.ivPostCamera = ivPostCamera;
    this.ivPostFace = ivPostFace;
    this.ivPostPic = ivPostPic;
    this.llLocation = llLocation;
    this.rvPic = rvPic;
    this.titleBar = titleBar;
    this.topTags = topTags;
    this.tvLocation = tvLocation;
  }

  public abstract void setVm(@Nullable FeedViewModel vm);

  @Nullable
  public FeedViewModel getVm() {
    return mVm;
  }

  /**
   * isPlanet is a boxed Boolean, so unlike a primitive it can hold null, and getIsPlanet can
   * return null as well as true or false.
   */
  public abstract void setIsPlanet(@Nullable Boolean isPlanet);

  @Nullable
  public Boolean getIsPlanet() {
    return mIsPlanet;
  }

  public abstract void setUserInfo(@Nullable UserInfoData userInfo);

  @Nullable
  public UserInfoData getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static FeedPostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters; passing true adds the
    // inflated tree to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedPostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedPostActivityBinding>inflateInternal(inflater, R.layout.feed_post_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FeedPostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedPostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The resulting tree has no parent and uses default layout parameters until the caller places
    // it in a hierarchy.
    return ViewDataBinding.<FeedPostActivityBinding>inflateInternal(inflater, R.layout.feed_post_activity, null, false, component);
  }

  @NonNull
  public static FeedPostActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedPostActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class registered for R.layout.feed_post_activity, and this
    // cast narrows its general ViewDataBinding result.
    return (FeedPostActivityBinding)bind(component, view, R.layout.feed_post_activity);
  }
}

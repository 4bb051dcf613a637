/*
 * Declares the typed views of the feed_back_activity layout. These are a title bar, a rounded
 * content container with an edit text and two limit labels, and a picture area with an image, an
 * add image and a delete image. The area is completed by a rounded submit text view. All
 * construction goes through ViewDataBinding: inflate and bind pass R.layout.feed_back_activity and
 * a component, defaulting to DataBindingUtil.getDefaultComponent(). The library returns the
 * concrete binding, and this class only stores the ten references its subclass supplies.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.view.AppTitleBar;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FeedBackActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView imageView1;

  /**
   * Typed as RoundedImageView, so callers get that library's rounded image API without casting.
   */
  @NonNull
  public final RoundedImageView ivPhotoAdd;

  @NonNull
  public final ImageView ivPicDelete;

  @NonNull
  public final RoundLinearLayout llContent;

  @NonNull
  public final ConstraintLayout llPic1;

  /**
   * The title bar is the app's own AppTitleBar view class, typed directly so its methods need no
   * cast.
   */
  @NonNull
  public final AppTitleBar titleBar;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvLimitCount;

  @NonNull
  public final RoundTextView tvSubmit;

  /**
   * The argument order here must match the order the subclass passes its casted views in; swapping
   * two views of the same type would compile and silently bind the wrong view.
   */
  protected FeedBackActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, ImageView imageView1, RoundedImageView ivPhotoAdd, ImageView ivPicDelete,
      RoundLinearLayout llContent, ConstraintLayout llPic1, AppTitleBar titleBar, TextView tvLimit,
      TextView tvLimitCount, RoundTextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.imageView1 = imageView1;
    this.ivPhotoAdd = ivPhotoAdd;
    this.ivPicDelete = ivPicDelete;
    this.llContent = llContent;
    this.llPic1 = llPic1;
    this.titleBar = titleBar;
    this.tvLimit = tvLimit;
    this.tvLimitCount = tvLimitCount;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static FeedBackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedBackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view returned by inflateInternal is inflated from feed_back_activity, and the result is
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<FeedBackActivityBinding>inflateInternal(inflater, R.layout.feed_back_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FeedBackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedBackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false for attaching means the tree is returned detached.
    return ViewDataBinding.<FeedBackActivityBinding>inflateInternal(inflater, R.layout.feed_back_activity, null, false, component);
  }

  public static FeedBackActivityBinding bind(@NonNull View view) {
    // For a view already inflated from feed_back_activity; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedBackActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID is what lets the shared bind path choose the matching binding for this view.
    return (FeedBackActivityBinding)bind(component, view, R.layout.feed_back_activity);
  }
}

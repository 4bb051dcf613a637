/*
 * Wraps a title bar add-tag layout whose root is a RoundFrameLayout. inflate never lets the
 * inflater attach the view: it adds the root to parent itself when asked, then bind casts the
 * root, which also serves as the llFeedPost field.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundFrameLayout;
import com.elvivan.joytalk.R;

public final class ViewTitlebarRightAddTagBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final RoundFrameLayout llFeedPost;

  private ViewTitlebarRightAddTagBinding(@NonNull RoundFrameLayout rootView,
      @NonNull RoundFrameLayout llFeedPost) {
    this.rootView = rootView;
    this.llFeedPost = llFeedPost;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitlebarRightAddTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitlebarRightAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // so bind receives the right view; parent must be non-null whenever attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.view_titlebar_right_add_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitlebarRightAddTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llFeedPost and rootView are the same object, so changes through either affect one view; a
    // root of any other type fails here with ClassCastException.
    RoundFrameLayout llFeedPost = (RoundFrameLayout) rootView;

    return new ViewTitlebarRightAddTagBinding((RoundFrameLayout) rootView, llFeedPost);
  }
}

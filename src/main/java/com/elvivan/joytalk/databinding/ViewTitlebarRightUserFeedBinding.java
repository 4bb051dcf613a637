/*
 * Binds a user-feed title bar action whose RoundFrameLayout root holds an image and a text label.
 * inflate builds the detached root, optionally adds it to parent, and passes it to bind. bind
 * resolves the image and text children by id and reuses the root as llFeedPost. A missing child
 * raises NullPointerException naming the resource, so a layout that drops either id fails at bind
 * time rather than on first use.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundFrameLayout;
import com.elvivan.joytalk.R;

public final class ViewTitlebarRightUserFeedBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final ImageView ivFeedPost;

  @NonNull
  public final RoundFrameLayout llFeedPost;

  @NonNull
  public final TextView text;

  private ViewTitlebarRightUserFeedBinding(@NonNull RoundFrameLayout rootView,
      @NonNull ImageView ivFeedPost, @NonNull RoundFrameLayout llFeedPost,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.ivFeedPost = ivFeedPost;
    this.llFeedPost = llFeedPost;
    this.text = text;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitlebarRightUserFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitlebarRightUserFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build layout params from the parent
    // while returning the layout root itself.
    View root = inflater.inflate(R.layout.view_titlebar_right_user_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitlebarRightUserFeedBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still identifies the view that
    // failed; iv_feed_post is checked first, then text.
    missingId: {
      id = R.id.iv_feed_post;
      ImageView ivFeedPost = rootView.findViewById(id);
      if (ivFeedPost == null) {
        break missingId;
      }

      // llFeedPost needs no lookup because it is the root itself; the cast fails with
      // ClassCastException, before the text lookup, if the root has another type.
      RoundFrameLayout llFeedPost = (RoundFrameLayout) rootView;

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ViewTitlebarRightUserFeedBinding((RoundFrameLayout) rootView, ivFeedPost,
          llFeedPost, text);
    }
    // getResourceName turns the numeric id into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

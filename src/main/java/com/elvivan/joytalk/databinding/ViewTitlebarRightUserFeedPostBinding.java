/*
 * Binds the post variant of the user-feed title bar action, whose RoundFrameLayout root holds only
 * an image child. inflate creates the detached root, adds it to parent when attachToParent is
 * true, and calls bind. bind looks up iv_feed_post and reuses the root as llFeedPost. Unlike the
 * variants that carry text, only one child lookup can fail here.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundFrameLayout;
import com.elvivan.joytalk.R;

public final class ViewTitlebarRightUserFeedPostBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final ImageView ivFeedPost;

  @NonNull
  public final RoundFrameLayout llFeedPost;

  private ViewTitlebarRightUserFeedPostBinding(@NonNull RoundFrameLayout rootView,
      @NonNull ImageView ivFeedPost, @NonNull RoundFrameLayout llFeedPost) {
    this.rootView = rootView;
    this.ivFeedPost = ivFeedPost;
    this.llFeedPost = llFeedPost;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitlebarRightUserFeedPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitlebarRightUserFeedPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; adding the view is left to the next step, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.view_titlebar_right_user_feed_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitlebarRightUserFeedPostBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean iv_feed_post is absent, and id still holds that
    // value for the message below.
    missingId: {
      id = R.id.iv_feed_post;
      ImageView ivFeedPost = rootView.findViewById(id);
      if (ivFeedPost == null) {
        break missingId;
      }

      // This is the same object as rootView; a root of another class throws ClassCastException
      // here, after the image lookup has succeeded.
      RoundFrameLayout llFeedPost = (RoundFrameLayout) rootView;

      return new ViewTitlebarRightUserFeedPostBinding((RoundFrameLayout) rootView, ivFeedPost,
          llFeedPost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the planet variant of the user-feed title bar action: a RoundFrameLayout root with an
 * image child and a text child. inflate only prepares the root and attaches it to parent on
 * request before delegating to bind. bind resolves both children by id and treats the root itself
 * as llFeedPost. Only the layout resource it inflates differs from the plain user-feed binding
 * beside it.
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

public final class ViewTitlebarRightUserFeedPlanetBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final ImageView ivFeedPost;

  @NonNull
  public final RoundFrameLayout llFeedPost;

  @NonNull
  public final TextView text;

  private ViewTitlebarRightUserFeedPlanetBinding(@NonNull RoundFrameLayout rootView,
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
  public static ViewTitlebarRightUserFeedPlanetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitlebarRightUserFeedPlanetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws from addView, so callers that attach must
    // supply a parent.
    View root = inflater.inflate(R.layout.view_titlebar_right_user_feed_planet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitlebarRightUserFeedPlanetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing child; id then still names that child, and the code after
    // the block builds the error message from it.
    missingId: {
      id = R.id.iv_feed_post;
      ImageView ivFeedPost = rootView.findViewById(id);
      if (ivFeedPost == null) {
        break missingId;
      }

      // The root is cast once more as llFeedPost, so both fields point at one view.
      RoundFrameLayout llFeedPost = (RoundFrameLayout) rootView;

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ViewTitlebarRightUserFeedPlanetBinding((RoundFrameLayout) rootView, ivFeedPost,
          llFeedPost, text);
    }
    // The message joins a fixed prefix with the resource name in package:type/entry form; for
    // example, a layout without the text child reports the name of R.id.text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

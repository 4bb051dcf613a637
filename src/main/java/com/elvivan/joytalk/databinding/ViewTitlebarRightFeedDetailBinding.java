/*
 * Wraps a layout that is a single ImageView and exposes it only through getRoot. The one-argument
 * inflate yields a detached view, while the three-argument form inflates without attaching and
 * adds the result to parent only when attachToParent is true.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvivan.joytalk.R;

public final class ViewTitlebarRightFeedDetailBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ViewTitlebarRightFeedDetailBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitlebarRightFeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitlebarRightFeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_titlebar_right_feed_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitlebarRightFeedDetailBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail at once with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView causes a ClassCastException here.
    return new ViewTitlebarRightFeedDetailBinding((ImageView) rootView);
  }
}

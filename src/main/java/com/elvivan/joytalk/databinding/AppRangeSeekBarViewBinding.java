/*
 * Wraps the range seek bar layout, whose root is a RelativeLayout, in a binding that holds only
 * the root and no child views.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvivan.joytalk.R;

public final class AppRangeSeekBarViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AppRangeSeekBarViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRangeSeekBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRangeSeekBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done separately so the
    // returned root is the inflated view, not the parent.
    View root = inflater.inflate(R.layout.app_range_seek_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRangeSeekBarViewBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is the only case rejected before the cast. A root
    // that is not a RelativeLayout throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AppRangeSeekBarViewBinding((RelativeLayout) rootView);
  }
}

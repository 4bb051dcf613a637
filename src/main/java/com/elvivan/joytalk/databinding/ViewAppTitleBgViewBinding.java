/*
 * Binds the single child bottomBg inside a caller-supplied parent. inflate adds the
 * view_app_title_bg_view content directly to that parent and binds against the parent, so getRoot
 * returns the parent.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elvivan.joytalk.R;

public final class ViewAppTitleBgViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bottomBg;

  private ViewAppTitleBgViewBinding(@NonNull View rootView, @NonNull ImageView bottomBg) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppTitleBgViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      // The parent is checked explicitly despite its non-null annotation, and inflation never runs
      // with null.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_app_title_bg_view, parent);
    // The parent itself is bound, so bottomBg is found anywhere under it.
    return bind(parent);
  }

  @NonNull
  public static ViewAppTitleBgViewBinding bind(@NonNull View rootView) {
    // With only one required view, a plain check replaces the labeled-block pattern, and the
    // missing id is reported the same way.
    int id = R.id.bottomBg;
    ImageView bottomBg = rootView.findViewById(id);
    if (bottomBg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewAppTitleBgViewBinding(rootView, bottomBg);
  }
}

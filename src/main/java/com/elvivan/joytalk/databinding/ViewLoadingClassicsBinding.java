/*
 * Binds a loading footer layout so callers can reach its text view and progress bar as typed
 * fields. inflate puts the layout's content directly into the given parent and then binds against
 * that parent, so getRoot returns the parent itself rather than a separate view. bind looks up
 * each required child by id and throws if one is absent.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elvivan.joytalk.R;

import java.util.Objects;

public final class ViewLoadingClassicsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView noMore;

  @NonNull
  public final ProgressBar progress;

  private ViewLoadingClassicsBinding(@NonNull View rootView, @NonNull TextView noMore,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.noMore = noMore;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingClassicsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here because the layout is inflated straight into it and the parent then
    // becomes the binding root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_loading_classics, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLoadingClassicsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so breaking out of this block lets the code
    // below name exactly which view was missing; noMore is checked before progress.
    missingId: {
      id = R.id.noMore;
      TextView noMore = rootView.findViewById(id);
      if (noMore == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      return new ViewLoadingClassicsBinding(rootView, noMore, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for app_location_poi_dialog: a FrameLayout root holding an input field, a close
 * image, a content RecyclerView and the text view tvHideLocation. inflate creates the layout
 * detached, adds it to the parent only on request, and then calls bind. bind looks up the four ids
 * in order and throws a NullPointerException naming the first one missing.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvivan.joytalk.R;

public final class AppLocationPoiDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvHideLocation;

  private AppLocationPoiDialogBinding(@NonNull FrameLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvContent,
      @NonNull TextView tvHideLocation) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.rvContent = rvContent;
    this.tvHideLocation = tvHideLocation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLocationPoiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLocationPoiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only if attachToParent is false; otherwise addView is called on null and
    // throws.
    View root = inflater.inflate(R.layout.app_location_poi_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLocationPoiDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids mix et_input and rv_content with ivClose and tvHideLocation; each lookup uses the
      // id exactly as declared in the layout, while the fields are camel case for all four.
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvHideLocation;
      TextView tvHideLocation = rootView.findViewById(id);
      if (tvHideLocation == null) {
        break missingId;
      }

      // The views are looked up once here, and the binding keeps those references for as long as
      // it lives instead of searching again on each access.
      return new AppLocationPoiDialogBinding((FrameLayout) rootView, etInput, ivClose, rvContent,
          tvHideLocation);
    }
    // For example, if ivClose is absent, etInput passes, the second check breaks, and the message
    // names ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * A view binding without data for user_heand_preview_layout that holds a root view plus the addBtn
 * and content views. inflate adds the layout directly into a required parent and then binds from
 * that parent, so the parent becomes rootView. bind looks up both IDs under rootView and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundFrameLayout;
import com.elvivan.joytalk.R;

import java.util.Objects;

public final class UserHeandPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundFrameLayout addBtn;

  @NonNull
  public final LinearLayout content;

  private UserHeandPreviewLayoutBinding(@NonNull View rootView, @NonNull RoundFrameLayout addBtn,
      @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserHeandPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The layout is attached into parent, and the lookup then starts from parent, so getRoot
    // returns the caller's parent, not a new view.
    inflater.inflate(R.layout.user_heand_preview_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static UserHeandPreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up. Breaking out of the labeled block keeps the ID that
    // was not found, and the constructor is reached only when both lookups succeed.
    missingId: {
      id = R.id.addBtn;
      RoundFrameLayout addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      return new UserHeandPreviewLayoutBinding(rootView, addBtn, content);
    }
    // The resource name of the missing ID goes into the exception message, which makes a layout
    // lacking addBtn or content easy to spot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

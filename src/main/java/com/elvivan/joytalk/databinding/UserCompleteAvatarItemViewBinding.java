/*
 * Plain view binding for user_complete_avatar_item_view, holding an add icon, a rounded content
 * image, a delete icon and a title label under a ConstraintLayout root. Both inflate forms inflate
 * without attaching, add the root to parent only on request, and finish in bind. bind looks up the
 * four children in a fixed order and either builds the binding or throws, naming the first id it
 * could not find.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundTextView;
import com.elvivan.joytalk.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class UserCompleteAvatarItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RoundedImageView ivContent;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RoundTextView tvTitle;

  private UserCompleteAvatarItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdd, @NonNull RoundedImageView ivContent, @NonNull ImageView ivDelete,
      @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivContent = ivContent;
    this.ivDelete = ivDelete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCompleteAvatarItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCompleteAvatarItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params from parent.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.user_complete_avatar_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCompleteAvatarItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so the reported id is the earliest missing one even if several
      // are absent, e.g. iv_add when both iv_add and tv_title are missing.
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundedImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new UserCompleteAvatarItemViewBinding((ConstraintLayout) rootView, ivAdd, ivContent,
          ivDelete, tvTitle);
    }
    // id still holds the lookup that returned null, so the resource name in the message points at
    // the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

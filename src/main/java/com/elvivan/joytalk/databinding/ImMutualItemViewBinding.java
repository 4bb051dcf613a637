/*
 * Binds im_mutual_item_view, whose root is a ConstraintLayout holding a FrameLayout, two
 * RoundedImageView fields, one ImageView and three TextView fields. Each Java field is the
 * camel-case form of a snake_case layout id, for example flContent for R.id.fl_content. inflate
 * builds the tree and passes it to bind. bind checks each id in declaration order and throws with
 * the first absent one. getRoot returns the same ConstraintLayout that the binding was built on.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvivan.joytalk.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ImMutualItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RoundedImageView ivContent;

  @NonNull
  public final ImageView ivGoodContent;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private; bind is the only caller, so every view passed in has already been checked as
   * non-null.
   */
  private ImMutualItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull RoundedImageView ivContent,
      @NonNull ImageView ivGoodContent, @NonNull RoundedImageView ivHead,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivContent = ivContent;
    this.ivGoodContent = ivGoodContent;
    this.ivHead = ivHead;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout so callers can use its layout API without casting.
    return rootView;
  }

  @NonNull
  public static ImMutualItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImMutualItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so the binding always wraps the item;
    // parent must exist when attachToParent is true.
    View root = inflater.inflate(R.layout.im_mutual_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImMutualItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was missing.
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundedImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_good_content;
      // ivGoodContent is a plain ImageView, unlike the two RoundedImageView fields, so no rounding
      // attributes are available on it.
      ImageView ivGoodContent = rootView.findViewById(id);
      if (ivGoodContent == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Built only after all seven lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ImMutualItemViewBinding((ConstraintLayout) rootView, flContent, ivContent,
          ivGoodContent, ivHead, tvContent, tvTime, tvUserName);
    }
    // For example, if tv_time is missing, tvContent has already been found, the break leaves id as
    // R.id.tv_time, and the message reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the thirteen child views of the feed_detail_header_view layout under a
 * ConstraintLayout root, among them a RecyclerView, two LinearLayouts with their ImageViews and
 * several TextViews. Both inflate overloads inflate the layout and pass the root to bind. bind
 * checks each child id in the order listed and builds the binding only when all are present; the
 * first absent id stops the search and is reported in a NullPointerException. The binding stores
 * only final references and holds no other state.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvivan.joytalk.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FeedDetailHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llGood;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGoodCount;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeLocation;

  /**
   * Called only from bind once all thirteen lookups have returned non-null, so every public field
   * is set to a real view.
   */
  private FeedDetailHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flImage, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivComment, @NonNull ImageView ivGood, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llGood, @NonNull RecyclerView rvImage, @NonNull TextView tvCommentCount,
      @NonNull TextView tvContent, @NonNull TextView tvGoodCount, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvTimeLocation) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivAvatar = ivAvatar;
    this.ivComment = ivComment;
    this.ivGood = ivGood;
    this.llComment = llComment;
    this.llGood = llGood;
    this.rvImage = rvImage;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvGoodCount = tvGoodCount;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvTimeLocation = tvTimeLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is returned detached and without
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters, while attaching happens only through the
    // addView call below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.feed_detail_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedDetailHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the first missing view.
    // For example, if ll_good is absent, the first five views are found, id ends as R.id.ll_good,
    // and the seven ids after it are never searched.
    missingId: {
      id = R.id.fl_image;
      FrameLayout flImage = (FrameLayout) rootView.findViewById(id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = (RoundedImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = (ImageView) rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_good;
      ImageView ivGood = (ImageView) rootView.findViewById(id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = (LinearLayout) rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_good;
      LinearLayout llGood = (LinearLayout) rootView.findViewById(id);
      if (llGood == null) {
        break missingId;
      }

      id = R.id.rv_image;
      // A view under rv_image that is not a RecyclerView makes this cast throw ClassCastException
      // instead of taking the missing-id path.
      RecyclerView rvImage = (RecyclerView) rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = (TextView) rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_good_count;
      TextView tvGoodCount = (TextView) rootView.findViewById(id);
      if (tvGoodCount == null) {
        break missingId;
      }

      // This id is spelled tvLocation, without underscores, and is a different id from
      // tv_time_location below; both must exist in the layout.
      id = R.id.tvLocation;
      TextView tvLocation = (TextView) rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time_location;
      TextView tvTimeLocation = (TextView) rootView.findViewById(id);
      if (tvTimeLocation == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FeedDetailHeaderViewBinding((ConstraintLayout) rootView, flImage, ivAvatar,
          ivComment, ivGood, llComment, llGood, rvImage, tvCommentCount, tvContent, tvGoodCount,
          tvLocation, tvName, tvTimeLocation);
    }
    // Converts the numeric id into its full resource name so the thrown message names the view
    // that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the feed_activity_item_view layout: a ConstraintLayout root holding a RoundedImageView, a
 * RoundGradientLayout and three TextViews. The inflate overloads inflate the layout and forward
 * its root to bind. bind resolves the five child ids in a fixed order and either returns a binding
 * whose fields are all non-null or throws a NullPointerException naming the first id it could not
 * find. Instances do no work after construction.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.widget.RoundGradientLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FeedActivityItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivContent;

  @NonNull
  public final RoundGradientLayout llStatus;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private FeedActivityItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivContent, @NonNull RoundGradientLayout llStatus,
      @NonNull TextView tvContent, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.llStatus = llStatus;
    this.tvContent = tvContent;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedActivityItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedActivityItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only supplies layout parameters, and a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.feed_activity_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedActivityItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so when a lookup returns null the break carries that
    // id out. For example, with tv_status absent, iv_content, ll_status and tv_content are found,
    // id ends as R.id.tv_status, and tvTime is not searched.
    missingId: {
      id = R.id.iv_content;
      RoundedImageView ivContent = (RoundedImageView) rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ll_status;
      RoundGradientLayout llStatus = (RoundGradientLayout) rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // This id is spelled tvTime, unlike the underscore ids above, and must match the layout
      // exactly or bind throws.
      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // All five views were found; the root cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new FeedActivityItemViewBinding((ConstraintLayout) rootView, ivContent, llStatus,
          tvContent, tvStatus, tvTime);
    }
    // Resolves the numeric id to its resource name so the message points at the view to add to the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the user_trial_vip_activity layout, a RelativeLayout root with sixteen child views, to
 * typed fields. Callers either use one of the inflate overloads, which forward the new root to
 * bind, or call bind on a view inflated elsewhere. bind looks up each child by ID in a fixed
 * order, stops at the first null and throws with that ID's resource name. Only a complete set
 * reaches the private constructor, so no field of a built binding is null.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundTextView;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.widget.RoundConstraintLayout;

/**
 * Inflate {@link R.layout.user_trial_vip_activity}.
 *
 */
@SuppressWarnings("all")
public final class UserTrialVipActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three image fields carry the layout's own IDs imageView, imageView1 and imageView2
   * unchanged.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundConstraintLayout llBaseInfo;

  @NonNull
  public final RoundConstraintLayout llFeed;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final RoundConstraintLayout llVerify;

  /**
   * RoundTextView fields come from the com.flyco.roundview library. bind casts to that class, so
   * the layout must declare it for these IDs.
   */
  @NonNull
  public final RoundTextView tvBaseInfo;

  @NonNull
  public final TextView tvCompleteTip;

  @NonNull
  public final RoundTextView tvCountDown;

  @NonNull
  public final RoundTextView tvFeed;

  @NonNull
  public final TextView tvFeedTitle;

  @NonNull
  public final TextView tvIdVerify;

  @NonNull
  public final RoundTextView tvVerify;

  @NonNull
  public final TextView tvVerifyTitle;

  /**
   * Private so that bind, after checking every view, is the only way to get an instance. The
   * arguments are stored one-to-one into the final fields.
   */
  private UserTrialVipActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageView ivBack, @NonNull RoundConstraintLayout llBaseInfo,
      @NonNull RoundConstraintLayout llFeed, @NonNull ConstraintLayout llTitle,
      @NonNull RoundConstraintLayout llVerify, @NonNull RoundTextView tvBaseInfo,
      @NonNull TextView tvCompleteTip, @NonNull RoundTextView tvCountDown,
      @NonNull RoundTextView tvFeed, @NonNull TextView tvFeedTitle, @NonNull TextView tvIdVerify,
      @NonNull RoundTextView tvVerify, @NonNull TextView tvVerifyTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.ivBack = ivBack;
    this.llBaseInfo = llBaseInfo;
    this.llFeed = llFeed;
    this.llTitle = llTitle;
    this.llVerify = llVerify;
    this.tvBaseInfo = tvBaseInfo;
    this.tvCompleteTip = tvCompleteTip;
    this.tvCountDown = tvCountDown;
    this.tvFeed = tvFeed;
    this.tvFeedTitle = tvFeedTitle;
    this.tvIdVerify = tvIdVerify;
    this.tvVerify = tvVerify;
    this.tvVerifyTitle = tvVerifyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, which leaves the root without
   * LayoutParams until a container adds it.
   */
  @NonNull
  public static UserTrialVipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTrialVipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout root itself, which
    // bind can cast to RelativeLayout. Attaching happens on the next line instead.
    View root = inflater.inflate(R.layout.user_trial_vip_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated from the same layout by other means, as long as its root is a
   * RelativeLayout and every ID below is present.
   */
  @NonNull
  public static UserTrialVipActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      // This layout mixes naming styles: iv_back, ll_title and tv_id_verify use underscores while
      // the rest are camelCase. Every field is camelCase, so the field name is not always the ID
      // name.
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llBaseInfo;
      RoundConstraintLayout llBaseInfo = (RoundConstraintLayout) rootView.findViewById(id);
      if (llBaseInfo == null) {
        break missingId;
      }

      id = R.id.llFeed;
      RoundConstraintLayout llFeed = (RoundConstraintLayout) rootView.findViewById(id);
      if (llFeed == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout llTitle = (ConstraintLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llVerify;
      RoundConstraintLayout llVerify = (RoundConstraintLayout) rootView.findViewById(id);
      if (llVerify == null) {
        break missingId;
      }

      id = R.id.tvBaseInfo;
      RoundTextView tvBaseInfo = (RoundTextView) rootView.findViewById(id);
      if (tvBaseInfo == null) {
        break missingId;
      }

      id = R.id.tvCompleteTip;
      TextView tvCompleteTip = (TextView) rootView.findViewById(id);
      if (tvCompleteTip == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      // A view with this ID that is a plain TextView fails this cast with ClassCastException. That
      // exception is not caught, so it is not reported as a missing ID.
      RoundTextView tvCountDown = (RoundTextView) rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvFeed;
      RoundTextView tvFeed = (RoundTextView) rootView.findViewById(id);
      if (tvFeed == null) {
        break missingId;
      }

      id = R.id.tvFeedTitle;
      TextView tvFeedTitle = (TextView) rootView.findViewById(id);
      if (tvFeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_id_verify;
      TextView tvIdVerify = (TextView) rootView.findViewById(id);
      if (tvIdVerify == null) {
        break missingId;
      }

      id = R.id.tvVerify;
      RoundTextView tvVerify = (RoundTextView) rootView.findViewById(id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.tvVerifyTitle;
      TextView tvVerifyTitle = (TextView) rootView.findViewById(id);
      if (tvVerifyTitle == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root cast fails with
      // ClassCastException if the layout root is not a RelativeLayout.
      return new UserTrialVipActivityBinding((RelativeLayout) rootView, imageView, imageView1,
          imageView2, ivBack, llBaseInfo, llFeed, llTitle, llVerify, tvBaseInfo, tvCompleteTip,
          tvCountDown, tvFeed, tvFeedTitle, tvIdVerify, tvVerify, tvVerifyTitle);
    }
    // Converts the failing numeric ID to its resource name so the exception message identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

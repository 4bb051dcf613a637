/*
 * Holds direct references to the views of the user_invite_activity layout, so callers reach them
 * as typed fields instead of repeating lookups. Either inflate overload builds the layout and
 * hands its root to bind. bind looks up each of twenty child views by resource ID and casts it,
 * and only then calls the private constructor. If any lookup returns null, bind stops at that view
 * and throws with its resource name, so a binding that exists always has every field set. getRoot
 * returns the ScrollView that the layout starts with.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundFrameLayout;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.widget.RoundGradientLayout;

/**
 * Inflate {@link R.layout.user_invite_activity}.
 *
 */
@SuppressWarnings("all")
public final class UserInviteActivityBinding implements ViewBinding {
  /**
   * Outer view of the inflated layout. bind casts the view it is given to ScrollView, so a layout
   * whose root is another type fails there with ClassCastException rather than later.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RoundFrameLayout dotMonth;

  @NonNull
  public final RoundFrameLayout dotSeason;

  @NonNull
  public final RoundFrameLayout dotYear;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMonth;

  @NonNull
  public final ImageView ivSeason;

  @NonNull
  public final ImageView ivYear;

  /**
   * Typed as plain View because bind looks it up without a cast, so whatever widget carries this
   * ID in the layout is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RoundGradientLayout llInvite;

  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llWechatLine;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvMonthTip;

  @NonNull
  public final TextView tvSeasonTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYearTip;

  /**
   * Reached only from bind after every lookup has returned a view, which is what makes the NonNull
   * fields hold. It stores the arguments in matching order.
   */
  private UserInviteActivityBinding(@NonNull ScrollView rootView,
      @NonNull RoundFrameLayout dotMonth, @NonNull RoundFrameLayout dotSeason,
      @NonNull RoundFrameLayout dotYear, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivMonth, @NonNull ImageView ivSeason, @NonNull ImageView ivYear,
      @NonNull View line, @NonNull RoundGradientLayout llInvite, @NonNull ConstraintLayout llRoot,
      @NonNull LinearLayout llSave, @NonNull LinearLayout llWechat,
      @NonNull LinearLayout llWechatLine, @NonNull ProgressBar progress,
      @NonNull TextView textView1, @NonNull TextView tvMonthTip, @NonNull TextView tvSeasonTip,
      @NonNull TextView tvTitle, @NonNull TextView tvYearTip) {
    this.rootView = rootView;
    this.dotMonth = dotMonth;
    this.dotSeason = dotSeason;
    this.dotYear = dotYear;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivMonth = ivMonth;
    this.ivSeason = ivSeason;
    this.ivYear = ivYear;
    this.line = line;
    this.llInvite = llInvite;
    this.llRoot = llRoot;
    this.llSave = llSave;
    this.llWechat = llWechat;
    this.llWechatLine = llWechatLine;
    this.progress = progress;
    this.textView1 = textView1;
    this.tvMonthTip = tvMonthTip;
    this.tvSeasonTip = tvSeasonTip;
    this.tvTitle = tvTitle;
    this.tvYearTip = tvYearTip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's layout_
   * attributes are dropped and the container that later adds getRoot decides its size.
   */
  @NonNull
  public static UserInviteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInviteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs to search and cast. The parent, when given, still supplies LayoutParams for
    // that root.
    View root = inflater.inflate(R.layout.user_invite_activity, parent, false);
    // Callers passing true must also pass a parent, since the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInviteActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labeled block on a null result, skipping the constructor call
    // and falling through to the throw below.
    missingId: {
      // id is set before every lookup, so after a break it holds the ID of the first missing view.
      // Lookups run in field-name order, so if both ivBg and tvTitle were absent the error would
      // name ivBg.
      id = R.id.dotMonth;
      // findViewById searches rootView and its descendants. A view found under this ID but of
      // another class fails the cast with ClassCastException, not with the missing-view error.
      RoundFrameLayout dotMonth = (RoundFrameLayout) rootView.findViewById(id);
      if (dotMonth == null) {
        break missingId;
      }

      id = R.id.dotSeason;
      RoundFrameLayout dotSeason = (RoundFrameLayout) rootView.findViewById(id);
      if (dotSeason == null) {
        break missingId;
      }

      id = R.id.dotYear;
      RoundFrameLayout dotYear = (RoundFrameLayout) rootView.findViewById(id);
      if (dotYear == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivMonth;
      ImageView ivMonth = (ImageView) rootView.findViewById(id);
      if (ivMonth == null) {
        break missingId;
      }

      id = R.id.ivSeason;
      ImageView ivSeason = (ImageView) rootView.findViewById(id);
      if (ivSeason == null) {
        break missingId;
      }

      id = R.id.ivYear;
      ImageView ivYear = (ImageView) rootView.findViewById(id);
      if (ivYear == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llInvite;
      RoundGradientLayout llInvite = (RoundGradientLayout) rootView.findViewById(id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.llRoot;
      ConstraintLayout llRoot = (ConstraintLayout) rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayout llSave = (LinearLayout) rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.llWechat;
      LinearLayout llWechat = (LinearLayout) rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.llWechatLine;
      LinearLayout llWechatLine = (LinearLayout) rootView.findViewById(id);
      if (llWechatLine == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tvMonthTip;
      TextView tvMonthTip = (TextView) rootView.findViewById(id);
      if (tvMonthTip == null) {
        break missingId;
      }

      id = R.id.tvSeasonTip;
      TextView tvSeasonTip = (TextView) rootView.findViewById(id);
      if (tvSeasonTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYearTip;
      TextView tvYearTip = (TextView) rootView.findViewById(id);
      if (tvYearTip == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded.
      return new UserInviteActivityBinding((ScrollView) rootView, dotMonth, dotSeason, dotYear,
          ivBack, ivBg, ivMonth, ivSeason, ivYear, line, llInvite, llRoot, llSave, llWechat,
          llWechatLine, progress, textView1, tvMonthTip, tvSeasonTip, tvTitle, tvYearTip);
    }
    // getResourceName turns the numeric ID into the package:type/entry form, for example
    // com.elvivan.joytalk:id/dotMonth, so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

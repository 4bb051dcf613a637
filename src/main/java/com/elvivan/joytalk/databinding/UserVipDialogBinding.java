/*
 * Holds the six child views of the user_vip_dialog layout, among them a ViewPager and a
 * CircleIndicator, beside the root FrameLayout. inflate builds the tree detached, adds it to the
 * parent only when asked, and passes it to bind. bind finds each id in order; at the first null it
 * exits the labelled block and throws NullPointerException with the resource name of that id.
 * Nothing is constructed unless all six are found.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.widget.RoundGradientLayout;

import me.relex.circleindicator.CircleIndicator;

public final class UserVipDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ImageView ivVipTrial;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final RoundGradientLayout tvSubmit;

  @NonNull
  public final ViewPager viewPager;

  private UserVipDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull CircleIndicator indicator, @NonNull ImageView ivVipTrial,
      @NonNull RecyclerView rvVip, @NonNull RoundGradientLayout tvSubmit,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.close = close;
    this.indicator = indicator;
    this.ivVipTrial = ivVipTrial;
    this.rvVip = rvVip;
    this.tvSubmit = tvSubmit;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is always false, and attachment is done by addView, so bind runs on the same root in
    // both cases.
    View root = inflater.inflate(R.layout.user_vip_dialog, parent, false);
    if (attachToParent) {
      // This needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVipDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_vip_trial;
      ImageView ivVipTrial = rootView.findViewById(id);
      if (ivVipTrial == null) {
        break missingId;
      }

      id = R.id.rv_vip;
      RecyclerView rvVip = rootView.findViewById(id);
      if (rvVip == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      RoundGradientLayout tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor below means all six views were found.
      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type throws
      // ClassCastException.
      return new UserVipDialogBinding((FrameLayout) rootView, close, indicator, ivVipTrial, rvVip,
          tvSubmit, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

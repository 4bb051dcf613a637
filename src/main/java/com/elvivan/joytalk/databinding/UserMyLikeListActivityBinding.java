/*
 * Inflates or wraps the user_my_like_list_activity layout and exposes five of its views as final
 * fields. Both inflate overloads end in bind, which looks up every id and throws before
 * constructing anything if any lookup fails. A constructed instance therefore always holds five
 * non-null views, and getRoot returns the LinearLayout it was built from.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elvivan.joytalk.R;

/**
 * View binding of user_my_like_list_activity: back button, title, refreshable list and the action
 * button below it.
 */
public final class UserMyLikeListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTitle;

  private UserMyLikeListActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull TextView tvAction, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvAction = tvAction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the LinearLayout passed to bind; getRoot returns that same view.
    return rootView;
  }

  @NonNull
  public static UserMyLikeListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMyLikeListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params, and returns
    // the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.user_my_like_list_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMyLikeListActivityBinding bind(@NonNull View rootView) {
    ImageView ivBack = rootView.findViewById(R.id.iv_back);
    SwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
    RecyclerView rvList = rootView.findViewById(R.id.rv_list);
    TextView tvAction = rootView.findViewById(R.id.tv_action);
    TextView tvTitle = rootView.findViewById(R.id.tv_title);
    // All five lookups run before this single check, and the message names the layout but not
    // which id was missing.
    if (ivBack == null || refreshLayout == null || rvList == null || tvAction == null || tvTitle == null) {
      throw new NullPointerException("Missing required view in user_my_like_list_activity");
    }
    // The cast throws ClassCastException if the view passed in is not a LinearLayout.
    return new UserMyLikeListActivityBinding((LinearLayout) rootView, ivBack, refreshLayout, rvList,
        tvAction, tvTitle);
  }
}

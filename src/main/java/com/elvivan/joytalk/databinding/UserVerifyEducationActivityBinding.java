/*
 * Binds the user_verify_education_activity layout, a LinearLayout root with six required children:
 * one EditText, a back image, a RoundGradientLayout, a title ConstraintLayout and two text views.
 * Callers go through inflate or bind. bind finds every child by ID and builds the binding only
 * when none is missing; otherwise it throws, naming the first absent one.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.widget.RoundGradientLayout;

/**
 * Inflate {@link R.layout.user_verify_education_activity}.
 *
 */
@SuppressWarnings("all")
public final class UserVerifyEducationActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  /**
   * Bound to the ID llAboard, the same ID name used for the matching field in
   * UserVerifyAboardActivityBinding. Each binding searches only under its own root, so the two do
   * not clash.
   */
  @NonNull
  public final RoundGradientLayout llAboard;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  /**
   * Stores the views bind found; the constructor is private so no instance can exist with a
   * missing view.
   */
  private UserVerifyEducationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etName, @NonNull ImageView ivBack, @NonNull RoundGradientLayout llAboard,
      @NonNull ConstraintLayout llTitle, @NonNull TextView tvSubmit, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivBack = ivBack;
    this.llAboard = llAboard;
    this.llTitle = llTitle;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVerifyEducationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false yields the layout root that bind casts to LinearLayout. The
   * manual addView afterwards needs a non-null parent.
   */
  @NonNull
  public static UserVerifyEducationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_verify_education_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVerifyEducationActivityBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break skips the constructor, and id still names the failing view for
    // the message below.
    missingId: {
      id = R.id.et_name;
      EditText etName = (EditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llAboard;
      RoundGradientLayout llAboard = (RoundGradientLayout) rootView.findViewById(id);
      if (llAboard == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout llTitle = (ConstraintLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Both this cast and the per-view casts throw ClassCastException, not the missing-view
      // exception, when a type in the layout differs.
      return new UserVerifyEducationActivityBinding((LinearLayout) rootView, etName, ivBack,
          llAboard, llTitle, tvSubmit, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

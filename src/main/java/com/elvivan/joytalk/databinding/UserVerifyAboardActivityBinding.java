/*
 * Binds the user_verify_aboard_activity layout, whose LinearLayout root holds two EditText inputs,
 * a back image, title and submit text views and a RoundGradientLayout container. inflate builds
 * the layout and passes the root to bind. bind looks up each of the seven children by ID and
 * either returns a binding holding all of them or throws naming the first missing ID.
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
 * Inflate {@link R.layout.user_verify_aboard_activity}.
 *
 */
@SuppressWarnings("all")
public final class UserVerifyAboardActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundGradientLayout llAboard;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind calls this, and only after confirming that each view exists.
   */
  private UserVerifyAboardActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull EditText etNumber, @NonNull ImageView ivBack,
      @NonNull RoundGradientLayout llAboard, @NonNull ConstraintLayout llTitle,
      @NonNull TextView tvSubmit, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.etName = etName;
    this.etNumber = etNumber;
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
  public static UserVerifyAboardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, is passed to LayoutInflater only so the root gets LayoutParams from it.
   * attachToParent true needs a non-null parent because addView is called on it.
   */
  @NonNull
  public static UserVerifyAboardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_verify_aboard_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVerifyAboardActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in field-name order and set id first, so a missing view is reported by the
      // first absent ID, for example et_name ahead of tv_submit.
      id = R.id.et_name;
      EditText etName = (EditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = (EditText) rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // RoundGradientLayout must be the class the layout declares for llAboard, or this cast
      // throws ClassCastException instead of the missing-view error.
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

      return new UserVerifyAboardActivityBinding((LinearLayout) rootView, etName, etNumber, ivBack,
          llAboard, llTitle, tvSubmit, tvTip);
    }
    // Resolves the failing ID to a name such as com.elvivan.joytalk:id/tvTip for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the vip_trial_dialog layout, a ConstraintLayout root holding one required image view.
 * inflate builds the layout and hands the root to bind. bind returns a binding when iv_button is
 * found and otherwise throws with that ID's resource name.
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

import com.elvivan.joytalk.R;

/**
 * Inflate {@link R.layout.vip_trial_dialog}.
 *
 */
@SuppressWarnings("all")
public final class VipTrialDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivButton;

  /**
   * Only bind calls this, after ivButton was found, so the field is never null.
   */
  private VipTrialDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivButton) {
    this.rootView = rootView;
    this.ivButton = ivButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipTrialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipTrialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the ConstraintLayout root itself is returned. It is added
    // to parent afterwards when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.vip_trial_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipTrialDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_button;
      ImageView ivButton = (ImageView) rootView.findViewById(id);
      if (ivButton == null) {
        break missingId;
      }

      return new VipTrialDialogBinding((ConstraintLayout) rootView, ivButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the protocol tip dialog layout, exposing only its root ConstraintLayout. inflate builds
 * the layout and optionally adds it to a parent. bind wraps the root after a null check.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvivan.joytalk.R;

public final class ProtocolTipDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ProtocolTipDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtocolTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtocolTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root its layout params; when attachToParent is true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.protocol_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtocolTipDialogBinding bind(@NonNull View rootView) {
    // No children are looked up, so a null root is the only case rejected here, with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view passed in is not a ConstraintLayout.
    return new ProtocolTipDialogBinding((ConstraintLayout) rootView);
  }
}

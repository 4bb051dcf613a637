/*
 * Wraps the update-edu dialog layout, a RoundLinearLayout root with comfirm and tv_cancel
 * TextViews, and exposes both as final fields. inflate creates the tree and defers to bind. bind
 * finds each child by id and throws NullPointerException naming the first one absent.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundLinearLayout;
import com.elvivan.joytalk.R;

public final class AppUpdateEduDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView comfirm;

  @NonNull
  public final TextView tvCancel;

  private AppUpdateEduDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView comfirm, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.comfirm = comfirm;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateEduDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdateEduDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only. The root is attached afterwards when attachToParent
    // is true, so the method always returns the inflated root.
    View root = inflater.inflate(R.layout.app_update_edu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdateEduDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // comfirm is looked up before tv_cancel, so it is the one reported when both are missing.
      id = R.id.comfirm;
      TextView comfirm = rootView.findViewById(id);
      if (comfirm == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new AppUpdateEduDialogBinding((RoundLinearLayout) rootView, comfirm, tvCancel);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the user selection dialog: a RoundLinearLayout root holding a MeasureRecyclerView list and
 * a cancel TextView. inflate builds the view tree and hands its root to bind. bind finds both
 * children by id and throws with the missing resource name if either is absent.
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
import com.elvivan.joytalk.view.MeasureRecyclerView;

public final class AppSelectUserDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final MeasureRecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  private AppSelectUserDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull MeasureRecyclerView rvList, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSelectUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSelectUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. If attachToParent is true the root is added
    // afterwards, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.app_select_user_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSelectUserDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_list;
      // rv_list is checked first, so if both views are missing the exception names rv_list.
      MeasureRecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new AppSelectUserDialogBinding((RoundLinearLayout) rootView, rvList, tvCancel);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the app_select_dialog layout, exposing its MeasureRecyclerView and cancel TextView under a
 * RoundLinearLayout root. Both inflate overloads end in bind, which finds the two children and
 * builds the binding, or throws if either one is absent.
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

public final class AppSelectDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final MeasureRecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  private AppSelectDialogBinding(@NonNull RoundLinearLayout rootView,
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
  public static AppSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets the parent supply layout parameters while addView below decides
    // attachment; attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.app_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSelectDialogBinding bind(@NonNull View rootView) {
    int id;
    // If rv_list is missing, the break leaves id at R.id.rv_list and tv_cancel is never looked up,
    // so the message names rv_list even when both are absent.
    missingId: {
      id = R.id.rv_list;
      MeasureRecyclerView rvList = (MeasureRecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a RoundLinearLayout.
      return new AppSelectDialogBinding((RoundLinearLayout) rootView, rvList, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

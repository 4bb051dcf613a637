/*
 * Gives typed access to a layout with a RoundLinearLayout root holding an ImageView delete and a
 * RoundTextView value. The inflate overloads inflate the layout, attach it to the parent only on
 * request, and pass the root to bind. bind looks up both children in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.elvivan.joytalk.R;

public final class UserInfoSelectFlowItemViewBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final RoundTextView value;

  private UserInfoSelectFlowItemViewBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView delete, @NonNull RoundTextView value) {
    this.rootView = rootView;
    this.delete = delete;
    this.value = value;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoSelectFlowItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoSelectFlowItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so passing true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.user_info_select_flow_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoSelectFlowItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // delete is checked first, so when both views are missing the message names delete.
      ImageView delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        id = R.id.delete;
        break missingId;
      }

      RoundTextView value = rootView.findViewById(R.id.value);
      if (value == null) {
        id = R.id.value;
        break missingId;
      }

      // The root is cast unchecked; a root that is not a RoundLinearLayout throws
      // ClassCastException.
      return new UserInfoSelectFlowItemViewBinding((RoundLinearLayout) rootView, delete, value);
    }
    // getResourceName turns whichever id was recorded into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a layout whose root is a RoundLinearLayout holding one RoundTextView with
 * id value. Both inflate overloads inflate the layout and pass the root to bind. bind looks up the
 * child by id and throws a NullPointerException naming the missing id. The root serves as both
 * rootView and item, so getRoot and item return the same view.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.elvivan.joytalk.R;

public final class UserInfoAddFlowItemViewBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundLinearLayout item;

  @NonNull
  public final RoundTextView value;

  private UserInfoAddFlowItemViewBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout item, @NonNull RoundTextView value) {
    this.rootView = rootView;
    this.item = item;
    this.value = value;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoAddFlowItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoAddFlowItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout params are resolved against parent while
    // the view itself is added by hand below; passing true with a null parent makes parent.addView
    // throw.
    View root = inflater.inflate(R.layout.user_info_add_flow_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoAddFlowItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast rather than looked up by id, so a root that is not a RoundLinearLayout
      // throws ClassCastException instead of the missing-view error.
      RoundLinearLayout item = (RoundLinearLayout) rootView;

      id = R.id.value;
      RoundTextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      return new UserInfoAddFlowItemViewBinding((RoundLinearLayout) rootView, item, value);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

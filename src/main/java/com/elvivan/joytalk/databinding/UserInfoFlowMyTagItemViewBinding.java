/*
 * Gives typed access to a layout with a RoundLinearLayout root and one RoundTextView, tv_tag.
 * Either inflate overload inflates the layout and passes the root to bind, adding it to the parent
 * first when asked. bind throws a NullPointerException carrying the resource name if tv_tag cannot
 * be found.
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

public final class UserInfoFlowMyTagItemViewBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView tvTag;

  private UserInfoFlowMyTagItemViewBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoFlowMyTagItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoFlowMyTagItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps parent's layout params; a true flag with a null
    // parent would make parent.addView throw.
    View root = inflater.inflate(R.layout.user_info_flow_my_tag_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoFlowMyTagItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      RoundTextView tvTag = rootView.findViewById(R.id.tv_tag);
      if (tvTag == null) {
        // Set only on failure, so the exception message below names the view that could not be
        // found.
        id = R.id.tv_tag;
        break missingId;
      }

      // Casting the root without a check means a root of another type throws ClassCastException.
      return new UserInfoFlowMyTagItemViewBinding((RoundLinearLayout) rootView, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

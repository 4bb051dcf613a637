/*
 * Gives typed access to a layout whose RoundLinearLayout root holds a RoundTextView with id
 * tv_tag. The two inflate overloads inflate without attaching, add the view to the parent only on
 * request, and hand the root to bind. bind finds tv_tag and throws a NullPointerException naming
 * the resource when it is absent.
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

public final class UserInfoFlowMyTagAddViewBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView tvTag;

  private UserInfoFlowMyTagAddViewBinding(@NonNull RoundLinearLayout rootView,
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
  public static UserInfoFlowMyTagAddViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoFlowMyTagAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added by parent.addView
    // after inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.user_info_flow_my_tag_add_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoFlowMyTagAddViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      RoundTextView tvTag = rootView.findViewById(R.id.tv_tag);
      if (tvTag == null) {
        // The id is assigned only on the failure path so the message below can name exactly this
        // view.
        id = R.id.tv_tag;
        break missingId;
      }

      // The root is cast unchecked, so a layout whose root is not a RoundLinearLayout fails here
      // with ClassCastException.
      return new UserInfoFlowMyTagAddViewBinding((RoundLinearLayout) rootView, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the im_msg_match_common_item_view layout, whose root is a LinearLayout holding a TextView
 * with id status. inflate creates the tree and passes it to bind, which looks up the view and
 * throws at once if the view is absent.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvivan.joytalk.R;

public final class ImMsgMatchCommonItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView status;

  private ImMsgMatchCommonItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImMsgMatchCommonItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImMsgMatchCommonItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards applies the parent's
    // layout params to the new root while returning the item rather than the parent. parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.im_msg_match_common_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImMsgMatchCommonItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.status;
      // Searches the whole tree below rootView, so a status view nested at any depth is found.
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout.
      return new ImMsgMatchCommonItemViewBinding((LinearLayout) rootView, status);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

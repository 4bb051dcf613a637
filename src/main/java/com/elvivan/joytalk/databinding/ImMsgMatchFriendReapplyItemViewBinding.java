/*
 * Binds the im_msg_match_friend_reapply_item_view layout, a LinearLayout root with one TextView
 * named content. inflate creates the tree, adds it to a parent only on request and passes it to
 * bind. bind finds the content view or throws with the missing id's name.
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

public final class ImMsgMatchFriendReapplyItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  private ImMsgMatchFriendReapplyItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImMsgMatchFriendReapplyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImMsgMatchFriendReapplyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent layout params are applied even though attaching is deferred to the addView below;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.im_msg_match_friend_reapply_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImMsgMatchFriendReapplyItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.content;
      // The search covers all of rootView's descendants.
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ImMsgMatchFriendReapplyItemViewBinding((LinearLayout) rootView, content);
    }
    // Runs only after the break, when content was not found; id still holds R.id.content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

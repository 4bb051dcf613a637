/*
 * Gives typed access to the eleven named views of the im_msg_match_friend_apply_item_view layout,
 * which sit under a LinearLayout root: five TextView fields, two RoundedImageView fields, a
 * LinearLayout, a ShadowLayout, a HomeTagsLayout and a MediumBoldTextView. inflate builds the view
 * tree, optionally adds it to a parent and hands it to bind. bind looks up each id in a fixed
 * order, stops at the first id that is not found and throws with that id's resource name. It
 * builds the binding only when all eleven views are present.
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

import com.lihang.ShadowLayout;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.view.HomeTagsLayout;
import com.elvivan.joytalk.widget.MediumBoldTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ImMsgMatchFriendApplyItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lastCount;

  @NonNull
  public final RoundedImageView leftHeand;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final TextView read;

  @NonNull
  public final RoundedImageView rightHeand;

  @NonNull
  public final MediumBoldTextView status;

  @NonNull
  public final HomeTagsLayout tags;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvEducationLevel;

  @NonNull
  public final TextView tvJob;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found.
   */
  private ImMsgMatchFriendApplyItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lastCount, @NonNull RoundedImageView leftHeand,
      @NonNull LinearLayout llAge, @NonNull ShadowLayout mShadowLayout, @NonNull TextView read,
      @NonNull RoundedImageView rightHeand, @NonNull MediumBoldTextView status,
      @NonNull HomeTagsLayout tags, @NonNull TextView tvAge, @NonNull TextView tvEducationLevel,
      @NonNull TextView tvJob) {
    this.rootView = rootView;
    this.lastCount = lastCount;
    this.leftHeand = leftHeand;
    this.llAge = llAge;
    this.mShadowLayout = mShadowLayout;
    this.read = read;
    this.rightHeand = rightHeand;
    this.status = status;
    this.tags = tags;
    this.tvAge = tvAge;
    this.tvEducationLevel = tvEducationLevel;
    this.tvJob = tvJob;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that was passed to bind, not a copy or a parent.
    return rootView;
  }

  @NonNull
  public static ImMsgMatchFriendApplyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item with no parent layout params; the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImMsgMatchFriendApplyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and the manual addView below does the attaching, so the returned
    // binding's root is the item itself and not the parent.
    View root = inflater.inflate(R.layout.im_msg_match_friend_apply_item_view, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImMsgMatchFriendApplyItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed.
      id = R.id.lastCount;
      TextView lastCount = rootView.findViewById(id);
      if (lastCount == null) {
        break missingId;
      }

      id = R.id.leftHeand;
      RoundedImageView leftHeand = rootView.findViewById(id);
      if (leftHeand == null) {
        break missingId;
      }

      id = R.id.llAge;
      LinearLayout llAge = rootView.findViewById(id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.mShadowLayout;
      ShadowLayout mShadowLayout = rootView.findViewById(id);
      if (mShadowLayout == null) {
        break missingId;
      }

      id = R.id.read;
      TextView read = rootView.findViewById(id);
      if (read == null) {
        break missingId;
      }

      id = R.id.rightHeand;
      RoundedImageView rightHeand = rootView.findViewById(id);
      if (rightHeand == null) {
        break missingId;
      }

      // The lookup is typed as MediumBoldTextView, so a view of another class under this id raises
      // ClassCastException instead of reaching the null check.
      id = R.id.status;
      MediumBoldTextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tags;
      HomeTagsLayout tags = rootView.findViewById(id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvEducationLevel;
      TextView tvEducationLevel = rootView.findViewById(id);
      if (tvEducationLevel == null) {
        break missingId;
      }

      id = R.id.tvJob;
      TextView tvJob = rootView.findViewById(id);
      if (tvJob == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root must also be a LinearLayout
      // for the cast to succeed.
      return new ImMsgMatchFriendApplyItemViewBinding((LinearLayout) rootView, lastCount,
          leftHeand, llAge, mShadowLayout, read, rightHeand, status, tags, tvAge, tvEducationLevel,
          tvJob);
    }
    // For example, if tags is absent, the lookups from lastCount through status succeed, the break
    // leaves id as R.id.tags, and the message ends with a name such as
    // com.elvivan.joytalk:id/tags.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

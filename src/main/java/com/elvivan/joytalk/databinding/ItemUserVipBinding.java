/*
 * Wraps the item_user_vip layout with a plain view binding: a LinearLayout root holding two
 * images, two count texts and a title. inflate always inflates detached and then optionally adds
 * the view to the parent before calling bind, which looks up each child by id and fails fast if
 * any is absent.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvivan.joytalk.R;

public final class ItemUserVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMemberCount;

  @NonNull
  public final ImageView imgNormalCount;

  @NonNull
  public final TextView memberCount;

  @NonNull
  public final TextView normalCount;

  @NonNull
  public final TextView title;

  private ItemUserVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMemberCount,
      @NonNull ImageView imgNormalCount, @NonNull TextView memberCount,
      @NonNull TextView normalCount, @NonNull TextView title) {
    this.rootView = rootView;
    this.imgMemberCount = imgMemberCount;
    this.imgNormalCount = imgNormalCount;
    this.memberCount = memberCount;
    this.normalCount = normalCount;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserVipBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each lookup breaks out of this labeled block on null; only a complete set reaches the
    // constructor, and falling out of the block always means a missing view.
    missingId: {
      id = R.id.imgMemberCount;
      ImageView imgMemberCount = rootView.findViewById(id);
      if (imgMemberCount == null) {
        break missingId;
      }

      id = R.id.imgNormalCount;
      ImageView imgNormalCount = rootView.findViewById(id);
      if (imgNormalCount == null) {
        break missingId;
      }

      id = R.id.memberCount;
      TextView memberCount = rootView.findViewById(id);
      if (memberCount == null) {
        break missingId;
      }

      id = R.id.normalCount;
      TextView normalCount = rootView.findViewById(id);
      if (normalCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another type throws
      // ClassCastException.
      return new ItemUserVipBinding((LinearLayout) rootView, imgMemberCount, imgNormalCount,
          memberCount, normalCount, title);
    }
    // Turns the numeric id into its full resource name; for example a missing title yields a
    // message ending in com.elvivan.joytalk:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View-binding holder for one row of the main_home_list_item_view layout, rooted at a
 * ConstraintLayout with twelve required child views. inflate creates the tree detached, attaches
 * it only on request and passes it to bind. bind looks up every child by id in a fixed order and
 * either returns the filled holder or throws NullPointerException naming the first id it could not
 * find.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.view.HomeTagsLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MainHomeListItemViewBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView lastUseTime;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final RecyclerView rvFeed;

  @NonNull
  public final HomeTagsLayout tags;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEducationLevel;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnlineTime;

  @NonNull
  public final View viewOnline;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * view for null.
   */
  private MainHomeListItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull TextView lastUseTime,
      @NonNull LinearLayout llAge, @NonNull RecyclerView rvFeed, @NonNull HomeTagsLayout tags,
      @NonNull TextView tvAge, @NonNull TextView tvDesc, @NonNull TextView tvEducationLevel,
      @NonNull TextView tvJob, @NonNull TextView tvName, @NonNull TextView tvOnlineTime,
      @NonNull View viewOnline) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.lastUseTime = lastUseTime;
    this.llAge = llAge;
    this.rvFeed = rvFeed;
    this.tags = tags;
    this.tvAge = tvAge;
    this.tvDesc = tvDesc;
    this.tvEducationLevel = tvEducationLevel;
    this.tvJob = tvJob;
    this.tvName = tvName;
    this.tvOnlineTime = tvOnlineTime;
    this.viewOnline = viewOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root layout parameters from XML are not applied until
    // the row is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, and attaching happens below by hand. A true attachToParent with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.main_home_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeListItemViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception
    int id;
    // The lookup order sets which id is reported. If both tvAge and tvName are missing, the
    // message names tvAge, because it is checked first.
    missingId: {
      id = R.id.ivAvatar;
      // findViewById searches the whole subtree under rootView, so a match nested inside another
      // child also counts.
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.lastUseTime;
      TextView lastUseTime = rootView.findViewById(id);
      if (lastUseTime == null) {
        break missingId;
      }

      id = R.id.llAge;
      LinearLayout llAge = rootView.findViewById(id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.rvFeed;
      RecyclerView rvFeed = rootView.findViewById(id);
      if (rvFeed == null) {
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

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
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

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOnlineTime;
      TextView tvOnlineTime = rootView.findViewById(id);
      if (tvOnlineTime == null) {
        break missingId;
      }

      id = R.id.viewOnline;
      // Typed as plain View, so any view carrying this id passes the lookup.
      View viewOnline = rootView.findViewById(id);
      if (viewOnline == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new MainHomeListItemViewBinding((ConstraintLayout) rootView, ivAvatar, lastUseTime,
          llAge, rvFeed, tags, tvAge, tvDesc, tvEducationLevel, tvJob, tvName, tvOnlineTime,
          viewOnline);
    }
    // id still holds the failed lookup's resource id, and getResourceName gives its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

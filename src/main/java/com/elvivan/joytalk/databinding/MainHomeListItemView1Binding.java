/*
 * Holds typed references to the views of the main_home_list_item_view1 layout: a ConstraintLayout
 * root with an avatar, a gender icon, an age block, a nested RecyclerView, four text views and a
 * plain View. Callers get an instance from inflate, which inflates the layout and hands the root
 * to bind, or by calling bind on a root that is already inflated. bind looks up every child by id
 * and either builds the binding or throws, so each public field of a returned instance is
 * non-null.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundLinearLayout;
import com.elvivan.joytalk.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MainHomeListItemView1Binding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ConstraintLayout instead
   * of plain View.
   */
  private final ConstraintLayout rootView;

  public final RoundedImageView ivAvatar;

  public final ImageView ivGender;

  public final RoundLinearLayout llAge;

  public final RecyclerView rvFeed;

  public final TextView tvAge;

  public final TextView tvDesc;

  public final TextView tvDistance;

  public final TextView tvName;

  public final TextView tvOnlineTime;

  public final View viewOnline;

  /**
   * Private, so bind is the only way to build an instance, and every argument has passed its null
   * check by then.
   */
  private MainHomeListItemView1Binding(ConstraintLayout rootView, RoundedImageView ivAvatar,
      ImageView ivGender, RoundLinearLayout llAge, RecyclerView rvFeed, TextView tvAge,
      TextView tvDesc, TextView tvDistance, TextView tvName, TextView tvOnlineTime, View viewOnline) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.llAge = llAge;
    this.rvFeed = rvFeed;
    this.tvAge = tvAge;
    this.tvDesc = tvDesc;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvOnlineTime = tvOnlineTime;
    this.viewOnline = viewOnline;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MainHomeListItemView1Binding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container from which to create layout params
    // for the root.
    return inflate(inflater, null, false);
  }

  public static MainHomeListItemView1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so root is the layout's own root
    // rather than parent; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.main_home_list_item_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainHomeListItemView1Binding bind(View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break out of this labeled block leaves
    // id naming the first missing view. Example: if the layout lacks tvDesc, the five lookups
    // before it succeed, the break happens with id equal to R.id.tvDesc, and the message ends with
    // that id's resource name.
    missingId: {
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.llAge;
      RoundLinearLayout llAge = rootView.findViewById(id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.rvFeed;
      RecyclerView rvFeed = rootView.findViewById(id);
      if (rvFeed == null) {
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

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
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
      View viewOnline = rootView.findViewById(id);
      if (viewOnline == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, so a missing child is reported as a
      // NullPointerException before a root that is not a ConstraintLayout could fail with a
      // ClassCastException.
      return new MainHomeListItemView1Binding((ConstraintLayout) rootView, ivAvatar, ivGender,
          llAge, rvFeed, tvAge, tvDesc, tvDistance, tvName, tvOnlineTime, viewOnline);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

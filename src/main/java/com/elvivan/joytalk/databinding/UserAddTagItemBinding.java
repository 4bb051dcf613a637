/*
 * Plain view binding for user_add_tag_item, whose root RoundLinearLayout is exposed both as the
 * root and as card, with the icon and value views inside it. inflate always inflates without
 * attaching and adds the view afterwards if asked. Both paths end in bind, which checks each child
 * by id and fails fast if any is absent.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundLinearLayout;
import com.elvivan.joytalk.R;

public final class UserAddTagItemBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundLinearLayout card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView value;

  private UserAddTagItemBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout card, @NonNull ImageView icon, @NonNull TextView value) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
    this.value = value;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAddTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAddTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent without
    // adding it. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.user_add_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAddTagItemBinding bind(@NonNull View rootView) {
    // The root itself is the card, so this cast fails with ClassCastException if the layout's root
    // is not a RoundLinearLayout.
    RoundLinearLayout card = (RoundLinearLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      return new UserAddTagItemBinding((RoundLinearLayout) rootView, card, icon, value);
    }
    // id still holds the lookup that failed, e.g. R.id.value when icon was found but value was
    // not, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

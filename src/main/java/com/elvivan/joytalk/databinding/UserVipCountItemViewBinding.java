/*
 * Binds one item of the user_vip_count_item_view layout: four children found by id plus the root
 * RoundLinearLayout, which is stored twice, as rootView and as card. inflate builds the tree
 * detached, attaches it only on request, and calls bind. bind throws NullPointerException naming
 * the first id not found.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundLinearLayout;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.widget.MediumBoldTextView;

public final class UserVipCountItemViewBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final MediumBoldTextView amount;

  @NonNull
  public final RoundLinearLayout card;

  @NonNull
  public final MediumBoldTextView count;

  @NonNull
  public final TextView effectiveDays;

  @NonNull
  public final View line;

  /**
   * rootView and card are the same object once bind runs, so styling card changes the root.
   */
  private UserVipCountItemViewBinding(@NonNull RoundLinearLayout rootView,
      @NonNull MediumBoldTextView amount, @NonNull RoundLinearLayout card,
      @NonNull MediumBoldTextView count, @NonNull TextView effectiveDays, @NonNull View line) {
    this.rootView = rootView;
    this.amount = amount;
    this.card = card;
    this.count = count;
    this.effectiveDays = effectiveDays;
    this.line = line;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVipCountItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVipCountItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only. Attaching happens in the branch below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.user_vip_count_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVipCountItemViewBinding bind(@NonNull View rootView) {
    // This holds the id being looked up, so the error path after a break reports the right name.
    int id;
    missingId: {
      id = R.id.amount;
      MediumBoldTextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      // The root layout itself is the card
      RoundLinearLayout card = (RoundLinearLayout) rootView;

      id = R.id.count;
      MediumBoldTextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.effectiveDays;
      TextView effectiveDays = rootView.findViewById(id);
      if (effectiveDays == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // This second cast repeats the one made for card. A root that is not a RoundLinearLayout has
      // already thrown ClassCastException right after the amount lookup.
      return new UserVipCountItemViewBinding((RoundLinearLayout) rootView, amount, card, count,
          effectiveDays, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

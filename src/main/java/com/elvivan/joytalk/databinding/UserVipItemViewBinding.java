/*
 * Gives typed access to six children of the user_vip_item_view layout: card, mShadowLayout, the
 * two price TextViews, tvNumber and vipLogo. Either inflate overload produces the layout root,
 * attaches it only when requested, and passes it to bind. bind resolves the ids in a fixed order
 * and builds the binding only when every view exists; otherwise it throws, naming the first
 * missing id. getRoot returns the ConstraintLayout root that bind received.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.lihang.ShadowLayout;
import com.elvivan.joytalk.R;

public final class UserVipItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundLinearLayout card;

  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final TextView singlePrice;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final RoundTextView tvNumber;

  @NonNull
  public final ImageView vipLogo;

  private UserVipItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundLinearLayout card, @NonNull ShadowLayout mShadowLayout,
      @NonNull TextView singlePrice, @NonNull TextView totalPrice, @NonNull RoundTextView tvNumber,
      @NonNull ImageView vipLogo) {
    this.rootView = rootView;
    this.card = card;
    this.mShadowLayout = mShadowLayout;
    this.singlePrice = singlePrice;
    this.totalPrice = totalPrice;
    this.tvNumber = tvNumber;
    this.vipLogo = vipLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVipItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout resource are not applied, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVipItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call does not attach, so it returns the layout root, not the parent, and bind searches
    // that root; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.user_vip_item_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVipItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // card and mShadowLayout are resolved first, and their types come from the round-view and
      // shadow-layout libraries, so the ids must refer to views of those classes.
      id = R.id.card;
      RoundLinearLayout card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.mShadowLayout;
      ShadowLayout mShadowLayout = rootView.findViewById(id);
      if (mShadowLayout == null) {
        break missingId;
      }

      id = R.id.singlePrice;
      TextView singlePrice = rootView.findViewById(id);
      if (singlePrice == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      // The resource id is tv_number, while the field is tvNumber; renaming the id in the layout
      // requires changing this lookup.
      id = R.id.tv_number;
      RoundTextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.vipLogo;
      ImageView vipLogo = rootView.findViewById(id);
      if (vipLogo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new UserVipItemViewBinding((ConstraintLayout) rootView, card, mShadowLayout,
          singlePrice, totalPrice, tvNumber, vipLogo);
    }
    // id holds the first lookup that failed. For example, card and mShadowLayout found but
    // singlePrice absent yields the resource name of R.id.singlePrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

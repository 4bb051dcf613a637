/*
 * Gives typed access to four children of the user_vip_dialog_step7 layout: heand, point, smallIcon
 * and viewPager. Inflation creates the layout root without attaching it, attaches it when
 * requested, and passes it to bind. bind checks each id in order and builds the binding only once
 * all are present; otherwise it throws, naming the first absent id. getRoot returns that same
 * ConstraintLayout root.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elvivan.joytalk.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class UserVipDialogStep7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView heand;

  @NonNull
  public final View point;

  @NonNull
  public final ImageView smallIcon;

  @NonNull
  public final ViewPager viewPager;

  private UserVipDialogStep7Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView heand, @NonNull View point, @NonNull ImageView smallIcon,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.heand = heand;
    this.point = point;
    this.smallIcon = smallIcon;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVipDialogStep7Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent skips the root's layout params from the layout resource and leaves the
    // view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVipDialogStep7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root rather than the parent; this is
    // the view bind must search and cast.
    View root = inflater.inflate(R.layout.user_vip_dialog_step7, parent, false);
    if (attachToParent) {
      // This requires a non-null parent; with null, addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVipDialogStep7Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.heand;
      RoundedImageView heand = rootView.findViewById(id);
      if (heand == null) {
        break missingId;
      }

      id = R.id.point;
      View point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.smallIcon;
      ImageView smallIcon = rootView.findViewById(id);
      if (smallIcon == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new UserVipDialogStep7Binding((ConstraintLayout) rootView, heand, point, smallIcon,
          viewPager);
    }
    // Reached only by a break, so id identifies the first missing view. For example, with heand,
    // point and smallIcon present but viewPager absent, it names R.id.viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the user_vip_dialog_step10 layout: a ConstraintLayout root and four children, heand,
 * point, smallIcon and viewPager, each held in a final field. inflate creates the tree without
 * attaching it, adds it to the parent only on request, and calls bind. bind throws
 * NullPointerException naming the first id that findViewById does not find.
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

public final class UserVipDialogStep10Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView heand;

  /**
   * This is typed as a plain View, so the lookup accepts any view class under that id.
   */
  @NonNull
  public final View point;

  @NonNull
  public final ImageView smallIcon;

  @NonNull
  public final ViewPager viewPager;

  private UserVipDialogStep10Binding(@NonNull ConstraintLayout rootView,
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
  public static UserVipDialogStep10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVipDialogStep10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attaching waits for the branch below.
    View root = inflater.inflate(R.layout.user_vip_dialog_step10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVipDialogStep10Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break leaves the failing id for the message.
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

      // This is reached only when all four lookups succeed, and a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new UserVipDialogStep10Binding((ConstraintLayout) rootView, heand, point, smallIcon,
          viewPager);
    }
    // getResourceName expands the id to package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

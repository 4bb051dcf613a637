/*
 * Binds the user_vip_dialog_step1 layout, keeping its ConstraintLayout root and six children
 * (three TextViews, an ImageView, a ViewPager and a plain View) in final fields. inflate builds
 * the tree detached, attaches it only when asked, and passes it to bind. bind checks the ids in a
 * fixed order and throws NullPointerException naming the first one not found, so a returned
 * binding always has every field non-null.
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
import androidx.viewpager.widget.ViewPager;

import com.elvivan.joytalk.R;

public final class UserVipDialogStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView defaultCount;

  @NonNull
  public final View point;

  @NonNull
  public final ImageView smallIcon;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView vipCount;

  @NonNull
  public final TextView vs;

  private UserVipDialogStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView defaultCount, @NonNull View point, @NonNull ImageView smallIcon,
      @NonNull ViewPager viewPager, @NonNull TextView vipCount, @NonNull TextView vs) {
    this.rootView = rootView;
    this.defaultCount = defaultCount;
    this.point = point;
    this.smallIcon = smallIcon;
    this.viewPager = viewPager;
    this.vipCount = vipCount;
    this.vs = vs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVipDialogStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVipDialogStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true, the branch below adds the root, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.user_vip_dialog_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVipDialogStep1Binding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the shared error path, keeping the failing
    // id in id.
    missingId: {
      id = R.id.defaultCount;
      TextView defaultCount = rootView.findViewById(id);
      if (defaultCount == null) {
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

      id = R.id.vipCount;
      TextView vipCount = rootView.findViewById(id);
      if (vipCount == null) {
        break missingId;
      }

      // This is checked last, so a missing vs view is reported only after the five earlier lookups
      // pass.
      id = R.id.vs;
      TextView vs = rootView.findViewById(id);
      if (vs == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for a root of another type.
      return new UserVipDialogStep1Binding((ConstraintLayout) rootView, defaultCount, point,
          smallIcon, viewPager, vipCount, vs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the three views of main_tab_item_view (an ImageView, a TextView and a RoundTextView) to
 * typed fields using plain view binding, with no data expressions or dirty-state tracking. inflate
 * builds the view tree and hands its root to bind. bind looks each child up by id and fails fast
 * if any is absent.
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

import com.flyco.roundview.RoundTextView;
import com.elvivan.joytalk.R;

public final class MainTabItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final RoundTextView tvMsg;

  private MainTabItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tabIcon,
      @NonNull TextView tabTitle, @NonNull RoundTextView tvMsg) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabTitle = tabTitle;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, but parent still supplies layout params; the view is added by hand
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.main_tab_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabItemViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tab_icon;
      ImageView tabIcon = rootView.findViewById(id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = rootView.findViewById(id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      RoundTextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout.
      return new MainTabItemViewBinding((ConstraintLayout) rootView, tabIcon, tabTitle, tvMsg);
    }
    // id still holds the lookup that failed, e.g. tab_title when tab_icon was found but tab_title
    // was not, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for a single-wheel picker dialog whose LinearLayout root holds a bold title, cancel
 * and done labels, and one WheelView. Both inflate overloads inflate
 * R.layout.pick_common_layout_dialog and then call bind. bind finds the four views in a fixed
 * order and throws NullPointerException naming the first id that is not found.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.widget.MediumBoldTextView;
import com.elvivan.joytalk.widget.wheel.views.WheelView;

public final class PickCommonLayoutDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBoldTextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final WheelView wheelView;

  private PickCommonLayoutDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView title, @NonNull TextView tvCancel, @NonNull TextView tvDone,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickCommonLayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickCommonLayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached at inflate time. addView below
    // attaches it only on request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.pick_common_layout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickCommonLayoutDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // A break leaves this block with id set to the view that was not found, skipping the
    // constructor call.
    missingId: {
      id = R.id.title;
      MediumBoldTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      // This id is camel-case, unlike the snake-case ids above.
      id = R.id.wheelView;
      WheelView wheelView = rootView.findViewById(id);
      if (wheelView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PickCommonLayoutDialogBinding((LinearLayout) rootView, title, tvCancel, tvDone,
          wheelView);
    }
    // The resource name, not the raw integer id, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

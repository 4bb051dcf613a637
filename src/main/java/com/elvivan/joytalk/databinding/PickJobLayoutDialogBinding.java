/*
 * Binds the province-and-city picker dialog layout to typed fields: a title, cancel and done text
 * views, and two wheels. inflate builds the layout, optionally adds it to a parent, and passes its
 * root to bind. bind resolves each required child by id in a fixed order and throws naming the
 * first absent one; otherwise it returns a binding with every field set.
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

public final class PickJobLayoutDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBoldTextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final WheelView wvCity;

  @NonNull
  public final WheelView wvProvince;

  private PickJobLayoutDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBoldTextView title, @NonNull TextView tvCancel, @NonNull TextView tvDone,
      @NonNull WheelView wvCity, @NonNull WheelView wvProvince) {
    this.rootView = rootView;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.wvCity = wvCity;
    this.wvProvince = wvProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickJobLayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickJobLayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching is done by addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pick_job_layout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickJobLayoutDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, id names it for the exception below.
    int id;
    missingId: {
      id = R.id.title;
      // The lookup result is assigned to a MediumBoldTextView, so a view with this id of another
      // type fails with ClassCastException rather than the missing-view message.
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

      id = R.id.wv_city;
      WheelView wvCity = rootView.findViewById(id);
      if (wvCity == null) {
        break missingId;
      }

      id = R.id.wv_province;
      WheelView wvProvince = rootView.findViewById(id);
      if (wvProvince == null) {
        break missingId;
      }

      // Constructor arguments follow the field order; the root must be a LinearLayout or the cast
      // throws.
      return new PickJobLayoutDialogBinding((LinearLayout) rootView, title, tvCancel, tvDone,
          wvCity, wvProvince);
    }
    // The numeric id of the first missing view is resolved to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

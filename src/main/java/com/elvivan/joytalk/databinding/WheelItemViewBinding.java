/*
 * Wraps a wheel item layout made of a single TextView, which serves both as the root and as
 * tempValue. inflate builds the view detached, adds it to parent only on request, and passes it to
 * bind.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvivan.joytalk.R;

public final class WheelItemViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tempValue;

  private WheelItemViewBinding(@NonNull TextView rootView, @NonNull TextView tempValue) {
    this.rootView = rootView;
    this.tempValue = tempValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wheel_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelItemViewBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail at once with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tempValue and the root are the same TextView; a root that is not a TextView throws
    // ClassCastException here.
    TextView tempValue = (TextView) rootView;

    return new WheelItemViewBinding((TextView) rootView, tempValue);
  }
}

/*
 * Wraps the item_home_fliter_tag layout, whose root is itself a HomeFilterTextView, so the binding
 * exposes that one view twice: as getRoot() and as value. Both inflate overloads funnel into bind,
 * which casts the root rather than searching its children.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.view.text.HomeFilterTextView;

public final class ItemHomeFliterTagBinding implements ViewBinding {
  @NonNull
  private final com.elvivan.joytalk.view.text.HomeFilterTextView rootView;

  @NonNull
  public final com.elvivan.joytalk.view.text.HomeFilterTextView value;

  private ItemHomeFliterTagBinding(@NonNull com.elvivan.joytalk.view.text.HomeFilterTextView rootView,
      @NonNull com.elvivan.joytalk.view.text.HomeFilterTextView value) {
    this.rootView = rootView;
    this.value = value;
  }

  @Override
  @NonNull
  public com.elvivan.joytalk.view.text.HomeFilterTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFliterTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFliterTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand afterwards, so the value handed to bind
    // is always the inflated view and not the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_fliter_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFliterTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // The root must be a HomeFilterTextView or this cast throws ClassCastException; no child
    // lookup happens.
    com.elvivan.joytalk.view.text.HomeFilterTextView value = (com.elvivan.joytalk.view.text.HomeFilterTextView) rootView;

    return new ItemHomeFliterTagBinding((com.elvivan.joytalk.view.text.HomeFilterTextView) rootView, value);
  }
}

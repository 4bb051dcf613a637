/*
 * Typed data-binding handle for the user_add_tag_fragment layout, holding its three RecyclerViews,
 * the bottom bar with its tag count text, and the custom-tag row with its label. The subclass
 * UserAddTagFragmentBindingImpl finds these views by id in the inflated tree and passes them in
 * once through the protected constructor. The static inflate and bind overloads are the entry
 * points and all route to the same layout id, with the component-free forms substituting
 * DataBindingUtil's default component.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.elvivan.joytalk.R;

public abstract class UserAddTagFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView addTagsCount;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RoundLinearLayout customTag;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerviewBottom;

  @NonNull
  public final RecyclerView recyclerviewTag;

  @NonNull
  public final RoundTextView tvTag;

  /**
   * Parameter order must match the argument order in UserAddTagFragmentBindingImpl, which casts
   * each entry of its bindings array to the type at the same position. Swapping two of the
   * RecyclerView arguments would still compile and silently bind the wrong lists.
   */
  protected UserAddTagFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addTagsCount, LinearLayout bottomLayout, RoundLinearLayout customTag,
      RecyclerView recyclerview, RecyclerView recyclerviewBottom, RecyclerView recyclerviewTag,
      RoundTextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTagsCount = addTagsCount;
    this.bottomLayout = bottomLayout;
    this.customTag = customTag;
    this.recyclerview = recyclerview;
    this.recyclerviewBottom = recyclerviewBottom;
    this.recyclerviewTag = recyclerviewTag;
    this.tvTag = tvTag;
  }

  @NonNull
  public static UserAddTagFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAddTagFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is given the layout id, so the binding the library creates matches
    // user_add_tag_fragment.
    return ViewDataBinding.<UserAddTagFragmentBinding>inflateInternal(inflater, R.layout.user_add_tag_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UserAddTagFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserAddTagFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the root gets no container layout parameters until the
    // caller adds it.
    return ViewDataBinding.<UserAddTagFragmentBinding>inflateInternal(inflater, R.layout.user_add_tag_fragment, null, false, component);
  }

  public static UserAddTagFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserAddTagFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a user_add_tag_fragment inflation.
    return (UserAddTagFragmentBinding)bind(component, view, R.layout.user_add_tag_fragment);
  }
}

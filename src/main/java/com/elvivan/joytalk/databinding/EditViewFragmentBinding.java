/*
 * Exposes the five views of the edit_view_fragment layout: an edit text, three text views and a
 * rounded submit text view. Callers obtain an instance through inflate or bind. Those methods pass
 * the layout ID and a binding component, by default DataBindingUtil.getDefaultComponent(), to
 * ViewDataBinding. The base class then produces the concrete binding.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundTextView;
import com.elvivan.joytalk.R;

public abstract class EditViewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvLimitCount;

  @NonNull
  public final RoundTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * The fields are assigned from whatever the subclass passes; this class performs no lookups of
   * its own.
   */
  protected EditViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, TextView tvLimit, TextView tvLimitCount, RoundTextView tvSubmit,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.tvLimit = tvLimit;
    this.tvLimitCount = tvLimitCount;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static EditViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so ordinary callers never handle one directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded unchanged; with false, root only provides layout parameters for
    // the inflated tree.
    return ViewDataBinding.<EditViewFragmentBinding>inflateInternal(inflater, R.layout.edit_view_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EditViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no parent layout parameters until it is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both no-parent paths reach inflateInternal with a null root and attachToRoot false.
    return ViewDataBinding.<EditViewFragmentBinding>inflateInternal(inflater, R.layout.edit_view_fragment, null, false, component);
  }

  public static EditViewFragmentBinding bind(@NonNull View view) {
    // Binds an existing view from this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditViewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects which binding the library builds for the view; the result is cast to
    // this abstract type.
    return (EditViewFragmentBinding)bind(component, view, R.layout.edit_view_fragment);
  }
}

/*
 * Exposes the views of the home_filter_activity layout as final public fields: a title bar, a
 * ScrollView named content, six FilterTagsView pickers, two RangeBar sliders, each paired by name
 * with a TextView block, a plain View named vipMask, a LinearLayout bottomLayout and two
 * RoundTextView fields, reset and comfirm. Instances come from the static inflate and bind
 * methods. Every one of them routes to ViewDataBinding with R.layout.home_filter_activity, and
 * when no component is given, DataBindingUtil's default one is used. A subclass constructor sets
 * the field values once from the inflated tree.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundTextView;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.view.AppTitleBar;
import com.elvivan.joytalk.view.seekbar.RangeBar;
import com.elvivan.joytalk.widget.FilterTagsView;

public abstract class HomeFilterActivityBinding extends ViewDataBinding {
  @NonNull
  public final RangeBar age;

  @NonNull
  public final TextView ageBlock;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RoundTextView comfirm;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final FilterTagsView domicile;

  @NonNull
  public final FilterTagsView educational;

  @NonNull
  public final FilterTagsView filterSexView;

  @NonNull
  public final RangeBar height;

  @NonNull
  public final TextView heightBlock;

  @NonNull
  public final FilterTagsView liveness;

  @NonNull
  public final FilterTagsView placeOfResidence;

  @NonNull
  public final RoundTextView reset;

  @NonNull
  public final FilterTagsView starSign;

  @NonNull
  public final AppTitleBar titleBar;

  /**
   * Typed as a base View, so callers can reach only View methods on it without a cast.
   */
  @NonNull
  public final View vipMask;

  /**
   * Arguments arrive in alphabetical order by field name, and the subclass must pass its found
   * views in exactly this order; swapping two arguments of the same type, such as two
   * FilterTagsView values, would still compile but would bind the wrong view to a field.
   */
  protected HomeFilterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RangeBar age, TextView ageBlock, LinearLayout bottomLayout, RoundTextView comfirm,
      ScrollView content, FilterTagsView domicile, FilterTagsView educational,
      FilterTagsView filterSexView, RangeBar height, TextView heightBlock, FilterTagsView liveness,
      FilterTagsView placeOfResidence, RoundTextView reset, FilterTagsView starSign,
      AppTitleBar titleBar, View vipMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.age = age;
    this.ageBlock = ageBlock;
    this.bottomLayout = bottomLayout;
    this.comfirm = comfirm;
    this.content = content;
    this.domicile = domicile;
    this.educational = educational;
    this.filterSexView = filterSexView;
    this.height = height;
    this.heightBlock = heightBlock;
    this.liveness = liveness;
    this.placeOfResidence = placeOfResidence;
    this.reset = reset;
    this.starSign = starSign;
    this.titleBar = titleBar;
    this.vipMask = vipMask;
  }

  @NonNull
  public static HomeFilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the global default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be the intended parent; the returned binding still
    // refers to the inflated layout's views.
    return ViewDataBinding.<HomeFilterActivityBinding>inflateInternal(inflater, R.layout.home_filter_activity, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree: no parent is given, so layout params from a parent are not applied.
    return ViewDataBinding.<HomeFilterActivityBinding>inflateInternal(inflater, R.layout.home_filter_activity, null, false, component);
  }

  public static HomeFilterActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFilterActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which succeeds only for a view inflated from
    // home_filter_activity.
    return (HomeFilterActivityBinding)bind(component, view, R.layout.home_filter_activity);
  }
}

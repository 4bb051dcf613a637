/*
 * Abstract data-binding holder for main_found_fragment with eight fields. Six fields are views.
 * Two, llFeed and llFeedPlanet, are nested bindings for the included title-bar layouts and may be
 * null. The constructor takes the fields already resolved by a subclass. The static inflate and
 * bind overloads fill in DataBindingUtil.getDefaultComponent() when no component is given and pass
 * R.layout.main_found_fragment to ViewDataBinding.inflateInternal or the base bind.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.view.AppSlidingTabLayout;
import com.elvivan.joytalk.view.HorizontalViewPager;
import com.makeramen.roundedimageview.RoundedImageView;

@SuppressWarnings("unused")
public abstract class MainFoundFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatar;

  /**
   * Null when the included view was not found in the tree, since MainFoundFragmentBindingImpl
   * passes null rather than calling bind on a missing slot.
   */
  @Nullable
  public final ViewTitlebarRightUserFeedBinding llFeed;

  /**
   * Follows the same rule as llFeed: it is bound only if its slot in the bindings array is
   * non-null.
   */
  @Nullable
  public final ViewTitlebarRightUserFeedPlanetBinding llFeedPlanet;

  @NonNull
  public final ConstraintLayout planet;

  @NonNull
  public final RoundFrameLayout planetMsg;

  @NonNull
  public final AppSlidingTabLayout tabLayout;

  @NonNull
  public final RoundTextView unReadCount;

  @NonNull
  public final HorizontalViewPager viewpager;

  /**
   * Parameters arrive in this fixed order and are stored unchecked. Callers pass nested bindings,
   * not raw views, for llFeed and llFeedPlanet.
   */
  protected MainFoundFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatar, ViewTitlebarRightUserFeedBinding llFeed,
      ViewTitlebarRightUserFeedPlanetBinding llFeedPlanet, ConstraintLayout planet,
      RoundFrameLayout planetMsg, AppSlidingTabLayout tabLayout, RoundTextView unReadCount,
      HorizontalViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.llFeed = llFeed;
    this.llFeedPlanet = llFeedPlanet;
    this.planet = planet;
    this.planetMsg = planetMsg;
    this.tabLayout = tabLayout;
    this.unReadCount = unReadCount;
    this.viewpager = viewpager;
  }

  @NonNull
  public static MainFoundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is also added to root, and root supplies
    // layout parameters either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFoundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged as the binding component for the new binding.
    return ViewDataBinding.<MainFoundFragmentBinding>inflateInternal(inflater, R.layout.main_found_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MainFoundFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, this routes to the overload that uses a null root and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFoundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached, and the caller adds getRoot() to a container itself.
    return ViewDataBinding.<MainFoundFragmentBinding>inflateInternal(inflater, R.layout.main_found_fragment, null, false, component);
  }

  public static MainFoundFragmentBinding bind(@NonNull View view) {
    // Uses the default component. The result carries no @NonNull, unlike inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFoundFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed on main_found_fragment, and the cast assumes the view is that
    // layout's root.
    return (MainFoundFragmentBinding)bind(component, view, R.layout.main_found_fragment);
  }
}

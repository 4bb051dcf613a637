/*
 * Declares the typed surface of a user-detail planet header: five views plus two bindable
 * variables, a FeedPlanetData and an Integer total. The setters are abstract, so the concrete
 * subclass decides how a new value marks views for rebinding, while the getters return the stored
 * fields. Every inflate and bind overload passes into ViewDataBinding with the same layout
 * resource. Overloads that take no component argument supply DataBindingUtil's default component.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.FeedPlanetData;
import com.elvivan.joytalk.widget.MediumBoldTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ViewUserDetailPlanetHeadBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final View line;

  @NonNull
  public final MediumBoldTextView planet;

  @NonNull
  public final TextView planetCount;

  @NonNull
  public final MediumBoldTextView uname;

  /**
   * This field is written by the subclass setter and read back unchanged by getData; it is null
   * until set.
   */
  @Bindable
  protected FeedPlanetData mData;

  /**
   * This field is null until setTotal runs; getTotal returns it as stored, including null.
   */
  @Bindable
  protected Integer mTotal;

  /**
   * _localFieldCount goes straight to ViewDataBinding; each view argument is stored in the field
   * of the same name, so a subclass must pass them in this parameter order.
   */
  protected ViewUserDetailPlanetHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatar, View line, MediumBoldTextView planet, TextView planetCount,
      MediumBoldTextView uname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.line = line;
    this.planet = planet;
    this.planetCount = planetCount;
    this.uname = uname;
  }

  public abstract void setData(@Nullable FeedPlanetData data);

  @Nullable
  public FeedPlanetData getData() {
    return mData;
  }

  public abstract void setTotal(@Nullable Integer total);

  @Nullable
  public Integer getTotal() {
    return mTotal;
  }

  @NonNull
  public static ViewUserDetailPlanetHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserDetailPlanetHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; with attachToRoot false, root
    // only supplies layout params.
    return ViewDataBinding.<ViewUserDetailPlanetHeadBinding>inflateInternal(inflater, R.layout.view_user_detail_planet_head, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUserDetailPlanetHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUserDetailPlanetHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the returned root is detached and must be added to a container by the
    // caller.
    return ViewDataBinding.<ViewUserDetailPlanetHeadBinding>inflateInternal(inflater, R.layout.view_user_detail_planet_head, null, false, component);
  }

  public static ViewUserDetailPlanetHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUserDetailPlanetHeadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this view and layout id; the cast relies on that
    // layout mapping to this header binding type.
    return (ViewUserDetailPlanetHeadBinding)bind(component, view, R.layout.view_user_detail_planet_head);
  }
}

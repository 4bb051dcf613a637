/*
 * Declares the data-binding holder for the app update dialog: seven child views as final fields
 * plus a bindable CheckUpdateData held in mInfo. Static inflate and bind methods resolve the
 * layout through ViewDataBinding, using the default binding component unless one is passed. A
 * concrete subclass implements setInfo to store the value and refresh the bound views. getInfo
 * returns whatever was last set, and null until then.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundTextView;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.CheckUpdateData;
import com.elvivan.joytalk.widget.MediumBoldTextView;

public abstract class DialogAppUpdateBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView btn;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView info;

  @NonNull
  public final MediumBoldTextView tip;

  @NonNull
  public final TextView version;

  @Bindable
  protected CheckUpdateData mInfo;

  /**
   * The three leading arguments go unchanged to ViewDataBinding; the views arrive already resolved
   * by the caller.
   */
  protected DialogAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView btn, ImageView close, TextView content, ImageView icon, TextView info,
      MediumBoldTextView tip, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.close = close;
    this.content = content;
    this.icon = icon;
    this.info = info;
    this.tip = tip;
    this.version = version;
  }

  public abstract void setInfo(@Nullable CheckUpdateData info);

  @Nullable
  public CheckUpdateData getInfo() {
    return mInfo;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_app_update and returns its binding; attachToRoot
    // decides whether the root joins the given parent.
    return ViewDataBinding.<DialogAppUpdateBinding>inflateInternal(inflater, R.layout.dialog_app_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAppUpdateBinding>inflateInternal(inflater, R.layout.dialog_app_update, null, false, component);
  }

  public static DialogAppUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree; the cast assumes the view was inflated from dialog_app_update.
    return (DialogAppUpdateBinding)bind(component, view, R.layout.dialog_app_update);
  }
}

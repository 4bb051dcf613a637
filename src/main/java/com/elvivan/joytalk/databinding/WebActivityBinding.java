/*
 * Declares a web screen's binding that exposes a title bar, a progress indicator and a web view as
 * typed fields and has no bindable variables. Every inflate and bind overload resolves to
 * ViewDataBinding with the web_activity layout. Overloads without a component argument pass
 * DataBindingUtil's default component. The concrete subclass supplies the three views through the
 * constructor in the order titleBar, webIndicator, webview.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.view.AppTitleBar;
import com.elvivan.joytalk.view.web.AppWebView;
import com.elvivan.joytalk.view.web.CoolIndicator;

public abstract class WebActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppTitleBar titleBar;

  @NonNull
  public final CoolIndicator webIndicator;

  @NonNull
  public final AppWebView webview;

  protected WebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppTitleBar titleBar, CoolIndicator webIndicator, AppWebView webview) {
    // _localFieldCount is handed to ViewDataBinding unchanged, and each view argument is stored in
    // the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.webIndicator = webIndicator;
    this.webview = webview;
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated hierarchy is added to root; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<WebActivityBinding>inflateInternal(inflater, R.layout.web_activity, root, attachToRoot, component);
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add getRoot() to a container itself.
    return ViewDataBinding.<WebActivityBinding>inflateInternal(inflater, R.layout.web_activity, null, false, component);
  }

  public static WebActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding for this view and layout id; the cast relies on
    // web_activity mapping to this type.
    return (WebActivityBinding)bind(component, view, R.layout.web_activity);
  }
}

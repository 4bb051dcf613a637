/*
 * Gives typed access to the views of view_visitor_head: two LinearLayouts and two
 * MediumBoldTextViews. An instance comes either from an inflate overload, which builds the layout
 * through the data binding library, or from bind, which resolves the binding for a view already
 * built from that layout. The overloads without a component argument supply DataBindingUtil's
 * default one. It is also the type of the head field in VisitorListActivityBinding.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.widget.MediumBoldTextView;
import com.elvivan.joytalk.R;

public abstract class ViewVisitorHeadBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout regionView;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final MediumBoldTextView todayVisitNum;

  @NonNull
  public final MediumBoldTextView visitTotal;

  /**
   * Subclasses pass in the views they find while mapping the tree; each field is final and set
   * only here.
   */
  protected ViewVisitorHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout regionView, LinearLayout tipLayout, MediumBoldTextView todayVisitNum,
      MediumBoldTextView visitTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.regionView = regionView;
    this.tipLayout = tipLayout;
    this.todayVisitNum = todayVisitNum;
    this.visitTotal = visitTotal;
  }

  @NonNull
  public static ViewVisitorHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVisitorHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false lets root supply layout params without adding the view
    // to it.
    return ViewDataBinding.<ViewVisitorHeadBinding>inflateInternal(inflater, R.layout.view_visitor_head, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVisitorHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVisitorHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewVisitorHeadBinding>inflateInternal(inflater, R.layout.view_visitor_head, null, false, component);
  }

  public static ViewVisitorHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVisitorHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is sound only for a view inflated from view_visitor_head.
    return (ViewVisitorHeadBinding)bind(component, view, R.layout.view_visitor_head);
  }
}

/*
 * Exposes the thirteen identified views of the identity-verification screen as final fields of an
 * abstract data binding. They include the rounded verify cards with their action texts, the title
 * bar parts and an info text. Callers get an instance through the static inflate and bind methods.
 * The ones without a component argument read DataBindingUtil's default component and forward to
 * the deprecated overloads, which pass this layout's id to ViewDataBinding so the library builds
 * the concrete binding.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.widget.MediumBoldTextView;

public abstract class UserVerifyActivityBinding extends ViewDataBinding {
  @NonNull
  public final RoundLinearLayout card1;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundLinearLayout llEducateVerify;

  @NonNull
  public final RoundLinearLayout llHeadVerify;

  @NonNull
  public final RoundLinearLayout llIdVerify;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundTextView tvEducateTo;

  @NonNull
  public final RoundTextView tvHeadTo;

  @NonNull
  public final MediumBoldTextView tvHeadVerify;

  @NonNull
  public final RoundTextView tvIdTo;

  @NonNull
  public final MediumBoldTextView tvIdVerify;

  /**
   * Stores each view argument in its same-named final field. _localFieldCount goes to
   * ViewDataBinding as the count of observable fields.
   */
  protected UserVerifyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundLinearLayout card1, TextView info, ImageView ivBack, RoundLinearLayout llEducateVerify,
      RoundLinearLayout llHeadVerify, RoundLinearLayout llIdVerify, ConstraintLayout llTitle,
      TextView title, RoundTextView tvEducateTo, RoundTextView tvHeadTo,
      MediumBoldTextView tvHeadVerify, RoundTextView tvIdTo, MediumBoldTextView tvIdVerify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card1 = card1;
    this.info = info;
    this.ivBack = ivBack;
    this.llEducateVerify = llEducateVerify;
    this.llHeadVerify = llHeadVerify;
    this.llIdVerify = llIdVerify;
    this.llTitle = llTitle;
    this.title = title;
    this.tvEducateTo = tvEducateTo;
    this.tvHeadTo = tvHeadTo;
    this.tvHeadVerify = tvHeadVerify;
    this.tvIdTo = tvIdTo;
    this.tvIdVerify = tvIdVerify;
  }

  @NonNull
  public static UserVerifyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so no custom adapters are supplied unless one was
    // set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserVerifyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates user_verify_activity into root when attachToRoot is true; otherwise root is used
    // only for layout params.
    return ViewDataBinding.<UserVerifyActivityBinding>inflateInternal(inflater, R.layout.user_verify_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UserVerifyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserVerifyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, with no parent and no attachment.
    return ViewDataBinding.<UserVerifyActivityBinding>inflateInternal(inflater, R.layout.user_verify_activity, null, false, component);
  }

  @NonNull
  public static UserVerifyActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserVerifyActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view tree inflated from user_verify_activity; the layout id selects which binding
    // the library builds.
    return (UserVerifyActivityBinding)bind(component, view, R.layout.user_verify_activity);
  }
}

/*
 * Binds the title-bar children bar, bgView, ivBack, rightLayout and title inside a parent the
 * caller supplies. inflate adds the view_app_title_bar content straight into that parent, then
 * binds against the parent itself. The parent therefore becomes the binding's root, and getRoot
 * returns it rather than a view from the layout. bind resolves the five ids in order and throws on
 * the first missing one.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.view.AppTitleBgView;

public final class ViewAppTitleBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout bar;

  @NonNull
  public final AppTitleBgView bgView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout rightLayout;

  @NonNull
  public final TextView title;

  private ViewAppTitleBarBinding(@NonNull View rootView, @NonNull FrameLayout bar,
      @NonNull AppTitleBgView bgView, @NonNull ImageView ivBack,
      @NonNull FrameLayout rightLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.bar = bar;
    this.bgView = bgView;
    this.ivBack = ivBack;
    this.rightLayout = rightLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      // The parameter is annotated non-null, but this check still rejects null explicitly, before
      // any inflation, with the message "parent".
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, and there is no detached option.
    // Calling it twice on one parent adds the content twice.
    inflater.inflate(R.layout.view_app_title_bar, parent);
    // bind gets the parent, not the inflated view, so lookups search everything under parent and
    // the root needs no cast.
    return bind(parent);
  }

  @NonNull
  public static ViewAppTitleBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bar;
      FrameLayout bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bgView;
      AppTitleBgView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      // The resource id is iv_back, while the field is ivBack; bgView has the type AppTitleBgView,
      // so its id must refer to that view class.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      FrameLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ViewAppTitleBarBinding(rootView, bar, bgView, ivBack, rightLayout, title);
    }
    // This is reached only by a break, so id is the first missing view. For example, bar and
    // bgView present but iv_back absent names R.id.iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

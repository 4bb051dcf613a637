/*
 * View binding for app_edit_text_tip_item_view, a LinearLayout row with two text views, tvContent
 * and tvInfo. inflate creates the row and bind finds both children, throwing a
 * NullPointerException that names the first missing id.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvivan.joytalk.R;

public final class AppEditTextTipItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInfo;

  private AppEditTextTipItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppEditTextTipItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppEditTextTipItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent applies its layout params to the row; attaching is a separate
    // step so that bind always receives the row's own root, not the parent.
    View root = inflater.inflate(R.layout.app_edit_text_tip_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppEditTextTipItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Checked only after tv_content is found; if both are missing, the error names tv_content.
      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout; a root of any other type throws ClassCastException.
      return new AppEditTextTipItemViewBinding((LinearLayout) rootView, tvContent, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for app_edit_text_dialog, holding an input field, a title, and cancel and save
 * buttons of type RoundTextView under a FrameLayout root. inflate creates the layout detached,
 * adds it to the parent only on request, and hands it to bind. bind finds the four views in a
 * fixed order and throws on the first one that is absent.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundTextView;
import com.elvivan.joytalk.R;

public final class AppEditTextDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private AppEditTextDialogBinding(@NonNull FrameLayout rootView, @NonNull EditText etInput,
      @NonNull RoundTextView tvCancel, @NonNull RoundTextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppEditTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppEditTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached so that bind receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.app_edit_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppEditTextDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches the whole subtree below rootView, so the views may sit at any depth;
      // the first null ends the block with id set to that view's id.
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // findViewById is generic, so the assignment casts to RoundTextView; a view with this id of
      // another type throws ClassCastException here.
      RoundTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      RoundTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AppEditTextDialogBinding((FrameLayout) rootView, etInput, tvCancel, tvSave,
          tvTitle);
    }
    // Reached only after a lookup breaks out; for example, if tv_save is missing, id still holds
    // R.id.tv_save and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

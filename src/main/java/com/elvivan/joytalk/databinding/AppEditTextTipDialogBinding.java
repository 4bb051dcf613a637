/*
 * View binding for app_edit_text_tip_dialog: a LinearLayout root with an input field, a
 * ShadowLayout, a RecyclerView, a title, and cancel and done text views. The inflate overloads
 * create the layout detached, add it to the parent only on request, and pass it to bind. bind
 * checks the six ids in the order of the fields and throws a NullPointerException naming the first
 * id not found. A layout change that drops or renames any of these views therefore fails when the
 * dialog is built, not later on first use.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.elvivan.joytalk.R;

public final class AppEditTextTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  private AppEditTextTipDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ShadowLayout mShadowLayout, @NonNull RecyclerView rvContent, @NonNull TextView title,
      @NonNull TextView tvCancel, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.mShadowLayout = mShadowLayout;
    this.rvContent = rvContent;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppEditTextTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppEditTextTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params even when it is not attached; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.app_edit_text_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppEditTextTipDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each findViewById result is cast to the declared field type, so an id reused for a
      // different widget type fails here with ClassCastException rather than as a null.
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.mShadowLayout;
      ShadowLayout mShadowLayout = rootView.findViewById(id);
      if (mShadowLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      // Fields, lookups and constructor parameters all follow the alphabetical order of the ids;
      // adding a view means extending the lookups, the constructor and this call together.
      return new AppEditTextTipDialogBinding((LinearLayout) rootView, etInput, mShadowLayout,
          rvContent, title, tvCancel, tvDone);
    }
    // For example, a layout without tv_done passes the first five checks, breaks at the sixth, and
    // the message ends with the name of tv_done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

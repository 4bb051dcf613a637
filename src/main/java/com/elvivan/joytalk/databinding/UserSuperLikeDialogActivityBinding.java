/*
 * Gathers the views of the super-like dialog layout, rooted at a ConstraintLayout, into one
 * object. These are an input field, close and header images, a rounded input frame, two plain
 * texts and a submit text. inflate always inflates without attaching, adds the view itself when
 * asked, and then calls bind. bind looks up all seven ids in a fixed order and stops at the first
 * one that is absent.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundFrameLayout;
import com.elvivan.joytalk.R;

/**
 * A view binding class for the view {@code user_super_like_dialog_activity.xml}.
 */
public final class UserSuperLikeDialogActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RoundFrameLayout llInput;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvSubmit;

  private UserSuperLikeDialogActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull ImageView ivClose, @NonNull ImageView ivHeader,
      @NonNull RoundFrameLayout llInput, @NonNull TextView textView, @NonNull TextView textView1,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
    this.llInput = llInput;
    this.textView = textView;
    this.textView1 = textView1;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSuperLikeDialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSuperLikeDialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the XML root's layout params be resolved against it even when not
    // attaching. Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_super_like_dialog_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSuperLikeDialogActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every failed lookup. id always holds the id of the
    // last lookup tried, so a break leaves it at the missing one. Example: if ll_input is absent,
    // et_input, iv_close and iv_header succeed, the fourth lookup returns null and the message
    // names ll_input.
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_input;
      RoundFrameLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all seven views were found; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new UserSuperLikeDialogActivityBinding((ConstraintLayout) rootView, etInput, ivClose,
          ivHeader, llInput, textView, textView1, tvSubmit);
    }
    // The message gives the resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

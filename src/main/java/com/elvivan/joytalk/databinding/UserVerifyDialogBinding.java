/*
 * Wraps the user_verify_dialog layout as a plain ViewBinding with two child views. Both inflate
 * overloads end in bind. bind checks the ids one at a time inside a labeled block. On the first
 * missing id it looks up that id's resource name for the exception message; it constructs the
 * binding only when both views are found.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvivan.joytalk.R;

/**
 * Binds user_verify_dialog: a LinearLayout root with the close ImageView and the tv_submit
 * TextView.
 */
public final class UserVerifyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView tvSubmit;

  private UserVerifyDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.close = close;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVerifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the dialog root is inflated with no container layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done separately so that bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.user_verify_dialog, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVerifyDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to one shared error path, with id still
    // holding the id that failed; the method returns from inside the block only when both views
    // are found.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new UserVerifyDialogBinding((LinearLayout) rootView, close, tvSubmit);
    }
    // Example: if close is found but tv_submit is not, id holds R.id.tv_submit at this point, and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the seven child views of the dialog_normal layout, with a CardView root:
 * four text views, two frame layouts and one plain view. inflate builds the view tree and hands
 * its root to bind. bind resolves every ID in a fixed order and either returns a complete binding
 * or throws, naming the first view it could not find.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elvivan.joytalk.R;

public final class DialogNormalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final FrameLayout flDialogNo;

  @NonNull
  public final FrameLayout flDialogYes;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Held as a plain View, so a view of any class carrying that ID satisfies the lookup without a
   * cast.
   */
  @NonNull
  public final View viewLine;

  private DialogNormalBinding(@NonNull CardView rootView, @NonNull TextView cancel,
      @NonNull FrameLayout flDialogNo, @NonNull FrameLayout flDialogYes, @NonNull TextView ok,
      @NonNull TextView tvDialogContent, @NonNull TextView tvDialogTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.flDialogNo = flDialogNo;
    this.flDialogYes = flDialogYes;
    this.ok = ok;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root; when a parent is requested, the
    // root is added to it explicitly on the next lines.
    View root = inflater.inflate(R.layout.dialog_normal, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so the exception after this block reports exactly the
    // view whose lookup returned null; for example, if only fl_dialog_yes is absent, the first two
    // lookups pass and the message names fl_dialog_yes.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.fl_dialog_no;
      FrameLayout flDialogNo = rootView.findViewById(id);
      if (flDialogNo == null) {
        break missingId;
      }

      id = R.id.fl_dialog_yes;
      FrameLayout flDialogYes = rootView.findViewById(id);
      if (flDialogYes == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = rootView.findViewById(id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Only the root needs a cast; the child views already have their declared types from the
      // typed findViewById calls.
      return new DialogNormalBinding((CardView) rootView, cancel, flDialogNo, flDialogYes, ok,
          tvDialogContent, tvDialogTitle, viewLine);
    }
    // The exception is thrown as NullPointerException, so callers that catch by type must catch
    // that class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

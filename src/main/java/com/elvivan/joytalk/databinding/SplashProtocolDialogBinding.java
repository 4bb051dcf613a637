/*
 * Binds the splash protocol dialog layout to typed fields: an agree button, a content text view
 * and a refuse text view under a RoundLinearLayout root. inflate builds the layout, optionally
 * attaches it, and calls bind. bind resolves the three children in order and throws naming the
 * first missing id; otherwise every field is set.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.elvivan.joytalk.R;

public final class SplashProtocolDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRefuse;

  private SplashProtocolDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView tvAgree, @NonNull TextView tvContent, @NonNull TextView tvRefuse) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvRefuse = tvRefuse;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashProtocolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashProtocolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; with attachToParent true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.splash_protocol_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashProtocolDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, id names it for the exception below.
    int id;
    missingId: {
      id = R.id.tv_agree;
      // The result is assigned to a RoundTextView, so a view with this id of another type fails
      // with ClassCastException, not the missing-view message.
      RoundTextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = rootView.findViewById(id);
      if (tvRefuse == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout or the cast throws.
      return new SplashProtocolDialogBinding((RoundLinearLayout) rootView, tvAgree, tvContent,
          tvRefuse);
    }
    // The numeric id is turned into its full resource name, so the message identifies which of the
    // three views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

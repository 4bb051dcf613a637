/*
 * Binds the app_confirm_dialog layout, whose root is a RoundLinearLayout, and exposes six required
 * children as public final fields. Two of them, tvCancel and tvGet, are RoundTextView; the others
 * are a LinearLayout and three TextViews. Either inflate overload builds the tree and passes it to
 * bind. bind finds each child by id and returns the binding, or throws naming the first missing
 * id. No listener or visibility is set here, so which controls are shown or active is decided by
 * the caller.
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

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.elvivan.joytalk.R;

public final class AppConfirmDialogBinding implements ViewBinding {
    @NonNull
    private final RoundLinearLayout rootView;

    @NonNull
    public final LinearLayout llOperaWrapper;

    @NonNull
    public final RoundTextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final RoundTextView tvGet;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after all six lookups succeed. The argument order there must match
     * these parameters, since same-typed neighbours such as tvConfirm and tvContent could be
     * swapped without a compile error.
     */
    private AppConfirmDialogBinding(@NonNull RoundLinearLayout rootView,
        @NonNull LinearLayout llOperaWrapper, @NonNull RoundTextView tvCancel,
        @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull RoundTextView tvGet,
        @NonNull TextView tvTitle) {
      this.rootView = rootView;
      this.llOperaWrapper = llOperaWrapper;
      this.tvCancel = tvCancel;
      this.tvConfirm = tvConfirm;
      this.tvContent = tvContent;
      this.tvGet = tvGet;
      this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static AppConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root is detached and has no container layout params.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static AppConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // false keeps the inflater from attaching. parent only shapes the layout params, and the
      // addView below does the attaching, which fails if parent is null while attachToParent is
      // true.
      View root = inflater.inflate(R.layout.app_confirm_dialog, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static AppConfirmDialogBinding bind(@NonNull View rootView) {
      int id;
      // id always holds the id being looked up, so on a break it names the first missing view. For
      // example, if tv_cancel and tv_title are both absent, tv_cancel is reported.
      missingId: {
        id = R.id.ll_opera_wrapper;
        LinearLayout llOperaWrapper = rootView.findViewById(id);
        if (llOperaWrapper == null) {
          break missingId;
        }

        id = R.id.tv_cancel;
        // The declared RoundTextView type must match the layout. A plain TextView with this id
        // would throw ClassCastException at this assignment.
        RoundTextView tvCancel = rootView.findViewById(id);
        if (tvCancel == null) {
          break missingId;
        }

        id = R.id.tv_confirm;
        TextView tvConfirm = rootView.findViewById(id);
        if (tvConfirm == null) {
          break missingId;
        }

        id = R.id.tv_content;
        TextView tvContent = rootView.findViewById(id);
        if (tvContent == null) {
          break missingId;
        }

        id = R.id.tv_get;
        RoundTextView tvGet = rootView.findViewById(id);
        if (tvGet == null) {
          break missingId;
        }

        id = R.id.tv_title;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
          break missingId;
        }

        // The root cast throws ClassCastException if the tree's root is not a RoundLinearLayout.
        return new AppConfirmDialogBinding((RoundLinearLayout) rootView, llOperaWrapper, tvCancel,
            tvConfirm, tvContent, tvGet, tvTitle);
      }
      // Reached only through a break. The id is turned into its resource name so the message is
      // readable.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }

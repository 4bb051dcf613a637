/*
 * Holds typed references to the root and the five text views of the activity_confirm_dialog
 * layout, so callers do not have to look them up again. Either inflate overload builds the view
 * tree and passes it to bind. bind can also wrap a tree that was inflated elsewhere. It finds each
 * required child by id and throws if any is absent. Every field is final and set once by the
 * private constructor, so an instance always points at one fully bound tree.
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
import com.elvivan.joytalk.R;

/**
 * 活动确认弹窗
 */
public final class ActivityConfirmDialogBinding implements ViewBinding {
    @NonNull
    private final RoundLinearLayout rootView;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTime;

    private ActivityConfirmDialogBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView tvContact,
            @NonNull TextView tvEndTime, @NonNull TextView tvLocation, @NonNull TextView tvSubmit,
            @NonNull TextView tvTime) {
      this.rootView = rootView;
      this.tvContact = tvContact;
      this.tvEndTime = tvEndTime;
      this.tvLocation = tvLocation;
      this.tvSubmit = tvSubmit;
      this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivityConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root gets no layout params from a container and is not
      // attached to one.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with false lets the inflater build the root's layout params from parent
      // without adding the root to it. The addView call below does the attaching, so
      // attachToParent set to true with a null parent fails at that call.
      View root = inflater.inflate(R.layout.activity_confirm_dialog, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityConfirmDialogBinding bind(@NonNull View rootView) {
      int id;
      // id always holds the last id tried, so after a break it names the first missing view in
      // lookup order. For example, if tv_end_time and tv_time are both absent, the message reports
      // tv_end_time.
      missingId: {
        id = R.id.tv_contact;
        TextView tvContact = rootView.findViewById(id);
        if (tvContact == null) {
          break missingId;
        }

        id = R.id.tv_end_time;
        TextView tvEndTime = rootView.findViewById(id);
        if (tvEndTime == null) {
          break missingId;
        }

        id = R.id.tv_location;
        TextView tvLocation = rootView.findViewById(id);
        if (tvLocation == null) {
          break missingId;
        }

        id = R.id.tv_submit;
        TextView tvSubmit = rootView.findViewById(id);
        if (tvSubmit == null) {
          break missingId;
        }

        id = R.id.tv_time;
        TextView tvTime = rootView.findViewById(id);
        if (tvTime == null) {
          break missingId;
        }

        // The cast throws ClassCastException if the root of the given tree is not a
        // RoundLinearLayout.
        return new ActivityConfirmDialogBinding((RoundLinearLayout) rootView, tvContact, tvEndTime,
            tvLocation, tvSubmit, tvTime);
      }
      // Reached only through a break. The numeric id is turned into its resource name so the
      // exception message is readable.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }

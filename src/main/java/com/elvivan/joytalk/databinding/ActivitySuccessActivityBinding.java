/*
 * Binds the activity_success_activity layout, holding its root LinearLayout plus a back image, a
 * title ConstraintLayout and a RoundTextView. Either inflate overload builds the tree and hands it
 * to bind, which looks up the three children by id. bind then returns a binding or throws, naming
 * the first absent one. The binding sets no listeners or text itself.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundTextView;
import com.elvivan.joytalk.R;

public final class ActivitySuccessActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ConstraintLayout llTitle;

    @NonNull
    public final RoundTextView tvAction;

    /**
     * Called only from bind once every lookup is non-null, which is what lets the fields carry
     * NonNull.
     */
    private ActivitySuccessActivityBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView ivBack, @NonNull ConstraintLayout llTitle,
        @NonNull RoundTextView tvAction) {
      this.rootView = rootView;
      this.ivBack = ivBack;
      this.llTitle = llTitle;
      this.tvAction = tvAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivitySuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // parent only supplies layout params because false is passed. Attaching happens in the
      // addView below and needs a non-null parent.
      View root = inflater.inflate(R.layout.activity_success_activity, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivitySuccessActivityBinding bind(@NonNull View rootView) {
      int id;
      // id tracks the current lookup, so after a break it names the missing view. With both
      // ll_title and tv_action absent, ll_title is reported because it is checked first.
      missingId: {
        id = R.id.iv_back;
        ImageView ivBack = rootView.findViewById(id);
        if (ivBack == null) {
          break missingId;
        }

        id = R.id.ll_title;
        ConstraintLayout llTitle = rootView.findViewById(id);
        if (llTitle == null) {
          break missingId;
        }

        id = R.id.tv_action;
        RoundTextView tvAction = rootView.findViewById(id);
        if (tvAction == null) {
          break missingId;
        }

        // The root cast throws ClassCastException if the given tree's root is not a LinearLayout.
        return new ActivitySuccessActivityBinding((LinearLayout) rootView, ivBack, llTitle,
            tvAction);
      }
      // The id number is turned into its resource name for a readable message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }

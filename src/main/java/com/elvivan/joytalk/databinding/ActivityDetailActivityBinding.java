/*
 * Binds the activity_detail_activity layout: the root LinearLayout plus fourteen required
 * children, each exposed as a public final field. The children include a web view, a rounded
 * image, a gradient status layout and several text views. Control runs from either inflate
 * overload into bind, which checks the children one at a time. It then either builds the instance
 * through the private constructor or throws, naming the first missing id. The instance keeps no
 * state beyond these references and sets no listeners, text or visibility on any view; all
 * behaviour is left to the caller.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundTextView;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.view.web.AppWebView;
import com.elvivan.joytalk.widget.RoundGradientLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityDetailActivityBinding implements ViewBinding {
    /**
     * Kept private, so callers reach the root only through getRoot, which returns it typed as
     * LinearLayout rather than plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppWebView appWebView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RoundedImageView ivContent;

    @NonNull
    public final RoundGradientLayout llStatus;

    @NonNull
    public final ConstraintLayout llTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvFee;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final RoundTextView tvRefund;

    @NonNull
    public final TextView tvRefunding;

    @NonNull
    public final TextView tvStarttime;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTime;

    /**
     * Only bind calls this constructor, and only after every lookup has returned non-null, which
     * is what backs the NonNull annotations on the fields. Several adjacent parameters share the
     * TextView type, so a swapped argument would still compile and bind the wrong view.
     */
    private ActivityDetailActivityBinding(@NonNull LinearLayout rootView,
        @NonNull AppWebView appWebView, @NonNull ImageView ivBack,
        @NonNull RoundedImageView ivContent, @NonNull RoundGradientLayout llStatus,
        @NonNull ConstraintLayout llTitle, @NonNull TextView tvContent, @NonNull TextView tvFee,
        @NonNull TextView tvLocation, @NonNull RoundTextView tvRefund,
        @NonNull TextView tvRefunding, @NonNull TextView tvStarttime, @NonNull TextView tvStatus,
        @NonNull TextView tvSubmit, @NonNull TextView tvTime) {
      this.rootView = rootView;
      this.appWebView = appWebView;
      this.ivBack = ivBack;
      this.ivContent = ivContent;
      this.llStatus = llStatus;
      this.llTitle = llTitle;
      this.tvContent = tvContent;
      this.tvFee = tvFee;
      this.tvLocation = tvLocation;
      this.tvRefund = tvRefund;
      this.tvRefunding = tvRefunding;
      this.tvStarttime = tvStarttime;
      this.tvStatus = tvStatus;
      this.tvSubmit = tvSubmit;
      this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivityDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
      // Shorthand for inflating with no parent and no attachment. The root then has no layout
      // params from a container until it is added somewhere.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // parent is used only to build layout params here; the attaching is left to the explicit
      // addView below. With attachToParent true and parent null, that addView call fails.
      View root = inflater.inflate(R.layout.activity_detail_activity, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityDetailActivityBinding bind(@NonNull View rootView) {
      int id;
      // Each lookup overwrites id before calling findViewById, so when a lookup returns null and
      // breaks out, id still names that view. Only the first missing view in this order is
      // reported. For example, if both iv_back and tv_status are absent, the message names
      // iv_back.
      missingId: {
        id = R.id.app_web_view;
        // findViewById searches the whole subtree, so these children may sit at any depth under
        // the root, not only directly beneath it.
        AppWebView appWebView = rootView.findViewById(id);
        if (appWebView == null) {
          break missingId;
        }

        id = R.id.iv_back;
        ImageView ivBack = rootView.findViewById(id);
        if (ivBack == null) {
          break missingId;
        }

        id = R.id.iv_content;
        RoundedImageView ivContent = rootView.findViewById(id);
        if (ivContent == null) {
          break missingId;
        }

        id = R.id.ll_status;
        RoundGradientLayout llStatus = rootView.findViewById(id);
        if (llStatus == null) {
          break missingId;
        }

        id = R.id.ll_title;
        ConstraintLayout llTitle = rootView.findViewById(id);
        if (llTitle == null) {
          break missingId;
        }

        id = R.id.tv_content;
        TextView tvContent = rootView.findViewById(id);
        if (tvContent == null) {
          break missingId;
        }

        // R.id.tvFee is a different id from the R.id.tv_fee used by the pay layout binding, so the
        // lookup must use this exact name or it returns null. The same holds for tvStarttime and
        // tvTime, which sit beside snake_case ids.
        id = R.id.tvFee;
        TextView tvFee = rootView.findViewById(id);
        if (tvFee == null) {
          break missingId;
        }

        id = R.id.tv_location;
        TextView tvLocation = rootView.findViewById(id);
        if (tvLocation == null) {
          break missingId;
        }

        id = R.id.tv_refund;
        // The declared type must match the view in the layout. A mismatch throws
        // ClassCastException at this assignment instead of returning null.
        RoundTextView tvRefund = rootView.findViewById(id);
        if (tvRefund == null) {
          break missingId;
        }

        id = R.id.tv_refunding;
        TextView tvRefunding = rootView.findViewById(id);
        if (tvRefunding == null) {
          break missingId;
        }

        id = R.id.tvStarttime;
        TextView tvStarttime = rootView.findViewById(id);
        if (tvStarttime == null) {
          break missingId;
        }

        id = R.id.tv_status;
        TextView tvStatus = rootView.findViewById(id);
        if (tvStatus == null) {
          break missingId;
        }

        id = R.id.tv_submit;
        TextView tvSubmit = rootView.findViewById(id);
        if (tvSubmit == null) {
          break missingId;
        }

        id = R.id.tvTime;
        TextView tvTime = rootView.findViewById(id);
        if (tvTime == null) {
          break missingId;
        }

        // Casting the root throws ClassCastException if the given tree's root is not a
        // LinearLayout. The argument order mirrors the constructor's parameter list exactly.
        return new ActivityDetailActivityBinding((LinearLayout) rootView, appWebView, ivBack,
            ivContent, llStatus, llTitle, tvContent, tvFee, tvLocation, tvRefund, tvRefunding,
            tvStarttime, tvStatus, tvSubmit, tvTime);
      }
      // Reached only after a break. The numeric id is converted to its resource name so the
      // message shows which view is missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }

/*
 * Binds the activity_pay_activity layout, exposing its root LinearLayout and twenty-five required
 * children as public final fields. These are ten image views, three RoundLinearLayout containers,
 * a tip LinearLayout, a title ConstraintLayout and ten text views. The names Ali, Union and Wx
 * each appear on a check image, a logo image, a RoundLinearLayout and a text view. Either inflate
 * overload builds the tree and passes it to bind, which looks up every child in alphabetical order
 * of field name. bind then builds the instance or throws a NullPointerException naming the first
 * missing id. No listener or view state is set here; all behaviour belongs to the caller.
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

import com.flyco.roundview.RoundLinearLayout;
import com.elvivan.joytalk.R;

public final class ActivityPayActivityBinding implements ViewBinding {
    /**
     * Private so the root is reached only through getRoot, which returns it already typed as
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    /**
     * The Ali, Union and Wx groups are independent fields. This class does not link their check
     * images to one another, so any exclusive selection must be kept by the caller.
     */
    @NonNull
    public final ImageView ivAliCheck;

    @NonNull
    public final ImageView ivAliLogo;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivUnionCheck;

    @NonNull
    public final ImageView ivUnionLogo;

    @NonNull
    public final ImageView ivWxCheck;

    @NonNull
    public final ImageView ivWxLogo;

    @NonNull
    public final RoundLinearLayout llPayAli;

    @NonNull
    public final RoundLinearLayout llPayUnion;

    @NonNull
    public final RoundLinearLayout llPayWx;

    @NonNull
    public final LinearLayout llTip;

    @NonNull
    public final ConstraintLayout llTitle;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView tvActivityName;

    @NonNull
    public final TextView tvAliPay;

    @NonNull
    public final TextView tvFee;

    @NonNull
    public final TextView tvIdCard;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvUnionPay;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvWxPay;

    /**
     * The parameter order must match the argument order in bind exactly. The first ten parameters
     * are all ImageView and the last ten are all TextView, so swapping two of them would still
     * compile and silently attach a field to the wrong view.
     */
    private ActivityPayActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
        @NonNull ImageView imageView1, @NonNull ImageView imageView2,
        @NonNull ImageView ivAliCheck, @NonNull ImageView ivAliLogo, @NonNull ImageView ivBack,
        @NonNull ImageView ivUnionCheck, @NonNull ImageView ivUnionLogo,
        @NonNull ImageView ivWxCheck, @NonNull ImageView ivWxLogo,
        @NonNull RoundLinearLayout llPayAli, @NonNull RoundLinearLayout llPayUnion,
        @NonNull RoundLinearLayout llPayWx, @NonNull LinearLayout llTip,
        @NonNull ConstraintLayout llTitle, @NonNull TextView textView,
        @NonNull TextView tvActivityName, @NonNull TextView tvAliPay, @NonNull TextView tvFee,
        @NonNull TextView tvIdCard, @NonNull TextView tvMobile, @NonNull TextView tvSubmit,
        @NonNull TextView tvUnionPay, @NonNull TextView tvUserName, @NonNull TextView tvWxPay) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.imageView1 = imageView1;
      this.imageView2 = imageView2;
      this.ivAliCheck = ivAliCheck;
      this.ivAliLogo = ivAliLogo;
      this.ivBack = ivBack;
      this.ivUnionCheck = ivUnionCheck;
      this.ivUnionLogo = ivUnionLogo;
      this.ivWxCheck = ivWxCheck;
      this.ivWxLogo = ivWxLogo;
      this.llPayAli = llPayAli;
      this.llPayUnion = llPayUnion;
      this.llPayWx = llPayWx;
      this.llTip = llTip;
      this.llTitle = llTitle;
      this.textView = textView;
      this.tvActivityName = tvActivityName;
      this.tvAliPay = tvAliPay;
      this.tvFee = tvFee;
      this.tvIdCard = tvIdCard;
      this.tvMobile = tvMobile;
      this.tvSubmit = tvSubmit;
      this.tvUnionPay = tvUnionPay;
      this.tvUserName = tvUserName;
      this.tvWxPay = tvWxPay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivityPayActivityBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root gets no container layout params and stays detached
      // until the caller adds it.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // false is passed even when attaching, so parent only supplies layout params here. The
      // addView call below does the real attach, which needs a non-null parent whenever
      // attachToParent is true.
      View root = inflater.inflate(R.layout.activity_pay_activity, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityPayActivityBinding bind(@NonNull View rootView) {
      int id;
      // id is reassigned before each lookup, so on a break it still holds the id that returned
      // null. Because lookups run alphabetically by field name, the reported id is the first
      // missing one in that order. For example, if iv_back and tv_mobile are both absent, iv_back
      // is reported.
      missingId: {
        id = R.id.imageView;
        // findViewById searches the root and all its descendants, so a child nested inside one of
        // the RoundLinearLayout containers is still found.
        ImageView imageView = rootView.findViewById(id);
        if (imageView == null) {
          break missingId;
        }

        id = R.id.imageView1;
        ImageView imageView1 = rootView.findViewById(id);
        if (imageView1 == null) {
          break missingId;
        }

        id = R.id.imageView2;
        ImageView imageView2 = rootView.findViewById(id);
        if (imageView2 == null) {
          break missingId;
        }

        id = R.id.iv_ali_check;
        ImageView ivAliCheck = rootView.findViewById(id);
        if (ivAliCheck == null) {
          break missingId;
        }

        id = R.id.iv_ali_logo;
        ImageView ivAliLogo = rootView.findViewById(id);
        if (ivAliLogo == null) {
          break missingId;
        }

        id = R.id.iv_back;
        ImageView ivBack = rootView.findViewById(id);
        if (ivBack == null) {
          break missingId;
        }

        id = R.id.iv_union_check;
        ImageView ivUnionCheck = rootView.findViewById(id);
        if (ivUnionCheck == null) {
          break missingId;
        }

        id = R.id.iv_union_logo;
        ImageView ivUnionLogo = rootView.findViewById(id);
        if (ivUnionLogo == null) {
          break missingId;
        }

        id = R.id.iv_wx_check;
        ImageView ivWxCheck = rootView.findViewById(id);
        if (ivWxCheck == null) {
          break missingId;
        }

        id = R.id.iv_wx_logo;
        ImageView ivWxLogo = rootView.findViewById(id);
        if (ivWxLogo == null) {
          break missingId;
        }

        id = R.id.ll_pay_ali;
        // The declared type must match the layout's view. A different class there throws
        // ClassCastException at this assignment rather than returning null.
        RoundLinearLayout llPayAli = rootView.findViewById(id);
        if (llPayAli == null) {
          break missingId;
        }

        id = R.id.ll_pay_union;
        RoundLinearLayout llPayUnion = rootView.findViewById(id);
        if (llPayUnion == null) {
          break missingId;
        }

        id = R.id.ll_pay_wx;
        RoundLinearLayout llPayWx = rootView.findViewById(id);
        if (llPayWx == null) {
          break missingId;
        }

        // R.id.llTip is camelCase while its neighbour R.id.ll_title is snake_case. The lookup
        // needs the exact id from the layout, or it returns null and bind throws.
        id = R.id.llTip;
        LinearLayout llTip = rootView.findViewById(id);
        if (llTip == null) {
          break missingId;
        }

        id = R.id.ll_title;
        ConstraintLayout llTitle = rootView.findViewById(id);
        if (llTitle == null) {
          break missingId;
        }

        id = R.id.textView;
        TextView textView = rootView.findViewById(id);
        if (textView == null) {
          break missingId;
        }

        id = R.id.tv_activity_name;
        TextView tvActivityName = rootView.findViewById(id);
        if (tvActivityName == null) {
          break missingId;
        }

        id = R.id.tv_ali_pay;
        TextView tvAliPay = rootView.findViewById(id);
        if (tvAliPay == null) {
          break missingId;
        }

        // R.id.tv_fee is a distinct id from the R.id.tvFee used by the detail layout binding, so
        // the two are not interchangeable.
        id = R.id.tv_fee;
        TextView tvFee = rootView.findViewById(id);
        if (tvFee == null) {
          break missingId;
        }

        id = R.id.tv_id_card;
        TextView tvIdCard = rootView.findViewById(id);
        if (tvIdCard == null) {
          break missingId;
        }

        id = R.id.tv_mobile;
        TextView tvMobile = rootView.findViewById(id);
        if (tvMobile == null) {
          break missingId;
        }

        id = R.id.tv_submit;
        TextView tvSubmit = rootView.findViewById(id);
        if (tvSubmit == null) {
          break missingId;
        }

        id = R.id.tv_union_pay;
        TextView tvUnionPay = rootView.findViewById(id);
        if (tvUnionPay == null) {
          break missingId;
        }

        id = R.id.tv_user_name;
        TextView tvUserName = rootView.findViewById(id);
        if (tvUserName == null) {
          break missingId;
        }

        id = R.id.tv_wx_pay;
        TextView tvWxPay = rootView.findViewById(id);
        if (tvWxPay == null) {
          break missingId;
        }

        // Reached only when all twenty-five lookups succeeded. The root cast throws
        // ClassCastException if the tree's root is not a LinearLayout.
        return new ActivityPayActivityBinding((LinearLayout) rootView, imageView, imageView1,
            imageView2, ivAliCheck, ivAliLogo, ivBack, ivUnionCheck, ivUnionLogo, ivWxCheck,
            ivWxLogo, llPayAli, llPayUnion, llPayWx, llTip, llTitle, textView, tvActivityName,
            tvAliPay, tvFee, tvIdCard, tvMobile, tvSubmit, tvUnionPay, tvUserName, tvWxPay);
      }
      // Only a break reaches this point. The numeric id is turned into its resource name so the
      // exception message names the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }

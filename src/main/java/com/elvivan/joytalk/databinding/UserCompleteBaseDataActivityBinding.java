/*
 * Holds typed references to the views of the user_complete_base_data_activity layout, whose root
 * is a LinearLayout. The views form groups: a close icon, row containers, AppSettingView entries,
 * text views for row values, and step and submit labels. inflate builds the view tree and passes
 * its root to bind, which finds all thirty-one children by id in a fixed order. bind then returns
 * a binding whose public fields are all non-null, or it throws on the first view it cannot find.
 * Callers keep the instance and reach the views through its fields and getRoot.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.view.AppSettingView;

public final class UserCompleteBaseDataActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the inflated root to that type, so the
   * layout's top element must be one.
   */
  private final LinearLayout rootView;

  public final ImageView ivClose;

  /**
   * Typed as plain View, so callers can use only View members on it, such as visibility, without a
   * cast.
   */
  public final View lineEduCollage;

  public final LinearLayout llBirthday;

  public final LinearLayout llCity;

  public final LinearLayout llCompany;

  public final LinearLayout llConstellation;

  public final LinearLayout llEduCollage;

  public final LinearLayout llEduLevel;

  public final LinearLayout llHeight;

  public final LinearLayout llJob;

  public final LinearLayout llMarryStatus;

  public final LinearLayout llRegisterCity;

  public final LinearLayout llWeight;

  /**
   * These four lookups assign to AppSettingView, so if the view with one of these ids is another
   * class, the assignment in bind throws ClassCastException rather than the missing-view
   * exception.
   */
  public final AppSettingView settingBirthWish;

  public final AppSettingView settingDrink;

  public final AppSettingView settingMarryWish;

  public final AppSettingView settingSmoke;

  /**
   * The only field whose name carries no prefix other than the view type; it maps to
   * R.id.textView.
   */
  public final TextView textView;

  public final TextView tvBirthday;

  public final TextView tvCity;

  public final TextView tvCompany;

  public final TextView tvConstellation;

  public final TextView tvEduCollage;

  public final TextView tvEduLevel;

  public final TextView tvHeight;

  public final TextView tvJob;

  public final TextView tvMarryStatus;

  public final TextView tvRegisterCity;

  public final TextView tvStep;

  public final TextView tvSubmit;

  public final TextView tvWeight;

  /**
   * Twelve LinearLayout and fourteen TextView parameters sit side by side, so swapping two of the
   * same type still compiles and silently wires a field to the wrong view. The call at the end of
   * bind must keep this exact order.
   */
  private UserCompleteBaseDataActivityBinding(LinearLayout rootView, ImageView ivClose,
      View lineEduCollage, LinearLayout llBirthday, LinearLayout llCity, LinearLayout llCompany,
      LinearLayout llConstellation, LinearLayout llEduCollage, LinearLayout llEduLevel,
      LinearLayout llHeight, LinearLayout llJob, LinearLayout llMarryStatus,
      LinearLayout llRegisterCity, LinearLayout llWeight, AppSettingView settingBirthWish,
      AppSettingView settingDrink, AppSettingView settingMarryWish, AppSettingView settingSmoke,
      TextView textView, TextView tvBirthday, TextView tvCity, TextView tvCompany,
      TextView tvConstellation, TextView tvEduCollage, TextView tvEduLevel, TextView tvHeight,
      TextView tvJob, TextView tvMarryStatus, TextView tvRegisterCity, TextView tvStep,
      TextView tvSubmit, TextView tvWeight) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lineEduCollage = lineEduCollage;
    this.llBirthday = llBirthday;
    this.llCity = llCity;
    this.llCompany = llCompany;
    this.llConstellation = llConstellation;
    this.llEduCollage = llEduCollage;
    this.llEduLevel = llEduLevel;
    this.llHeight = llHeight;
    this.llJob = llJob;
    this.llMarryStatus = llMarryStatus;
    this.llRegisterCity = llRegisterCity;
    this.llWeight = llWeight;
    this.settingBirthWish = settingBirthWish;
    this.settingDrink = settingDrink;
    this.settingMarryWish = settingMarryWish;
    this.settingSmoke = settingSmoke;
    this.textView = textView;
    this.tvBirthday = tvBirthday;
    this.tvCity = tvCity;
    this.tvCompany = tvCompany;
    this.tvConstellation = tvConstellation;
    this.tvEduCollage = tvEduCollage;
    this.tvEduLevel = tvEduLevel;
    this.tvHeight = tvHeight;
    this.tvJob = tvJob;
    this.tvMarryStatus = tvMarryStatus;
    this.tvRegisterCity = tvRegisterCity;
    this.tvStep = tvStep;
    this.tvSubmit = tvSubmit;
    this.tvWeight = tvWeight;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserCompleteBaseDataActivityBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params generated from a
    // container.
    return inflate(inflater, null, false);
  }

  public static UserCompleteBaseDataActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout's root
    // rather than parent, and the manual addView attaches it. With attachToParent true and a null
    // parent, addView throws.
    View root = inflater.inflate(R.layout.user_complete_base_data_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserCompleteBaseDataActivityBinding bind(View rootView) {
    int id;
    // id is overwritten before each lookup, so when a lookup returns null and the block is left,
    // id holds exactly the id that failed. Only the first missing view is reported; later ones are
    // not checked. Example: if ll_registerCity is absent, the first eleven lookups succeed and the
    // message ends with the resource name for R.id.ll_registerCity.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line_edu_collage;
      View lineEduCollage = rootView.findViewById(id);
      if (lineEduCollage == null) {
        break missingId;
      }

      // Ids in this layout mix styles, such as ll_city, llBirthday and tvStep, while field names
      // are always camelCase. The field name therefore does not tell which form the id takes; the
      // R.id constant used here is the authority.
      id = R.id.llBirthday;
      LinearLayout llBirthday = rootView.findViewById(id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = rootView.findViewById(id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = rootView.findViewById(id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_constellation;
      LinearLayout llConstellation = rootView.findViewById(id);
      if (llConstellation == null) {
        break missingId;
      }

      id = R.id.ll_edu_collage;
      LinearLayout llEduCollage = rootView.findViewById(id);
      if (llEduCollage == null) {
        break missingId;
      }

      id = R.id.ll_edu_level;
      LinearLayout llEduLevel = rootView.findViewById(id);
      if (llEduLevel == null) {
        break missingId;
      }

      id = R.id.ll_height;
      LinearLayout llHeight = rootView.findViewById(id);
      if (llHeight == null) {
        break missingId;
      }

      id = R.id.ll_job;
      LinearLayout llJob = rootView.findViewById(id);
      if (llJob == null) {
        break missingId;
      }

      id = R.id.ll_marryStatus;
      LinearLayout llMarryStatus = rootView.findViewById(id);
      if (llMarryStatus == null) {
        break missingId;
      }

      id = R.id.ll_registerCity;
      LinearLayout llRegisterCity = rootView.findViewById(id);
      if (llRegisterCity == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = rootView.findViewById(id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.setting_birth_wish;
      AppSettingView settingBirthWish = rootView.findViewById(id);
      if (settingBirthWish == null) {
        break missingId;
      }

      id = R.id.setting_drink;
      AppSettingView settingDrink = rootView.findViewById(id);
      if (settingDrink == null) {
        break missingId;
      }

      id = R.id.setting_marry_wish;
      AppSettingView settingMarryWish = rootView.findViewById(id);
      if (settingMarryWish == null) {
        break missingId;
      }

      id = R.id.setting_smoke;
      AppSettingView settingSmoke = rootView.findViewById(id);
      if (settingSmoke == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // tvBirthday uses a camelCase id, unlike the snake_case ids of the other value text views.
      id = R.id.tvBirthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      TextView tvConstellation = rootView.findViewById(id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tv_edu_collage;
      TextView tvEduCollage = rootView.findViewById(id);
      if (tvEduCollage == null) {
        break missingId;
      }

      id = R.id.tv_edu_level;
      TextView tvEduLevel = rootView.findViewById(id);
      if (tvEduLevel == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = rootView.findViewById(id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_marryStatus;
      TextView tvMarryStatus = rootView.findViewById(id);
      if (tvMarryStatus == null) {
        break missingId;
      }

      id = R.id.tv_registerCity;
      TextView tvRegisterCity = rootView.findViewById(id);
      if (tvRegisterCity == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned non-null. The cast to LinearLayout comes
      // after them, so a missing child is reported before a wrong root type.
      return new UserCompleteBaseDataActivityBinding((LinearLayout) rootView, ivClose,
          lineEduCollage, llBirthday, llCity, llCompany, llConstellation, llEduCollage, llEduLevel,
          llHeight, llJob, llMarryStatus, llRegisterCity, llWeight, settingBirthWish, settingDrink,
          settingMarryWish, settingSmoke, textView, tvBirthday, tvCity, tvCompany, tvConstellation,
          tvEduCollage, tvEduLevel, tvHeight, tvJob, tvMarryStatus, tvRegisterCity, tvStep,
          tvSubmit, tvWeight);
    }
    // getResourceName gives the id's package:type/entry name, so the exception names the view that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

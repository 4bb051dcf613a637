/*
 * Abstract binding for the "mine" fragment layout. It holds final references to 30 views and one
 * bindable UserInfoData. The subclass finds these views in the inflated tree and passes them to
 * the constructor. Every inflate and bind factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.main_mine_fragment, which returns the layout's concrete binding. The overloads
 * without a component use DataBindingUtil.getDefaultComponent(). setUserInfo is left abstract, so
 * the subclass decides how a new user triggers a rebind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundLinearLayout;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.UserInfoData;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class MainMineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView applyToMe;

  @NonNull
  public final TextView attentionTotal;

  @NonNull
  public final TextView fansTotal;

  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final LinearLayout item2;

  @NonNull
  public final LinearLayout item3;

  @NonNull
  public final LinearLayout item4;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivUserVipVip;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final RoundLinearLayout llAvatarEmpty;

  @NonNull
  public final LinearLayout llContactService;

  @NonNull
  public final RoundLinearLayout llMine;

  @NonNull
  public final LinearLayout llMyActivity;

  @NonNull
  public final LinearLayout llServices;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llVerifyCenter;

  @NonNull
  public final TextView myApplications;

  @NonNull
  public final TextView newsTotal;

  @NonNull
  public final TextView openVip;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView todayVisitNum;

  @NonNull
  public final RoundLinearLayout tvEditUser;

  @NonNull
  public final TextView tvFs;

  @NonNull
  public final TextView tvGz;

  @NonNull
  public final TextView tvUserName;

  /**
   * This is the view the implementation changes when data is bound: its visibility is recomputed
   * from the user's education and identity fields.
   */
  @NonNull
  public final RoundLinearLayout verifiy;

  /**
   * Read back by getUserInfo. In the implementation it is assigned only through setUserInfo, which
   * also marks it dirty so the next rebind picks it up.
   */
  @Bindable
  protected UserInfoData mUserInfo;

  /**
   * The view arguments come in alphabetical field order, not layout order. The implementation
   * casts each one from its own bindings array, so adding or reordering a view means changing both
   * places together. _localFieldCount is how many observable fields the binding tracks; the
   * implementation passes 0.
   */
  protected MainMineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView applyToMe, TextView attentionTotal, TextView fansTotal, LinearLayout item1,
      LinearLayout item2, LinearLayout item3, LinearLayout item4, RoundedImageView ivAvatar,
      ImageView ivUserVipVip, ImageView ivVip, LinearLayout llAboutUs,
      RoundLinearLayout llAvatarEmpty, LinearLayout llContactService, RoundLinearLayout llMine,
      LinearLayout llMyActivity, LinearLayout llServices, LinearLayout llSetting,
      LinearLayout llVerifyCenter, TextView myApplications, TextView newsTotal, TextView openVip,
      TextView textView, TextView textView1, TextView textView2, TextView todayVisitNum,
      RoundLinearLayout tvEditUser, TextView tvFs, TextView tvGz, TextView tvUserName,
      RoundLinearLayout verifiy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyToMe = applyToMe;
    this.attentionTotal = attentionTotal;
    this.fansTotal = fansTotal;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.ivAvatar = ivAvatar;
    this.ivUserVipVip = ivUserVipVip;
    this.ivVip = ivVip;
    this.llAboutUs = llAboutUs;
    this.llAvatarEmpty = llAvatarEmpty;
    this.llContactService = llContactService;
    this.llMine = llMine;
    this.llMyActivity = llMyActivity;
    this.llServices = llServices;
    this.llSetting = llSetting;
    this.llVerifyCenter = llVerifyCenter;
    this.myApplications = myApplications;
    this.newsTotal = newsTotal;
    this.openVip = openVip;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.todayVisitNum = todayVisitNum;
    this.tvEditUser = tvEditUser;
    this.tvFs = tvFs;
    this.tvGz = tvGz;
    this.tvUserName = tvUserName;
    this.verifiy = verifiy;
  }

  /**
   * The implementation stores the value, sets dirty bit 0x1, notifies property id 6 and requests a
   * rebind.
   */
  public abstract void setUserInfo(@Nullable UserInfoData userInfo);

  @Nullable
  public UserInfoData getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload takes an explicit binding component and passes the parent and attach choice
   * straight to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainMineFragmentBinding>inflateInternal(inflater, R.layout.main_mine_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component-taking overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because no parent is given, the inflated root gets no layout params from a container.
    return ViewDataBinding.<MainMineFragmentBinding>inflateInternal(inflater, R.layout.main_mine_fragment, null, false, component);
  }

  @NonNull
  public static MainMineFragmentBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainMineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from main_mine_fragment; a view from any
    // other layout is not a match for this binding.
    return (MainMineFragmentBinding)bind(component, view, R.layout.main_mine_fragment);
  }
}

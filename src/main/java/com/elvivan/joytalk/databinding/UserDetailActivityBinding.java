/*
 * Holds typed references to the views of the user_detail_activity layout, plus one bindable
 * UserViewModel property. The subclass locates the views and passes them to the protected
 * constructor, which sets each final field once. The model is stored in mVm through the abstract
 * setVm and read back by getVm. Static inflate overloads end in ViewDataBinding.inflateInternal
 * with R.layout.user_detail_activity, and bind overloads wrap an existing view. The non-deprecated
 * forms pass DataBindingUtil's default component.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundLinearLayout;
import com.lihang.ShadowLayout;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.ui.vm.UserViewModel;
import com.elvivan.joytalk.view.AppTitleBgView;
import com.elvivan.joytalk.view.banner.AppBannerView;
import com.elvivan.joytalk.widget.UserHeandLayoutPreview;
import com.nex3z.flowlayout.FlowLayout;

public abstract class UserDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutMe;

  @NonNull
  public final AppBannerView bannerView;

  @NonNull
  public final AppTitleBgView bgView;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final ImageView edu;

  @NonNull
  public final FlowLayout flMyTags;

  @NonNull
  public final ImageView imgFollow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundFrameLayout ivMore;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView lastUseTime;

  @NonNull
  public final RoundLinearLayout layoutFollow;

  @NonNull
  public final RoundLinearLayout llAvatarEmpty;

  @NonNull
  public final RoundLinearLayout llChat;

  @NonNull
  public final ImageView llChatImg;

  @NonNull
  public final TextView llChatText;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final TextView mateSelection;

  @NonNull
  public final TextView mateSelectionDesc;

  @NonNull
  public final ImageView mateSelectionEdit;

  @NonNull
  public final View mateSelectionLine;

  @NonNull
  public final TextView myTagsView;

  @NonNull
  public final RoundLinearLayout point;

  @NonNull
  public final ImageView realName;

  @NonNull
  public final RecyclerView rvFeed;

  @NonNull
  public final TextView selfIntroduction;

  @NonNull
  public final TextView selfIntroductionDesc;

  @NonNull
  public final ImageView selfIntroductionEdit;

  @NonNull
  public final View selfIntroductionLine;

  @NonNull
  public final UserHeandLayoutPreview smallHeandLayout;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ConstraintLayout titleBarBg;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final ImageView tvEditBaseInfo;

  @NonNull
  public final ShadowLayout tvEditPhoto;

  @NonNull
  public final TextView tvFeedMore;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView uName;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @Bindable
  protected UserViewModel mVm;

  /**
   * Arguments follow alphabetical field order. Many share a type, so a misordered call still
   * compiles: titleBar and titleBarBg are both ConstraintLayout, and viewLine, viewLine2 and
   * viewLine3 are all plain View. The subclass must keep this exact order.
   */
  protected UserDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutMe, AppBannerView bannerView, AppTitleBgView bgView,
      NestedScrollView contentView, ImageView edu, FlowLayout flMyTags, ImageView imgFollow,
      ImageView ivClose, RoundFrameLayout ivMore, ImageView ivVip, TextView lastUseTime,
      RoundLinearLayout layoutFollow, RoundLinearLayout llAvatarEmpty, RoundLinearLayout llChat,
      ImageView llChatImg, TextView llChatText, LinearLayout loadingView, TextView mateSelection,
      TextView mateSelectionDesc, ImageView mateSelectionEdit, View mateSelectionLine,
      TextView myTagsView, RoundLinearLayout point, ImageView realName, RecyclerView rvFeed,
      TextView selfIntroduction, TextView selfIntroductionDesc, ImageView selfIntroductionEdit,
      View selfIntroductionLine, UserHeandLayoutPreview smallHeandLayout, TextView textView3,
      ConstraintLayout titleBar, ConstraintLayout titleBarBg, TextView tvDistance,
      ImageView tvEditBaseInfo, ShadowLayout tvEditPhoto, TextView tvFeedMore, TextView tvFollow,
      TextView tvUserName, TextView uName, View viewLine, View viewLine2, View viewLine3) {
    // The base class gets the observed field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutMe = aboutMe;
    this.bannerView = bannerView;
    this.bgView = bgView;
    this.contentView = contentView;
    this.edu = edu;
    this.flMyTags = flMyTags;
    this.imgFollow = imgFollow;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.ivVip = ivVip;
    this.lastUseTime = lastUseTime;
    this.layoutFollow = layoutFollow;
    this.llAvatarEmpty = llAvatarEmpty;
    this.llChat = llChat;
    this.llChatImg = llChatImg;
    this.llChatText = llChatText;
    this.loadingView = loadingView;
    this.mateSelection = mateSelection;
    this.mateSelectionDesc = mateSelectionDesc;
    this.mateSelectionEdit = mateSelectionEdit;
    this.mateSelectionLine = mateSelectionLine;
    this.myTagsView = myTagsView;
    this.point = point;
    this.realName = realName;
    this.rvFeed = rvFeed;
    this.selfIntroduction = selfIntroduction;
    this.selfIntroductionDesc = selfIntroductionDesc;
    this.selfIntroductionEdit = selfIntroductionEdit;
    this.selfIntroductionLine = selfIntroductionLine;
    this.smallHeandLayout = smallHeandLayout;
    this.textView3 = textView3;
    this.titleBar = titleBar;
    this.titleBarBg = titleBarBg;
    this.tvDistance = tvDistance;
    this.tvEditBaseInfo = tvEditBaseInfo;
    this.tvEditPhoto = tvEditPhoto;
    this.tvFeedMore = tvFeedMore;
    this.tvFollow = tvFollow;
    this.tvUserName = tvUserName;
    this.uName = uName;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  /**
   * Implemented by a subclass; getVm reads mVm directly, so it only reflects a model that the
   * implementation assigns there.
   */
  public abstract void setVm(@Nullable UserViewModel vm);

  @Nullable
  public UserViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static UserDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static UserDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true; a root that is not attached
    // still supplies layout params.
    return ViewDataBinding.<UserDetailActivityBinding>inflateInternal(inflater, R.layout.user_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UserDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the parentless inflate path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static UserDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false attach yields a detached view that has no container layout params.
    return ViewDataBinding.<UserDetailActivityBinding>inflateInternal(inflater, R.layout.user_detail_activity, null, false, component);
  }

  public static UserDetailActivityBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, with the default component, instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static UserDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is keyed by the detail layout id, and the cast narrows its general
    // return type to this class.
    return (UserDetailActivityBinding)bind(component, view, R.layout.user_detail_activity);
  }
}

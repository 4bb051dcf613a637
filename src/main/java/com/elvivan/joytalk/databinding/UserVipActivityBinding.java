/*
 * Holds typed references to ten views of the user_vip_activity layout, set once by a subclass
 * constructor and final afterwards. The static factories build or attach a binding for that
 * layout. The inflate overloads go through ViewDataBinding.inflateInternal and the bind overloads
 * through ViewDataBinding.bind, and any overload without a component supplies
 * DataBindingUtil.getDefaultComponent(). The overloads without a parent inflate with a null parent
 * and attachToRoot false, so the root comes back detached.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.joytalk.R;

public abstract class UserVipActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final CardView mShadowLayout;

  @NonNull
  public final TextView resultMoney;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final RecyclerView vipList;

  /**
   * Each argument is stored in the field of the same name. A subclass must pass the views in this
   * parameter order, because two RecyclerViews and several TextViews share a type and a swap would
   * still compile.
   */
  protected UserVipActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, ImageView ivBack, ConstraintLayout llTitle, CardView mShadowLayout,
      TextView resultMoney, RecyclerView rvVip, TextView time, TextView title, TextView tvSubmit,
      RecyclerView vipList) {
    // _localFieldCount sizes the superclass's table of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.mShadowLayout = mShadowLayout;
    this.resultMoney = resultMoney;
    this.rvVip = rvVip;
    this.time = time;
    this.title = title;
    this.tvSubmit = tvSubmit;
    this.vipList = vipList;
  }

  @NonNull
  public static UserVipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_vip_activity, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserVipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument makes inflateInternal return this class without a cast.
    return ViewDataBinding.<UserVipActivityBinding>inflateInternal(inflater, R.layout.user_vip_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UserVipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_vip_activity, null, false, component)
   */
  @Deprecated
  public static UserVipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserVipActivityBinding>inflateInternal(inflater, R.layout.user_vip_activity, null, false, component);
  }

  public static UserVipActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static UserVipActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast here, and the layout id
    // tells it which binding class to create.
    return (UserVipActivityBinding)bind(component, view, R.layout.user_vip_activity);
  }
}

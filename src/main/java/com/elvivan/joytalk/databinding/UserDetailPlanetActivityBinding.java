/*
 * Declares the public view fields and the bindable FeedPlanetData variable of the
 * user_detail_planet_activity layout, plus static factories that inflate or bind that layout. The
 * overloads without a component delegate to those that take DataBindingUtil.getDefaultComponent(),
 * and each casts the result to this type. A subclass fills the view fields through the constructor
 * and implements setData.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.FeedPlanetData;
import com.elvivan.joytalk.view.AppTitleBar;
import com.elvivan.joytalk.view.EnableButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class UserDetailPlanetActivityBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final AppTitleBar titleBar;
    @NonNull
    public final EnableButton tvSubmit;
    /**
     * Holds the last value given to setData. The subclass writes it, and getData returns the same
     * reference.
     */
    @Bindable
    protected FeedPlanetData mData;

    /**
     * _localFieldCount is how many observables the subclass registers. The view arguments are the
     * views the subclass pulled from its binding slots.
     */
    protected UserDetailPlanetActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list
        , SmartRefreshLayout refreshLayout
        , AppTitleBar titleBar
        , EnableButton tvSubmit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.tvSubmit = tvSubmit;
    }

    /**
     * The implementation stores the data and schedules a rebind.
     */
    public abstract void setData(@Nullable FeedPlanetData data);

    @Nullable
    public FeedPlanetData getData() {
        return mData;
    }

    @NonNull
    public static UserDetailPlanetActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. root may be null, and attachToRoot decides whether
        // the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserDetailPlanetActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (UserDetailPlanetActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_detail_planet_activity, root, attachToRoot, component);
    }
    @NonNull
    public static UserDetailPlanetActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add the returned root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserDetailPlanetActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (UserDetailPlanetActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_detail_planet_activity, null, false, component);
    }
    @NonNull
    public static UserDetailPlanetActivityBinding bind(@NonNull View view) {
        // Binds a view already inflated from user_detail_planet_activity, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserDetailPlanetActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (UserDetailPlanetActivityBinding)bind(component, view, R.layout.user_detail_planet_activity);
    }
}

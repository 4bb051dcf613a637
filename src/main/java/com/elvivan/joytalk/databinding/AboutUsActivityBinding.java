/*
 * Gives typed access to the four views of the about_us_activity layout through Android data
 * binding. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the about_us_activity layout id. The framework then builds the
 * concrete subclass, which looks up the views and passes them to the protected constructor to be
 * stored in final fields. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(), so the deprecated overloads are the only places that name
 * the layout.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.view.AppSettingView;
import com.elvivan.joytalk.view.AppTitleBar;

public abstract class AboutUsActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppSettingView settingPrivacy;

    @NonNull
    public final AppSettingView settingUserProtocol;

    @NonNull
    public final AppSettingView settingVersion;

    @NonNull
    public final AppTitleBar titleBar;

    /**
     * The subclass calls this with views it has already looked up; _localFieldCount is the number
     * of observable fields it tracks, and AboutUsActivityBindingImpl passes 0.
     */
    protected AboutUsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppSettingView settingPrivacy, AppSettingView settingUserProtocol,
            AppSettingView settingVersion, AppTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingPrivacy = settingPrivacy;
        this.settingUserProtocol = settingUserProtocol;
        this.settingVersion = settingVersion;
        this.titleBar = titleBar;
    }

    /**
     * Delegates with the default component; root supplies layout params and, when attachToRoot is
     * true, also becomes the parent of the inflated layout.
     */
    @NonNull
    public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AboutUsActivityBinding>inflateInternal(inflater, R.layout.about_us_activity, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must place getRoot() in a hierarchy
     * itself.
     */
    @NonNull
    public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AboutUsActivityBinding>inflateInternal(inflater, R.layout.about_us_activity, null, false, component);
    }

    /**
     * Wraps a view already inflated from about_us_activity; the layout id tells the framework
     * which concrete binding to build for that view.
     */
    public static AboutUsActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AboutUsActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (AboutUsActivityBinding)bind(component, view, R.layout.about_us_activity);
    }
}

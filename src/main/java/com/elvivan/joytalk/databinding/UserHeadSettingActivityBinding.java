/*
 * Exposes the rvPhoto list and the tvSubmit text view of the user_head_setting_activity layout,
 * and provides static inflate and bind factories for it. It declares no bindable variables, so the
 * binding only carries views. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to those that take one, and each casts the result to this
 * type.
 */
package com.elvivan.joytalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.joytalk.R;

public abstract class UserHeadSettingActivityBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvPhoto;
    @NonNull
    public final TextView tvSubmit;

    /**
     * The subclass supplies the observable count and the views it found in the inflated layout.
     */
    protected UserHeadSettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvPhoto
        , TextView tvSubmit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvPhoto = rvPhoto;
        this.tvSubmit = tvSubmit;
    }
    @NonNull
    public static UserHeadSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component; attachToRoot decides whether the layout is added to
        // root, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserHeadSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (UserHeadSettingActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_head_setting_activity, root, attachToRoot, component);
    }
    @NonNull
    public static UserHeadSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserHeadSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (UserHeadSettingActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_head_setting_activity, null, false, component);
    }
    @NonNull
    public static UserHeadSettingActivityBinding bind(@NonNull View view) {
        // Binds an already inflated user_head_setting_activity view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserHeadSettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (UserHeadSettingActivityBinding)bind(component, view, R.layout.user_head_setting_activity);
    }
}

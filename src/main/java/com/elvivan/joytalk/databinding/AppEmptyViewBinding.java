/*
 * Data binding entry points for app_empty_view, a layout with no named child views, so the class
 * carries no view fields. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with this layout id, and the framework builds the concrete subclass. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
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

public abstract class AppEmptyViewBinding extends ViewDataBinding {


    /**
     * _localFieldCount is the number of observed fields, which AppEmptyViewBindingImpl passes as
     * 0.
     */
    protected AppEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AppEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AppEmptyViewBinding>inflateInternal(inflater, R.layout.app_empty_view, root, attachToRoot, component);
    }

    @NonNull
    public static AppEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the root gets no layout params from a container until it
        // is added to one.
        return ViewDataBinding.<AppEmptyViewBinding>inflateInternal(inflater, R.layout.app_empty_view, null, false, component);
    }

    public static AppEmptyViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the framework returning a binding built for app_empty_view.
        return (AppEmptyViewBinding)bind(component, view, R.layout.app_empty_view);
    }
}

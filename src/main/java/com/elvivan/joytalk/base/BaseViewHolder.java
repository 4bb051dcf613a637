/*
 * Builds a standalone view from a view binding picked by the subclass's type argument, inflating
 * it in the constructor and exposing its root through getView.
 */
package com.elvivan.joytalk.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public abstract class BaseViewHolder<VB extends ViewBinding> {

    protected Context mContext;
    protected VB binding;
    protected View mView;

    public BaseViewHolder(Context context) {
        this.mContext = context;
        try {
            Method method = getVBClass().getDeclaredMethod("inflate", LayoutInflater.class);
            // Inflated without a parent view; any reflective failure becomes an unchecked
            // exception thrown from the constructor.
            binding = (VB) method.invoke(null, LayoutInflater.from(mContext));
            mView = binding.getRoot();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // initView and initData run inside this constructor, before the subclass's field
        // initializers and constructor body, so overrides must not rely on subclass fields being
        // assigned yet.
        initView();
        initData();
    }

    private Class<VB> getVBClass() {
        Type type = Objects.requireNonNull(getClass().getGenericSuperclass());
        Class<VB> clz = (Class<VB>) ((ParameterizedType) type).getActualTypeArguments()[0];
        return clz;
    }

    protected abstract void initView();


    protected void initData() {
    }

    public View getView() {
        return mView;
    }
}

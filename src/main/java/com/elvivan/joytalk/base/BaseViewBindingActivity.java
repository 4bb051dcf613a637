/*
 * Base activity that inflates a ViewBinding by reflection from the subclass's first type argument,
 * sets its root as the content view, then runs a fixed chain of hooks that subclasses override.
 * onCreate calls them in this order: initArgument with the intent extras, initWindow with the
 * style from initStatusBar, initView, initLife and initData.
 */
package com.elvivan.joytalk.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.util.AppSystemBarHelper;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class BaseViewBindingActivity<VB extends ViewBinding> extends AppCompatActivity {


    /**
     * Set only after the reflective inflate in onCreate succeeds; it is null in any code that runs
     * before that.
     */
    protected VB binding;

    protected AppCompatActivity mActivity;

    /**
     * The layout-id overload has an empty body, so the content view comes only from the binding
     * root set in onCreate.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        mActivity = this;
        super.onCreate(savedInstanceState);
        try {

            // Looks up the static inflate(LayoutInflater) that generated binding classes declare;
            // it is invoked with a null receiver because it is static.
            @SuppressWarnings("unchecked")
            Method method = getVBClass().getDeclaredMethod("inflate", LayoutInflater.class);

            binding = (VB) method.invoke(null, getLayoutInflater());

            setContentView(Objects.requireNonNull(binding).getRoot());

        } catch (Exception e) {
            // Any lookup, access or inflation failure is rethrown unchecked, so the activity fails
            // to start instead of running without a binding.
            throw new RuntimeException(e);
        }

        if (getIntent() != null) {
            // getExtras may be null when the intent carries no extras, so overrides must accept a
            // null bundle.
            initArgument(getIntent().getExtras());
        }
        initWindow(initStatusBar());
        initView();
        initLife(getLifecycle());
        initData();

    }

    /**
     * Subclasses override this to pick a StatusBarStyle; initWindow applies it before initView
     * runs.
     */
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.NORMAL;
    }

    public void initWindow(StatusBarStyle style) {
        switch (style) {
            case NORMAL:
                AppSystemBarHelper.tintStatusBar(this, getResources().getColor(R.color.white), 0);
                AppSystemBarHelper.setStatusBarDarkMode(this);
                break;
            case FULL:
                AppSystemBarHelper.immersiveStatusBar(this, 0);
                break;
            case FULLDARK:
                AppSystemBarHelper.immersiveStatusBar(this, 0);
                AppSystemBarHelper.setStatusBarDarkMode(this);
                break;
            case TRANSPARENT:
                AppSystemBarHelper.tintStatusBar(this, getResources().getColor(R.color.transparent), 0);
                break;
            case TRANSPARENTDARK:
                AppSystemBarHelper.tintStatusBar(this, getResources().getColor(R.color.transparent), 0);
                AppSystemBarHelper.setStatusBarDarkMode(this);
                break;
            case BLUE:
                AppSystemBarHelper.tintStatusBar(this, getResources().getColor(R.color.app_primary_color), 0);
                AppSystemBarHelper.setStatusBarLightMode(this);
                break;
        }
    }

    protected void initArgument(Bundle bundle) {

    }

    protected void initView() {

    }

    protected void initLife(Lifecycle lifecycle) {

    }

    protected void initData() {

    }

    /**
     * Reads the first actual type argument of the direct generic superclass. For example, a class
     * declared as extending BaseViewBindingActivity<ActivityMainBinding> yields
     * ActivityMainBinding. A raw subclass, or a subclass of such a subclass, breaks the
     * ParameterizedType cast.
     */
    public Class<VB> getVBClass() {
        //获取当前 class 的泛型 父类 的泛型
        Type superclass = getClass().getGenericSuperclass();
        //获取泛型列表中的第一个
        return (Class<VB>) ((ParameterizedType) Objects.requireNonNull(superclass)).getActualTypeArguments()[0];
    }

    public enum StatusBarStyle {
        NORMAL, FULL, FULLDARK, CLOSE, TRANSPARENT, TRANSPARENTDARK, BLUE

    }

}

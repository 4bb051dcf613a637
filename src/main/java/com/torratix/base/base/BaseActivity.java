/*
 * Gives each screen a data-binding view built from the subclass's own generic type argument, then
 * runs a fixed chain of hooks that subclasses override. onCreate inflates the binding by
 * reflection and sets its root as the content view. It then hands over the intent extras and
 * applies the status bar style that initStatusBar returns. Last it calls initView, initLife and
 * initData in that order, so each hook can rely on the binding and the steps before it.
 */
package com.torratix.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;

import com.torratix.base.R;
import com.elvivan.joytalk.util.AppSystemBarHelper;

import java.lang.reflect.ParameterizedType;
import java.util.Objects;

public class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {
    public AppCompatActivity mActivity;
    protected T binding;

    /**
     * Passing a layout id here does nothing; the screen's content comes only from the binding
     * root, set through the View overload in onCreate.
     */
    @Override
    public void setContentView(int layoutResID) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        super.onCreate(savedInstanceState);
        try {
            // Calls the binding class's static inflate(LayoutInflater); any reflective failure,
            // such as a wrong type argument, is rethrown unchecked and ends creation.
            binding = (T) getVBClass().getDeclaredMethod("inflate", LayoutInflater.class)
                    .invoke(null, getLayoutInflater());
            binding.setLifecycleOwner(this);
            setContentView(Objects.requireNonNull(binding).getRoot());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        if (getIntent() != null) {
            // The bundle is null when the intent carries no extras, so overrides must handle null.
            initArgument(getIntent().getExtras());
        }

        initWindow(initStatusBar());
        initView();
        initLife(getLifecycle());
        initData();
    }

    /**
     * 状态栏样式设置
     */
    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.NORMAL;
    }

    public void initWindow(StatusBarStyle statusBarStyle) {

        // CLOSE has no case, so choosing it leaves the window unchanged.
        switch (statusBarStyle) {
            case FULL:
                AppSystemBarHelper.immersiveStatusBar(this, 0.0f);
                break;
            case FULLDARK:
                AppSystemBarHelper.immersiveStatusBar(this, 0.0f);
                AppSystemBarHelper.setStatusBarDarkMode(this);
                break;
            case NORMAL:
                AppSystemBarHelper.tintStatusBar(this, getResources().getColor(R.color.white), 0.0f);
                AppSystemBarHelper.setStatusBarDarkMode(this);
                break;
            case TRANSPARENT:
                AppSystemBarHelper.tintStatusBar(this, getResources().getColor(R.color.transparent), 0.0f);
                break;
            case TRANSPARENTDARK:
                AppSystemBarHelper.tintStatusBar(this, getResources().getColor(R.color.transparent), 0.0f);
                AppSystemBarHelper.setStatusBarDarkMode(this);
                break;
        }
    }

    /**
     * 获取VB的class
     */
    public Class<T> getVBClass() {
        // Reads type argument 0 of the direct superclass, e.g. MainActivity extends
        // BaseActivity<ActivityMainBinding> gives ActivityMainBinding; a subclass whose direct
        // superclass is not parameterized fails the cast to ParameterizedType.
        return (Class<T>) ((ParameterizedType) Objects.requireNonNull(getClass().getGenericSuperclass())).getActualTypeArguments()[0];
    }

    protected void initArgument(Bundle bundle) {
    }

    protected void initView() {
    }

    protected void initLife(Lifecycle lifecycle) {
    }

    protected void initData() {
    }

    public enum StatusBarStyle {

        /**
         * 黑色文字
         */
        NORMAL,

        /**
         * 全屏
         */
        FULL,

        /**
         * 全屏黑色文字
         */
        FULLDARK,

        /**
         * 关闭状态栏
         */
        CLOSE,

        /**
         * 透明状态栏
         */
        TRANSPARENT,

        /**
         * 透明状态栏，黑色文字
         */
        TRANSPARENTDARK,

    }
}

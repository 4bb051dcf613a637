package com.elvivan.joytalk.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;

import com.elvivan.joytalk.R;
import com.elvivan.joytalk.util.AppSystemBarHelper;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

/**
 * T must be the concrete binding class given directly in the subclass's extends clause. getVBClass
 * reads type argument 0 of the generic superclass, so a raw or deeper subclass fails at start.
 */
public class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {
    public AppCompatActivity mActivity;
    protected T binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so it is already set when anything runs during creation.
        mActivity = this;
        super.onCreate(savedInstanceState);
        try {
            // Calls the binding class's static inflate(LayoutInflater). Any reflection failure is
            // rethrown, so the activity cannot start without a binding.
            Method method = getVBClass().getDeclaredMethod("inflate", LayoutInflater.class);
            binding = (T) method.invoke(null, getLayoutInflater());
            // Lets LiveData used in the layout update while this activity is alive.
            binding.setLifecycleOwner(this);
            // This is the View overload; the int overload below is empty, so layouts only come
            // from the binding.
            setContentView(binding.getRoot());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // Extras may be null, so initArgument must handle a null bundle.
        if (getIntent() != null) {
            initArgument(getIntent().getExtras());
        }
        // Fixed order for subclasses: arguments, window, views, lifecycle observers, then data.
        initWindow(initStatusBar());
        initView();
        initLife(getLifecycle());
        initData();
    }

    protected void initArgument(Bundle bundle) {
    }

    protected StatusBarStyle initStatusBar() {
        return StatusBarStyle.NORMAL;
    }

    /**
     * CLOSE leaves the status bar as it is.
     */
    public void initWindow(StatusBarStyle statusBarStyle) {
        switch (statusBarStyle) {
            case TRANSPARENT: {
                // just tint status bar, do not modify the screen content
                AppSystemBarHelper.tintStatusBar(this, getResources().getColor(R.color.transparent), 0);
                break;
            }
            case TRANSPARENTDARK:
                // just tint status bar, do not modify the screen content
                AppSystemBarHelper.tintStatusBar(this, getResources().getColor(R.color.transparent), 0);
                AppSystemBarHelper.setStatusBarDarkMode(this);
                break;
            case NORMAL: {
                // just tint status bar, do not modify the screen content
                AppSystemBarHelper.tintStatusBar(this, this.getResources().getColor(R.color.white), 0);
                AppSystemBarHelper.setStatusBarDarkMode(this);
                break;
            }
            case FULL: {
                AppSystemBarHelper.immersiveStatusBar(this, 0);
                break;
            }
            case FULLDARK: {
                AppSystemBarHelper.immersiveStatusBar(this, 0);
                AppSystemBarHelper.setStatusBarDarkMode(this);
                break;
            }
            case BLUE: {
                AppSystemBarHelper.tintStatusBar(this, this.getResources().getColor(R.color.app_primary_color), 0);
                AppSystemBarHelper.setStatusBarLightMode(this);
                break;
            }
            case CLOSE:
                break;
        }
    }

    public @Override
    void setContentView(int layoutResID) {

    }

    public Class<T> getVBClass() {
        // Throws ClassCastException if the superclass is not parameterized.
        Type type = Objects.requireNonNull(getClass().getGenericSuperclass());
        Class<T> clz = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
        return clz;
    }

    /**
     * 初始化view
     */
    protected void initView() {

    }

    protected void initLife(Lifecycle lifecycle) {

    }

    /**
     * 初始化数据
     */
    protected void initData() {

    }

    public enum StatusBarStyle {
        // statusbar is normal, statuscontent is dark
        NORMAL,
        // full, screeen is shift up status bar , status content is white
        FULL,
        // full, screeen is shift up status bar , status content is dark
        FULLDARK,
        // status bar is left untouched
        CLOSE,
        // just tint status bar, do not modify the screen content
        TRANSPARENT,
        // just tint status bar, do not modify the screen content ,status content is dark
        TRANSPARENTDARK,
        // just tint color status bar, do not modify the screen content ,status content is light
        BLUE
    }


}

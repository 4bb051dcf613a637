/*
 * Base bottom sheet that finds its view binding and view model classes from the subclass's generic
 * type arguments and then runs a fixed setup order. onCreate gets the view model, scoped to the
 * host activity when bindContext returns an Activity type and to this fragment otherwise.
 * onCreateView calls the binding class's static inflate(LayoutInflater) by reflection.
 * onViewCreated stores the arguments, runs the initArguments, initView and initLifeCycles hooks,
 * marks the fragment ready, tries a lazy load, runs initData and then starts turning the view
 * model's dialog actions into a loading dialog. Because isLoad is never cleared, lazyLoad runs at
 * most once per instance.
 */
package com.elvivan.joytalk.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elvivan.joytalk.base.BaseViewModel;
import com.elvivan.joytalk.base.type.DialogAction;
import com.elvivan.joytalk.view.dialog.AppLoadingDialog;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public abstract class BaseBottomSheetDialogFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BottomSheetDialogFragment {

    /**
     * Set in onCreateView, so it stays null until the view has been inflated.
     */
    protected VB binding;

    protected VM mViewModel;

    protected View mRoot;

    /**
     * Becomes true only at the end of the view setup; until then, visibility changes are ignored.
     */
    protected boolean isInit = false;
    /**
     * Set after the first lazyLoad and never reset here, so later visibility changes can only
     * trigger stopLoad.
     */
    protected boolean isLoad = false;

    /**
     * Null when the fragment was created without arguments.
     */
    protected Bundle mBundle;

    /**
     * Created on the first show action and dropped on dismiss, so one dialog at a time is reused
     * for repeated show actions.
     */
    private AppLoadingDialog mLoadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the second type argument, so the subclass must extend this class directly with
        // concrete classes, or the cast in getVMClass fails.
        Class<VM> vmClass = getVMClass();
        // The default bindContext returns the fragment's own class, which is never an Activity, so
        // by default the view model belongs to this fragment.
        if (Activity.class.isAssignableFrom(bindContext())) {
            // 若果当前绑定的是一个Activity则使用getActivity获取和Activity相同的viewmodel对象
            mViewModel = ViewModelProviders.of(getActivity()).get(vmClass);
        } else {
            mViewModel = ViewModelProviders.of(this).get(vmClass);
        }
        // A theme of 0 lets DialogFragment choose its default theme for STYLE_NORMAL.
        setStyle(STYLE_NORMAL,0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // Binding classes expose a static one-argument inflate, so invoke receives null as the
            // target.
            Method method = getVBClass().getDeclaredMethod("inflate", LayoutInflater.class);
            binding = (VB) method.invoke(null, getLayoutInflater());
            mRoot = binding.getRoot();
            return mRoot;
        } catch (Exception e) {
            // Any reflection failure is rethrown unchecked, so a wrong binding type makes view
            // creation fail at once instead of showing an empty sheet.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before the view exists; isCanLoadData does nothing until isInit is set.
        isCanLoadData();
    }

    /**
     * 跟{@link #setUserVisibleHint(boolean)} 是有关系的，
     * 就是一开始fragment并不会加载数据，而是要等到你滑到了这个fragment的时候，才会去调用lazyload方法
     */
    private void isCanLoadData() {
        // Example: the view is ready and visible with isLoad false, so lazyLoad runs and isLoad
        // becomes true; hiding then calls stopLoad; showing again does nothing because isLoad
        // stays true.
        if (!isInit) {
            return;
        }
        if (getUserVisibleHint()) {
            if (!isLoad) {
                lazyLoad();
                isLoad = true;
            }
        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        mBundle = bundle;
        if (bundle != null) {
            // Arguments are handled before initView, so views can be set up from them.
            initArguments(bundle);
        }
        initView();
        initLifeCycles(getLifecycle());
        // Must be set before the next call, or a sheet that is already visible would never get its
        // first lazyLoad.
        isInit = true;
        /** 初始化的时候去loading数据*/
        isCanLoadData();
        initData();
        initDialogAction();
    }
    protected void initDialogAction() {
        // Observed with the fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed.
        mViewModel.getDialogActionMutableLiveData().observe(this, dialogAction -> {
            switch (dialogAction) {
                case SHOW:
                case SHOW_STICKY:
                case SHOWUPLOAD:
                    if (mLoadingDialog == null)
                        mLoadingDialog = new AppLoadingDialog(getActivity());
                    // Only SHOW_STICKY keeps the dialog open on an outside touch; SHOW and
                    // SHOWUPLOAD let the user dismiss it.
                    mLoadingDialog.setCanceledOnTouchOutside(dialogAction == DialogAction.SHOW_STICKY ? false : true);
                    mLoadingDialog.setText(dialogAction.getText());
                    mLoadingDialog.show();
                    break;
                case DISMISS:
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        // Clearing the field makes the next show action build a new dialog.
                        mLoadingDialog = null;
                    }
                    break;
            }
        });
    }
    /**
     * 设置绑定生命周期的对象 默认为当前的类，绑定Activity时ViewModel会从Activity中获取
     *
     * @return
     */
    public Class<? extends LifecycleOwner> bindContext() {
        // Subclasses return an Activity class here to share the activity's view model with the
        // host.
        return this.getClass();
    }

    public void initData() {
    }

    /**
     * 初始化生命周期观察者，子类有需求可以重写此方法
     *
     * @param lifecycle
     */
    protected void initLifeCycles(Lifecycle lifecycle) {

    }

    public void initView() {
    }

    /**
     * 当fragment对用户可见且尚未加载时调用
     */
    protected void lazyLoad() {

    }

    /**
     * 当fragment不可见的时候调用该方法
     */
    protected void stopLoad() {

    }
    protected void initArguments(@NonNull Bundle bundle) {

    }
    /**
     * 根据泛型获取vb类对象
     *
     * @return 类对象
     */
    public Class<VB> getVBClass() {
        // Index 0 is the binding type; an intermediate generic subclass would give a type variable
        // here instead of a Class, and the cast would fail.
        ParameterizedType type = (ParameterizedType) Objects.requireNonNull(getClass().getGenericSuperclass());
        Type type1 = type.getActualTypeArguments()[0];
        return (Class<VB>) type1;
    }

    /**
     * 根据泛型获取vm 类对象
     *
     * @return vm类对象
     */
    public Class<VM> getVMClass() {
        ParameterizedType type = (ParameterizedType) Objects.requireNonNull(getClass().getGenericSuperclass());
        // Index 1 is the view model type, with the same direct-subclass requirement as getVBClass.
        return (Class<VM>) type.getActualTypeArguments()[1];
    }
}

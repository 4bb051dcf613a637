/*
 * Gives fragments a ViewModel and a data binding, both chosen by reflection from the subclass's
 * two type arguments, plus a lazy-load hook tied to the user-visible hint. onCreate builds the
 * ViewModel and onCreateView inflates the binding. onViewCreated then runs argument parsing,
 * initView, observer setup, the lazy-load check and initData, in that order. Observers are bound
 * to the view lifecycle, and onDestroyView resets the load flags and drops the dialog so that a
 * recreated view starts over.
 */
package com.elvivan.joytalk.base;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elvivan.joytalk.base.type.DialogAction;
import com.elvivan.joytalk.base.type.RequestType;
import com.elvivan.joytalk.view.dialog.AppLoadingDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public abstract class BaseVMFragment<VB extends ViewDataBinding,VM extends BaseViewModel> extends Fragment {

    protected Bundle mBundle;
    protected Handler handler = new Handler(Looper.getMainLooper());
    /**
     * isInit is true only while a view exists; isLoad records that lazyLoad has already run for
     * the current view.
     */
    protected boolean isInit = false;
    protected boolean isLoad = false;
    protected VM viewModel;
    protected VB binding;

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(getVMClass());
    }

    @Nullable
    @Override
    @CallSuper
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        try {
            Method method = getVBClass().getDeclaredMethod("inflate", LayoutInflater.class);
            // Calls the binding class's static inflate(LayoutInflater), so getVBClass must name a
            // generated binding that has that method; any reflective failure is rethrown unchecked
            // and aborts view creation.
            binding = (VB) method.invoke(null, getLayoutInflater());
            // The view lifecycle owner, not the fragment, scopes binding observation so that it
            // stops when the view is destroyed.
            binding.setLifecycleOwner(getViewLifecycleOwner());
            return binding.getRoot();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    @CallSuper
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBundle = getArguments();
        if (mBundle != null) {
            initArguments(mBundle);
        }
        initView();
        initLifeCycles(getLifecycle());
        // isInit must be set before isCanLoadData, which returns early while it is false; a
        // visible fragment thus gets lazyLoad before initData runs.
        isInit = true;
        isCanLoadData();
        initData();

    }


    /**
     * 如果是与ViewPager一起使用，调用的是setUserVisibleHint
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    /**
     * Runs lazyLoad at most once per view while visible. For example, a true hint after view
     * creation runs lazyLoad and sets isLoad, and a false hint then calls stopLoad. A true hint
     * after that does nothing, because isLoad stays true until onDestroyView.
     */
    private void isCanLoadData() {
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
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the flags lets the next created view run lazyLoad again; the dialog is
        // dismissed here because its observer goes away with the view.
        isInit = false;
        isLoad = false;
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    protected void initLifeCycles(Lifecycle lifecycle) {
        initDialogAction();
        // Observing with getViewLifecycleOwner removes the observer when the view is destroyed, so
        // a recreated view does not stack duplicate observers.
        viewModel.getRequestTypeMutableLiveData().observe(getViewLifecycleOwner(), new Observer<RequestType>() {
            @Override
            public void onChanged(@Nullable RequestType requestStatus) {
                if (requestStatus == RequestType.TYPE_FINISH) {
                    if(getRefreshLayout() != null){
                        getRefreshLayout().finishRefresh(500);
                        getRefreshLayout().finishLoadMore(true);
                    }
                } else if (requestStatus == RequestType.TYPE_NO_MORE) {
                    if(getRefreshLayout() != null){
                        getRefreshLayout().setNoMoreData(true);
                    }
                }
            }
        });
    }

    public Class<? extends LifecycleOwner> bindContext() {
        return this.getClass();
    }

    public Class<VM> getVMClass() {
        // Index 1 of the direct generic superclass's type arguments; the cast succeeds only when
        // the concrete fragment extends this class directly with concrete types.
        Type type = Objects.requireNonNull(getClass().getGenericSuperclass());
        Class<VM> clz = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
        return clz;
    }

    public Class<VB> getVBClass() {
        Type type = Objects.requireNonNull(getClass().getGenericSuperclass());
        Class<VB> clz = (Class<VB>) ((ParameterizedType) type).getActualTypeArguments()[0];
        return clz;
    }

    /**
     * 通过主线程handler执行任务
     */
    protected void runOnUIThread(Runnable runnable) {
        handler.post(runnable);
    }

    protected void runOnSubThread(Runnable runnable) {
        // Runs the task on the shared AsyncTask thread pool, off the main thread, so any view work
        // it produces has to go back through runOnUIThread.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(runnable);
    }

    protected abstract void initView();

    /**
     * 在这里实现Fragment数据的缓加载
     */
    protected void lazyLoad() {

    }

    protected void stopLoad() {

    }

    protected void initArguments(Bundle bundle) {
    }

    protected void initData() {
    }

    private AppLoadingDialog mLoadingDialog;

    protected void initDialogAction() {
        viewModel.getDialogActionMutableLiveData().observe(getViewLifecycleOwner(), action -> {
            switch (action) {
                case SHOW:
                case SHOW_STICKY:
                case SHOWUPLOAD: {
                    // Built lazily from getContext and reused for each show action until DISMISS
                    // clears it; only SHOW_STICKY blocks dismissal by an outside touch.
                    if (mLoadingDialog == null) {
                        mLoadingDialog = new AppLoadingDialog(getContext());
                    }
                    mLoadingDialog.setCanceledOnTouchOutside(action == DialogAction.SHOW_STICKY ? false : true);
                    mLoadingDialog.setText(action.getText());
                    mLoadingDialog.show();
                }
                break;
                case DISMISS: {
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        mLoadingDialog = null;
                    }
                }
                break;
            }
        });
    }
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }
}

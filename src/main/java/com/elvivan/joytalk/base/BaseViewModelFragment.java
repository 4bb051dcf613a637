/*
 * Fragment counterpart of the activity bases. It inflates a ViewBinding from the first type
 * argument, obtains a ViewModel from the second, and maps the ViewModel's request states onto an
 * optional refresh layout and adapter. It also gates loading on visibility: lazyLoad runs once the
 * view exists and the user-visible hint is true, and stopLoad runs when the fragment is hidden
 * again. onViewCreated runs the hooks, onDestroyView resets the load flags, and two helpers post
 * work to the main thread or a background pool.
 */
package com.elvivan.joytalk.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elvivan.joytalk.base.type.RequestType;
import com.elvivan.joytalk.base.viewmodel.BaseViewModel;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public abstract class BaseViewModelFragment<VB extends ViewBinding, VM extends BaseViewModel> extends Fragment {

    /**
     * Bound to the main looper, so anything posted through runOnUIThread runs on the UI thread
     * whichever thread posts it.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    protected Bundle mBundle;


    protected VB binding;

    protected VM viewModel;

    /**
     * isInit marks that the view hooks have run for the current view, and isLoad that lazyLoad has
     * run since then; onDestroyView clears both.
     */
    protected boolean isInit = false;
    protected boolean isLoad = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // When bindContext names an Activity subclass, the ViewModel comes from the host
        // activity's store, so fragments of that activity share one instance. The default returns
        // this fragment's class, which gives a fragment-scoped instance.
        if (Activity.class.isAssignableFrom(bindContext())) {
            viewModel = ViewModelProviders.of(getActivity()).get(getVMClass());
        } else {
            viewModel = ViewModelProviders.of(this).get(getVMClass());
        }

    }

    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        try {

            @SuppressWarnings("unchecked")
            Method method = getVBClass().getDeclaredMethod("inflate", LayoutInflater.class);

            // Uses the fragment's own getLayoutInflater and the one-argument inflate, so the
            // passed inflater and container go unused and the root has no parent yet.
            binding = (VB) method.invoke(null, getLayoutInflater());

            return Objects.requireNonNull(binding).getRoot();

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView and initLifeCycles run before the arguments are read, so they cannot rely on
        // anything set in initArguments.
        initView();
        initLifeCycles(getLifecycle());
        mBundle = getArguments();
        if (mBundle != null) {
            initArguments(mBundle);
        }
        // Set before the visibility check so that a hint that arrived while no view existed is
        // acted on now.
        isInit = true;
        isCanLoadData();
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    /**
     * Worked trace: if the view is created while hidden, nothing happens. When the hint turns
     * true, lazyLoad runs and isLoad is set. When it turns false, stopLoad runs. When it turns
     * true again, nothing runs, because isLoad stays true until onDestroyView clears it.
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

    protected void initArguments(Bundle arguments) {


    }

    protected abstract void initView();

    protected void initData() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags lets a recreated view load again through lazyLoad.
        isInit = false;
        isLoad = false;
    }

    //懒加载
    protected void lazyLoad() {


    }

    protected void stopLoad() {

    }

    /**
     * Called from every onViewCreated; the view-lifecycle owner drops the observer when the view
     * is destroyed, so recreated views do not stack observers.
     */
    protected void initLifeCycles(Lifecycle lifecycle) {
        // The observer is tied to the view's lifecycle, not the fragment's. It handles request
        // states the same way as the activity base.
        viewModel.getRequestTypeMutableLiveData().observe(getViewLifecycleOwner(), new Observer<RequestType>() {
            @Override
            public void onChanged(RequestType requestType) {

                if (requestType == RequestType.TYPE_ERROR) {//数据请求失败逻辑

                    setRefreshing(false);
                    if (getAdapter() != null) getAdapter().loadMoreFail();

                } else if (requestType == RequestType.TYPE_NET_ERROR) {//网络错误逻辑

                    setRefreshing(false);
                    if (getAdapter() != null) getAdapter().loadMoreFail();

                } else if (requestType == RequestType.TYPE_SUCCESS) {//数据请求成功逻辑，可加载更多

                    setRefreshing(false);
                    if (getAdapter() != null) getAdapter().loadMoreComplete();

                } else if (requestType == RequestType.TYPE_EMPTY) {//空数据逻辑

                    setRefreshing(false);


                } else if (requestType == RequestType.TYPE_LOADING) {//加载中逻辑

                    // This has a visible effect only with a SwipeRefreshLayout; a
                    // SmartRefreshLayout is only ever finished.
                    setRefreshing(true);

                } else if (requestType == RequestType.TYPE_NO_MORE) {//数据加载完成，无更多
                    setRefreshing(false);
                    if (getAdapter() != null) getAdapter().loadMoreEnd();
                }

            }
        });

    }


    protected BaseQuickAdapter getAdapter() {
        return null;
    }

    /**
     * A SwipeRefreshLayout, or the SmartRefreshLayout of a layout shared with version A.
     */
    protected View getRefreshLayout() {
        return null;
    }

    private void setRefreshing(boolean refreshing) {
        View layout = getRefreshLayout();
        if (layout instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) layout).setRefreshing(refreshing);
        } else if (layout instanceof SmartRefreshLayout && !refreshing) {
            ((SmartRefreshLayout) layout).finishRefresh();
        }
    }


    public Class<? extends LifecycleOwner> bindContext() {
        return this.getClass();
    }


    /**
     * Index 1 means the concrete fragment must extend this class directly with VB before VM, as in
     * BaseViewModelFragment<FragmentHomeBinding, HomeViewModel>; another layer of subclassing
     * breaks the ParameterizedType cast.
     */
    public Class<VM> getVMClass() {
        //获取当前 class 的泛型 父类 的泛型
        Type superclass = getClass().getGenericSuperclass();
        //获取泛型列表中的第二个
        return (Class<VM>) ((ParameterizedType) Objects.requireNonNull(superclass)).getActualTypeArguments()[1];
    }


    /**
     * Index 0 follows the same rule, so both lookups read the same type declaration.
     */
    public Class<VB> getVBClass() {
        //获取当前 class 的泛型 父类 的泛型
        Type superclass = getClass().getGenericSuperclass();
        //获取泛型列表中的第一个
        return (Class<VB>) ((ParameterizedType) Objects.requireNonNull(superclass)).getActualTypeArguments()[0];
    }

    protected void runOnUIThread(Runnable runnable) {
        handler.post(runnable);
    }

    protected void runOnSubThread(Runnable runnable) {
        // Runs on AsyncTask's shared thread pool, so UI work must be handed back through
        // runOnUIThread.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(runnable);
    }

}

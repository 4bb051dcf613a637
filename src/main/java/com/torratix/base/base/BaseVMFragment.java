/*
 * Fragment counterpart of the view-model activity, with lazy loading added. onCreate makes the
 * fragment-scoped view model, onCreateView inflates the binding by reflection, and onViewCreated
 * runs the argument, view and lifecycle hooks before marking the view ready. The flags isInit and
 * isLoad are shared by onViewCreated, setUserVisibleHint and onDestroyView. They make lazyLoad run
 * once per created view while the fragment is visible, and stopLoad run when it is hidden after
 * loading. Observers are bound to the view lifecycle, so they end with the view and are set up
 * again when it is recreated.
 */
package com.torratix.base.base;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elvivan.joytalk.view.dialog.AppLoadingDialog;
import com.elvivan.joytalk.base.type.DialogAction;
import com.elvivan.joytalk.base.type.RequestType;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.ParameterizedType;
import java.util.Objects;

public abstract class BaseVMFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    /**
     * Bound to the main looper, so runnables posted through it run on the UI thread even when
     * posted from a worker.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());
    protected VB binding;
    protected VM viewModel;
    protected Bundle mBundle;
    /**
     * True only between onViewCreated and onDestroyView; visibility changes outside that span do
     * not load.
     */
    protected boolean isInit = false;
    protected boolean isLoad = false;
    private AppLoadingDialog mLoadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(getVMClass());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Uses the one-argument inflate, so the root is built without a parent container;
            // reflective failures are rethrown unchecked.
            binding = (VB) getVBClass().getDeclaredMethod("inflate", LayoutInflater.class)
                    .invoke(null, getLayoutInflater());
            binding.setLifecycleOwner(getViewLifecycleOwner());
            return Objects.requireNonNull(binding).getRoot();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBundle = getArguments();
        if (mBundle != null) {
            initArguments(mBundle);
        }
        initView();
        initLifeCycles(getLifecycle());
        isInit = true;
        // Placed after the hooks so lazyLoad sees an initialised view; it runs right away only if
        // the fragment is already marked visible.
        isCanLoadData();
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    private void isCanLoadData() {
        if (!isInit) {
            return;
        }

        // Example: created while visible, lazyLoad runs and isLoad becomes true; when hidden,
        // stopLoad runs; when shown again nothing runs, because isLoad stays true until
        // onDestroyView.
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

    protected void lazyLoad() {
    }

    protected void stopLoad() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags lets the next created view load again, and the dialog is dismissed
        // so it does not outlive the view.
        isInit = false;
        isLoad = false;
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    protected void initArguments(Bundle bundle) {
    }

    protected abstract void initView();

    protected void initLifeCycles(Lifecycle lifecycle) {
        initDialogAction();

        // Observing with the view owner removes this observer when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.getRequestTypeMutableLiveData().observe(getViewLifecycleOwner(), new Observer<RequestType>() {
            @Override
            public void onChanged(RequestType requestType) {
                if (requestType == RequestType.TYPE_FINISH) {
                    if (getRefreshLayout() != null) {
                        getRefreshLayout().finishRefresh(100);
                        getRefreshLayout().finishLoadMore(100);
                    }
                } else if (requestType == RequestType.TYPE_NO_MORE) {
                    if (getRefreshLayout() != null) {
                        getRefreshLayout().setNoMoreData(true);
                    }
                }
            }
        });
    }

    protected void initData() {
    }

    public Class<? extends LifecycleOwner> bindContext() {
        // Returns the runtime subclass, not this base class.
        return getClass();
    }

    /**
     * 获取VM的class
     */
    public Class<VM> getVMClass() {
        return (Class<VM>) ((ParameterizedType) Objects.requireNonNull(getClass().getGenericSuperclass())).getActualTypeArguments()[1];
    }

    /**
     * 获取VB的class
     */
    public Class<VB> getVBClass() {
        return (Class<VB>) ((ParameterizedType) Objects.requireNonNull(getClass().getGenericSuperclass())).getActualTypeArguments()[0];
    }

    /**
     * 主线程runnable
     */
    protected void runOnUIThread(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * 子线程runnable
     */
    protected void runOnSubThread(Runnable runnable) {
        // Runs on the shared AsyncTask thread pool, so work may run in parallel with other tasks
        // and must not touch views directly.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(runnable);
    }

    protected void initDialogAction() {
        viewModel.getDialogActionMutableLiveData().observe(getViewLifecycleOwner(), (DialogAction record) -> {
            switch (record) {
                case SHOW:
                case SHOW_STICKY:
                case SHOWUPLOAD:
                    if (mLoadingDialog == null) {
                        // Created with the host context; as in the activity, only SHOW_STICKY
                        // disables closing by an outside touch.
                        mLoadingDialog = new AppLoadingDialog(getContext());
                    }
                    mLoadingDialog.setCanceledOnTouchOutside(record == DialogAction.SHOW_STICKY ? false : true);
                    mLoadingDialog.setText(record.getText());
                    mLoadingDialog.show();
                    break;
                case DISMISS:
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        mLoadingDialog = null;
                    }
                    break;
            }
        });
    }

    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }
}

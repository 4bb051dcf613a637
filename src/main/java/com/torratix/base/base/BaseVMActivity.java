/*
 * Adds a view model and two observers to the base activity: one drives a shared loading dialog,
 * the other ends or caps pull-to-refresh on the layout a subclass returns from getRefreshLayout.
 * The view model is built first, because the base onCreate calls initLife, which subscribes to it.
 */
package com.torratix.base.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elvivan.joytalk.view.dialog.AppLoadingDialog;
import com.elvivan.joytalk.base.type.DialogAction;
import com.elvivan.joytalk.base.type.RequestType;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.ParameterizedType;
import java.util.Objects;

public class BaseVMActivity<T extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<T> {
    public VM viewModel;
    private AppLoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate, which reaches initLife and would otherwise observe a
        // null view model.
        viewModel = new ViewModelProvider(this).get(getVMClass());
        super.onCreate(savedInstanceState);
    }

    public Class<VM> getVMClass() {
        // Takes type argument 1 of the direct superclass, so the subclass must extend
        // BaseVMActivity<Binding, ViewModel> directly with concrete types.
        return (Class<VM>) ((ParameterizedType) Objects.requireNonNull(getClass().getGenericSuperclass())).getActualTypeArguments()[1];
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        initDialogAction();

        viewModel.getRequestTypeMutableLiveData().observe(this, new Observer<RequestType>() {
            @Override
            public void onChanged(RequestType requestType) {
                if (requestType == RequestType.TYPE_FINISH) {
                    if (getRefreshLayout() != null) {
                        // Both end after a 100 ms delay; with the default null layout the event is
                        // ignored.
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

    protected void initDialogAction() {
        viewModel.getDialogActionMutableLiveData().observe(this, (DialogAction record) -> {
            switch (record) {
                case SHOW:
                case SHOW_STICKY:
                case SHOWUPLOAD:
                    // One dialog is reused across repeated show events; only its text and cancel
                    // rule change.
                    if (mLoadingDialog == null) {
                        mLoadingDialog = new AppLoadingDialog(this);
                    }
                    // Only SHOW_STICKY blocks dismissal by touching outside the dialog.
                    mLoadingDialog.setCanceledOnTouchOutside(record == DialogAction.SHOW_STICKY ? false : true);
                    mLoadingDialog.setText(record.getText());
                    mLoadingDialog.show();
                    break;
                case DISMISS:
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        // Dropping the reference makes the next show event build a fresh dialog.
                        mLoadingDialog = null;
                    }
                    break;
            }
        });
    }

    /**
     * 获取刷新布局
     */
    protected SmartRefreshLayout getRefreshLayout() {
        // Subclasses return their refresh layout here to let the request-type observer act on it.
        return null;
    }
}

/*
 * Adds a ViewModel to the binding-inflating activity base, taking its class from the second type
 * argument, and wires two of its LiveData streams. Request status drives an optional
 * SmartRefreshLayout, and dialog actions show or dismiss a shared loading dialog. The ViewModel
 * must exist before the base onCreate runs, because that call invokes initLife, which registers
 * the observers on it.
 */
package com.elvivan.joytalk.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elvivan.joytalk.base.type.DialogAction;
import com.elvivan.joytalk.base.type.RequestType;
import com.elvivan.joytalk.view.dialog.AppLoadingDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class BaseVMActivity<T extends ViewDataBinding,VM extends BaseViewModel> extends BaseActivity<T> {

    public VM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(getVMClass());
        super.onCreate(savedInstanceState);
    }

    public Class<VM> getVMClass() {
        // Reads the type arguments of the direct generic superclass, so it works only when the
        // concrete activity extends this class directly with concrete types; index 1 is VM and
        // index 0 is the binding.
        Type type = Objects.requireNonNull(getClass().getGenericSuperclass());
        Class<VM> clz = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
        return clz;
    }

    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        initDialogAction();
        viewModel.getRequestTypeMutableLiveData().observe(this, new Observer<RequestType>() {
            @Override
            public void onChanged(@Nullable RequestType requestStatus) {
                // TYPE_FINISH ends the refresh after a 500 ms delay and marks load-more as
                // successful, while TYPE_NO_MORE turns off further load-more. Both do nothing when
                // getRefreshLayout returns null, which is its default.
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

    private AppLoadingDialog mLoadingDialog;

    protected void initDialogAction() {
        viewModel.getDialogActionMutableLiveData().observe(this, action -> {
            switch (action) {
                case SHOW:
                case SHOW_STICKY:
                case SHOWUPLOAD: {
                    // The dialog is built lazily and reused across show actions until DISMISS
                    // discards it. SHOW_STICKY disables closing it by a touch outside, and the
                    // other show actions allow that.
                    if (mLoadingDialog == null) {
                        mLoadingDialog = new AppLoadingDialog(BaseVMActivity.this);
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

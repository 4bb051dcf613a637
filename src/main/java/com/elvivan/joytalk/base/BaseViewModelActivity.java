/*
 * Adds a ViewModel, resolved from the second type argument, and turns its LiveData streams into
 * UI. Request states drive a refresh indicator and the adapter's load-more footer, dialog actions
 * show or dismiss one reused loading dialog, and confirm texts open a confirm dialog. Subclasses
 * opt in by overriding getAdapter and getRefreshLayout; both return null by default, and then
 * those updates are skipped.
 */
package com.elvivan.joytalk.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elvivan.joytalk.base.type.RequestType;
import com.elvivan.joytalk.base.viewmodel.BaseViewModel;
import com.elvivan.joytalk.ui.dialog.AppConfirmDialog;
import com.elvivan.joytalk.view.dialog.AppLoadingDialog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class BaseViewModelActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewBindingActivity<VB> {

    protected VM viewModel;

    /**
     * One instance is reused across show actions and cleared on DISMISS, so the next show builds a
     * fresh dialog.
     */
    private AppLoadingDialog mLoadingDialog;

    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Must run before super.onCreate, because that call reaches initLife, which observes
        // viewModel; in the reverse order it would throw a NullPointerException there.
        viewModel = ViewModelProviders.of(this).get(getVMClass());

        super.onCreate(savedInstanceState);

    }

    public Class<? extends LifecycleOwner> bindContext() {
        return this.getClass();
    }


    public Class<VM> getVMClass() {
        //获取当前 class 的泛型 父类 的泛型
        Type superclass = getClass().getGenericSuperclass();
        //获取泛型列表中的第二个
        return (Class<VM>) ((ParameterizedType) Objects.requireNonNull(superclass)).getActualTypeArguments()[1];
    }

    @Override
    protected void initLife(Lifecycle lifecycle) {
        super.initLife(lifecycle);
        initDialogAction();
        // Both this observer and the dialog observers are bound to this activity, so updates
        // arrive only while it is at least started.
        viewModel.getRequestTypeMutableLiveData().observe(this, requestType -> {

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

                // An empty result stops the indicator but leaves the adapter's load-more state as
                // it was.
                setRefreshing(false);


            } else if (requestType == RequestType.TYPE_LOADING) {//加载中逻辑

                // Only a SwipeRefreshLayout shows this; for a SmartRefreshLayout, setRefreshing
                // ignores true.
                setRefreshing(true);

            } else if (requestType == RequestType.TYPE_NO_MORE) {//数据加载完成，无更多
                setRefreshing(false);
                if (getAdapter() != null) getAdapter().loadMoreEnd();
            }

        });
    }

    protected void initDialogAction() {


        viewModel.getDialogActionMutableLiveData().observe(this, action -> {

            switch (action) {

                case SHOW:
                case SHOW_STICKY:
                case SHOWUPLOAD:


                    if (mLoadingDialog == null) {
                        mLoadingDialog = new AppLoadingDialog(this);

                    }

                    // Only SHOW_STICKY makes the dialog ignore outside touches; SHOW and
                    // SHOWUPLOAD keep it cancelable that way.
                    mLoadingDialog.setCanceledOnTouchOutside(!(action == BaseViewModel.DialogAction.SHOW_STICKY));

                    // The text comes from the action, so a second show action while the dialog
                    // exists updates the same dialog's text.
                    mLoadingDialog.setText(action.getText());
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

        viewModel.getConfirmMutableLiveData().observe(this, text -> {
            // Each emitted text opens a new dialog with a fixed acknowledge label; earlier dialogs
            // are not dismissed first.
            new AppConfirmDialog(mActivity)
                    .content(text)
                    .knowText("我知道了")
                    .show();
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

    /**
     * A null or other view fails both checks, so nothing happens; a SmartRefreshLayout can only be
     * finished here, never started.
     */
    private void setRefreshing(boolean refreshing) {
        View layout = getRefreshLayout();
        if (layout instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) layout).setRefreshing(refreshing);
        } else if (layout instanceof SmartRefreshLayout && !refreshing) {
            ((SmartRefreshLayout) layout).finishRefresh();
        }
    }

}

/*
 * Holds state shared by its subclasses: a set of Rx subscriptions released when the view model is
 * cleared, and two live values that the base screens observe to show or hide a loading dialog and
 * to end or cap refreshing.
 */
package com.torratix.base.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elvivan.joytalk.base.type.DialogAction;
import com.elvivan.joytalk.base.type.RequestType;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class BaseViewModel extends ViewModel {

    /**
     * 待注销的一次性对象的集合。
     */
    private final CompositeDisposable mDisposables;

    protected MutableLiveData<DialogAction> mDialogActionMutableLiveData;

    private MutableLiveData<RequestType> mRequestTypeMutableLiveData;

    public BaseViewModel() {
        mDisposables = new CompositeDisposable();
        mDialogActionMutableLiveData = new MutableLiveData<>();
        mRequestTypeMutableLiveData = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        // clear disposes every added subscription and leaves the container usable.
        mDisposables.clear();
    }

    /**
     * 添加请求的注销对象
     */
    public void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    /**
     * 移除请求的注销对象
     */
    public void removeDisposable(Disposable disposable) {
        // CompositeDisposable.remove also disposes the subscription it removes.
        mDisposables.remove(disposable);
    }

    public MutableLiveData<DialogAction> getDialogActionMutableLiveData() {
        return mDialogActionMutableLiveData;
    }

    public void setDialogActionMutableLiveData(DialogAction action) {
        // setValue must be called on the main thread; observers registered later still receive the
        // latest value.
        mDialogActionMutableLiveData.setValue(action);
    }

    /**
     * 判断刷新类型的livaData
     */
    public MutableLiveData<RequestType> getRequestTypeMutableLiveData() {
        return mRequestTypeMutableLiveData;
    }

    protected void setRefreshNoMoreData() {
        // Observers react by turning off further load-more on the refresh layout.
        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
    }

    public void setRefreshFinish() {
        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_FINISH);
    }
}

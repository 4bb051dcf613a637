/*
 * Holds the state that the activity and fragment bases observe: a dialog action stream, a request
 * status stream for refresh layouts, and a page number starting at 1. It also keeps a set of
 * RxJava subscriptions that are disposed when the ViewModel is cleared.
 */
package com.elvivan.joytalk.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elvivan.joytalk.base.type.DialogAction;
import com.elvivan.joytalk.base.type.RequestType;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class BaseViewModel extends ViewModel {

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    protected MutableLiveData<Integer> mPageMutableLiveData = new MutableLiveData<>();

    protected MutableLiveData<DialogAction> mDialogActionMutableLiveData = new MutableLiveData<>();

    // 加载更多状态通知
    private MutableLiveData<RequestType> mRequestTypeMutableLiveData = new MutableLiveData<>();


    public BaseViewModel() {
        mPageMutableLiveData.setValue(1);
    }

    @Override
    protected void onCleared() {
        // clear disposes every added subscription, so none outlives the ViewModel.
        mDisposables.clear();
    }

    public void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    public void removeDisposable(Disposable disposable) {
        // CompositeDisposable.remove also disposes the removed subscription rather than only
        // detaching it.
        mDisposables.remove(disposable);
    }


    public MutableLiveData<DialogAction> getDialogActionMutableLiveData() {
        return mDialogActionMutableLiveData;
    }

    public void setDialogActionMutableLiveData(DialogAction action) {
        // LiveData.setValue must be called on the main thread; off-thread callers need postValue
        // instead.
        mDialogActionMutableLiveData.setValue(action);
    }


    public MutableLiveData<RequestType> getRequestTypeMutableLiveData() {
        return mRequestTypeMutableLiveData;
    }

    protected void setRefreshNoMoreData() {
        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
    }

    public void setRefreshFinish() {
        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_FINISH);
    }
}
